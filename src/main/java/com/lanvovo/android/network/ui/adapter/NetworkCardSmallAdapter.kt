/*
 * Binds a list of NetworkCard items to small rows showing logo, name and a terms mark, and hands
 * the tapped card to onClick. ListAdapter diffs each new list off the main thread with Diff, so
 * rows are matched by card id and rebound only when a card's data changed.
 */
package com.lanvovo.android.network.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanvovo.android.databinding.RowNetworkBinding
import com.lanvovo.android.network.data.model.NetworkCard

/** The small network cards of a feed row: logo, name, and a mark when the network has terms. */
class NetworkCardSmallAdapter(
    private val fragment: Fragment,
    private val onClick: (Any?) -> Unit,
) : ListAdapter<NetworkCard, NetworkCardSmallAdapter.CardHolder>(Diff) {

    class CardHolder(val binding: RowNetworkBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardHolder(RowNetworkBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val card = getItem(position)
        holder.binding.run {
            textView.text = card.name
            termsIcon.isVisible = card.terms.showTerms
            // Glide is tied to the fragment's lifecycle, and loading into a reused row's icon
            // replaces the load left from its earlier card.
            Glide.with(fragment).load(card.logoUrl).into(icon)
            // The listener captures this card, so rebinding a reused row points it at the current
            // one.
            root.setOnClickListener { onClick(card) }
        }
    }

    private object Diff : DiffUtil.ItemCallback<NetworkCard>() {
        override fun areItemsTheSame(oldItem: NetworkCard, newItem: NetworkCard) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: NetworkCard, newItem: NetworkCard) = oldItem == newItem
    }
}
