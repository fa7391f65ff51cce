/**
 * A mutable name/key pair. equals is not overridden, so two Values with the same name and key are
 * still distinct for ArrayList contains and remove.
 */
public class Value {
	/**
	 *  Class: Value
	 *  Description: 
	 *  	Used to store parents, spouses, siblings and children in our Family class.
	 *  	Stores an xml key value and name value.
	 */
	
	/*
	 * String name - the name of the relative, parent, sibling or spouse
	 * String key - the xml key of the relative, parent, sibling or spouse
	 */
	private String name;
	private String key;
	
	/**
	 * Constructor for the Value class. Sets values for name and key.
	 * @param name: The name of the person
	 * @param key: The xml key of the person
	 */
	public Value(String name, String key) {
		this.name = name;
		this.key = key;
	}
	
	/**
	 * Method to return the name of the Value object
	 * @return The name of the Value object
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Method to return the key of the Value object
	 * @return The key of the Value object
	 */
	public String getKey() {
		return key;
	}
	
	/**
	 * Method to set the name of the Value object
	 * @param newName: The name to set the Value object to
	 */
	public void setName(String newName) {
		this.name = newName;
	}
	
	/**
	 * Method to set the key of the Value object
	 * @param newKey: The key to set the Value object to
	 */
	public void setKey(String newKey) {
		this.key = newKey;
	}
	
	/**
	 * Method that prints out the two values that make up a Value object.
	 * Returns a string representation of the Value object
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Joins name and key with one space and no trimming. A null field appears as "null".
		builder.append(name + " " + key);
		
		return builder.toString();
	}
}
