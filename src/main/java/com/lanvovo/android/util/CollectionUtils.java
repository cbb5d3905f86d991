/*
 * Null-tolerant collection helpers: a null collection counts as empty, has size zero and contains
 * nothing. orEmpty swaps null for a new mutable empty set or list.
 */
package com.lanvovo.android.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CollectionUtils {

    private CollectionUtils() {
        //intentionally empty
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean contains(Collection<?> collection, Object elementToFind) {
        return !isEmpty(collection) && containsDirectly(collection, elementToFind);
    }

    private static boolean containsDirectly(Collection<?> collection, Object elementToFind) {
        for (Object element : collection) {
            // elementToFind.equals is the call made, so a null elementToFind on a non-empty
            // collection throws NullPointerException rather than matching null elements.
            if (elementToFind.equals(element)) {
                return true;
            }
        }
        return false;
    }

    public static <T> Set<T> orEmpty(Set<T> set) {
        // A fresh HashSet is returned on each null call, so additions to it never reach the
        // caller's null field.
        return set == null ? new HashSet<>() : set;
    }

    public static <T> List<T> orEmpty(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    public static int sizeOf(Collection<?> list) {
        return list == null ? 0 : list.size();
    }
}
