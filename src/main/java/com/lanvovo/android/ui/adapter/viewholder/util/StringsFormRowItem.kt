/*
 * Form row item that shows a list value by joining its elements with a comma and a space; a null
 * value yields null.
 */
package com.lanvovo.android.ui.adapter.viewholder.util

/** A form row whose value is a list of strings, shown as "a, b". */
class StringsFormRowItem(labelText: String, hintText: String) : FormRowItem(labelText, hintText) {
    override fun valueAsString(value: Any?): String? = (value as List<*>?)?.joinToString(", ")
}
