/*
 * Shows a list of ItemData as category tabs in a RecyclerView, using ItemDataDiffCallback through
 * ListAdapter to work out which rows changed. Every row's holder gets the same click callback, and
 * binding hands the current item to the holder.
 */
package com.lanvovo.android.network.networkdetail.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.lanvovo.android.databinding.RowNetworkCategoryTabBinding
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.network.networkdetail.ui.adapter.viewholder.NetworkCategoryTabViewHolder
import com.lanvovo.android.ui.util.ItemDataDiffCallback

class NetworkCategoryTabsAdapter(private val onClick: (Any?) -> Unit) :
    ListAdapter<ItemData, NetworkCategoryTabViewHolder>(ItemDataDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetworkCategoryTabViewHolder {
        // attachToRoot is false because RecyclerView attaches each row itself.
        val binding = RowNetworkCategoryTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NetworkCategoryTabViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: NetworkCategoryTabViewHolder, position: Int) {
        val itemData = getItem(position)
        holder.bindWith(itemData)
    }
}
