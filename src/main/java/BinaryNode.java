/**
 * Class: BinaryNode
 * Description:
 * 	Class that represents a node of a binary tree of Record objects.
 */
class BinaryNode {
		
	/**
	 * Instance variables for the BinaryNode class
	 * 
	 * Record element: an instance of the Record class
	 * BinaryNode left: pointer to the left node of a BinaryNode object
	 * BinaryNode right: pointer to the right node of a BinaryNode object
	 */
	private Record element;
	/**
	 * Children stay null when absent, and toString tests each side before recursing. The text is
	 * an in-order walk (left subtree, this element, right subtree) joined by ", ". When the tree
	 * is ordered by Record.compareTo, this prints xmlIDs in ascending order.
	 */
	private BinaryNode left;
	private BinaryNode right;
	
	/**
	 * Constructor for the BinaryNode class. Initializes the element of the
	 * BinaryNode as theElement, and the left and right nodes as null.
	 * @param theElement: the element the BinaryNode will contain.
	 */
	BinaryNode(Record theElement) {
		// The element is not null-checked here, but toString calls element.toString() on every
		// node, so a null element throws when the tree is printed.
		element = theElement;
		left = null;
		right = null;
	}
	
	/**
	 * Method that returns the Record element of the BinaryNode
	 * @return the Record element of the BinaryNode 
	 */
	public Record getElement() {
		return element;
	}
	
	/**
	 * Method that sets the element of the BinaryNode to the provided value
	 * @param value: The Record object to set the element of the BinaryNode to
	 */
	public void setElement(Record value) {
		element = value;
	}
	
	/**
	 * Method that returns the left node of the BinaryNode
	 * @return the left node of the BinaryNode 
	 */
	public BinaryNode getLeft() {
		return left;
	}
	
	/**
	 * Method that sets the left node of the BinaryNode to the provided value
	 * @param value: The BinaryNode object to set the left node of the BinaryNode to
	 */
	public void setLeft(BinaryNode value) {
		// This replaces the whole left subtree. The previous subtree is unlinked from this node,
		// and no ordering is checked.
		left = value;
	}
	
	/**
	 * Method that returns the right node of the BinaryNode
	 * @return the right node of the BinaryNode 
	 */
	public BinaryNode getRight() {
		return right;
	}
	
	/**
	 * Method that sets the right node of the BinaryNode to the provided value
	 * @param value: The BinaryNode object to set the right node of the BinaryNode to
	 */
	public void setRight(BinaryNode value) {
		right = value;
	}
	
	
	/**
	 * Method that prints out the string value of this BinaryNode. It recursively
	 * calls the toString method on the left node, then this node and then the right
	 * node.
	 */
	@Override
	public String toString() {

		//String to begin printing
		StringBuilder builder = new StringBuilder();
		
		//If the left node isn't null, print out its value
		if(left != null)
			builder.append(left.toString() + ", ");
		
		//Put the element of this BinaryNode in the string
		builder.append(element.toString());
		
		//If the right node isn't null, print out its value 
		if(right != null)
			builder.append(", " + right.toString());
		
		//return the string
		return builder.toString();
	}
	
}
