/*
 * Runs the real program once and then drives its search window from the tests, checking the HTML
 * page each search leaves in src/template.html against records known to be in the shipped data.
 * Startup in start must finish before any test, since every helper reads the shared frame it
 * finds. The combo, button and all helpers look only at direct children of the frame's content
 * pane. The search helper does its whole sequence of selections and the click on the Swing event
 * thread, then reads the file.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the program once with Backend.main over the shipped SNiGB_Files_August, works its window as
 * a user would and reads the page each search writes to src/template.html.
 */
class BackendTest {
    private static String startOutput;
    private static JFrame frame;

    @BeforeAll
    static void start() throws Exception {
        // System.out is restored in finally, so an exception from main cannot leave later output
        // captured.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Backend.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        startOutput = printed.toString();
        // Windows are matched by exact title; if several match, the last one wins, and if none
        // does, frame stays null and every test that uses it fails.
        for (Frame window : Frame.getFrames()) {
            if (window.getTitle().equals("Pick search parameters")) {
                frame = (JFrame) window;
            }
        }
    }

    private static <T extends Component> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        // Only components placed directly in the content pane are seen, in the order the container
        // holds them; anything nested inside a panel is not found.
        for (Component component : frame.getContentPane().getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static JComboBox<String> combo(int index) {
        List<JComboBox> combos = all(JComboBox.class);
        // A negative index counts from the end, so with four lists, -1 gives index 3, the last
        // list, which is the record chooser.
        return combos.get(index < 0 ? combos.size() + index : index);
    }

    private static List<String> items(JComboBox<String> combo) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < combo.getItemCount(); i++) {
            items.add(combo.getItemAt(i));
        }
        return items;
    }

    private static AbstractButton button(String text) {
        // Takes the first button whose text matches exactly; orElseThrow throws
        // NoSuchElementException when none does.
        return all(AbstractButton.class).stream().filter(b -> b.getText().equals(text)).findFirst().orElseThrow();
    }

    /** Sets the three lists (and the record, where one is given), presses Search and returns the page. */
    private static String search(String letter, String option, String record) throws Exception {
        // invokeAndWait returns only after the click has been handled, so the file read below sees
        // the page this search wrote. The letter is set before "Yes" so that the record list is
        // filled for that letter before a record is picked from it.
        SwingUtilities.invokeAndWait(() -> {
            combo(0).setSelectedItem(letter);
            combo(1).setSelectedItem(option);
            combo(2).setSelectedItem(record == null ? "No" : "Yes");
            if (record != null) {
                combo(-1).setSelectedItem(record);
            }
            button("Search").doClick();
        });
        return Files.readString(Path.of("src/template.html"));
    }

    private static int records(String page) {
        // Counting pieces with a limit of -1 keeps trailing empty strings, so "a<pre>b<pre>"
        // splits into three pieces and counts two records.
        return page.split("<pre>", -1).length - 1;
    }

    @Test
    void startReadsEachLetterAndOpensTheWindow() {
        List<String> lines = new ArrayList<>();
        for (char letter = 'A'; letter <= 'Z'; letter++) {
            lines.add("Read " + letter);
        }
        // The whole captured output must be exactly the 26 lines "Read A" to "Read Z", one per
        // letter and nothing else.
        assertEquals(lines, startOutput.lines().toList());
        assertTrue(frame.isVisible());
        assertEquals(27, combo(0).getItemCount());
        assertEquals("Any", combo(0).getItemAt(0));
        assertEquals(List.of("Show individual information", "Get Associates", "Get Family Members"), items(combo(1)));
        assertEquals(List.of("No", "Yes"), items(combo(2)));
        assertTrue(button("Search").isVisible() && button("Close the Program").isVisible());
    }

    @Test
    void letterListingShowsFullRecordsOfThatLetterAndAnyShowsAllAToZ() throws Exception {
        String page = search("B", "Show individual information", null);
        assertEquals(3, records(page));
        assertTrue(page.contains("<pre>Ann Baker\nWriter of letters on the poor laws and founder of a village school.\n"
                + "Born: 1801\nDied: 1870\nOrigin: Letters held in the Baker family papers.\nParents: \n\tTom Baker p2\n"
                + "\tJane Baker \nSpouses: \n\tHenry Cole p3\nSiblings: \n\tEdward Baker p4\nChildren: \n\tLucy Cole p5\n\n"
                + "Associates: \n\tDale, Robert p6\n\tEvans, Mary p7\nOrganizations: \n\tLambourn School Committee\n"
                + "Bibliography: \n\tLetters from Lambourn\n\tA Plea for the Village School\n---"), page);

        String any = search("Any", "Show individual information", null);
        // Each name must appear later than the one before; a missing name gives -1, which also
        // fails, because it cannot exceed the previous position.
        int last = -1;
        for (String name : List.of("Ann Baker", "Tom Baker", "Edward Baker", "Henry Cole", "Lucy Cole", "Robert Dale",
                "Mary Evans", "Samuel Hart", "Clara Hart", "George Ward")) {
            int at = any.indexOf("<pre>" + name + "\n");
            assertTrue(at > last, name);
            last = at;
        }
        // A sibling with no id is printed with a trailing space where the id would be.
        assertTrue(any.contains("Siblings: \n\tZoë Ward \n"), any);
    }

    @Test
    void individualYesListsTheRecordsOfTheLetterToChoose() throws Exception {
        // No Search click here: choosing "Yes" alone should reveal the chooser label and list.
        SwingUtilities.invokeAndWait(() -> {
            combo(0).setSelectedItem("B");
            combo(2).setSelectedItem("Yes");
        });
        List<JLabel> labels = all(JLabel.class);
        JLabel chooseRecord = labels.get(labels.size() - 1);
        assertEquals("Choose the record", chooseRecord.getText());
        assertTrue(chooseRecord.isVisible() && combo(-1).isVisible());
        // The chooser lists p1, p2, p4, which is id order, not forename order.
        assertEquals(List.of("Baker, Ann p1", "Baker, Tom p2", "Baker, Edward p4"), items(combo(-1)));
    }

    @Test
    void showIndividualInformationShowsThatRecordOnly() throws Exception {
        String page = search("B", "Show individual information", "Baker, Tom p2");
        assertEquals(1, records(page));
        assertTrue(page.contains("<pre>Tom Baker\nMiller and parish overseer.\nBorn: 1770\n"), page);
    }

    @Test
    void getAssociatesShowsTheAssociatesWithRecordsOrSaysThereAreNone() throws Exception {
        String page = search("B", "Get Associates", "Baker, Ann p1");
        assertEquals(2, records(page));
        assertTrue(page.contains("<pre>Robert Dale\nEngraver") && page.contains("<pre>Mary Evans\nHymn writer."), page);
        // An associates listing still names people (p3, p8) even though their records are not
        // among those shown.
        assertTrue(page.contains("\tCole, Henry p3\n\tHart, S. p8\nOrganizations"), page);

        assertTrue(search("E", "Get Associates", "Evans, Mary p7").contains("<body>No known associates</body>"));
    }

    @Test
    void getFamilyMembersShowsMembersWithRecordsOrTheFamilyListing() throws Exception {
        String page = search("B", "Get Family Members", "Baker, Ann p1");
        // Jane Baker, who has no id, is not among the four records shown.
        assertEquals(4, records(page));
        for (String name : List.of("Tom Baker", "Lucy Cole", "Henry Cole", "Edward Baker")) {
            assertTrue(page.contains("<pre>" + name + "\n"), name);
        }

        // When no family member has a record, the page falls back to the family listing; Sarah
        // Dale has id p50 but no shown record.
        assertTrue(search("D", "Get Family Members", "Dale, Robert p6").contains("<body><p><pre>No Known Family Members "
                + "with XML Records\nParents: \n\tWilliam Dale \nSpouses: \n\tSarah Dale p50\nSiblings: \nChildren: \n</pre></p>"));
    }

    @Test
    void readDirectoryAddsGoodFilesAndSkipsHiddenAndIncompleteOnes(@TempDir Path folder) throws Exception {
        String person = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><TEI><person xml:id=\"%s\"><persName><forename>Ann"
                + "</forename><surname>%s</surname></persName>%s<death>1900</death><sex>female</sex>"
                + "<nationality key=\"English\"/><note>Poet.</note><note>Letters.</note></person></TEI>";
        // The hidden file's name starts with a dot and the third file has no birth element; only
        // the first file should be read.
        Files.writeString(folder.resolve("quill.xml"), person.formatted("q1", "Quill", "<birth>1830</birth>"));
        Files.writeString(folder.resolve(".quarry.xml"), person.formatted("q2", "Quarry", "<birth>1830</birth>"));
        Files.writeString(folder.resolve("quest.xml"), person.formatted("q3", "Quest", ""));

        // The read is expected to add to the same data the open window searches, so the search
        // below finds the new Q record.
        Backend.readDirectory(folder.toString());

        String page = search("Q", "Show individual information", null);
        assertEquals(1, records(page));
        assertTrue(page.contains("<pre>Ann Quill\nPoet.\nBorn: 1830\nDied: 1900\nOrigin: Letters.\n"), page);
    }
}
