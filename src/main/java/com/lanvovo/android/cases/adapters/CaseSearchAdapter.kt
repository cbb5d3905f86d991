/*
 * Shows search hits as list rows, one row per matched message, and opens the matching case when a
 * row is tapped. ListAdapter diffs each submitted list with DiffCallback, creates a
 * CaseSearchResultItemViewHolder for each visible row and calls bindTo for each position. bindTo
 * highlights the query's terms in the case title and message text, and formats the timestamp
 * through setupTimestampView. On click it logs an analytics event, then navigates with the case
 * id, message id, terms and the view model's section id.
 */
package com.lanvovo.android.cases.adapters

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.protobuf.nano.MessageNano
import com.lanvovo.android.R
import com.lanvovo.android.cases.models.SearchResultItem
import com.lanvovo.android.cases.ui.CaseListFragment
import com.lanvovo.android.cases.ui.CaseListFragmentDirections
import com.lanvovo.android.cases.ui.viewmodel.CaseListViewModel
import com.lanvovo.android.databinding.RowSearchResultMessageBinding
import com.lanvovo.nucleus.android.analytics.LanvovoEventData
import com.lanvovo.android.util.LanvovoUtils
import com.lanvovo.tompoes.util.StringUtils
import java.text.DateFormat
import java.util.Date

class CaseSearchAdapter(val casesListFragment: CaseListFragment) : ListAdapter<SearchResultItem, CaseSearchAdapter.CaseSearchResultItemViewHolder>(
        DiffCallback
) {
    /**
     * Rows count as the same item when their message ids match. A row is redrawn only when the
     * match message or the query differs, so the same hit found again under a new query gets its
     * highlighting redone.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<SearchResultItem>() {
        override fun areItemsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem): Boolean {
            return oldItem.match.msgId == newItem.match.msgId
        }
        override fun areContentsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem): Boolean {
            return MessageNano.messageNanoEquals(oldItem.match, newItem.match) && oldItem.query == newItem.query
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaseSearchResultItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CaseSearchResultItemViewHolder(this.casesListFragment, RowSearchResultMessageBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: CaseSearchResultItemViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    class CaseSearchResultItemViewHolder(casesListFragment: CaseListFragment, val binding: RowSearchResultMessageBinding): RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Created once and shared by every view holder, so binding a row does not build new
             * formatters.
             */
            val timestampFormat = LanvovoUtils.newHourMinuteFormatter()
            val dateFormat = DateFormat.getDateInstance()
        }

        /**
         * Resolved lazily from the fragment's ViewModel store on first use, which here is inside
         * the click handler.
         */
        val viewModel: CaseListViewModel by casesListFragment.viewModels()

        fun bindTo(item: SearchResultItem) {
            binding.apply {
                // The same terms drive highlighting in both text views and are also passed on to
                // the case detail screen.
                val terms = StringUtils.extractTerms(item.query)

                textView.text = StringUtils.highlightTerms(item.match.caseTitle, ContextCompat.getColor(textView.context, R.color.coral), *terms)
                textView2.text = StringUtils.highlightTerms(item.match.text, ContextCompat.getColor(textView.context, R.color.coral), *terms)
                attachmentIcon.setImageResource(R.drawable.ic_case_small)
                this@CaseSearchResultItemViewHolder.setupTimestampView(item.match.ts, timestamp)
                // Set again on every bind, so a recycled holder navigates with the item it now
                // shows, not with one it showed before.
                root.setOnClickListener {
                    sendAnalytics()
                    it.findNavController().navigate(CaseListFragmentDirections.openCaseDetail(item.match.caseId, "search",
                            viewModel.sectionId, terms, item.match.msgId))
                }
            }
        }

        /**
         * The checks run from most to least recent, so a timestamp from today shows hour and
         * minute even if it also counts as this week. Zero or a negative value means there is no
         * timestamp; INVISIBLE then hides the text but keeps the row's layout space.
         */
        fun setupTimestampView(timestampMillis: Long, view: TextView) {
            if (timestampMillis > 0) {
                view.visibility = View.VISIBLE
                if (DateUtils.isToday(timestampMillis)) {
                    view.text = timestampFormat.format(Date(timestampMillis))
                }
                else if (LanvovoUtils.isYesterday(timestampMillis)) {
                    view.setText(R.string.yesterday)
                }
                else if (LanvovoUtils.isThisWeek(timestampMillis)) {
                    view.text = LanvovoUtils.getWeekDayAsText(view.resources, timestampMillis)
                }
                else {
                    view.text = dateFormat.format(Date(timestampMillis))
                }
            }
            else {
                view.visibility = View.INVISIBLE
            }
        }

        fun sendAnalytics() {
            val event = LanvovoEventData(9)
            // Makes the position 1-based, so the first row logs 1; when the holder has no adapter
            // position (-1) it logs 0.
            event.setIntParam(bindingAdapterPosition + 1)
            event.setStringParam("message")
            event.log(binding.root.context)
        }
    }
}
