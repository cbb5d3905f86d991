/*
 * Base type for search-result view holders, adding nothing to RecyclerView.ViewHolder.
 */
package com.lanvovo.android.search.ui.adapter.viewholder.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class CaseSearchViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
