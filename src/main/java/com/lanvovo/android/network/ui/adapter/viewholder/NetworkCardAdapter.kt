/*
 * Feeds NetworkCard items into NetworkCardViewHolder rows. Submitted lists are diffed first by
 * card id and then by equality, so only cards that changed get rebound. Every holder it creates
 * shares the same fragment and join callback.
 */
package com.lanvovo.android.network.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.databinding.RowNetworkBoxBinding
import com.lanvovo.android.network.data.model.NetworkCard
import com.lanvovo.android.ui.util.BindableViewHolder

class NetworkCardAdapter(
    private val fragment: Fragment,
    private val onJoinNetworkClick: (analyticsContext: Any?, networkId: String) -> LiveData<Boolean>
) : ListAdapter<NetworkCard, BindableViewHolder<NetworkCard>>(NetworkEntriesDiffCallback) {

    init {
        // A saved scroll state is restored only once the adapter has items, so it is not used up
        // while the list is still empty.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<NetworkCard> {
        val binding =
            RowNetworkBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NetworkCardViewHolder(fragment, binding, onJoinNetworkClick)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<NetworkCard>, position: Int) {
        holder.bindWith(getItem(position))
    }

    companion object {
        object NetworkEntriesDiffCallback : DiffUtil.ItemCallback<NetworkCard>() {
            /**
             * Cards with the same id count as the same item even when their fields differ; only
             * then is areContentsTheSame asked whether the row must rebind.
             */
            override fun areItemsTheSame(oldItem: NetworkCard, newItem: NetworkCard) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: NetworkCard, newItem: NetworkCard) =
                oldItem == newItem
        }
    }
}
