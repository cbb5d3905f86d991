/*
 * Shows the profession picked earlier in the activity-scoped ProfessionPickerViewModel and lets
 * the user go back or confirm it. The heading and the description text change with the view
 * model's inTraining flag. The view model must already hold a selected item when the view is
 * created. Confirming returns the item's professionId to the host activity as an RESULT_OK result
 * and then calls finish().
 */
package com.lanvovo.android.registration.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.lanvovo.android.R
import com.lanvovo.android.registration.viewmodel.ProfessionPickerViewModel

class ProfessionChosenFragment : RegFlowBaseFormFragment(R.layout.fragment_regflow_profession_chosen) {

  /**
   * Scoped to the activity, so this is the same instance the picker screen wrote the selection
   * into.
   */
  val professionViewModel: ProfessionPickerViewModel by activityViewModels()


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The non-null assertion throws if no item was selected before this view is created.
    val item = professionViewModel.selectedProfessionItem.value!!

    val chosenText1 = findViewById<TextView>(R.id.reg_flow_profession_chosen_text1)
    chosenText1.text = if (professionViewModel.inTraining) {
      chosenText1.resources.getString(R.string.regflow_profession_text1_in_training, item.title)
    } else {
      item.title
    }

    val chosenText2 = findViewById<TextView>(R.id.reg_flow_profession_chosen_text2)
    chosenText2.text = if (professionViewModel.inTraining) {
      chosenText2.resources.getString(R.string.regflow_profession_text2_in_training)
    } else {
      chosenText2.resources.getString(R.string.regflow_profession_text2)
    }

    val changeButton = findViewById<View>(R.id.button_change)
    val nextButton = findViewById<View>(R.id.button_next)

    configureButtonShadow(changeButton)
    configureButtonShadow(nextButton)

    changeButton.setOnClickListener {
      // Goes back through the activity's back handling to the previous step to pick again.
      activity?.onBackPressed()
    }

    nextButton.setOnClickListener {
      // Reads the view model again at click time instead of reusing the item read in
      // onViewCreated.
      val professionId = professionViewModel.selectedProfessionItem.value?.professionId!!
      confirmProfession(professionId)
    }
  }

  fun confirmProfession(professionId: Int) {
    val data = Intent()
    // The activity receives the id under the "profession_id" extra, and the result is set before
    // finish() runs.
    data.putExtra("profession_id", professionId)
    requireActivity().setResult(Activity.RESULT_OK, data)
    finish()
  }
}
