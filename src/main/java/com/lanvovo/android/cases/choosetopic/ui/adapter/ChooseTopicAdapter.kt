/*
 * Displays one list that mixes header rows with selectable rows, built from ItemData lists
 * submitted to the ListAdapter and diffed by ItemDataDiffCallback. The view type of each row comes
 * from the runtime class of its data, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills the holder. Headers get their text, and the selectable holders get the
 * data together with its isSelected flag. Topic and share-target holders are handed the view model
 * when they are created.
 */
package com.lanvovo.android.cases.choosetopic.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.cases.choosetopic.ui.adapter.viewholder.CreateCaseShareTargetViewHolder
import com.lanvovo.android.cases.choosetopic.ui.adapter.viewholder.CreateCaseTopicViewHolder
import com.lanvovo.android.cases.choosetopic.ui.viewmodel.ChooseTopicViewModel
import com.lanvovo.android.cases.data.model.CreateCaseTopic
import com.lanvovo.android.databinding.RowListHeaderBinding
import com.lanvovo.android.databinding.RowShareTargetBinding
import com.lanvovo.android.databinding.RowTopicBinding
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.ui.util.ItemDataDiffCallback
import com.lanvovo.android.ui.util.SelectableBindableViewHolder

/** The rows of the picker: section names as headers, then the topics or share targets. */
class ChooseTopicAdapter(private val viewModel: ChooseTopicViewModel) :
    ListAdapter<ItemData, RecyclerView.ViewHolder>(ItemDataDiffCallback) {

    private class HeaderViewHolder(val binding: RowListHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A String payload makes a header and a CreateCaseTopic makes a topic row; any other payload,
     * null included, falls through to TARGET.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position).data) {
        is String -> HEADER
        is CreateCaseTopic -> TOPIC
        else -> TARGET
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HEADER -> HeaderViewHolder(RowListHeaderBinding.inflate(inflater, parent, false))
            TOPIC -> CreateCaseTopicViewHolder(RowTopicBinding.inflate(inflater, parent, false), viewModel)
            else -> CreateCaseShareTargetViewHolder(RowShareTargetBinding.inflate(inflater, parent, false), viewModel)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Headers take the String directly; selectable holders also get the item's isSelected
        // flag, and a holder that matches neither branch is left unbound.
        when (holder) {
            is HeaderViewHolder -> holder.binding.textView.text = item.data as String
            is SelectableBindableViewHolder<Any?> -> holder.bindWith(item.data, item.isSelected)
        }
    }

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; they only need to be
     * distinct.
     */
    private companion object {
        const val HEADER = 0
        const val TOPIC = 1
        const val TARGET = 2
    }
}
