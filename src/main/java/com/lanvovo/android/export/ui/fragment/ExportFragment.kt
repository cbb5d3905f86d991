/*
 * Shows the export screen through FragmentExportBinding and navigates to the in-progress
 * destination when the done button is pressed.
 */
package com.lanvovo.android.export.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.databinding.FragmentExportBinding
import dagger.hilt.android.AndroidEntryPoint

/** Explains the export of all conversations; its button goes on to the export in progress. */
@AndroidEntryPoint
class ExportFragment : Hilt_ExportFragment() {

    private var _binding: FragmentExportBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentExportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonDone.setOnClickListener {
            findNavController().navigate(ExportFragmentDirections.openExportInprogress())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the old view tree, since the fragment can outlive its
        // view.
        _binding = null
    }
}
