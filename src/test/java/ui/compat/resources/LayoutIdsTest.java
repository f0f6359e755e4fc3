/*
 * Reads every public field of LayoutIds by reflection and fails on any repeated value. It then
 * walks the abc_ names in sorted order and expects their values to be consecutive.
 */
package ui.compat.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;

import org.junit.Test;

/** The rule LayoutIds states: all values distinct, the abc_ entries 0x7f0b0000 to 0x7f0b001b in name order. */
public class LayoutIdsTest {

    @Test
    public void valuesAreDistinctAndAbcEntriesRunWithoutGaps() throws Exception {
        Set<Integer> seen = new HashSet<>();
        TreeMap<String, Integer> abc = new TreeMap<>();
        for (Field field : LayoutIds.class.getFields()) {
            // getInt(null) reads static fields; an instance field would throw instead.
            int value = field.getInt(null);
            assertTrue(field.getName(), seen.add(value));
            if (field.getName().startsWith("abc_")) {
                abc.put(field.getName(), value);
            }
        }

        int expected = 0x7f0b0000;
        for (String name : abc.keySet()) {
            assertEquals(name, expected++, (int) abc.get(name));
        }
        // After 28 entries, expected has reached 0x7f0b001c, so this also fixes the number of abc_
        // entries at 28.
        assertEquals(0x7f0b001c, expected);
    }
}
