/*
 * Keeps Record objects in an unbalanced binary search tree ordered by Record.compareTo, with a
 * node count stored beside the root. Inserts and lookups walk down from the root recursively, and
 * find descends by comparing a string with each node's getXMLID. The surname-letter search and the
 * in-order list both visit the whole tree left, node, right, so their results follow tree order.
 * balance rebuilds the tree from that in-order list and uses size as its last index.
 */
import java.util.ArrayList;
import java.util.List;

public class BST {
    private BinaryNode root;
    /**
     * Counts the nodes that insert creates. Only makeEmpty resets it, and balance relies on it
     * matching the real node count.
     */
    private int size;

    public BST() {
        this.root = null;
        this.size = 0;
    }

    public void insert(Record x) {
        this.root = insert(x, this.root);
    }

    public Record find(String x) {
        return elementAt(find(x, this.root));
    }

    public ArrayList<Record> findAllLetter(String letter) {
        ArrayList<Record> letterSearchResults = new ArrayList<Record>();
        // "Any" makes 26 full passes, one per capital letter, so results come grouped A to Z and
        // each group is in tree order. Surnames starting with anything else, such as a lowercase
        // letter or a digit, are left out.
        if (letter.equals("Any")) {
            findLetters(letterSearchResults, "A", this.root);
            findLetters(letterSearchResults, "B", this.root);
            findLetters(letterSearchResults, "C", this.root);
            findLetters(letterSearchResults, "D", this.root);
            findLetters(letterSearchResults, "E", this.root);
            findLetters(letterSearchResults, "F", this.root);
            findLetters(letterSearchResults, "G", this.root);
            findLetters(letterSearchResults, "H", this.root);
            findLetters(letterSearchResults, "I", this.root);
            findLetters(letterSearchResults, "J", this.root);
            findLetters(letterSearchResults, "K", this.root);
            findLetters(letterSearchResults, "L", this.root);
            findLetters(letterSearchResults, "M", this.root);
            findLetters(letterSearchResults, "N", this.root);
            findLetters(letterSearchResults, "O", this.root);
            findLetters(letterSearchResults, "P", this.root);
            findLetters(letterSearchResults, "Q", this.root);
            findLetters(letterSearchResults, "R", this.root);
            findLetters(letterSearchResults, "S", this.root);
            findLetters(letterSearchResults, "T", this.root);
            findLetters(letterSearchResults, "U", this.root);
            findLetters(letterSearchResults, "V", this.root);
            findLetters(letterSearchResults, "W", this.root);
            findLetters(letterSearchResults, "X", this.root);
            findLetters(letterSearchResults, "Y", this.root);
            findLetters(letterSearchResults, "Z", this.root);
        }
        else {
            findLetters(letterSearchResults, letter, this.root);
        }
        return letterSearchResults;
    }
    private void findLetters(ArrayList<Record> result, String letter, BinaryNode curr) {
        if (curr == null) {
            return;
        }
        findLetters(result, letter, curr.getLeft());
        // Compares the first character exactly and case-sensitively. Empty surnames are skipped
        // first so that substring cannot throw.
        if (!curr.getElement().getSurname().isEmpty() && curr.getElement().getSurname().substring(0, 1).equals(letter)) {
            result.add(curr.getElement());
        }
        findLetters(result, letter, curr.getRight());
    }

    public void makeEmpty() {
        this.root = null;
        this.size = 0;
    }

    public boolean isEmpty() {
        if (this.root == null) return true;
        else return false;
    }

    public int getSize() { return this.size; }

    private Record elementAt(BinaryNode node) {
        return node == null ? null : node.getElement();
    }

    private BinaryNode insert(Record x, BinaryNode node) {
        if (node == null) {
            this.size++;
            return new BinaryNode(x);
        }
        else if (x.compareTo(node.getElement()) < 0) {
            node.setLeft(insert(x, node.getLeft()));
        } else {
            node.setRight(insert(x, node.getRight()));
        }
        return node;
    }

    public void balance() {
        // Trees of two or fewer nodes are left as they are.
        if (2 >= this.size) return;

        this.root = build(toListInorder(), 0, this.size - 1);
    }

    private BinaryNode build(List<Record> elements, int low, int high) {
        if (low > high) return null;
        // Written as an offset from low so that low plus high cannot overflow. For low 0 and high
        // 4 this picks 2, then picks 0 for the left range 0..1, whose right child becomes 1, and 3
        // for the range 3..4.
        int mid = (high - low) / 2 + low;
        BinaryNode curr = new BinaryNode(elements.get(mid));
        curr.setLeft(build(elements, low, mid - 1));
        curr.setRight(build(elements, mid + 1, high));
        return curr;
    }

    public List<Record> toListInorder() {
        // The list is presized to the node count.
        List<Record> result = new ArrayList<Record>(this.size);
        toListInorder(result, this.root);
        return result;
    }

    private void toListInorder(List<Record> result, BinaryNode curr) {
        if (curr == null) {
            return;
        }
        toListInorder(result, curr.getLeft());
        result.add(curr.getElement());
        toListInorder(result, curr.getRight());
    }

    private BinaryNode find(String x, BinaryNode node) {
        if (node == null) return null;

        // Descends by String.compareTo against each node's XMLID. Reaching a null child ends the
        // search with null, which elementAt turns into a null Record.
        if (x.compareTo(node.getElement().getXMLID()) < 0) {
            return find(x, node.getLeft());
        }
        else if (x.compareTo(node.getElement().getXMLID()) > 0) {
            return find(x, node.getRight());
        }
        else return node;
    }

    @Override
    public String toString() {
        // An empty tree prints "()". Otherwise the root's own text is wrapped in one pair of
        // parentheses.
        return (root == null) ? "()" : new StringBuilder("(").append(root.toString()).append(")").toString();
    }
}
