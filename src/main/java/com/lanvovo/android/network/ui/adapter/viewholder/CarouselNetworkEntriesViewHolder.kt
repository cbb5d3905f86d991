/*
 * Binds a NetworkEntries row to the carousel that BaseCarouselHolder provides, using the common
 * layout bound onto this binding's root view. One NetworkCardAdapter is attached in init, and each
 * bindWith submits the entry's networkCards to it, so join clicks on the cards reach
 * onJoinNetworkClick.
 */
package com.lanvovo.android.network.ui.adapter.viewholder

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.lanvovo.android.databinding.CarouselCommonLayoutBinding
import com.lanvovo.android.databinding.CarouselNetworkEntriesBinding
import com.lanvovo.android.network.data.model.NetworkEntries
import com.lanvovo.android.network.ui.adapter.viewholder.base.BaseCarouselHolder

class CarouselNetworkEntriesViewHolder(
    fragment: Fragment,
    binding: CarouselNetworkEntriesBinding,
    onJoinNetworkClick: (analyticsContext: Any?, networkId: String) -> LiveData<Boolean>
) : BaseCarouselHolder<NetworkEntries>(fragment, CarouselCommonLayoutBinding.bind(binding.root)) {

    private val itemAdapter = NetworkCardAdapter(fragment, onJoinNetworkClick)

    init {
        recyclerView.adapter = itemAdapter
    }

    override fun bindWith(item: NetworkEntries) {
        itemAdapter.submitList(item.networkCards)
    }
}
