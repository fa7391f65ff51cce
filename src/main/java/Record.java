import java.util.ArrayList;

/**
 * Class: Record
 * Description:
 * 	Stores information about a person includes XML id, name, years, nationality, biography, sex,
 * family, bibliography titles, origin, associates and organizations
 */
public class Record implements Comparable<Record> {

	/**
	 *	Instance Variables for the Record class:
	 *	
	 *	String xmlID - The XML key for the person
	 *
	 *	String fullname - The person's full name
	 *
	 *	String forename - The person's forename (Victor)
	 *
	 *	String surname - The person's surname (Hugo)
	 *
	 *	String birth - The year of the person's birth
	 *
	 *	String death - The year of the person's death
	 *
	 *	String prefix - The person's prefix (Mr.)
	 *
	 *	String suffix - The person's suffix (III)
	 *
	 *	String sex - The person's gender (male/female)
	 *
	 *	String bio - The person's biography
	 *
	 *	String nationality - the person's nationality
	 *
	 *	ArrayList<Value> associates - ArrayList of name/xml associates
	 *
	 *	ArrayList<String> organizations - ArrayList of organizations person is affiliated with
	 *
	 *	ArrayList<String> bibliography - ArrayList of bibliography titles associated with record
	 *
	 * String origin - The record's origin
	 *
	 *	Family family - The person's family (instance of the Family class)
	 */
	private String xmlID;
	/**
	 * fullName is built once in the constructor from forename + " " + surname: "Victor" and "Hugo"
	 * give "Victor Hugo". Prefix and suffix are not included. A null part shows as the text
	 * "null", e.g. "null Hugo".
	 */
	private String fullName;
	/**
	 * Birth and death are kept as the strings given and are never parsed, so any format is
	 * accepted.
	 */
	private String birth;
	private String death;
	private String sex;
	private String bio;
	private String nationality;
	private ArrayList<String> bibliography;
	private String origin;
	private Family family;
	private ArrayList<Value> associates;
	private ArrayList<String> organizations;
	private String surname;
	private String forename;
	private String prefix;
	private String suffix;

	/**
	 * Constructor for the Record class.
	 * 
	 * @param xmlID
	 *            - String to represent the id
	 * @param forename
	 *            - String representing the forename of the person
	 * @param surname
	 *            - String representing the surname of the person
	 * @param birth
	 *            - String representing the person's birth
	 * @param death
	 *            - String representing the person's death
	 * @param sex
	 *            - String representing the person's gender
	 * @param bio
	 *            - String representing the person's biography
	 * @param nationality
	 *            - String representing the person's nationality
	 * @param bibliography
	 *            - ArrayList of the person's bibliography titles
	 * @param origin
	 *            - String representing the person's origin
	 * @param family
	 *            - Family object representing the person's family
	 * @param associates
	 *            - ArrayList of name/xml associates
	 * @param organizations
	 *            - ArrayList of organization affiliations
	 * @param prefix
	 *            - person's prefix
	 * @param suffix
	 *            - person's suffix
	 */
	public Record(String xmlID, String forename, String surname, String birth, String death, String sex, String bio,
			String nationality, ArrayList<String> bibliography, String origin, Family family,
			ArrayList<Value> associates, ArrayList<String> organizations, String prefix, String suffix) {
		// The lists and the Family are stored by reference, not copied, so later changes to the
		// caller's objects show through this Record's getters.
		this.xmlID = xmlID;
		this.fullName = forename + " " + surname;
		this.birth = birth;
		this.death = death;
		this.sex = sex;
		this.surname = surname;
		this.bio = bio;
		this.nationality = nationality;
		this.bibliography = bibliography;
		this.origin = origin;
		this.forename = forename;
		this.family = family;
		this.associates = associates;
		this.organizations = organizations;
		this.prefix = prefix;
		this.suffix = suffix;
	}

	/**
	 * Method to return the prefix of the person
	 * 
	 * @return the prefix of the Person
	 */
	public String getPrefix() {
		return prefix;
	}

	/**
	 * Method to return the suffix of the person
	 * 
	 * @return the suffix of the Person
	 */
	public String getSuffix() {
		return suffix;
	}

	/**
	 * Method to return the surname of the Person
	 * 
	 * @return the surname of the Person
	 */
	public String getSurname() {
		return surname;
	}

	/**
	 * Method to return the forename of the Person
	 * 
	 * @return the forename of the Person
	 */
	public String getForename() {
		return forename;
	}

	/**
	 * Method to return the ArrayList of organizations the person is affiliated with
	 * 
	 * @return the ArrayList of organizations
	 */
	public ArrayList<String> getOrganizations() {
		return organizations;
	}

	/**
	 * Method to return the ArrayList of associates
	 * 
	 * @return ArrayList of the associates
	 */
	public ArrayList<Value> getAssociates() {
		return associates;
	}

	/**
	 * Method to return the xmlID of the Record object
	 * 
	 * @return the xmlID of the Record object
	 */
	public String getXMLID() {
		// compareTo calls this on the other record, so both sides of a comparison use the same
		// field.
		return xmlID;
	}

	/**
	 * Method to return the full name of the Record object
	 * 
	 * @return the full name of the Record object
	 */
	public String getFullname() {
		return fullName;
	}

	/**
	 * Method to return the birth year of the Record object
	 * 
	 * @return the birth year of the Record object
	 */
	public String getBirth() {
		return birth;
	}

	/**
	 * Method to return the death year of the Record object
	 * 
	 * @return the death year of the Record object
	 */
	public String getDeath() {
		return death;
	}

	/**
	 * Method to return the sex (fe/male) of the person
	 * 
	 * @return the gender of the person
	 */
	public String getSex() {
		return sex;
	}

	/**
	 * Method to return the biography of the person
	 * 
	 * @return the biography of the person
	 */
	public String getBio() {
		return bio;
	}

	/**
	 * Method to return the nationality of the person
	 * 
	 * @return the nationality of the person
	 */
	public String getNationality() {
		return nationality;
	}

	/**
	 * Method to return the family of the person
	 * 
	 * @return the family of the person
	 */
	public Family getFamily() {
		return family;
	}

	/**
	 * Method to return the origin of the person
	 * 
	 * @return the origin of the person
	 */
	public String getOrigin() {
		return origin;
	}

	/**
	 * Method to return the bibliography of the person
	 * 
	 * @return the bibliography of the person
	 */
	public ArrayList<String> getBibliography() {
		return bibliography;
	}

	/**
	 * Method to compare two records by their xmlID
	 */
	@Override
	public int compareTo(Record o) {
		// Ordering uses xmlID alone and compares strings character by character: "p10" sorts
		// before "p9". A null xmlID on either side throws NullPointerException. Records with equal
		// xmlIDs compare as 0 but remain unequal under the inherited equals.
		return this.xmlID.compareTo(o.getXMLID());
	}

	/**
	 *	Get attribute method to return the xmlID
	 */
	@Override
	public String toString() {
		// BinaryNode.toString prints each node through this method, so tree output lists only
		// xmlIDs.
		return xmlID;
	}

}
