/*
 * Null-tolerant collection helpers: null counts as empty with size 0.
 */
package com.lanvovo.tompoes.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** A new mutable list for null. */
    public static <T> List<T> orEmpty(List<T> list) {
        // A non-null list is returned as given, not copied, so changes to the result reach the
        // caller's list.
        return list == null ? new ArrayList<>() : list;
    }

    /** A new mutable set for null. */
    public static <T> Set<T> orEmpty(Set<T> set) {
        return set == null ? new HashSet<>() : set;
    }

    public static int sizeOf(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
