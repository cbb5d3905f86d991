/*
 * A header row that, when tapped, navigates from the hosting fragment to the profile screen
 * through the Navigation component.
 */
package com.lanvovo.android.contacts.adapters

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.lanvovo.android.cases.ui.NetworkFragmentDirections
import com.lanvovo.android.databinding.RowGetAccessInfoBinding
import com.lanvovo.android.ui.util.BindableViewHolder

class GetAccessInfoHeaderViewHolder(val fragment: Fragment, binding: RowGetAccessInfoBinding) :
    BindableViewHolder<Any>(binding.root) {
    override fun bindWith(item: Any) {
        // The controller is looked up at bind time, so the fragment must already sit under a
        // NavHostFragment. The bound item itself is ignored.
        val action = NavHostFragment.findNavController(fragment)
        itemView.setOnClickListener {
            action.navigate(NetworkFragmentDirections.openMyProfile())
        }
    }
}
