/*
 * Shows a bottom sheet listing the registry names of the registry country held by the
 * activity-scoped RegistrationInputViewModel. On a tap it sends that registry's ID back to the
 * view model and closes itself. The binding exists only between onCreateView and onDestroyView,
 * and the list is filled in onViewCreated.
 */
package com.lanvovo.android.profile.verification.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanvovo.android.R
import com.lanvovo.android.databinding.RegistrationTypesBottomsheetBinding
import com.lanvovo.android.profile.verification.viewmodel.RegistrationInputViewModel

class RegistrationTypesBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var _binding: RegistrationTypesBottomsheetBinding? = null
    /**
     * Scoped to the host activity, so a selection made here is visible to anything else in that
     * activity using the same view model.
     */
    private val viewModel by activityViewModels<RegistrationInputViewModel>()

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RegistrationTypesBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no registry country or no registries, the elvis return leaves onViewCreated
        // early, so the list gets neither an adapter nor a click listener.
        binding.typesList.adapter =
            ArrayAdapter(
                requireContext(),
                R.layout.row_country_registry,
                viewModel.registryCountry?.registries?.map { it.name } ?: return
            )
        binding.typesList.setOnItemClickListener { _, _, position, _ ->
            viewModel.registryCountry?.registries?.get(position)?.let {
                viewModel.onRegistrySelected(it.registryId)
            }
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}
