/*
 * Turns paged ItemData into feed rows, picks a row type from the class of each item's data, and
 * builds the matching view holder with the callbacks that row needs. getItemViewType,
 * onCreateViewHolder and the ViewType enum must stay in step, because the type number is the enum
 * ordinal and onCreateViewHolder maps it back through ViewType.entries. When a row is bound, its
 * holder gets the item's data. Spacer rows have their own handling, and every other holder must be
 * a BindableViewHolder to be bound at all.
 */
package com.lanvovo.android.network.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.ListItemHeader
import com.lanvovo.android.cases.util.ReactionsHelper
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.databinding.CarouselNetworkCardsBinding
import com.lanvovo.android.databinding.CarouselNetworkEntriesBinding
import com.lanvovo.android.databinding.RowFeedBinding
import com.lanvovo.android.databinding.RowListItemHeaderBinding
import com.lanvovo.android.databinding.RowSpacerBinding
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.network.data.model.NetworkCard
import com.lanvovo.android.network.data.model.NetworkEntries
import com.lanvovo.android.network.ui.adapter.viewholder.CarouselNetworkEntriesSmallViewHolder
import com.lanvovo.android.network.ui.adapter.viewholder.CarouselNetworkEntriesViewHolder
import com.lanvovo.android.network.ui.adapter.viewholder.NetworkListViewHolder
import com.lanvovo.android.ui.adapter.viewholder.RowListItemHeaderViewHolder
import com.lanvovo.android.ui.adapter.viewholder.SpacerViewHolder
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.ItemDataDiffCallback
import com.lanvovo.android.ui.util.Spacer
import com.lanvovo.protocol.FeedProto
import kotlinx.coroutines.CoroutineScope

/**
 * The rows of the network feed as NetworkListPagingSource builds them: an entry's header text,
 * then its case, network carousel or network cards, and a spacer after the last page.
 */
open class NetworkFeedAdapter(
    private val fragment: Fragment,
    private val coroutineScope: CoroutineScope,
    private val viewModel: ReactionsHelper,
    private val lifecycleOwner: LifecycleOwner,
    private val mediaControl: MediaControl,
    private val joinOpenNetwork: (analyticsContext: Any?, networkId: String) -> LiveData<Boolean>,
    private val navigateToNetworkDetail: (String) -> Unit,
    private val navigateToNetworkTerms: (NetworkCard) -> Unit,
    private val navigateToQRInfo: () -> Unit,
    private val analyticsScreenName: String,
    private val feedAdapterCallback: () -> Unit,
) : PagingDataAdapter<ItemData, RecyclerView.ViewHolder>(ItemDataDiffCallback) {

    /**
     * Unknown data, including a null placeholder, becomes a SPACER row. NetworkEntries become
     * small cards only for type NETWORK_CARDS, and every other entry type goes to the carousel.
     */
    override fun getItemViewType(position: Int): Int = when (val data = getItem(position)?.data) {
        is ListItemHeader -> ViewType.HEADER_TEXT
        is CaseHeader -> ViewType.CASE_HEADER
        is NetworkEntries ->
            if (data.type == FeedProto.FeedListEntry.FeedEntryType.NETWORK_CARDS) ViewType.NETWORK_CARDS else ViewType.NETWORKS_CAROUSEL
        else -> ViewType.SPACER
    }.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // ViewType.entries[viewType] reverses the ordinal from getItemViewType. The when must
        // cover every entry, so a new ViewType won't compile until it gets a holder here.
        return when (ViewType.entries[viewType]) {
            ViewType.CASE_HEADER -> NetworkListViewHolder(
                RowFeedBinding.inflate(inflater, parent, false), coroutineScope, viewModel, lifecycleOwner,
                mediaControl, navigateToNetworkDetail, analyticsScreenName
            )
            ViewType.HEADER_TEXT -> RowListItemHeaderViewHolder(fragment, RowListItemHeaderBinding.inflate(inflater, parent, false))
            ViewType.NETWORKS_CAROUSEL -> CarouselNetworkEntriesViewHolder(
                fragment, CarouselNetworkEntriesBinding.inflate(inflater, parent, false), joinOpenNetwork
            )
            // The click callback takes Any?, so the value is cast to NetworkCard before that
            // network's terms open. A value of any other type makes the cast throw.
            ViewType.NETWORK_CARDS -> CarouselNetworkEntriesSmallViewHolder(
                fragment, CarouselNetworkCardsBinding.inflate(inflater, parent, false)
            ) { card -> navigateToNetworkTerms(card as NetworkCard) }
            ViewType.SPACER -> SpacerViewHolder(RowSpacerBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item, such as a page not loaded yet, leaves the holder as it was.
        val item = getItem(position) ?: return
        // Every unknown data type is routed to SPACER, so a spacer holder can get data that is not
        // a Spacer. That data is bound as Spacer(space = 0).
        when (holder) {
            is SpacerViewHolder -> holder.bindWith(item.data as? Spacer ?: Spacer(space = 0))
            is BindableViewHolder<Any?> -> holder.bindWith(item.data)
        }
    }

    companion object {
        /**
         * The declaration order fixes the type numbers: CASE_HEADER is 0 and SPACER is 4.
         */
        enum class ViewType { CASE_HEADER, HEADER_TEXT, NETWORKS_CAROUSEL, NETWORK_CARDS, SPACER }
    }
}
