/*
 * Detaches listeners from a view before it is discarded, and swaps one view for another within its
 * parent.
 */
package com.brisatra.core.extensions

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.GridView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView

/**
 * Lists, spinners and grid views lose only their item, scroll and adapter hooks, and any other
 * adapter view gets only the callback removal. Every non-adapter view loses its click, touch,
 * long-click, drag, focus and key listeners, and text views and checkboxes also lose their own
 * extra listeners.
 */
fun View.removeListeners() {
    this.removeCallbacks(null)

    if (this is AdapterView<*>) {
        if (this is ListView) {
            this.onItemClickListener = null
            this.onItemLongClickListener = null
            this.onItemSelectedListener = null
            this.setOnScrollListener(null)
            // setOnScrollChangeListener exists only from API 23, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.setOnScrollChangeListener(null)
            }
            this.setAdapter(null)

            return
        } else if (this is Spinner) {
            this.onItemSelectedListener = null

            return
        } else if (this is GridView) {
            this.onItemSelectedListener = null
            this.setAdapter(null)

            return
        }
    } else {
        this.setOnClickListener(null)
        this.setOnTouchListener(null)
        this.setOnLongClickListener(null)
        this.setOnDragListener(null)
        this.onFocusChangeListener = null
        this.setOnKeyListener(null)

        if (this is TextView) {
            this.setOnEditorActionListener(null)
            this.setKeyListener(null)

            if (this is CheckBox) {
                this.setOnCheckedChangeListener(null)
                return
            }

            return
        }

        return
    }
}

/**
 * The new view takes the old view's index, so sibling order stays the same. If the view has no
 * parent, nothing changes.
 */
fun View.replaceWith(newView: View) {
    val parent = parent as? ViewGroup
    val index = parent?.indexOfChild(this)
    parent?.removeView(this)
    index?.let {
        parent?.addView(newView, index)
    }
}
