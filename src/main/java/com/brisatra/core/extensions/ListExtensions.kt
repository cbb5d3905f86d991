/*
 * Equality and index-of-extreme helpers for lists; each returns null for an empty list.
 */
package com.brisatra.core.extensions

fun <T : Comparable<T>> List<T>.allEqual(): Boolean? {
    return if (isEmpty()) null else toSet().size == 1
}

fun <T : Comparable<T>> List<T>.argMax(): Int? = indices.maxByOrNull { this[it] }

fun <T : Comparable<T>> List<T>.argMin(): Int? = indices.minByOrNull { this[it] }
