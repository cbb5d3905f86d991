/*
 * Null-safe helpers for arrays and lists: emptiness and size checks, membership tests, and
 * conversion between long arrays, boxed collections and lists. The contains methods rely on the
 * isEmpty overloads, so a null or empty array yields false without looping.
 */
package com.lanvovo.tompoes.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ArrayUtils {
    private ArrayUtils() {
    }

    public static boolean isEmpty(long[] array){
        return array==null || array.length == 0;
    }

    public static boolean isEmpty(byte[] array){
        return array==null || array.length == 0;
    }

    /**
     * An element matches by identity or by equals, so equal but distinct objects count as
     * contained.
     */
    public  static  <T> boolean contains(T[] array, T value) {
        if (!ArrayUtils.isEmpty(array)) {
            for (T t: array) {
                if (t==value || t.equals(value)) return true;
            }
        }
        return false;
    }
    public static boolean contains(long[] array, long value) {

        if (!ArrayUtils.isEmpty(array)) {
            for (long n: array) {
                if (n==value) return true;
            }
        }
        return false;
    }

    public static <T> boolean isEmpty(T[] array){
        return array==null || array.length == 0;
    }

    /**
     * Each Long is unboxed into the result in the collection's iteration order.
     */
    public static long[] toLongArray(Collection<Long> longCollection) {
        long[] result = new long[longCollection.size()];
        int i=0;
        for(long l: longCollection){
            result[i++] = l;
        }
        return result;
    }

    /**
     * A non-null array gives a new modifiable ArrayList; a null array gives
     * Collections.emptyList(), which rejects additions.
     */
    public static  List<Long> asList(long[] array){
        List<Long> result;
        // java.util.Arrays.asList(..) does not work with primitive types
        if (array != null) {
            result = new ArrayList<>();
            for (long l : array) {
                result.add(l);
            }
        } else {
            result = Collections.emptyList();
        }
        return  result;
    }
    @SafeVarargs
    public static <T> List<T> asList(T ...t){
        return new ArrayList<>(t == null ? Collections.emptyList() : Arrays.asList(t));

    }


    /**
     * Null-safe util to check size of array
     */
    public static <T>  int sizeOf(T[] array){
        return array==null ? 0:array.length;
    }

    /**
     * Null-safe util to check size of array
     */
    public static int sizeOf(byte[] array){
        return array==null ? 0:array.length;
    }

}
