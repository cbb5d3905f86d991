/*
 * Shows a bottom sheet that lists entries from AddToGroupViewModel, tracks a selection and adds
 * the selected contacts to groups. The list contents and the add button's enabled state both
 * follow LiveData from the view model, observed with the view's lifecycle. Pressing the button
 * runs addContactsToGroup in a coroutine and passes the returned count to handleResult.
 * handleResult shows a snackbar on the activity's view pager, asks the activity-scoped
 * MainViewModel to refresh on success, and closes the sheet. One TooltipHelper, created in
 * onViewCreated, serves showLockIconTooltip and is dismissed whenever the view or dialog goes
 * away.
 */
package com.lanvovo.android.network.peoplefromyournetwork

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.lanvovo.android.R
import com.lanvovo.android.databinding.FragmentAddToGroupBinding
import com.lanvovo.android.network.peoplefromyournetwork.ui.adapter.AddToGroupAdapter
import com.lanvovo.android.network.peoplefromyournetwork.ui.viewmodel.AddToGroupViewModel
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.util.getPx
import com.lanvovo.android.ui.util.showSnackbar
import com.lanvovo.android.ui.util.showSnackbarWithDrawable
import com.lanvovo.android.ui.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.ui.util.TooltipHelper

@AndroidEntryPoint
class AddToGroupFragment : Hilt_AddToGroupFragment() {

    val viewModel: AddToGroupViewModel by viewModels()
    val mainViewModel: MainViewModel by activityViewModels()

    private var _binding: FragmentAddToGroupBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    val binding get() = _binding!!

    private lateinit var addToGroupAdapter: AddToGroupAdapter
    private var recyclerView: RecyclerView? = null
    private lateinit var tooltipHelper: TooltipHelper

    companion object {
        /**
         * "analytics_context" is only written when non-null, so a reader sees the key missing
         * rather than holding null; "contact_id" is always stored.
         */
        fun newBottomSheet(contactId: Long, analyticsContext: String?): AddToGroupFragment {
            return AddToGroupFragment().apply {
                arguments = Bundle().apply {
                    analyticsContext?.let {
                        putString("analytics_context", analyticsContext)
                    }
                    putLong("contact_id", contactId)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddToGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctx = requireActivity()
        tooltipHelper = TooltipHelper(
            ctx,
            R.layout.tooltip_add_group_lock_icon,
            true
        ).apply {
            this.setContentDescription(getString(R.string.cd_add_to_group_tooltip))
        }

        // The adapter receives this fragment itself, not just a context.
        addToGroupAdapter = AddToGroupAdapter(this)

        recyclerView = binding.contactListRecyclerview.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(ctx)
            adapter = addToGroupAdapter
        }

        viewModel.listData.observe(viewLifecycleOwner) { data ->
            addToGroupAdapter.submitList(data)
        }

        binding.buttonAddInclude.root.contentDescription = getString(R.string.cd_add_to_group_btn)
        binding.buttonAddInclude.btnAddGroup.btn.run {
            text = resources.getText(R.string.group_add)
            setOnClickListener {
                // lifecycleScope belongs to the fragment, not its view, so handleResult can run
                // after the view is gone; it then relies on requireActivity and dismiss rather
                // than binding.
                lifecycleScope.launch {
                    handleResult(viewModel.addContactsToGroup())
                }
            }
        }

        viewModel.selectedContactIds.observe(viewLifecycleOwner) {
            // An empty selection disables the button, so the UI only triggers the add with at
            // least one id selected.
            binding.buttonAddInclude.btnAddGroup.btn.isEnabled = it.isNotEmpty()
        }

        // Expand full-size on open
        dialog?.setOnShowListener {
            (it as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.also { sheet ->
                    BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
        }
    }

    fun handleResult(groupsCount: Int) {
        Timber.d("handleResult() called with: $groupsCount")

        val activity = requireActivity() as MainActivity

        val viewPager = activity.viewPager
        val fab = activity.fab
        // Read before any snackbar appears, so the callback below can animate the FAB back to this
        // offset.
        val fabTranslation = fab.translationY

        // -1 shows the error text with no refresh; 1 uses the singular success text; any other
        // value, 0 included, takes the plural branch and also refreshes, so 3 shows the plural
        // message.
        val snackbar = when (groupsCount) {
            -1 -> viewPager?.showSnackbar(R.string.error_msg_for_adding_group)
            1 -> {
                mainViewModel.refreshLanvovoNetworkSection()
                viewPager?.showSnackbarWithDrawable(
                    R.string.snackbar_text_added_to_group,
                    R.drawable.ic_checkbox_circle
                )
            }

            else -> {
                mainViewModel.refreshLanvovoNetworkSection()
                viewPager?.showSnackbarWithDrawable(
                    R.string.snackbar_text_added_to_groups,
                    R.drawable.ic_checkbox_circle
                )
            }
        }

        // restore the FAB's original position once the snackbar is dismissed
        snackbar?.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                fab.animate().translationY(fabTranslation)
            }
        })

        // Runs right away; the snackbar lives on the activity's view pager, so it stays visible
        // after the sheet closes.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here as well as in onDismiss covers both the dialog closing and the view
        // being torn down.
        tooltipHelper.dismissTooltip()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        tooltipHelper.dismissTooltip()
    }

    /**
     * Toggles the tooltip: a second tap hides it. xOff puts the tooltip's right edge 10.getPx()
     * plus the anchor's paddings in from the anchor's right edge; with anchor width 300, tooltip
     * width 200, paddings 0 and 10.getPx() at 30, xOff is 70. The negative yOff lifts it by its
     * own height plus 24.getPx().
     */
    fun showLockIconTooltip(anchorView: View) {
        if (tooltipHelper.isShowing) {
            tooltipHelper.dismissTooltip()
        } else {
            val paddingBottom = 24.getPx()
            val xOff = anchorView.measuredWidth -
                    (tooltipHelper.measuredWidth.toInt() + 10.getPx() + anchorView.paddingStart + anchorView.paddingEnd)
            val yOff = -((tooltipHelper.measuredHeight.toInt() + paddingBottom))
            tooltipHelper.showTooltip(anchorView, xOff, yOff)
        }
    }
}
