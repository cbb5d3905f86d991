package com.lanvovo.android.ui.fragment

/**
 * Key function that maps every item to null, whatever its value.
 */
private val ChatRowsDefaultKeyFunction: (Any?) -> Any? = { null }
