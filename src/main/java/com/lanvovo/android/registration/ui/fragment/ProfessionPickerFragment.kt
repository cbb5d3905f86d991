/*
 * Lists the professions of the shared view model's category and narrows them with a search field.
 * The view model does the filtering: each text change writes the trimmed query to its filter, and
 * its professionList LiveData refills the adapter. onPause sets the filter back to null.
 */
package com.lanvovo.android.registration.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.registration.ui.adapter.ProfessionsAdapter
import com.lanvovo.android.registration.viewmodel.ProfessionPickerViewModel

class ProfessionPickerFragment :
  RegFlowBaseFormFragment(R.layout.fragment_regflow_profession_picker) {

  /**
   * This is the same activity-scoped instance that the chosen-profession screen reads from.
   */
  private val professionViewModel: ProfessionPickerViewModel by activityViewModels()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    toolbar.setNavigationIcon(R.drawable.ic_close_14dp)
    val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
    // A null category leaves the title blank.
    toolbarTitle.text = professionViewModel.category?.title
    val adapter = ProfessionsAdapter(this)
    val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
    recyclerView.adapter = adapter

    val searchInput = findViewById<EditText>(R.id.search_input)
    searchInput.onFocusChangeListener =
      View.OnFocusChangeListener { _, hasFocus -> searchInput.isCursorVisible = hasFocus }
    searchInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        // The query is trimmed before it is stored, so "  nurse " becomes "nurse", and a null
        // Editable becomes the empty string.
        professionViewModel.filter = s?.trim()?.toString() ?: ""
      }
    })
    // The field starts unfocused, so the listener above keeps the cursor hidden at first.
    searchInput.clearFocus()

    // The list always ends with a card item after the professions
    professionViewModel.professionList.observe(viewLifecycleOwner, {
      adapter.setItems(ArrayList<Any>().apply {
        // A null list gives a list that holds only the card item.
        addAll(it.orEmpty())
        add(ProfessionsAdapter.Type.CARD)
      })
    })
  }

  override fun onPause() {
    super.onPause()
    // Null is a different value from the empty string that the watcher writes.
    professionViewModel.filter = null
  }
}
