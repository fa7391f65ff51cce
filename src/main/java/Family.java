import java.util.ArrayList;

/**
 * Holds four relation lists of name/key Value pairs for one person. Entries are only ever
 * appended, so duplicates and repeated people are kept.
 */
public class Family {

		/*
		 * 	Instance variables for the Family object
		 * 
		 * ArrayList<Value> parents: An ArrayList of type Value to store the parents of
		 * a family
		 * 
		 * 	ArrayList<Value> spouses: An ArrayList of type Value to store the spouses of 
		 * a family
		 * 
		 * ArrayList<Value> children: An ArrayList of type Value to store the children of 
		 * a family.
		 * 
		 * ArrayList<Value> siblings: An ArrayList of type Value to store the siblings of
		 * a family. 
		 */
		private ArrayList<Value> parents;
		private ArrayList<Value> spouses;
		private ArrayList<Value> children;
		private ArrayList<Value> siblings;
		
		/**
		 * Contructor for the Family class. Initializes the parent, spouse, children and 
		 * siblings variables as empty ArrayLists. 
		 */
		public Family() {
			// The lists are created here and no setter replaces them, so the getters and toString
			// never see a null list, only an empty one.
			parents = new ArrayList<Value>();
			spouses = new ArrayList<Value>();
			children = new ArrayList<Value>();
			siblings = new ArrayList<Value>();
		}
		
		/**
		 * Procedure to add a new parent to the family. Constructs a new Value object and
		 * adds the parent to the parents array list. 
		 * @param name: The name of the parent to add to the parents Array List
		 * @param key: The xml ID of the parent to add to the parents Array List
		 */
		public void addParent(String name, String key) {
			// Name and key are stored without checks. toString calls trim() on both, so a null
			// name or key added through any add method throws when the family is printed.
			Value newParent = new Value(name, key);
			parents.add(newParent);
		}
		
		/**
		 * Procedure to add a new sibling to the family. Constructs a new Value object and
		 * adds the sibling to the siblings array list. 
		 * @param name: The name of the sibling to add to the siblings Array List
		 * @param key: The xml ID of the sibling to add to the siblings Array List
		 */
		public void addSibling(String name, String key) {
			Value newSibling = new Value(name, key);
			siblings.add(newSibling);
		}
		
		/**
		 * Procedure to add a new spouse to the family. Constructs a new Value object and
		 * adds the spouse to the spouses array list. 
		 * @param name: The name of the spouse to add to the spouse Array List
		 * @param key: The xml ID of the spouse to add to the spouse Array List
		 */
		public void addSpouse(String name, String key) {
			Value newSpouse = new Value(name, key);
			spouses.add(newSpouse);
		}
		
		/**
		 * Procedure to add a new child to the family. Constructs a new Value object and
		 * adds the child to the children array list. 
		 * @param name: The name of the child to add to the children Array List
		 * @param key: The xml ID of the child to add to the children Array List
		 */
		public void addChildren(String name, String key) {
			Value newChild = new Value(name, key);
			children.add(newChild);
		}
		
		/**
		 * Method to return the ArrayList of parents.
		 * @return the ArrayList of parents
		 */
		public ArrayList<Value> getParents() {
			// Returns the live list, not a copy, so changes made by the caller alter this Family.
			return parents;
		}
		
		/**
		 * Method to return the ArrayList of spouses.
		 * @return the ArrayList of spouses
		 */
		public ArrayList<Value> getSpouses() {
			return spouses;
		}
		
		/**
		 * Method to return the ArrayList of children.
		 * @return the ArrayList of children
		 */
		public ArrayList<Value> getChildren() {
			return children;
		}
		
		/**
		 * Method that returns an ArrayList of all members of a family.
		 * @return an ArrayList of all members of a family.
		 */
		public ArrayList<Value> getAllMembers() {
			//Construct a new ArrayList called allMembers
			ArrayList<Value> allMembers = new ArrayList<Value>();
			
			//Add all of the members of the family to the allMembers variable
			allMembers.addAll(parents);
			// The order here is parents, children, spouses, siblings, while toString prints
			// parents, spouses, siblings, children. No duplicates are removed, so someone listed
			// in two roles appears twice. Siblings are only reachable through this method and
			// toString.
			allMembers.addAll(children);
			allMembers.addAll(spouses);
			allMembers.addAll(siblings);
			
			//return the allMembers ArrayList
			return allMembers;
		}
		
		/**
		 *	Method to print the contents of the Family class. 
		 */
		@Override
		public String toString() {
			
			//StringBuilder to print the items in the Family class
			StringBuilder build = new StringBuilder();
			
			//Line for parents
			build.append("Parents: \n");
			
			//Loop through the parents ArrayList and add them to the StringBuilder
			for(int i = 0; i < parents.size(); i++)
				build.append("\t" + parents.get(i).getName().trim() + " " + parents.get(i).getKey().trim() + "\n");
			
			//Line for spouses
			build.append("Spouses: \n");
			
			//Loop through the spouses ArrayList and add them to the StringBuilder
			for(int i = 0; i < spouses.size(); i++)
				build.append("\t" + spouses.get(i).getName().trim() + " " + spouses.get(i).getKey().trim() + "\n");
			
			//Line for siblings
			build.append("Siblings: \n");
			
			//Loop through the siblings ArrayList and add them to the StringBuilder
			for(int i = 0; i < siblings.size(); i++)
				build.append("\t" + siblings.get(i).getName().trim() + " " + siblings.get(i).getKey().trim() + "\n");
			
			//Line for children
			build.append("Children: \n");
			
			//Loop through the children ArrayList and add them to the StringBuilder
			for(int i = 0; i < children.size(); i++)
				build.append("\t" + children.get(i).getName().trim() + " " + children.get(i).getKey().trim() + "\n");

			//Return the StringBuilder in string form
			return build.toString();
		}
	
}
