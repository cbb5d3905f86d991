/*
 * Binds a case header row: author and creation time go through CaseContactRowHelper, the title and
 * description are shown with links or hidden when empty, search terms held by CaseDetailViewModel
 * are highlighted in the visible text, and the attachments feed a swipeable pager. The view model
 * comes from fragment.viewModels(), so it is the fragment's own instance. Its
 * currentAttachmentIndex is written when an attachment is tapped and observed to keep the pager on
 * that page.
 */
package com.lanvovo.android.cases.adapters.viewholders

import android.text.util.Linkify
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.cases.adapters.CaseHeaderAttachmentsAdapter
import com.lanvovo.android.cases.adapters.util.CaseContactRowHelper
import com.lanvovo.android.cases.ui.CaseDetailFragmentDirections
import com.lanvovo.android.cases.ui.viewmodel.CaseDetailViewModel
import com.lanvovo.android.databinding.RowCaseHeaderBinding
import com.lanvovo.android.model.AttachmentDetails
import com.lanvovo.android.protocol.util.toAttachmentDetails
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.protocol.nano.CasesProto
import com.lanvovo.tompoes.util.AndroidUtils
import com.lanvovo.tompoes.util.StringUtils

class RowCaseHeaderViewHolder(
    val fragment: Fragment,
    val binding: RowCaseHeaderBinding
) :
    BindableViewHolder<CasesProto.CaseHeader>(binding.root) {

    private val contactRowHelper = CaseContactRowHelper(fragment, binding.root)
    /**
     * Scoped to the hosting fragment, so every holder built with the same fragment shares this
     * instance with that fragment.
     */
    val viewModel: CaseDetailViewModel by fragment.viewModels()

    override fun bindWith(item: CasesProto.CaseHeader) {
        contactRowHelper.setupItemView(item.author)
        contactRowHelper.setupTimestamp(item.createTs, true)
        setupCaseHeaderContent(item)
    }

    /**
     * Order matters here: text and visibility must be settled before highlightSearchTerms runs,
     * because it reads both back from the views.
     */
    fun setupCaseHeaderContent(item: CasesProto.CaseHeader) {
        item.title.let {
            if (it.isNotEmpty()) {
                binding.caseTitle.text = it
                binding.caseTitle.show()
                // Linkify.ALL covers web, email, phone and map patterns in the title.
                AndroidUtils.linkify(binding.caseTitle, Linkify.ALL, 4096)
            } else {
                binding.caseTitle.hide()
            }
        }
        item.description.let {
            if (it.isNotEmpty()) {
                binding.caseDescription.text = it
                binding.caseDescription.show()
                AndroidUtils.linkify(binding.caseDescription, Linkify.ALL, 4096)
            } else {
                binding.caseDescription.hide()
            }
        }

        highlightSearchTerms()

        // Uses the first topic's name when there is one, and an empty name for a header with no
        // topics.
        item.attachment
            .toAttachmentDetails(item.topic.firstOrNull()?.name ?: "", item.createTs).let { attachmentsDetails ->
                setupViewPager(attachmentsDetails)
            }
    }

    /**
     * Works on whatever text is already in the views, so calling it before the title and
     * description are filled would highlight old content. A null or empty term array leaves the
     * text plain, and hidden fields are skipped.
     */
    fun highlightSearchTerms() {
        viewModel.searchTerms?.let {
            if (it.isNotEmpty()) {
                if (binding.caseDescription.visibility == View.VISIBLE) {
                    binding.caseDescription.text = StringUtils.highlightTerms(
                        binding.caseDescription.text.toString(),
                        ContextCompat.getColor(fragment.requireContext(), R.color.coral),
                        *it
                    )
                }

                if (binding.caseTitle.visibility == View.VISIBLE) {
                    binding.caseTitle.text = StringUtils.highlightTerms(
                        binding.caseTitle.text.toString(),
                        ContextCompat.getColor(fragment.requireContext(), R.color.coral),
                        *it
                    )
                }
            }
        }
    }

    /**
     * An empty array hides both the pager and the dots. Otherwise a new adapter is installed whose
     * click callback stores the tapped page in the view model and then opens the full attachments
     * pager with the same array. For example, tapping the third of three items stores 2 and opens
     * it at index 2.
     */
    fun setupViewPager(attachmentsDetails: Array<AttachmentDetails>) {
        if (attachmentsDetails.toList().isNotEmpty()) {
            CaseHeaderAttachmentsAdapter(fragment) { viewPagerIndex ->
                viewModel.currentAttachmentIndex.value = viewPagerIndex
                fragment.findNavController().navigate(
                    CaseDetailFragmentDirections.openAttachmentsViewPager(
                        viewPagerIndex, attachmentsDetails
                    )
                )
            }.apply {
                submitList(attachmentsDetails.toList())
            }.also { viewPagerAdapter ->
                binding.caseViewPager.adapter = viewPagerAdapter
            }
            // Moves the pager to whatever index the view model holds. It is tied to the fragment's
            // view lifecycle, so it stops with the view.
            viewModel.currentAttachmentIndex.observe(fragment.viewLifecycleOwner,
                Observer {
                    binding.caseViewPager.currentItem = it
                })
            // A single attachment needs no page indicator; two or more attach the dots to the
            // pager.
            if (attachmentsDetails.size == 1) {
                binding.dots.hide()
            } else {
                binding.dots.setViewPager2(binding.caseViewPager)
                binding.dots.show()
            }
            binding.caseViewPager.show()
        } else {
            binding.dots.hide()
            binding.caseViewPager.hide()
        }
    }
}
