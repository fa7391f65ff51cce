/*
 * Loads person records from XML files in the 26 lettered subfolders A to Z of a data folder under
 * the working directory into one shared binary search tree. It then builds a Swing form whose
 * Search button writes an HTML page and opens it. main calls readDirectory for each letter and
 * balances the tree between letters; readDirectory passes each entry not starting with a dot to
 * readXMLFile, which parses one person into a Record and inserts it. The form's listeners use the
 * same static tree and fields, rendering through displayFullRecord and resolving keys with
 * getAssociates and getFamily. All reading finishes in main before the frame is built, so the
 * listeners only query a filled tree.
 */
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * All state and methods are static; the window shown is the separate JFrame held in frame, not an
 * instance of this class.
 */
public class Backend extends JFrame {
    /**
     * Shared by main, both listeners and the helpers: readXMLFile fills it through insert, and
     * searches read it through find and findAllLetter.
     */
    private static BST binarySearchTree;
    private static JFrame frame;
    /**
     * Record picker currently placed in the frame, null until the individual option first fires.
     * The Search listener reads its selection whenever "Yes" is chosen, and each firing of the
     * individual option replaces it with a new one.
     */
    private static JComboBox<String> recordComboBox = null;
    /**
     * Label paired with recordComboBox; it is removed and recreated together with it.
     */
    private static JLabel chooseRecord = null;

    /**
     * Runs in two phases: fill and balance the tree, then build the frame and attach listeners.
     * The listeners run later on the Swing event thread, after main has returned.
     */
    public static void main(String[] args) throws IOException {
        /*
        =====================================================
        PREPROCESSING THINGS DOWN HERE
        =====================================================
         */

        //Create new tree
        binarySearchTree = new BST();

        //Read all files A
        String currentDirectory = System.getProperty("user.dir");
        // The data folder is resolved against the working directory, so the program finds it only
        // when started from the folder that contains it; for a missing letter folder,
        // readDirectory gets null from listFiles and adds nothing.
        String dataSet = currentDirectory + "/SNiGB_Files_August";
        String aPath = dataSet + "/A";
        readDirectory(aPath);
        System.out.println("Read A");

        // Balancing after each letter keeps the tree shallow while the next directory is inserted.
        // The final call after Z leaves it balanced before any search runs.
        binarySearchTree.balance();
        //read all files B
        String bPath = dataSet + "/B";
        readDirectory(bPath);
        System.out.println("Read B");

        binarySearchTree.balance();
        //read all files C
        String cPath = dataSet + "/C";
        readDirectory(cPath);
        System.out.println("Read C");

        binarySearchTree.balance();
        //read all files D
        String dPath = dataSet + "/D";
        readDirectory(dPath);
        System.out.println("Read D");

        binarySearchTree.balance();
        //read all files E
        String ePath = dataSet + "/E";
        readDirectory(ePath);
        System.out.println("Read E");

        binarySearchTree.balance();
        //read all files F
        String fPath = dataSet + "/F";
        readDirectory(fPath);
        System.out.println("Read F");

        binarySearchTree.balance();
        //read all files G
        String gPath = dataSet + "/G";
        readDirectory(gPath);
        System.out.println("Read G");

        binarySearchTree.balance();
        //read all files H
        String hPath = dataSet + "/H";
        readDirectory(hPath);
        System.out.println("Read H");

        binarySearchTree.balance();
        //read all files I
        String iPath = dataSet + "/I";
        readDirectory(iPath);
        System.out.println("Read I");

        binarySearchTree.balance();
        //read all files J
        String jPath = dataSet + "/J";
        readDirectory(jPath);
        System.out.println("Read J");

        binarySearchTree.balance();
        //read all files K
        String kPath = dataSet + "/K";
        readDirectory(kPath);
        System.out.println("Read K");

        binarySearchTree.balance();
        //read all files L
        String lPath = dataSet + "/L";
        readDirectory(lPath);
        System.out.println("Read L");

        binarySearchTree.balance();
        //read all files M
        String mPath = dataSet + "/M";
        readDirectory(mPath);
        System.out.println("Read M");

        binarySearchTree.balance();
        //read all files N
        String nPath = dataSet + "/N";
        readDirectory(nPath);
        System.out.println("Read N");

        binarySearchTree.balance();
        //read all files O
        String oPath = dataSet + "/O";
        readDirectory(oPath);
        System.out.println("Read O");

        binarySearchTree.balance();
        //read all files P
        String pPath = dataSet + "/P";
        readDirectory(pPath);
        System.out.println("Read P");

        binarySearchTree.balance();
        //read all files Q
        String qPath = dataSet + "/Q";
        readDirectory(qPath);
        System.out.println("Read Q");

        binarySearchTree.balance();
        //read all files R
        String rPath = dataSet + "/R";
        readDirectory(rPath);
        System.out.println("Read R");

        binarySearchTree.balance();
        //read all files S
        String sPath = dataSet + "/S";
        readDirectory(sPath);
        System.out.println("Read S");

        binarySearchTree.balance();
        //read all files T
        String tPath = dataSet + "/T";
        readDirectory(tPath);
        System.out.println("Read T");

        binarySearchTree.balance();
        //read all files U
        String uPath = dataSet + "/U";
        readDirectory(uPath);
        System.out.println("Read U");

        binarySearchTree.balance();
        //read all files V
        String vPath = dataSet + "/V";
        readDirectory(vPath);
        System.out.println("Read V");

        binarySearchTree.balance();
        //read all files W
        String wPath = dataSet + "/W";
        readDirectory(wPath);
        System.out.println("Read W");

        binarySearchTree.balance();
        //read all files X
        String xPath = dataSet + "/X";
        readDirectory(xPath);
        System.out.println("Read X");

        binarySearchTree.balance();
        //read all files Y
        String yPath = dataSet + "/Y";
        readDirectory(yPath);
        System.out.println("Read Y");

        binarySearchTree.balance();
        //read all files Z
        String zPath = dataSet + "/Z";
        readDirectory(zPath);
        System.out.println("Read Z");

        binarySearchTree.balance();


        /*
        =====================================================
        GUI STUFF HERE
        =====================================================
         */

        //initiate base screen for search
        frame = new JFrame("Pick search parameters");
        // Closing the window ends the whole JVM, not just the frame.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        //add components

        JButton searchButton = new JButton("Search");
        // These fixed bounds take effect only because the frame's layout is set to null below;
        // under the frame's default layout the coordinates would be ignored.
        searchButton.setBounds(5, 300, 90, 20);

        JLabel dropDownLabel = new JLabel("Pick the letter you'd like to search");
        dropDownLabel.setBounds(5, 0, 300, 20);

        // The selected text, including "Any", is passed unchanged to findAllLetter in both
        // listeners.
        String[] letterOptions = {"Any", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        JComboBox<String> comboBoxLetterOptions = new JComboBox<>(letterOptions);
        comboBoxLetterOptions.setBounds(5, 20, 300, 20);

        JLabel searchLabel = new JLabel("Choose what search options you'd like");
        searchLabel.setBounds(5, 40, 300, 20);

        // These strings are compared literally in the Search listener, so renaming one changes
        // which branch runs; any text other than the two relation options falls to the
        // single-record display.
        String[] searchOptions = {"Show individual information", "Get Associates", "Get Family Members"};
        JComboBox<String> comboBoxSearchOptions = new JComboBox<>(searchOptions);
        comboBoxSearchOptions.setBounds(5, 60, 300, 20);

        JLabel individualLabel = new JLabel("Do you want to search for a specific individual (Make sure to reclick this every time)");
        individualLabel.setBounds(5, 80, 600, 20);


        // Only the exact text "Yes" turns on the record picker and the single-person searches;
        // "No" leads to the full listing of the chosen letter.
        String[] individualOptions = {"No", "Yes"};
        JComboBox<String> comboBoxIndividualOptions = new JComboBox<>(individualOptions);
        comboBoxIndividualOptions.setBounds(5, 100, 300, 20);



        JButton closeButton = new JButton("Close the Program");
        closeButton.setBounds(5, 350, 180, 20);

        //place components


        frame.add(searchButton);
        frame.add(dropDownLabel);
        frame.add(comboBoxLetterOptions);
        frame.add(searchLabel);
        frame.add(comboBoxSearchOptions);
        frame.add(individualLabel);
        frame.add(comboBoxIndividualOptions);


        // Rebuilds the picker from the letter selected at the moment this choice fires. Changing
        // the letter alone does not refresh the list, which is why the label asks to reselect this
        // option each time.
        comboBoxIndividualOptions.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {


                //clean up the last time this was asked
                if (chooseRecord != null) {
                    // Earlier label and list are hidden and removed, so only the newest pair
                    // stays in the frame.
                    chooseRecord.setVisible(false);
                    frame.remove(chooseRecord);
                }

                //This will display the picking individual stuff on the page

                //Label
                chooseRecord = new JLabel("Choose the record");
                chooseRecord.setBounds(5, 120, 300, 20);

                // The options array below keeps the order of this list, so the picker shows
                // records in the order findAllLetter returns them.
                ArrayList<Record> findLetterResults = binarySearchTree.findAllLetter(comboBoxLetterOptions.getItemAt(comboBoxLetterOptions.getSelectedIndex()));

                //Create the list of things they can pick
                String[] recordOptions = new String[findLetterResults.size()];

                for (int i = 0; i < findLetterResults.size(); i++) {
                    // Each entry reads "surname, forename id", for example "Smith, John p12". The
                    // Search listener splits on spaces and takes the last token, here p12, so this
                    // format and that parsing must change together.
                    recordOptions[i] = findLetterResults.get(i).getSurname() + ", " + findLetterResults.get(i).getForename() + " " + findLetterResults.get(i).getXMLID();
                }

                //clean up the last time this was run
                if (recordComboBox != null) {
                    recordComboBox.setVisible(false);
                    frame.remove(recordComboBox);
                }

                //Actual list

                recordComboBox = new JComboBox<>(recordOptions);
                recordComboBox.setBounds(5, 140, 250, 20);


                // Both components are added either way; only their visibility depends on the
                // choice. With "No", a hidden picker stays in the frame, and Search does not read
                // it.
                if (comboBoxIndividualOptions.getItemAt(comboBoxIndividualOptions.getSelectedIndex()).equals("Yes")) {
                    chooseRecord.setVisible(true);
                    recordComboBox.setVisible(true);
                } else {
                    chooseRecord.setVisible(false);
                    recordComboBox.setVisible(false);
                }

                //display the dropdown
                frame.add(chooseRecord);
                frame.add(recordComboBox);

            }
        });

        frame.add(closeButton);

        closeButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Ends the JVM with exit status 1, the same as the window's close operation but
                // with a non-zero code.
                System.exit(1);
            }
        });


        frame.setSize(600, 600);
        // A null layout makes every component use the bounds set on it; components added later by
        // the listener also rely on this.
        frame.setLayout(null);
        frame.setVisible(true);

        //Logic for button presses (searching)
        searchButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {


                // Any exception in a search, such as an empty picker, a failed write or a missing
                // desktop, is caught below and only printed to standard output.
                try {

                    // create a new file called template.html in the src of your project
                    String currentDirectory = System.getProperty("user.dir");
                    // get the fileName first
                    File htmlFile = new File(currentDirectory + "/src/template.html");

                    // "\" are used to work with "" in a string, without closing the string itself
                    String content = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><title>Social Networks in Great Britain</title></head><body>$body</body></html>";
                    String contentToReplace = "";

                    //output
                    if (!comboBoxIndividualOptions.getItemAt(comboBoxIndividualOptions.getSelectedIndex()).equals("Yes")) {
                        //for every letter we need to print out
                        ArrayList<Record> findLetterResults = binarySearchTree.findAllLetter(comboBoxLetterOptions.getItemAt(comboBoxLetterOptions.getSelectedIndex()));


                        for (int i = 0; i < findLetterResults.size(); i++) {
                            // Each rendered block already carries its own pre wrapper and dashed
                            // separator, so blocks are simply appended.
                            contentToReplace = contentToReplace + displayFullRecord(findLetterResults.get(i));
                        }

                    } else {
                        if (comboBoxSearchOptions.getItemAt(comboBoxSearchOptions.getSelectedIndex()).equals("Get Associates")) {

                            // The record's id is recovered as the last space-separated token of
                            // the option text built when the record list is filled. This only
                            // works while ids contain no spaces.
                            String[] splitResult = recordComboBox.getItemAt(recordComboBox.getSelectedIndex()).split(" ");
                            String xmlid = splitResult[splitResult.length - 1];

                            // The rest of this branch reads from the found record, so the id taken
                            // from the picker has to match a record in the tree.
                            Record oneRecord = binarySearchTree.find(xmlid);

                            // Holds only associates whose keys match records in the tree, so names
                            // without records never reach the page.
                            ArrayList<Record> associates = getAssociates(oneRecord);
                            if (associates.size() != 0) {
                                for (int i = 0; i < associates.size(); i++) {
                                    contentToReplace = contentToReplace + displayFullRecord(associates.get(i));
                                }
                            } else {
                                // Replaces the body with plain text, without the pre wrapper used
                                // for records.
                                contentToReplace = "No known associates";
                            }

                        } else if (comboBoxSearchOptions.getItemAt(comboBoxSearchOptions.getSelectedIndex()).equals("Get Family Members")) {
                            String[] splitResult = recordComboBox.getItemAt(recordComboBox.getSelectedIndex()).split(" ");
                            String xmlid = splitResult[splitResult.length - 1];
                            Record oneRecord = binarySearchTree.find(xmlid);

                            // Holds only family members whose keys match records in the tree; see
                            // getFamily.
                            ArrayList<Record> familyMembers = getFamily(oneRecord);

                            // counts the family members that have their own XML record
                            int counter = 0;

                            for (int i = 0; i < familyMembers.size(); i++) {
                                // getFamily has already dropped keys with no record. This length
                                // check also skips any found record whose id is empty, and only
                                // the rendered ones are counted.
                                if (familyMembers.get(i).getXMLID().length() > 0) {
                                    contentToReplace = contentToReplace + displayFullRecord(familyMembers.get(i));
                                    counter++;
                                }
                            }

                            // When no family member was rendered, the selected person's own family
                            // summary from Family.toString is shown instead, in the same pre block
                            // style as displayFullRecord.
                            if (counter == 0) {
                                contentToReplace = "<p><pre>" + "No Known Family Members with XML Records";
                                contentToReplace = contentToReplace + "\n";
                                contentToReplace = contentToReplace + oneRecord.getFamily().toString();
                                contentToReplace = contentToReplace +  "</pre></p>";
                            }

                        } else {
                            //find the record


                            String[] splitResult = recordComboBox.getItemAt(recordComboBox.getSelectedIndex()).split(" ");
                            String xmlid = splitResult[splitResult.length - 1];
                            // Renders the single chosen record; the search option here is "Show
                            // individual information" or any text not matched above.
                            Record oneRecord = binarySearchTree.find(xmlid);

                            //display the record
                            contentToReplace = contentToReplace + displayFullRecord(oneRecord);

                        }
                    }

                    // Replaces every occurrence of the placeholder; the template holds exactly
                    // one.
                    content = content.replace("$body", contentToReplace);

                    // make a PrintWriter to output text to the file
                    PrintWriter pw = new PrintWriter(htmlFile, StandardCharsets.UTF_8);

                    // output the content string to the file
                    pw.println(content);

                    // remember to close the printwriter.. this is essential for making sure the text has indeed been pushed to the file
                    pw.close();

                    // Desktop.open hands the file to the system's default program for HTML; it
                    // throws where desktop support is missing, and the catch then prints the
                    // error.
                    Desktop desktop = Desktop.getDesktop();
                    desktop.open(htmlFile);

                    // display a new browser window and by default it opens at desktop
                } catch (Exception excep) {
                    System.out.println(excep.toString());
                }
            }
        });
    }

    /**
     * Renders one record as a preformatted HTML block: name, biography, dates, origin and family,
     * then tab-indented lists of associates, organizations and bibliography, ending with a dashed
     * rule. Field text is appended as it is, apart from the trims and the associate name rewriting
     * below.
     */
    private static String displayFullRecord(Record record) {
        StringBuilder builder = new StringBuilder();

        builder.append("<p><pre>");
        builder.append(record.getFullname());
        builder.append("\n");

        builder.append(record.getBio());
        builder.append("\n");

        builder.append("Born: " + record.getBirth());
        builder.append("\n");
        builder.append("Died: " + record.getDeath());
        builder.append("\n");
        // Origin text is trimmed because it is copied raw from the XML and may carry surrounding
        // whitespace.
        builder.append("Origin: " + record.getOrigin().trim());
        builder.append("\n");
        // Family formats itself; this method adds only the line break after it.
        builder.append(record.getFamily().toString());
        builder.append("\n");

        builder.append("Associates: ");
        builder.append("\n");
        ArrayList<Value> associates = record.getAssociates();
        for (int i = 0; i < associates.size(); i++) {
            String tempAssociateName = associates.get(i).getName();
            String tempAssociateKey = associates.get(i).getKey();

            // The name's characters are turned into ISO-8859-1 bytes and read back as UTF-8. This
            // maps UTF-8 text that was decoded as Latin-1 back to its real characters, for example
            // the two characters Ã© to é. A character above U+00FF becomes '?' in the first step,
            // and byte runs that are not valid UTF-8 become U+FFFD.
            byte[] byteAssocName = tempAssociateName.getBytes(StandardCharsets.ISO_8859_1);
            // Convert byte array to UTF-8 string
            String associateName = new String(byteAssocName, StandardCharsets.UTF_8);

            // The character right after each comma is replaced by one space, so "Smith,\nJohn"
            // becomes "Smith, John". The length does not change, so j stays valid. A comma as the
            // last character is left as it is.
            for (int j = 0; j < associateName.length(); j++) {
                if (associateName.charAt(j) == ',' && j + 1 < associateName.length()) {
                    String part1 = associateName.substring(0, j + 1);
                    // j + 1 < length guarantees j + 2 <= length, so substring(j + 2) returns at
                    // most an empty string and never throws.
                    String part2 = associateName.substring(j + 2);

                    associateName = part1 + " " + part2;
                }
            }

            // Same rule for periods: "J.\nSmith" becomes "J. Smith". A trailing period is left
            // in the same way.
            for (int k = 0; k < associateName.length(); k++) {
                if (associateName.charAt(k) == '.' && k + 1 < associateName.length()) {
                    String part1 = associateName.substring(0, k + 1);
                    // The same bound argument holds: k + 2 never exceeds the length, so this
                    // substring cannot throw.
                    String part2 = associateName.substring(k + 2);

                    associateName = part1 + " " + part2;
                }
            }


            // The associate's key follows the cleaned name, so readers can match it against ids
            // shown elsewhere on the page.
            builder.append("\t" + associateName + " " + tempAssociateKey);
            builder.append("\n");
        }
        builder.append("Organizations: ");
        builder.append("\n");
        ArrayList<String> organization = record.getOrganizations();
        for (int j = 0; j < organization.size(); j++) {
            builder.append("\t" + organization.get(j));
            builder.append("\n");
        }
        builder.append("Bibliography: ");
        builder.append("\n");
        ArrayList<String> bibliography = record.getBibliography();
        for (int k = 0; k < bibliography.size(); k++) {
            // Bibliography entries are trimmed here rather than when parsed, so the stored Record
            // keeps the raw text.
            builder.append("\t" + bibliography.get(k).trim());
            builder.append("\n");
        }

        builder.append("------------------------------------------------------------------------------------------------------------------------------------------------------");

        builder.append("</pre></p>");


        return builder.toString();
    }

    /**
     * Every entry not starting with a dot goes to readXMLFile, without checks on file type or
     * extension. The order of listFiles is not defined, so the tree's shape before the next
     * balance depends on the file system.
     */
    public static void readDirectory(String filePath) {
        File dir = new File(filePath);
        File[] directoryListing = dir.listFiles();
        // listFiles returns null when the path is not a readable folder; the letter is then
        // skipped silently.
        if (directoryListing != null) {
            for (File child : directoryListing) {
                String name = child.getName();
                if (!name.substring(0, 1).equals(".")) {
                    readXMLFile(child);
                }
            }
        }
    }

    /**
     * Builds one Record from the first person element of a file and inserts it, so each file gives
     * at most one record. Every lookup takes item(0) or item(1) without a check. If the file has
     * no person, nationality, forename, second note or similar element, item returns null, the
     * resulting exception is caught at the end, and the file adds nothing.
     */
    public static void readXMLFile(File file) {
        try {
            /* DOM PARSER */
            //parse xml doc
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // do not resolve external entities
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setXIncludeAware(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(file);
            // normalize merges adjacent text nodes, so each getTextContent below returns one
            // unbroken string.
            doc.getDocumentElement().normalize();
            NodeList nodeList = doc.getElementsByTagName("person");
            Node node = nodeList.item(0);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                ArrayList<Value> associates = new ArrayList<>();
                Element eElement = (Element) node;
                // get nationality of person
                /* tempNationality stores the entire nationality element
                first, we have to get the item at index 0 because each attribute is stored in a list
                second, once we have that, we want just the value,not the tag and tag type so we choose
                the sub string I got by having every character be extracted before and after the quotation
                marks
                 */
                String tempNationality = eElement.getElementsByTagName("nationality").item(0).getAttributes().item(0).toString();
                // The printed attribute has the form name="value". The fixed start offset must
                // equal the attribute name's length plus two, and length - 1 drops the closing
                // quote; for example abc="x1" gives substring(5, 7), which is x1.
                String nationality = tempNationality.substring(5, tempNationality.length() - 1);

                // get the xmlID of the person
                String tempXMLID = eElement.getAttributes().item(0).toString();
                // The same prefix cut with a larger fixed offset, applied to the person element's
                // first attribute; it gives the id that the tree and the picker use.
                String xmlID = tempXMLID.substring(8, tempXMLID.length() - 1);
                // get their name
                NodeList persName = doc.getElementsByTagName("persName");
                Node persNode = persName.item(0);
                Element persElement = (Element) persNode;
                String forename = persElement.getElementsByTagName("forename").item(0).getTextContent();

                String surname = persElement.getElementsByTagName("surname").item(0).getTextContent();
                // Prefix and suffix are never read from the XML; every Record gets empty strings.
                String prefix = "";
                String suffix = "";
                // get their dates
                String birth = eElement.getElementsByTagName("birth").item(0).getTextContent();
                String death = eElement.getElementsByTagName("death").item(0).getTextContent();
                // get their sex
                String sex = eElement.getElementsByTagName("sex").item(0).getTextContent();

                // get their biography
                String bio = eElement.getElementsByTagName("note").item(0).getTextContent();

                // get their bibliography
                NodeList bibs = eElement.getElementsByTagName("bibl");
                ArrayList<String> bibliography = new ArrayList<>();
                // add all the different bibl values into an array list to be able to record from them
                for (int i = 0; i < bibs.getLength(); i++) {
                    // Text is stored untrimmed; displayFullRecord trims each entry when rendering.
                    bibliography.add(bibs.item(i).getTextContent());
                }

                // get their origin (the second note element)
                String origin = eElement.getElementsByTagName("note").item(1).getTextContent();

                // getParents
                Family family = new Family();
                // For each listPerson, its first attribute cut at offset 6 chooses the relation.
                // Only the four family values are matched by name; any other value is treated as a
                // list of associates.
                NodeList relatedPeople = eElement.getElementsByTagName("listPerson");
                for (int j = 0; j < relatedPeople.getLength(); j++) {
                    String tempAttribute = relatedPeople.item(j).getAttributes().item(0).toString();
                    String attribute = tempAttribute.substring(6, tempAttribute.length() - 1);

                    if ((attribute.equals("parents"))) {
                        Element parents = (Element) relatedPeople.item(j);
                        NodeList listParents = parents.getElementsByTagName("persName");

                        // populate the family values
                        for (int k = 0; k < listParents.getLength(); k++) {
                            String parentName = listParents.item(k).getTextContent();

                            NamedNodeMap parentAttributes = listParents.item(k).getAttributes();
                            // A parent persName with no attributes is still kept, stored with an
                            // empty key.
                            if (!(parentAttributes.getLength() == 0)) {

                                String tempParentAttribute = listParents.item(k).getAttributes().item(0).toString();
                                String tempParentKey = tempParentAttribute.substring(5, tempParentAttribute.length() - 1);

                                family.addParent(parentName, tempParentKey);
                            } else { // if there is no key
                                String parentKey = "";

                                family.addParent(parentName, parentKey);
                            }
                        }
                    }
                    // get spouses
                    else if (attribute.equals("spouses")) {
                        Element spouses = (Element) relatedPeople.item(j);
                        NodeList listSpouses = spouses.getElementsByTagName("persName");
                        for (int k = 0; k < listSpouses.getLength(); k++) {
                            String spouseName = listSpouses.item(k).getTextContent();

                            NamedNodeMap spouseAttributes = listSpouses.item(k).getAttributes();
                            // Same as parents: a spouse without an attribute is kept with an empty
                            // key.
                            if (!(spouseAttributes.getLength() == 0)) {
                                String tempSpouseAttribute = listSpouses.item(k).getAttributes().item(0).toString();
                                String tempSpouseKey = tempSpouseAttribute.substring(5, tempSpouseAttribute.length() - 1);

                                family.addSpouse(spouseName, tempSpouseKey);
                            } else { // if there is no key
                                String spouseKey = "";

                                family.addSpouse(spouseName, spouseKey);
                            }
                        }
                    }
                    // get siblings
                    else if (attribute.equals("siblings")) {
                        Element siblings = (Element) relatedPeople.item(j);
                        NodeList listSiblings = siblings.getElementsByTagName("persName");
                        for (int k = 0; k < listSiblings.getLength(); k++) {
                            String siblingName = listSiblings.item(k).getTextContent();

                            NamedNodeMap siblingAttributes = listSiblings.item(k).getAttributes();
                            // Siblings without an attribute are kept the same way, with an empty
                            // key.
                            if (!(siblingAttributes.getLength() == 0)) {
                                String tempSiblingAttribute = listSiblings.item(k).getAttributes().item(0).toString();
                                String tempSiblingKey = tempSiblingAttribute.substring(5, tempSiblingAttribute.length() - 1);

                                family.addSibling(siblingName, tempSiblingKey);
                            } else { // if there is no key
                                String siblingKey = "";
                                family.addSibling(siblingName, siblingKey);
                            }
                        }
                    }
                    // get children
                    else if (attribute.equals("children")) {
                        Element children = (Element) relatedPeople.item(j);
                        NodeList listChildren = children.getElementsByTagName("persName");
                        for (int k = 0; k < listChildren.getLength(); k++) {
                            String childName = listChildren.item(k).getTextContent();

                            NamedNodeMap childAttributes = listChildren.item(k).getAttributes();
                            // Children without an attribute are kept the same way, with an empty
                            // key.
                            if (!(childAttributes.getLength() == 0)) {

                                String tempChildAttribute = listChildren.item(k).getAttributes().item(0).toString();
                                String tempChildKey = tempChildAttribute.substring(5, tempChildAttribute.length() - 1);

                                family.addChildren(childName, tempChildKey);
                            } else { // if there is no key
                                String childKey = "";
                                family.addChildren(childName, childKey);
                            }
                        }
                    } else {
                        Element associatesElem = (Element) relatedPeople.item(j);
                        NodeList listAssociates = associatesElem.getElementsByTagName("persName");
                        for (int i = 0; i < listAssociates.getLength(); i++) {
                            // Unlike the family lists, associates have no empty-key branch. A
                            // persName without attributes makes item(0) null, the exception ends
                            // this file, and its record is not inserted.
                            String tempAssociateKey = listAssociates.item(i).getAttributes().item(0).toString();
                            String associateKey = tempAssociateKey.substring(5, tempAssociateKey.length() - 1);
                            String tempAssociateName = listAssociates.item(i).getTextContent();
                            Value value = new Value(tempAssociateName, associateKey);
                            associates.add(value);

                        }
                    }
                }

                // get organizations
                ArrayList<String> organizations = new ArrayList<>();
                NodeList nodeOrganizations = eElement.getElementsByTagName("orgName");
                for (int i = 0; i < nodeOrganizations.getLength(); i++) {
                    String organization = nodeOrganizations.item(i).getTextContent();
                    // The length check runs before trim, so an entry of only whitespace is added
                    // as an empty string.
                    if (organization.length() != 0) {
                        organizations.add(organization.trim());
                    }
                }
                //Create an actual record
                Record newRecord = new Record(xmlID, forename, surname, birth, death, sex, bio, nationality, bibliography, origin, family, associates, organizations, prefix, suffix);
                // The tree is not rebalanced here; main balances it after each whole letter
                // folder.
                binarySearchTree.insert(newRecord);
            }
        } catch (Exception e) {

        }
    }
    /**
     * Looks up each associate key in the tree and keeps only hits, in the record's associate
     * order. An empty result can mean either no associates or none with their own records; the
     * Search listener shows the same text for both.
     */
    public static ArrayList<Record> getAssociates(Record record) {
        ArrayList<Record> finalAssociates = new ArrayList<>();
        ArrayList<Value> tempAssociates = record.getAssociates();
        for (int i = 0; i < tempAssociates.size(); i++) {
            Record tempRecord = binarySearchTree.find(tempAssociates.get(i).getKey());
            if (tempRecord != null) {
                finalAssociates.add(tempRecord);
            }
        }
        return finalAssociates;
    }

    /**
     * Resolves every key from Family.getAllMembers against the tree and keeps only the hits, in
     * that order. Members stored with an empty key are looked up like any other key.
     */
    public static ArrayList<Record> getFamily(Record record) {
        ArrayList<Record> finalFamily = new ArrayList<>();
        ArrayList<Value> tempFamily = record.getFamily().getAllMembers();
        for (int i = 0; i < tempFamily.size(); i++) {
            Record tempRecord = binarySearchTree.find(tempFamily.get(i).getKey());
            if (tempRecord != null) {
                finalFamily.add(tempRecord);
            }
        }

        return finalFamily;

    }
}
