/*
 * Bottom sheet that confirms finishing training. Done calls markTrainingAsCompleted on the
 * activity-scoped MyProfileEditViewModel. The sheet dismisses itself on Cancel or when
 * trainingEnded becomes true. The binding exists only between onCreateView and onDestroyView.
 */
package com.lanvovo.android.profile.user.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lanvovo.android.R
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.databinding.ProfileCompleted1Binding
import com.lanvovo.android.profile.user.viewmodel.MyProfileEditViewModel
import javax.inject.Inject

class CompleteTrainingRequestBottomSheetFragment :
  Hilt_CompleteTrainingRequestBottomSheetFragment(R.layout.profile_completed_1) {

  @Inject
  lateinit var accountControl: AccountControl

  private var _binding: ProfileCompleted1Binding? = null
  /**
   * Throws if read outside the view's lifetime, because _binding is null then.
   */
  private val binding get() = _binding!!

  private val viewModel: MyProfileEditViewModel by activityViewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The superclass inflates the layout id passed to its constructor; binding that root here
    // gives typed access to its views.
    val viewRoot = super.onCreateView(inflater, container, savedInstanceState)!!
    _binding = ProfileCompleted1Binding.bind(viewRoot)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with (binding) {
      cancelButton.setOnClickListener {
        dismiss()
      }
      doneButton.setOnClickListener {
        viewModel.markTrainingAsCompleted()
      }
    }
    viewModel.trainingEnded.observe(viewLifecycleOwner) {
      // Null and false both leave the sheet open.
      if (it == true) {
        dismiss()
      }
    }
  }
}
