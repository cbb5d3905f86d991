/*
 * Carries display data for one list row: an icon as a drawable or URL, a title, a subtitle, their
 * color or tint resource ids, attached data, and a click handler that takes an optional value.
 */
package com.lanvovo.android.ui.adapter.util

import android.graphics.drawable.Drawable
import android.view.View

/**
 * Only title is required, and every other primary field defaults to null.
 */
data class RowInfo(
    val rowType: Int? = null,
    val icon: Drawable? = null,
    val iconUrl: String? = null,
    val iconTintResId: Int? = null,
    val title: String,
    val titleColorResId: Int? = null,
    val subtitle: String? = null,
    val subtitleColorResId: Int? = null,
    val data: Any? = null,
    val dataList: List<Any>? = null,
    val onClickListener: ((Any?) -> Unit)? = null
) {
    //constructors that allow Java OnClickListeners to map to our Kotlin onClickListener function
    constructor(rowType: Int? = null, icon: Drawable? = null, title: String, data: Any? = null, listener: View.OnClickListener? = null) : this(rowType = rowType, icon = icon, title = title, data = data, onClickListener = { listener?.onClick(null) })
    /**
     * These constructors adapt a View.OnClickListener by calling it with a null View. The listener
     * therefore must not use its argument, and any value passed to onClickListener is ignored.
     */
    constructor(icon: Drawable? = null, title: String, listener: View.OnClickListener? = null) : this(icon = icon, title = title, onClickListener = { listener?.onClick(null) })
    constructor(icon: Drawable? = null, title: String, titleColorResId: Int, iconTintResId: Int, listener: View.OnClickListener? = null) : this(icon = icon, title = title, titleColorResId = titleColorResId, iconTintResId = iconTintResId, onClickListener = { listener?.onClick(null) })
    constructor(title: String, listener: View.OnClickListener? = null) : this(title = title, onClickListener = { listener?.onClick(null) })
    /**
     * A title plus a String selects this subtitle constructor, while a title plus an Int selects
     * the title color constructor below.
     */
    constructor(title: String, subtitle: String, listener: View.OnClickListener? = null) : this(title = title, subtitle = subtitle, onClickListener = { listener?.onClick(null) })
    constructor(title: String, titleColorResId: Int, listener: View.OnClickListener? = null) : this(title = title, titleColorResId = titleColorResId, onClickListener = { listener?.onClick(null) })
}
