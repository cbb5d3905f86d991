/*
 * Builds a diagnostics screen as a single RecyclerView list. The list is rebuilt from the view
 * model's data items each time they change. onCreateView inflates the binding, and onViewCreated
 * sets up the list and observes viewModel.dataItems. It maps each item to a Header, a SwitchItem
 * or a RowInfo, adds fixed developer rows, and then asks the view model to refresh. Switch toggles
 * and preference deletions go back through the view model. The phone hint row starts a picker
 * whose result returns through onActivityResult, matched by REQUEST_CODE_PHONE_HINT.
 */
package com.lanvovo.android.settings.ui.fragment

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanvovo.android.R
import com.lanvovo.android.control.CloudControl
import com.lanvovo.android.databinding.FragmentDiagnosticsBinding
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.settings.model.FeatureInfo
import com.lanvovo.android.settings.model.FeatureKey
import com.lanvovo.android.settings.ui.adapter.DiagnosticsAdapter
import com.lanvovo.android.settings.ui.viewmodel.DiagnosticsViewModel
import com.lanvovo.android.teams.repository.TeamRepository
import com.lanvovo.android.ui.adapter.util.RowInfo
import com.lanvovo.android.util.ActivityUtils
import com.lanvovo.android.util.showToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class DiagnosticsFragment : Hilt_DiagnosticsFragment() {
    /**
     * Created in onViewCreated, so it must not be touched before the view exists.
     */
    private lateinit var diagnosticsAdapter: DiagnosticsAdapter

    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var lanvovoRepository: LanvovoRepository
    @Inject lateinit var cloudControl: CloudControl
    @Inject lateinit var teamRepository: TeamRepository

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws a
     * NullPointerException if read outside that window.
     */
    private var _binding: FragmentDiagnosticsBinding? = null
    val binding: FragmentDiagnosticsBinding
        get() = _binding!!

    /**
     * Scoped to this fragment, so the same instance survives view recreation while the fragment
     * lives.
     */
    val viewModel: DiagnosticsViewModel by viewModels()

    /**
     * Row models handed to DiagnosticsAdapter; the runtime class of each list element selects the
     * row kind.
     */
    data class Header(val header: String)
    /**
     * The listener is nullable, but every SwitchItem built here gets one.
     */
    data class SwitchItem(val text: String, val checked: Boolean,
                          val listener: CompoundButton.OnCheckedChangeListener?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDiagnosticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clearing the binding here stops the fragment holding on to a destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made for each view, so items from a previous view are not reused.
        diagnosticsAdapter = DiagnosticsAdapter(this)

        val activity = requireActivity()
        with(binding.recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            val itemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
            // The non-null assertion throws if the divider drawable cannot be loaded.
            itemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider)!!)
            addItemDecoration(itemDecoration)
            adapter = diagnosticsAdapter
        }


        // Observe the items and pass them into the adapter
        viewModel.dataItems.observe(viewLifecycleOwner) { dataItems ->

            // Map all the data items to types defined by the adapter
            val adapterItems = mutableListOf<Any>()
            // Elements that are not an Int, FeatureInfo or Pair match no branch and are left out
            // of the list without error.
            for(dataItem in dataItems) {
                when(dataItem) {

                    // Map header
                    is Int -> adapterItems += Header(getString(dataItem))

                    // Map features
                    is FeatureInfo -> {
                        val label: String
                        val listener: OnCheckedChangeListener
                        val action = dataItem.action
                        // Remote features show their raw action string and send toggles to
                        // overrideFeature. Local features are looked up by action, and both the
                        // lookup and its label are asserted non-null, so an unknown action or a
                        // missing label throws.
                        if (dataItem.remoteFeature) {
                            label = action
                            listener = OnCheckedChangeListener { _, isChecked ->
                                lifecycleScope.launch {
                                    viewModel.overrideFeature(action, isChecked)
                                }
                            }

                        } else {
                            val featureKey = FeatureKey.getFeatureKeyForAction(action)!!
                            label = featureKey.label!!
                            listener = OnCheckedChangeListener { _, isChecked ->
                                lifecycleScope.launch {
                                    viewModel.updateLocalFeature(featureKey, isChecked)
                                }
                            }
                        }

                        // The switch starts in the state held by dataItem.value.
                        val switchItem = SwitchItem(label, dataItem.value, listener)
                        adapterItems += switchItem
                    }

                    // Map user prefs
                    is Pair<*, *> -> {
                        // The key must be a String or the cast throws; the value may be of any
                        // type and is shown through string templating, so a null value shows as
                        // "null".
                        val key = dataItem.first as String
                        val value = dataItem.second
                        val listener = View.OnClickListener {
                            MaterialAlertDialogBuilder(requireActivity())
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setTitle(R.string.dialog_title_attention)
                                    .setMessage(getString(R.string.delete_it_confirmation, key))
                                    .setPositiveButton(R.string.yes) { _, _ ->
                                        sharedPreferences.edit().remove(key).apply()
                                        // Refreshing after the removal makes dataItems emit again,
                                        // which rebuilds the list without the deleted key.
                                        viewModel.refreshData()
                                    }
                                    .setNegativeButton(R.string.no, null)
                                    .show()
                        }

                        val rowInfo = RowInfo(key, "$value", listener)
                        adapterItems += rowInfo
                    }
                }
            }

            // Add developer options header
            adapterItems += Header(getString(R.string.dev_options))

            // Add row for resetting the web access authorization
            adapterItems += RowInfo(getString(R.string.diagnostics_reset_web_authorization),
                    View.OnClickListener { resetWebAccessAuthorization() })

            // The developer rows are appended after the mapped items on every emission, so they
            // always sit at the end of the list.
            adapterItems += RowInfo(
                getString(R.string.diagnostics_check_phone_number),
                View.OnClickListener {
                    try {
                        val hintRequest =
                            HintRequest.Builder()
                                .setPhoneNumberIdentifierSupported(true)
                                .build()

                        // A new client is built on every tap and is used only to create the picker
                        // intent.
                        val credentialsApiClient =
                            GoogleApiClient.Builder(requireActivity())
                                .addApi(Auth.CREDENTIALS_API).build()

                        val intent = Auth.CredentialsApi.getHintPickerIntent(
                            credentialsApiClient,
                            hintRequest
                        )
                        // Started through the fragment so the result is routed to this fragment's
                        // onActivityResult with REQUEST_CODE_PHONE_HINT; the trailing zeros and
                        // nulls pass no fill-in intent, flags or options.
                        startIntentSenderForResult(
                            intent.intentSender,
                            REQUEST_CODE_PHONE_HINT,
                            null,
                            0,
                            0,
                            0,
                            null
                        )
                    } catch (t: Exception) {
                        // A failure is only logged; the user sees no message.
                        Timber.e(t, "Error setting up request for Phone hint")
                    }
                }
            )

            adapterItems += RowInfo(
                getString(R.string.diagnostics_dev_options_check_team_keys),
                View.OnClickListener {
                    // Uses the activity captured when the view was created and reads teamIds at
                    // tap time.
                    activity.showToast("Team Ids --> ${teamRepository.teamIds}")
                }
            )

            // Set items
            diagnosticsAdapter.setItems(adapterItems)
        }

        // Load the latest data
        viewModel.refreshData()
    }

    /**
     * Marks web access as not authorized
     */
    fun resetWebAccessAuthorization() {
        // Passing false marks web access as not authorized.
        cloudControl.setWebAccessAsAuthorized(false)
        activity?.showToast(R.string.done)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When the activity is not alive all handling is skipped, but super.onActivityResult still
        // runs.
        if (ActivityUtils.isAlive(activity)) {
            val msg = "onActivityResult() called with requestCode: $requestCode, resultCode: $resultCode"
            Timber.d(msg)

            // Only a successful result for the phone hint request is read; a cancelled picker or
            // any other request code is ignored here.
            if (requestCode == REQUEST_CODE_PHONE_HINT && resultCode == Activity.RESULT_OK) {
                try {
                    val credential: Credential? = data?.getParcelableExtra(Credential.EXTRA_KEY)
                    var phoneNumber = credential?.id
                    Timber.d("phone hint --> $phoneNumber")
                    // A missing credential or an empty id shows no toast.
                    if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber)) {
                        // The check looks for a plus sign anywhere in the string, so "123456"
                        // becomes "+123456" while an id already holding a plus is kept as it is.
                        if (!phoneNumber.contains("+")) {
                            phoneNumber = "+$phoneNumber"
                        }

                        activity?.showToast("Phone number --> $phoneNumber")
                    }
                } catch (t: Exception) {
                    // Any error while reading the credential is logged and gives no toast.
                    Timber.e(t, "Error parsing phone hint")
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Used both to start the hint picker and to recognize its result in onActivityResult.
         */
        private const val REQUEST_CODE_PHONE_HINT = 50
    }
}
