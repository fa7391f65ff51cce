/*
 * Checks the record tree through its public calls only: find, findAllLetter, balance,
 * toListInorder, toString, makeEmpty and isEmpty. Each test builds a fresh tree from records that
 * differ only in id and surname, so the assertions show how the tree orders and filters by those
 * two fields.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class BSTTest {

    /**
     * Only the id and surname vary between records; every other constructor argument is the same
     * fixed value in all tests.
     */
    private static Record record(String xmlID, String surname) {
        return new Record(xmlID, "Ann", surname, "1800", "1870", "female", "", "English", new ArrayList<>(), "",
                new Family(), new ArrayList<>(), new ArrayList<>(), "", "");
    }

    /**
     * Records are inserted in argument order, so the tree's shape follows the order of the
     * arguments.
     */
    private static BST tree(Record... records) {
        BST tree = new BST();
        for (Record record : records) {
            tree.insert(record);
        }
        return tree;
    }

    private static List<String> ids(List<Record> records) {
        return records.stream().map(Record::getXMLID).collect(Collectors.toList());
    }

    @Test
    void findReturnsTheRecordWithThatIdOrNull() {
        Record cole = record("p3", "Cole");
        BST tree = tree(record("p5", "Baker"), cole, record("p7", "Dale"));
        assertSame(cole, tree.find("p3"));
        assertNull(tree.find("p4"));
    }

    @Test
    void findAllLetterTakesOneCapitalOrAllGroupedAToZ() {
        BST tree = tree(record("p1", "Cole"), record("p2", "Baker"), record("p3", "Abel"), record("p4", "Bell"),
                record("p5", "van Dyck"), record("p6", ""), record("p7", "Zorn"));
        // Baker (p2) and Bell (p4) are the only surnames starting with capital B.
        assertEquals(List.of("p2", "p4"), ids(tree.findAllLetter("B")));
        // The expected order groups surnames by first capital, A to Z: Abel, then Baker and Bell,
        // then Cole, then Zorn; "van Dyck" (lowercase initial) and the empty surname are expected
        // to be left out.
        assertEquals(List.of("p3", "p2", "p4", "p1", "p7"), ids(tree.findAllLetter("Any")));
    }

    @Test
    void balanceKeepsEveryRecordInOrderAndMakeEmptyEmpties() {
        // Ids are inserted in ascending order, so before balance every node hangs off one side.
        BST tree = tree(record("p1", "A"), record("p2", "B"), record("p3", "C"), record("p4", "D"), record("p5", "E"),
                record("p6", "F"));
        tree.balance();
        assertEquals("(p1, p2, p3, p4, p5, p6)", tree.toString());
        assertEquals(List.of("p1", "p2", "p3", "p4", "p5", "p6"), ids(tree.toListInorder()));
        for (int i = 1; i <= 6; i++) {
            assertEquals("p" + i, tree.find("p" + i).getXMLID());
        }
        tree.makeEmpty();
        assertTrue(tree.isEmpty());
        assertEquals("()", tree.toString());
        assertNull(tree.find("p1"));
    }
}
