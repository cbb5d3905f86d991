/*
 * Handles the registration step where the user types a profession headline. The binding is built
 * on the view that the base class inflates, and onResume marks the flow's step as HEADLINE. The
 * shared viewModel supplies the selected category for the description text. The filled form state
 * comes from isFormReady and populateEntries. When the form is done, the fragment navigates to the
 * email step.
 */
package com.lanvovo.android.registration.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.databinding.FragmentRegflowProfessionHeadlineBinding
import com.lanvovo.android.registration.data.model.RegStep
import com.lanvovo.android.util.ActivityUtils

class ProfessionHeadlineRegFlowFragment :
  BaseRegFlowFragment(R.layout.fragment_regflow_profession_headline) {

  private var _binding: FragmentRegflowProfessionHeadlineBinding? = null

  val binding get() = _binding!!

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Adds the base form fragment's watcher to the headline input each time the view is created.
    binding.regProfession.addTextChangedListener(
      RegFlowBaseFormFragment.RegFlowErrorResetTextWatcher(binding.regProfession, this)
    )
    binding.regflowProfessionHeadlineText2.text =
      getString(
        R.string.regflow_add_profession_description,
        viewModel.selectedCategory.value!!.title
      )
  }

  override fun onResume() {
    super.onResume()
    viewModel.setStep(RegStep.HEADLINE)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = super.onCreateView(inflater, container, savedInstanceState)
    // Binds to the layout that the base class inflated from the constructor's layout id, and
    // requires that view to be non-null.
    _binding = FragmentRegflowProfessionHeadlineBinding.bind(view!!)
    return binding.root
  }

  override fun populateEntries() {
    // Stores the headline in the view model before the base class runs its own entry handling.
    viewModel.headline = getInputValue(binding.regProfession)
    super.populateEntries()
  }

  override fun isFormReady(): Boolean {
    // Whitespace-only input does not count, so "   " trims to empty and the form is not ready.
    return binding.regProfession.text!!.trim().isNotEmpty()
  }

  override fun onDoneClicked() {
    // Navigates only while the activity is still alive.
    if (ActivityUtils.isAlive(activity)) {
          findNavController()
            .navigate(
              ProfessionHeadlineRegFlowFragmentDirections
                .openRegflowEmail()
            )
        }
  }
}
