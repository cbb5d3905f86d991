/*
 * Hash function that returns the key's own hashCode.
 */
package com.lanvovo.android.ui.fragment

private val ChatRowsKeyHashFunction: (Any) -> Int = { it.hashCode() }
