/*
 * Shows the profession step of registration: a list of profession categories, an in-training
 * checkbox and a greeting with the user's first name. Choosing a category updates the shared view
 * model, and the selectedCategory observer then launches the profession picker activity. The
 * picker's result does one of three things: it stores the chosen profession id and navigates
 * according to the flow type, it falls back to the category's other profession and opens the
 * headline step, or, when cancelled, it clears the category. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.lanvovo.android.registration.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.databinding.FragmentRegflowProfessionBinding
import com.lanvovo.android.registration.data.model.RegStep
import com.lanvovo.android.registration.ui.ProfessionPickerActivity
import com.lanvovo.android.registration.ui.RegFlowActivity
import com.lanvovo.android.registration.ui.adapter.ProfessionCategoriesAdapter
import com.lanvovo.android.registration.viewmodel.models.RegFlowType
import timber.log.Timber

class ProfessionRegFlowFragment : BaseRegFlowFragment(R.layout.fragment_regflow_profession) {
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is only non-null
     * in between.
     */
    val binding get() = _binding!!
    private var _binding: FragmentRegflowProfessionBinding? = null

    private lateinit var categoriesAdapter: ProfessionCategoriesAdapter

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires; it is launched only from the selectedCategory observer.
     */
    private val pickProfessionActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val resultCode = result.resultCode
        val data = result.data
        Timber.d("onActivityResult() for Profession Picked...")
        if (resultCode == Activity.RESULT_OK) {
            // getIntExtra gives -1 when the extra is missing, and the safe call gives null when no
            // Intent came back; both cases take the fallback branch.
            val professionId: Int? = data?.getIntExtra("profession_id", -1)

            // if no profession id came back, fall back to the category's other profession
            if (professionId == null || professionId == -1) {
                val selectedCategory = viewModel.selectedCategory.value!!
                viewModel.selectProfessionId(selectedCategory.otherProfessionId)
                findNavController().navigate(ProfessionRegFlowFragmentDirections.openRegflowProfessionHeadline())
            } else {
                // Category was selected and Profession was selected
                viewModel.selectProfessionId(professionId)
                // The Default flow goes to email and the OpenId flow goes to notifications; any
                // other flow type stores the profession but stays on this screen.
                when (viewModel.regFlowType) {
                    RegFlowType.Default -> findNavController().navigate(ProfessionRegFlowFragmentDirections.openRegflowEmail())
                    RegFlowType.OpenId -> findNavController().navigate(ProfessionRegFlowFragmentDirections.openRegflowNotifications())
                    else -> {}
                }
            }
        } else {
            // no profession was picked, reset the selected category
            Timber.d("Resetting selected category")
            // The selectedCategory observer then receives null, so it redraws the list without
            // relaunching the picker.
            viewModel.selectCategory(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = activity as RegFlowActivity

        categoriesAdapter = ProfessionCategoriesAdapter(
                this,
                viewModelFactory
        )

        categoriesAdapter.setItems(viewModel.professionCategories)

        // list of categories
        with(binding.recyclerView) {
            setHasFixedSize(true)
            adapter = categoriesAdapter
        }

        // checkbox for 'in training'
        with(binding.inTrainingCheckbox) {
            // Only an explicit true checks the box; null or false leaves it unchecked.
            isChecked = viewModel.inTraining.value == true
            setOnCheckedChangeListener { _, isChecked ->

                // reset profession category if in training checkbox was clicked
                viewModel.selectCategory(null)
                // The category is cleared before the flag changes, so the category observer gets
                // null and does not open the picker; both observers then redraw the list.
                viewModel.inTraining.value = isChecked
            }
        }

        // The leading space separates the name from the text before it in the format string. This
        // value is used only when firstName is non-empty, so a null name never produces " null".
        val hello = " ${viewModel.firstName}"

        // Illustrate "hello <username>"
        with(binding.regFlowProfessionText1) {
            text = resources.getString(R.string.regflow_profession_text1, if (viewModel.firstName.isNullOrEmpty()) "" else hello)
        }

        // launch the profession picker whenever a category gets selected
        // A category already selected when the view is created was handled before and is skipped.
        var staleCategory = viewModel.selectedCategory.value
        // Example: the view is recreated while category A is still selected, so the first delivery
        // is that same A and no picker opens. staleCategory is then cleared, so a later selection
        // of A or B launches the picker.
        viewModel.selectedCategory.observe(viewLifecycleOwner) { selectedCategory ->
            val redelivered = selectedCategory != null && selectedCategory === staleCategory
            // Only the first delivery after view creation can count as stale.
            staleCategory = null
            Timber.d("Profession Category changed...")
            // Redraws the list on every change, including null.
            categoriesAdapter.notifyDataSetChanged()
            if (selectedCategory != null && !redelivered) {
                val intent = Intent(ctx, ProfessionPickerActivity::class.java)
                intent.putExtra("profession_category", selectedCategory)
                intent.putExtra("headline", viewModel.headline)
                // A null training value is sent as false, matching the checkbox state.
                intent.putExtra("in_training", viewModel.inTraining.value == true)
                // Not fired for the latest value LiveData redelivers when the view is recreated.
                pickProfessionActivityResult.launch(intent)
            }
        }

        viewModel.inTraining.observe(viewLifecycleOwner) { inTraining: Boolean? ->
            Timber.d("in training changed $inTraining")
            categoriesAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the picker activity, so the step is set
        // again each time this screen is shown.
        viewModel.setStep(RegStep.PROFESSION)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Assumes the superclass returns the inflated view, otherwise the !! throws; bind only
        // wraps the existing view.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        _binding = FragmentRegflowProfessionBinding.bind(view)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not hold them after they are destroyed; binding
        // throws until the next onCreateView.
        _binding = null
    }
}
