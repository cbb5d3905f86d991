/*
 * Runs the pin step of a registration or account-recovery flow. The user types five characters
 * into a bullets adapter and then types them again. Only a matching second entry stores the pin in
 * ScreenGuardian and starts registration or recovery through viewModel. A DataSetObserver on the
 * adapter moves the State machine forward each time the entry reaches five characters, and
 * syncStateUI then shows that state as title text, body text and a RegStep on the view model.
 * Observers on registerState and recoverState finish the activity with RESULT_OK on success, or
 * show a retry dialog on failure.
 */
package com.lanvovo.android.registration.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.database.DataSetObserver
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.observe
import com.lanvovo.android.R
import com.lanvovo.android.cases.ui.viewmodel.DialogViewModel
import com.lanvovo.android.databinding.FragmentRegflowPinDefBinding
import com.lanvovo.android.registration.data.model.RecoverState
import com.lanvovo.android.registration.data.model.RegState
import com.lanvovo.android.registration.data.model.RegStep
import com.lanvovo.android.registration.ui.RegFlowActivity
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.ui.dialog.ConfirmationDialog
import com.lanvovo.android.ui.util.PinBulletsAdapter
import com.lanvovo.android.ui.util.PinListView
import com.lanvovo.tompoes.util.AndroidUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lets the user define and confirm a pin code, then registers or recovers the account
 * */
@AndroidEntryPoint
class PinRegFlowFragment : Hilt_PinRegFlowFragment(R.layout.fragment_regflow_pin_def) {

    /**
     * PIN_DEFINE and PIN_DEFINE_MISMATCH both wait for a first entry, and PIN_DEFINE_CONFIRM waits
     * for the repeat.
     */
    enum class State {
        PIN_DEFINE,
        PIN_DEFINE_CONFIRM,
        PIN_DEFINE_MISMATCH
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so the binding getter throws outside
     * that window.
     */
    private var _binding: FragmentRegflowPinDefBinding? = null

    val binding
        get() = _binding!!

    private lateinit var screenGuardian: ScreenGuardian
    private lateinit var bulletsAdapter: PinBulletsAdapter
    private lateinit var bulletsView: PinListView
    private lateinit var titleView: TextView
    private lateinit var contentView: TextView
    private var state: State = State.PIN_DEFINE
    val dialogViewModel: DialogViewModel by activityViewModels()

    /**
     * Every emission ends with onRegisterIdle, whether or not it was handled, including null
     * values and emissions while the fragment is detached.
     */
    fun listenForRegistrations() {
        viewModel.registerState.observe(viewLifecycleOwner) {
            val activity = activity
            if (activity != null && it != null) {

                when (it) {
                    RegState.REGISTRATION_SUCCESS -> {
                        activity.setResult(Activity.RESULT_OK, Intent())
                        activity.finish()
                    }
                    RegState.REGISTRATION_FAIL -> {
                        ConfirmationDialog.Creator.create(
                            "",
                            activity.getString(R.string.error_unable_to_load_data),
                            activity.getString(R.string.retry),
                            activity.getString(R.string.cancel)
                        ).show(activity.supportFragmentManager, "retry_dialog")

                        // The callback uses the same tag as the dialog shown above. Only the
                        // positive button retries with the same pin, and any other button resets
                        // ScreenGuardian and closes the activity.
                        dialogViewModel.setDialogCallback("retry_dialog") { _, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                register()
                            } else {
                                ScreenGuardian.reset()
                                activity.finish()
                            }
                        }
                    }
                }
            }

            viewModel.onRegisterIdle()
        }
    }

    /**
     * Mirrors listenForRegistrations, except that success sets RESULT_OK without a result Intent
     * and a retry calls recoverAccount.
     */
    fun listenForRecovery() {
        viewModel.recoverState.observe(viewLifecycleOwner) {
            val activity = activity
            if (activity != null && it != null) {

                when (it) {
                    RecoverState.RECOVER_SUCCESS -> {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                    RecoverState.RECOVER_FAIL -> {
                        ConfirmationDialog.Creator.create(
                            "",
                            activity.getString(R.string.error_unable_to_load_data),
                            activity.getString(R.string.retry),
                            activity.getString(R.string.cancel)
                        ).show(activity.supportFragmentManager, "retry_dialog")

                        dialogViewModel.setDialogCallback("retry_dialog") { _, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                recoverAccount()
                            } else {
                                ScreenGuardian.reset()
                                activity.finish()
                            }
                        }
                    }
                }
            }

            viewModel.onRecoverIdle()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val regFlowActivity = activity as RegFlowActivity?

        if (TextUtils.isEmpty(viewModel.registrationToken) && !viewModel.allowSkipPhone) {
            throw IllegalArgumentException("Registration Token must not be null")
        }

        screenGuardian =
            ScreenGuardian.ensureCreated(regFlowActivity?.applicationContext)

        titleView =
            binding.regflowPinDefText1
        contentView = binding.regflowPinDefText2
        // The capacity of 5 matches the length check in the observer below, so a full row of
        // bullets completes one entry.
        bulletsAdapter = PinBulletsAdapter(regFlowActivity, 5)
        bulletsView =
            binding.pinBullets.apply {
                setAdapter(bulletsAdapter)
            }

        listenForRegistrations()
        listenForRecovery()

        // For example, entering 12345 in PIN_DEFINE saves it in code, clears the bullets and moves
        // to PIN_DEFINE_CONFIRM. Entering 12345 again stores the pin and submits. Entering 12346
        // instead clears the bullets and moves to PIN_DEFINE_MISMATCH, where the next five
        // characters become a new first entry.
        bulletsAdapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                if (bulletsAdapter.text.length == 5) {
                    if (state == State.PIN_DEFINE || state == State.PIN_DEFINE_MISMATCH) {
                        // Whitespace is trimmed before the first entry is stored, and the
                        // confirmation is trimmed the same way, so both sides compare alike.
                        code = bulletsAdapter.text?.trim()?.toString()
                        bulletsAdapter.clear()
                        state = State.PIN_DEFINE_CONFIRM
                    } else if (state == State.PIN_DEFINE_CONFIRM) {
                        val pin = bulletsAdapter.text?.trim()?.toString()
                        if (pin == code) {
                            // The pin is saved locally before the network call, and a failed call
                            // leaves it in place unless the user cancels the retry dialog.
                            screenGuardian.setPin(null, code)
                            if (viewModel.isLoginFlow) recoverAccount() else register()
                        } else {
                            bulletsAdapter.clear()
                            state = State.PIN_DEFINE_MISMATCH
                        }
                    }

                    // This runs after every completed entry, including a successful match where
                    // state stays PIN_DEFINE_CONFIRM.
                    syncStateUI()
                }
            }
        })
    }

    /**
     * Holds the first entry until the confirmation is compared against it. It is overwritten by
     * each new first entry and is not cleared by the back button.
     */
    private var code: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentRegflowPinDefBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * From the confirm or mismatch state, back clears the entry and restarts at PIN_DEFINE,
     * consuming the event. Only from PIN_DEFINE does it fall through to the default handling.
     */
    override fun onBackPressed(): Boolean {
        return if (state !== State.PIN_DEFINE) {
            bulletsAdapter.clear()
            state = State.PIN_DEFINE
            syncStateUI()
            true
        } else {
            super.onBackPressed()
        }
    }

    fun register() {
        viewModel.register(activity as FragmentActivity)
    }

    /**
     * Both flows pass the hosting activity, so the cast throws if the fragment is detached.
     */
    @SuppressLint("StaticFieldLeak")
    fun recoverAccount() {
        viewModel.recoverAccount(activity as FragmentActivity)
    }

    /**
     * The mismatch state reports RegStep.DEFINE_PIN because the next entry is treated as a new
     * first pin, not as a confirmation.
     */
    fun syncStateUI() {
        when (state) {
            State.PIN_DEFINE -> {
                titleView.setText(R.string.regflow_pin_def_last_step)
                contentView.setText(R.string.regflow_pin_def_text2)
                viewModel.setStep(RegStep.DEFINE_PIN)

            }
            State.PIN_DEFINE_MISMATCH -> {
                titleView.setText(R.string.regflow_pin_def_oops)
                contentView.setText(R.string.regflow_pin_def_text4)
                viewModel.setStep(RegStep.DEFINE_PIN)
            }
            State.PIN_DEFINE_CONFIRM -> {
                titleView.setText(R.string.regflow_pin_def_last_step)
                contentView.setText(R.string.regflow_pin_def_text3)
                viewModel.setStep(RegStep.CONFIRM_PIN_CODE)
            }
        }
    }

    /**
     * Re-focuses the bullets and refreshes the texts on every resume, so the UI matches the state
     * kept in this fragment.
     */
    override fun onResume() {
        super.onResume()
        bulletsView.isFocusable = true
        bulletsView.isFocusableInTouchMode = true
        bulletsView.requestFocus()
        @Suppress("DEPRECATION")
        Handler().postDelayed({ AndroidUtils.showKeyboard(bulletsView) }, 100)
        syncStateUI()
    }
}
