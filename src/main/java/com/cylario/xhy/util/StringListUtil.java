/*
 * Both public methods hand their collection to one joiner, so lists and sets share the same
 * format; a set's order is whatever its iterator yields.
 */
package com.cylario.xhy.util;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Joins strings with "," (MyApplication splits stored lists on ","). An empty or null collection
 * gives "".
 */
public class StringListUtil {

    public static String StringlistToStr(List<String> list) {
        return join(list);
    }

    public static String StringSetToStr(Set<String> set) {
        return join(set);
    }

    private static String join(Collection<String> strs) {
        StringBuilder sb = new StringBuilder();
        if (strs == null) {
            return "";
        }
        for (String s : strs) {
            // The separator test uses the built length, not an index, so ["a","b"] gives "a,b"; a
            // null element is appended as the text "null".
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(s);
        }
        return sb.toString();
    }
}
