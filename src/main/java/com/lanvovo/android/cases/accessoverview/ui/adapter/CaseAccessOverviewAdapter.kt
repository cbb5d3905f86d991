/*
 * Turns a list of ItemData into rows. An item whose data is a String becomes a header showing that
 * text, and any other item becomes a contact row bound by CaseAccessOverviewViewHolder.
 * ListAdapter diffs each submitted list with ItemDataDiffCallback, and every contact holder
 * receives the case author's id.
 */
package com.lanvovo.android.cases.accessoverview.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.cases.accessoverview.ui.CaseAccessOverviewFragment
import com.lanvovo.android.cases.accessoverview.ui.adapter.viewholder.CaseAccessOverviewViewHolder
import com.lanvovo.android.databinding.RowCaseAccessBinding
import com.lanvovo.android.databinding.RowListHeaderBinding
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.ui.util.ItemDataDiffCallback

/** Who can see a case: section names as headers, then the contacts; the author's row opens nothing. */
class CaseAccessOverviewAdapter(
    private val fragment: CaseAccessOverviewFragment,
    private val caseAuthorId: Long?,
) : ListAdapter<ItemData, RecyclerView.ViewHolder>(ItemDataDiffCallback) {

    private class HeaderHolder(val binding: RowListHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The view type follows the data's runtime type, which keeps the String cast in
     * onBindViewHolder valid for header holders.
     */
    override fun getItemViewType(position: Int) = if (getItem(position).data is String) HEADER else CONTACT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than HEADER makes a contact holder.
        return if (viewType == HEADER) HeaderHolder(RowListHeaderBinding.inflate(inflater, parent, false))
        else CaseAccessOverviewViewHolder(RowCaseAccessBinding.inflate(inflater, parent, false), fragment, caseAuthorId)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder was created for this same data's type, so each branch below gets the data it
        // expects.
        val data = getItem(position).data
        when (holder) {
            is HeaderHolder -> holder.binding.textView.text = data as String
            is CaseAccessOverviewViewHolder -> holder.bindWith(data)
        }
    }

    private companion object {
        const val HEADER = 0
        const val CONTACT = 1
    }
}
