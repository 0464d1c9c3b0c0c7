/*
 * Joins a set of strings into one comma-separated string, in stable ascending order taken from a
 * TreeSet copy.
 */
package ixnoza;

import android.text.TextUtils;

import java.util.Set;
import java.util.TreeSet;

public class Utils {

    /**
     * The values in sorted order, joined with commas ("2,5,9"); "" for none.
     */
    public static String sortedToString(Set<String> values) {
        // The order is by string, not by number: {"9","10"} gives "10,9".
        return TextUtils.join(",", new TreeSet<String>(values));
    }
}
