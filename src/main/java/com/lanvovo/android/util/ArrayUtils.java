package com.lanvovo.android.util;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Utilities for array list operations
 */
public class ArrayUtils {

  private ArrayUtils() {}

  /**
   * Checks whether the provide {@code array} is null, or empty. Returns true
   * if any one them applies.
   *
   * @param array a byte array of any size
   * @return returns {@code true}
   */
  public static boolean isEmpty(byte[] array) {
    return array == null || array.length == 0;
  }

  /**
   * Checks whether the provide {@code array} is null, or empty. Returns true
   * if any one them applies.
   * @param array an Object array of any size
   * @return returns {@code true}
   */
  public static boolean isEmpty(Object[] array) {
    return array == null || array.length == 0;
  }

  public static boolean contains(Object[] array, Object target) {
    if (isEmpty(array)) {
      return false;
    }
    for (Object item : array) {
      // The identity check lets a null target match a null item. A null item with a non-null
      // target throws NullPointerException.
      if (item == target || item.equals(target)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Checks whether the provide {@code array} is null, or empty. Returns true
   * if any one them applies.
   * @param array a long array of any size
   * @return returns {@code true}
   */
  @SuppressWarnings("JavadocReference")
  public static boolean isEmpty(long[] array) {
      return array == null || array.length == 0;
  }

  /**
   * Converts a {@link Collection} of {@link Long} objects to primitive, {@code long[]},
   * array.
   *
   * @param longList a {@link Long} {@link Collection} object
   * @return an array of {@code long} primitives
   */
  public static long[] toLongArray(Collection<Long> longList) {
    // A null element throws NullPointerException when it is unboxed.
    long[] primitiveArray = new long[longList.size()];
    {
      int index = 0;
      for (Long primitiveLong: longList) {
        primitiveArray[index++] = primitiveLong;
      }
    }
    return primitiveArray;
  }

  /**
   * Converts a primitive long array to a {@link java.util.List} of {@link Long}.
   *
   * @param primitives a primitive array of long
   * @return a {@link java.util.List}
   */
  @NonNull
  public static List<Long> asList(long[] primitives) {
    // The anonymous subclass copies values into a writable list. A null input gives an immutable
    // empty list.
    return primitives != null
        ? new ArrayList<Long>() {{
            for (long item : primitives) {
              add(item);
            }
          }}
        : Collections.<Long>emptyList();
  }

  /**
   * Covert an array of {@link Object}s to a {@link List}. If object array is null,
   * returns an empty list. Note, the returned list will be a writable {@link ArrayList}.
   *
   * @param objects array of objects or null
   * @return a list of given objects; or an empty list
   */
  public static <T> List<T> asList(T... objects) {
    // Both branches return a writable copy, so callers may add to the result.
    if (objects == null) {
      return new ArrayList<>(Collections.emptyList());
    } else {
      return new ArrayList<>(Arrays.asList(objects));
    }
  }

  /**
   * A null array counts as size 0.
   */
  public static int sizeOf(Object[] objects) {
    return objects == null ? 0 : objects.length;
  }

  public static int sizeOf(byte[] bytes) {
    return bytes == null ? 0 : bytes.length;
  }
}
