/*
 * Shows one profession title in the picker list. A tap hides the keyboard, stores the item in
 * ProfessionPickerViewModel and navigates to the profession-chosen destination. The view model
 * comes from the adapter's activity, so holders created under that activity share one instance.
 */
package com.lanvovo.android.registration.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.lanvovo.android.R
import com.lanvovo.android.registration.data.model.ProfessionItem
import com.lanvovo.android.registration.ui.adapter.ProfessionsAdapter
import com.lanvovo.android.registration.ui.fragment.ProfessionPickerFragmentDirections
import com.lanvovo.android.registration.viewmodel.ProfessionPickerViewModel
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.util.ActivityUtils
import com.lanvovo.android.util.AndroidUtils

class ProfessionItemViewHolder(
        val adapter: ProfessionsAdapter,
        view : View) : BindableViewHolder<Any>(view) {
    // grab references to view
    val textView: TextView? = itemView.findViewById(R.id.text)

    /**
     * The view model is scoped to the activity rather than the fragment, so the stored selection
     * is still there after navigation leaves the picker.
     */
    var viewModel = ViewModelProvider(adapter.activity).get(ProfessionPickerViewModel::class.java)

    override fun bindWith(data: Any) {
        bindWith(data as ProfessionItem)
    }

    /**
     * Binds profession title to ProfessionItem
     */
    fun bindWith(itemData: ProfessionItem): Unit {
        textView?.text = itemData.title
        itemView.setOnClickListener {
            val activity = adapter.activity
            // The tap does nothing unless ActivityUtils.isAlive reports the activity alive, so no
            // keyboard or navigation work runs on a dead activity.
            if (ActivityUtils.isAlive(activity)) {
                AndroidUtils.hideKeyboard(activity)

                // The selection is stored before navigating, so it is already in the shared view
                // model when the next destination opens.
                viewModel.selectProfession(itemData)
                NavHostFragment.findNavController(adapter.fragment).navigate(
                    ProfessionPickerFragmentDirections.openRegflowProfessionChosen()
                )
            }
        }
    }
}
