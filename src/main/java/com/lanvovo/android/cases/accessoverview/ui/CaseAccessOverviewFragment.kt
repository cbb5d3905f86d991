/*
 * Shows the access entries of a case in a list and sizes and titles the app bar from data the view
 * model returns. onViewCreated builds the list adapter before it starts observing the view model,
 * because every successful result is submitted to that adapter. A successful result is a pair: the
 * title goes to the toolbar and the entries go to the list. Contact-info bottom sheet actions open
 * a chat or a profile for the chosen contact id, and a CASE_ACCESS_VIEW event is logged only when
 * the view model has a section id.
 */
package com.lanvovo.android.cases.accessoverview.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.cases.accessoverview.ui.adapter.CaseAccessOverviewAdapter
import com.lanvovo.android.cases.accessoverview.ui.viewmodel.CaseAccessOverviewViewModel
import com.lanvovo.android.chat.ui.ChatActivityArgs
import com.lanvovo.android.databinding.FragmentCaseAccessListBinding
import com.lanvovo.android.profile.user.ui.activity.UserProfileActivityArgs
import com.lanvovo.android.ui.util.BackPressCallback
import com.lanvovo.android.ui.util.BottomSheetActionListener
import com.lanvovo.android.ui.util.getPx
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.Resource
import com.lanvovo.protocol.AnalyticsProtos
import dagger.hilt.android.AndroidEntryPoint

/**
 * Case access overview fragment, listing the access entries of a case.
 */

@AndroidEntryPoint
class CaseAccessOverviewFragment : Hilt_CaseAccessOverviewFragment(), BackPressCallback, BottomSheetActionListener {
    val viewModel : CaseAccessOverviewViewModel by viewModels()

    private var _binding: FragmentCaseAccessListBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    val binding: FragmentCaseAccessListBinding get() = _binding!!

    private lateinit var caseAccessOverviewAdapter: CaseAccessOverviewAdapter

    companion object {
        /**
         * Heights are passed through getPx before they are set as the app bar height.
         */
        const val APPBAR_HEIGHT_FOR_ONE_LINE_TITLE = 120
        const val APPBAR_HEIGHT_FOR_TWO_LINE_TITLE = 170
    }

    //region lifecycle

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCaseAccessListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer started in loadData calls the lateinit adapter, so the adapter must be
        // assigned first.
        setupAccessList()
        loadData()
        viewModel.sectionId?.let { sectionId ->
            LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.CASE_ACCESS_VIEW).apply {
                setIntParam(sectionId.toLong())
            }.also { analyticsEvent ->
                analyticsEvent.logEvent(requireContext())
            }
        }
    }

    //endregion

    //region setup

    fun setupAccessList() {
        caseAccessOverviewAdapter = CaseAccessOverviewAdapter(this, viewModel.caseAuthorId)
        binding.caseAccessList.adapter = caseAccessOverviewAdapter
    }

    //endregion

    //region data
    private fun loadData() {
        // Each call fetches the overview anew and adds an observer tied to the view lifecycle, so
        // updates stop once the view is destroyed.
        viewModel.getAccessOverview().observe(viewLifecycleOwner) { resourceUiModel ->
            when (resourceUiModel.status){
                Resource.Status.SUCCESS -> {
                    // If data is null, the title is null, so the toolbar falls back to the default
                    // title and the one-line height.
                    setupToolbar(resourceUiModel.data?.first)
                    caseAccessOverviewAdapter.submitList(resourceUiModel.data?.second)
                }
                Resource.Status.ERROR -> {
                    // The retry action calls loadData again, which subscribes to a fresh request.
                    binding.root.showNetworkErrorSnackbar(resourceUiModel.errorMessageId) {
                        loadData()
                    }
                }
                else -> {}
            }
        }
    }

    //endregion

    //region view

    fun setupToolbar(title: String?) {
        // Long titles wrap to two lines and need a taller app bar
        val appBarHeight: Int? = title?.let {
            when {
                // For example, a 19-character title gets the 120 height, and a 20-character title
                // gets the 170 height.
                it.length < 20 -> APPBAR_HEIGHT_FOR_ONE_LINE_TITLE.getPx()
                else -> APPBAR_HEIGHT_FOR_TWO_LINE_TITLE.getPx()
            }
        }

        val params = binding.appbar.layoutParams as CoordinatorLayout.LayoutParams
        // A null title also falls back to the one-line height.
        params.height = appBarHeight ?: APPBAR_HEIGHT_FOR_ONE_LINE_TITLE.getPx()


        (activity as AppCompatActivity).let {
            it.setSupportActionBar(binding.toolbar)
            binding.toolbar.setNavigationIcon(R.drawable.ic_close_charcoal)
            binding.toolbar.title = title ?: resources.getString(R.string.case_access_title)
        }
    }

    //endregion

    //region event

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onBottomSheetItemActionEvent(action: BottomSheetActionListener.Action) {
        when (action.tag) {
            "CONTACT_INFO_BOTTOMSHEET_TAG" -> {
                // A null clicked item is ignored, and item.data must be a Bundle or the cast
                // throws.
                action.itemClicked?.let { item ->
                    val data = item.data as Bundle
                    // If the key is absent, getLong returns 0.
                    val contactId = data.getLong("contact_id")

                    // Item ids other than these two are ignored.
                    when (item.id) {
                        R.id.bottomsheet_item_start_chat -> {
                            val bundle = ChatActivityArgs(contactId).toBundle()
                            findNavController().navigate(R.id.open_chat, bundle)
                        }
                        R.id.bottomsheet_item_view_profile -> {
                            val bundle = UserProfileActivityArgs(contactId).toBundle()
                            findNavController().navigate(R.id.open_contact_profile, bundle)
                        }
                    }
                }
            }
        }
    }

    //endregion
}
