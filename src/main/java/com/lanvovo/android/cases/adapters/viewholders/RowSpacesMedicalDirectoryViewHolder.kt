/*
 * Fills the medical directory row of the spaces list with a fixed title, a two-column grid of
 * contacts and a button that opens the network view. The inner grid adapter is created and
 * attached once per holder. Each bind only submits a new contact list to it and sets the button's
 * listener again.
 */
package com.lanvovo.android.cases.adapters.viewholders

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.cases.adapters.MedicalDirectoryContactsAdapter
import com.lanvovo.android.cases.models.MedicalDirectory
import com.lanvovo.android.cases.ui.SpacesFragmentDirections
import com.lanvovo.android.databinding.RowSpacesMedicalDirectoryBinding
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.ui.util.BindableViewHolder

class RowSpacesMedicalDirectoryViewHolder(
    private val fragment: Fragment,
    val binding: RowSpacesMedicalDirectoryBinding
) : BindableViewHolder<MedicalDirectory>(binding.root) {

    private val nameTextView: TextView = binding.textView
    private val recyclerView: RecyclerView = binding.recyclerView
    /**
     * One adapter per row holder, reused across rebinds instead of being rebuilt.
     */
    private val innerAdapter = MedicalDirectoryContactsAdapter(fragment)

    init {
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = GridLayoutManager(fragment.requireActivity(), 2 /*span*/)
        // Nested scrolling is off, so the grid lays out inside the outer list rather than
        // scrolling on its own.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = innerAdapter
    }

    override fun bindWith(section: MedicalDirectory) {
        nameTextView.text = nameTextView.context.getString(R.string.spaces_medical_professionals)
        // Each contact is wrapped with a key built from its id, so contactId 42 becomes
        // "contact_42".
        innerAdapter.submitList(section.contacts.map { ItemData("contact_${it.contactId}", it) }.toMutableList())

        binding.searchTheNetwork.setOnClickListener {
            // Navigation goes through the controller found from the button itself, using the
            // spaces fragment's viewNetwork direction.
            val action: NavDirections = SpacesFragmentDirections.viewNetwork(3, -1)
            binding.searchTheNetwork.findNavController().navigate(action)
        }
    }
}
