/*
 * Lets the user mark themselves unavailable in one of two ways: by tapping a preset duration in a
 * list, or by turning on a custom switch and choosing a start and end with Material date and time
 * pickers. onCreateView wires up the toolbar, the previously saved status, the preset list, the
 * message field and the custom switch, and the view model holds the pending and retrieved settings
 * that these handlers share. The chosen dates and times are kept only as text in the row
 * TextViews, and are parsed back into timestamps, with the year taken from the picker selection,
 * whenever they are validated or saved. The Done action validates a custom range and then submits
 * it through the view model, finishing the activity with RESULT_OK and a success message extra.
 * Pressing back while a setting is pending asks whether to save or discard, and the answer arrives
 * in onDialogButtonClicked.
 */
package com.lanvovo.android.unavailability.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.lanvovo.android.R
import com.lanvovo.android.databinding.FragmentUnavailabilitySettingsBinding
import com.lanvovo.android.ui.util.DialogCallback
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.util.showSnackbarWithDrawable
import com.lanvovo.android.unavailability.data.model.UnavailabilityOption
import com.lanvovo.android.unavailability.data.model.UnavailabilitySetting
import com.lanvovo.android.unavailability.ui.adapter.UnavailabilityOptionsAdapter
import com.lanvovo.android.unavailability.ui.helper.UnavailabilityDateTimeDescription
import com.lanvovo.android.unavailability.ui.viewmodel.UnavailabilityViewModel
import com.lanvovo.android.unavailability.ui.viewmodel.UnavailabilityViewModel.DateTimeValidationResponse
import com.lanvovo.android.util.showConfirmationDialog
import com.lanvovo.android.util.DateExtensions
import com.lanvovo.android.util.formatTimestamp
import com.lanvovo.android.util.getYear
import com.lanvovo.android.util.weekdayAndDateFormat
import com.lanvovo.android.util.Resource.Status
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import timber.log.Timber

/**
 * Serves as the click listener for the toolbar buttons, the date and time rows and both time
 * pickers' OK buttons, and as the DialogCallback for the save-or-discard dialog.
 */
@AndroidEntryPoint
class UnavailabilitySettingsFragment: Hilt_UnavailabilitySettingsFragment(), View.OnClickListener, DialogCallback {

    /**
     * Holds a value only between onCreateView and onDestroyView, so the binding getter below
     * throws if it is used outside that window.
     */
    private var _binding: FragmentUnavailabilitySettingsBinding? = null
    private lateinit var adapter: UnavailabilityOptionsAdapter
    /**
     * Aliases for the text views inside startDateRow and endDateRow, captured in onCreateView so
     * that onClick can match the clicked view against them with equality.
     */
    private lateinit var startDateTextView: TextView
    private lateinit var startTimeTextView: TextView
    private lateinit var endDateTextView: TextView
    private lateinit var endTimeTextView: TextView

    private val viewModel: UnavailabilityViewModel by viewModels()

    private val binding get() = _binding!!

    /**
     * These pickers stay null until the custom switch is first turned on, so before that every ?.
     * call on them does nothing. They are rebuilt each time setStartDateTime or setEndDateTime
     * runs.
     */
    private var startDatePicker: MaterialDatePicker<Long>? = null
    private var startTimePicker: MaterialTimePicker? = null

    private var endDatePicker: MaterialDatePicker<Long>? = null
    private var endTimePicker: MaterialTimePicker? = null

    // Set once the user opens the end date or end time picker; from then on the end date/time
    // is only validated instead of being adjusted to the start date/time
    private var wasEndDateOrTimePickerOpen = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The binding and the four row aliases must be set before the setup calls below, because
        // all of those calls read them.
        _binding = FragmentUnavailabilitySettingsBinding.inflate(inflater, container, false)
        startDateTextView = binding.startDateRow.tvDate
        startTimeTextView = binding.startDateRow.tvTime
        endDateTextView = binding.endDateRow.tvDate
        endTimeTextView = binding.endDateRow.tvTime

        setToolbar()
        // The saved-status observer is registered before the switch listener, but LiveData
        // delivers values only once the view lifecycle is started. By then the listener exists, so
        // checking the switch from a saved custom setting also shows and fills the custom options.
        setPreviouslySavedStatus()
        setQuickActionsList()
        setUnavailabilityCustomMessage()
        setCustomSettings()

        return binding.root
    }

    private fun setUnavailabilityCustomMessage() {
        with(binding.edtCustomMessage) {
            // The hint is the view model's default message when it has one and the string resource
            // otherwise.
            hint = viewModel.unavailabilityDefaultMessage
                    ?: getString(R.string.unavailability_default_message)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // An empty field sends the hint text to the view model instead of an empty
                    // string, so clearing the message falls back to the default.
                    val message: String = if (s!!.isEmpty()) {
                        hint.toString()
                    } else {
                        s.toString()
                    }
                    viewModel.setUnavailabilityCustomMessage(message)
                }

            })
        }

    }

    private fun setToolbar() {
        binding.titleBarNofilter.toolbarTitle.text = resources.getString(R.string.unavailable)
        // Both the back arrow and the Done action route to onClick, where the clicked view decides
        // the branch.
        binding.titleBarNofilter.toolbarBackArrow.setOnClickListener(this)
        binding.titleBarNofilter.toolbarAction.run {
            text = getString(R.string.done)
            setOnClickListener(this@UnavailabilitySettingsFragment)
            show()
        }
    }

    private fun setPreviouslySavedStatus() {
        // Null info or a null unavailability is ignored. The message text is filled in even when
        // the observer returns early on the next check.
        viewModel.cachedPersistentSettings.observe(viewLifecycleOwner) { info ->
            if (info != null) {
                val unavailability = info.unavailability
                if (unavailability != null) {
                    binding.edtCustomMessage.setText(unavailability.message)

                    // An available user with nothing planned gets no retrieved setting, so the
                    // custom pickers start from the current time and the end is adjusted rather
                    // than only validated.
                    if (viewModel.isUserAvailable && !viewModel.isUnavailabilityPlannedInTheFuture) {
                        return@observe
                    }

                    // The retrieved setting is what later seeds the custom pickers and switches
                    // adjustEndTimeOrValidateStartAndEndDateTime into validate-only mode.
                    viewModel.retrievedUnavailabilitySetting = unavailability

                    if (unavailability.isNotEmpty()) {

                        // Unavailable until still in the future
                        val nowTimestamp = Calendar.getInstance().timeInMillis
                        // The "muted until" banner shows only while the saved end is still ahead:
                        // an end of 10:00 checked at 11:00 hides it.
                        if (unavailability.endTime < nowTimestamp) {
                            binding.previouslySavedStatusInfo.hide()
                        } else {
                            binding.tvMutedUntil.text =
                                UnavailabilityDateTimeDescription.getDescription(requireContext(), unavailability, nowTimestamp)
                            binding.tvClearStatus.setOnClickListener(this@UnavailabilitySettingsFragment)
                            binding.previouslySavedStatusInfo.show()
                        }

                        // Setting this to true fires the switch listener, which reinitialises the
                        // custom rows from the retrieved setting.
                        binding.switchCustom.isChecked = unavailability.custom

                    }
                }
            }
        }
    }

    private fun setQuickActionsList() {
        // Tapping an option that is already checked clears the pending setting. Any other tap
        // builds a setting from now to now plus valueMs (for example valueMs 3600000 gives one
        // hour from now), carrying the current message text and custom set to false.
        adapter = UnavailabilityOptionsAdapter { clickedOption ->

            val now = Calendar.getInstance().timeInMillis

            if (clickedOption.checked) {
                // The user tapped on an already checked option to uncheck it - remove it from the settings
                viewModel.unavailabilitySetting = null
            } else {
                viewModel.unavailabilitySetting =
                    UnavailabilitySetting(now, now + clickedOption.valueMs, binding.edtCustomMessage.text.toString(), false)
            }

            // The updated list starts each time from viewModel.unavailabilityOptions rather than
            // from what the adapter is showing, and flips only the tapped entry. Labels are the
            // key used to find that entry.
            val selectedOptionIndex = viewModel.unavailabilityOptions.indexOfFirst { it.label == clickedOption.label }
            val updatedUnavailabilityOptions = viewModel.unavailabilityOptions.toMutableList()
            updatedUnavailabilityOptions[selectedOptionIndex] = clickedOption.copy(checked = !clickedOption.checked)
            updateQuickActionList(updatedUnavailabilityOptions)

            // Uncheck the custom settings switch
            binding.switchCustom.isChecked = false
        }
        binding.rvUnavailabilityList.adapter = adapter

        val unavailabilityOptions = viewModel.unavailabilityOptions
        updateQuickActionList(unavailabilityOptions)
    }

    private fun updateQuickActionList(updatedUnavailabilityOptions: List<UnavailabilityOption>) {
        adapter.submitList(updatedUnavailabilityOptions)
    }

    private fun setCustomSettings() {
        // Turning the switch on drops any preset choice, resubmits the view model's option list
        // and rebuilds both rows and their pickers, so earlier custom edits are replaced. Turning
        // it off only hides the rows and leaves the pickers as they are.
        binding.switchCustom.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Uncheck quick actions list item if there is a currently checked option
                viewModel.unavailabilitySetting = null
                updateQuickActionList(viewModel.unavailabilityOptions)

                binding.customOptions.show()
                setupInitialCustomSettings()
            } else {
                binding.customOptions.hide()
            }
        }
    }

    private fun setupInitialCustomSettings() {
        // Values come from the retrieved setting only when it is custom. Otherwise both dates are
        // today, start is getNextClosestHour at minute 0 and end is one hour later; if that hour
        // is 15, the rows show 15:00 and 16:00.
        val nowTimestamp = Calendar.getInstance().timeInMillis
        // Same pattern as the date part that getStartDateTimeFromCalendarPicker adds the year and
        // time to before parsing.
        val date = formatTimestamp(nowTimestamp, "EEEE, dd MMM")
        val nextClosestHour: Int = DateExtensions.getNextClosestHour(nowTimestamp)

        val startDateTs = viewModel.retrievedUnavailabilitySetting?.run {
            if (custom) startTime else nowTimestamp
        } ?: nowTimestamp
        val endDateTs = viewModel.retrievedUnavailabilitySetting?.run {
            if (custom) endTime else nowTimestamp
        } ?: nowTimestamp

        val startDate = viewModel.retrievedUnavailabilitySetting?.run {
            if (custom) formatTimestamp(startTime, "EEEE, dd MMM") else date
        } ?: date
        val endDate = viewModel.retrievedUnavailabilitySetting?.run {
            if (custom) formatTimestamp(endTime, "EEEE, dd MMM") else date
        } ?: date

        val startHour = viewModel.retrievedUnavailabilitySetting?.run {
            if (custom) DateExtensions.getHour(startTime) else nextClosestHour
        } ?: nextClosestHour
        val startMinute = viewModel.retrievedUnavailabilitySetting?.run {
            if (custom) DateExtensions.getMinute(startTime) else 0
        } ?: 0

        val endHour = viewModel.retrievedUnavailabilitySetting?.run {
            if (custom) DateExtensions.getHour(endTime) else nextClosestHour + 1
        } ?: nextClosestHour + 1
        val endMinute = viewModel.retrievedUnavailabilitySetting?.run {
            if (custom) DateExtensions.getMinute(endTime) else 0
        } ?: 0

        setStartDateTime(startDateTs, startDate, startHour, startMinute)
        setEndDateTime(endDateTs, endDate, endHour, endMinute)
        setAllDayOption()
    }

    /**
     * Fills the label, the date text and the time text of the start row, makes the date and time
     * texts open their pickers, then rebuilds both pickers preset to the same values.
     */
    private fun setStartDateTime(startDateTs: Long, startDateText: String, startHour: Int, startMinute: Int) {
        val startRow = binding.startDateRow

        startRow.dateLabel.text = resources.getText(R.string.start)
        startRow.tvDate.run {
            text = startDateText
            setOnClickListener(this@UnavailabilitySettingsFragment)
        }
        displayStartTime(startHour, startMinute)
        startRow.tvTime.setOnClickListener(this)

        setStartDatePicker(startDateTs)
        setStartTimePicker(startHour, startMinute)
    }

    private fun setStartDatePicker(startDateTs: Long) {
        // The selection is preset to the timestamp behind the displayed start date, so reopening
        // the picker starts on that day.
        startDatePicker = MaterialDatePicker.Builder.datePicker()
            .setSelection(startDateTs)
            .build()
        startDatePicker?.addOnPositiveButtonClickListener {
            startDateTextView.text =
                startDatePicker?.selection?.weekdayAndDateFormat(resources)
            // Without all-day, confirming a date opens the time picker, making date then time a
            // single flow. With all-day the time is fixed at 00:00, so the end is handled straight
            // away.
            if (!isAllDayChecked()) {
                startTimePicker?.show(parentFragmentManager, "UNAVAILABILITY_START_TIME_PICKER")
            } else {
                adjustEndTimeOrValidateStartAndEndDateTime()
            }
        }
    }

    private fun setStartTimePicker(startHour: Int, startMinute: Int, clockFormat: Int = TimeFormat.CLOCK_24H) {
        startTimePicker = MaterialTimePicker.Builder()
            .setTimeFormat(clockFormat)
            .setHour(startHour)
            .setMinute(startMinute)
            .build()
        // The fragment itself is the OK listener; onClick recognises this picker by comparing the
        // clicked view with the picker's OK button.
        startTimePicker?.addOnPositiveButtonClickListener(this)
    }

    private fun setEndDateTime(endDateTs: Long, endDateText: String, endHour: Int, endMinute: Int) {
        val endRow = binding.endDateRow

        endRow.dateLabel.text = resources.getText(R.string.end)
        endRow.tvDate.run {
            text = endDateText
            setOnClickListener(this@UnavailabilitySettingsFragment)
        }
        displayEndTime(endHour, endMinute)
        endRow.tvTime.setOnClickListener(this)

        setEndDatePicker(endDateTs)
        setEndTimePicker(endHour, endMinute)
    }

    private fun setEndDatePicker(endDateTs: Long) {
        // On confirm this writes the new date and, unless all-day is on, chains to the end time
        // picker. Unlike the start picker, its own listener does no validation; that runs when the
        // end time is confirmed.
        endDatePicker = MaterialDatePicker.Builder.datePicker()
            .setSelection(endDateTs)
            .build()
        endDatePicker?.addOnPositiveButtonClickListener {
            endDateTextView.text =
                endDatePicker?.selection?.weekdayAndDateFormat(resources)
            if (!isAllDayChecked()) {
                endTimePicker?.show(parentFragmentManager, "UNAVAILABILITY_END_TIME_PICKER")
            }
        }
    }

    private fun setEndTimePicker(endHour: Int, endMinute: Int, clockFormat: Int = TimeFormat.CLOCK_24H) {
        endTimePicker = MaterialTimePicker.Builder()
            .setTimeFormat(clockFormat)
            .setHour(endHour)
            .setMinute(endMinute)
            .build()
        endTimePicker?.addOnPositiveButtonClickListener(this)
    }

    private fun setAllDayOption() {
        // Tapping the all-day row toggles its checkbox. While it is checked the time texts are
        // hidden and the parse helpers use 00:00 for the start and 23:59 for the end instead of
        // the displayed times.
        binding.allDayQuickAction.root.setOnClickListener {
            val isAllDayChecked = isAllDayChecked()

            if (!isAllDayChecked) {
                binding.allDayQuickAction.checkboxAllDay.isChecked = true

                startTimeTextView.hide()
                endTimeTextView.hide()
            } else {
                binding.allDayQuickAction.checkboxAllDay.isChecked = false

                startTimeTextView.show()
                endTimeTextView.show()
                startDateTextView.setOnClickListener(this@UnavailabilitySettingsFragment)
                endDateTextView.setOnClickListener(this@UnavailabilitySettingsFragment)
            }
        }
    }

    override fun onClick(view: View?) {
        // Branches are tried in order by equality with the clicked view. Back with a pending
        // preset or custom setting shows the save-or-discard dialog; otherwise the screen closes
        // as cancelled.
        when (view) {
            binding.titleBarNofilter.toolbarBackArrow -> {
                if (viewModel.unavailabilitySetting != null) {
                    val confirmationDialogTitle = getString(R.string.case_feedback_extra_dialog_title)
                    val message = getString(R.string.confirmation_dialog_message)
                    val positiveButtonMessage = getString(R.string.save)
                    val negativeButtonMessage = getString(R.string.case_feedback_extra_dialog_discard)
                    showConfirmationDialog(confirmationDialogTitle, message,
                        CONFIRM_SAVE_UNAVAILABILITY_DIALOG_TAG, positiveButtonMessage, negativeButtonMessage
                    )
                } else {
                    exitScreen()
                }
            }
            startDateTextView -> {
                startDatePicker?.show(parentFragmentManager, "UNAVAILABILITY_START_DATE_PICKER")
            }
            endDateTextView -> {
                // Opening either end picker switches later start changes from moving the end to
                // only validating it.
                wasEndDateOrTimePickerOpen = true
                endDatePicker?.show(parentFragmentManager, "UNAVAILABILITY_END_DATE_PICKER")
            }
            startTimeTextView -> {
                startTimePicker?.show(parentFragmentManager, "UNAVAILABILITY_START_TIME_PICKER")
            }
            endTimeTextView -> {
                wasEndDateOrTimePickerOpen = true
                endTimePicker?.show(parentFragmentManager, "UNAVAILABILITY_END_TIME_PICKER")
            }
            // Matches when the clicked view is the OK button inside the start time picker's view,
            // which exists only while the picker is shown. The chosen time is displayed and then
            // the end is adjusted or validated against it.
            startTimePicker?.view?.findViewById<Button>(R.id.material_timepicker_ok_button) -> {
                displayStartTime(startTimePicker?.hour, startTimePicker?.minute)
                adjustEndTimeOrValidateStartAndEndDateTime()
            }
            endTimePicker?.view?.findViewById<Button>(R.id.material_timepicker_ok_button) -> {
                displayEndTime(endTimePicker?.hour, endTimePicker?.minute)
                adjustEndTimeOrValidateStartAndEndDateTime()
            }
            binding.titleBarNofilter.toolbarAction -> {
                // Done validates and saves when a preset is pending or the custom switch is on,
                // and otherwise just closes as cancelled.
                when {
                    // A quick action option is set
                    viewModel.unavailabilitySetting != null -> {
                        validateAndSetUnavailabilitySettings()
                    }
                    // Switch unavailability toggle is checked
                    binding.switchCustom.isChecked -> {
                        validateAndSetUnavailabilitySettings()
                    }
                    else -> {
                        exitScreen()
                    }
                }
            }
            binding.tvClearStatus -> {
                // Loading and other statuses are ignored. Success closes the screen as cancelled,
                // and an error stays on the screen with a snackbar.
                viewModel.resetUnavailability().observe(viewLifecycleOwner) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            exitScreen()
                        }
                        Status.ERROR -> {
                            Timber.e("Resetting unavailability status failed with ${it.message}")
                            binding.root.showSnackbarWithDrawable(
                                R.string.unsuccesful_unavailability_saving_message,
                                R.drawable.ic_error_white_24dp
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun displayStartTime(hour: Int?, minutes: Int?) {
        // Pads both parts to two digits, so hour 9 and minute 5 show as "09:05", which matches the
        // HH:mm pattern used when parsing.
        val startTime = String.format("%02d:%02d", hour, minutes)
        startTimeTextView.text = startTime
    }

    private fun displayEndTime(hour: Int?, minutes: Int?) {
        // Rollback 24:00 to 23:59
        var adjustedHour = hour
        var adjustedMinutes = minutes
        // Hour 24 comes from the next-closest-hour default plus one, and becomes 23:59 so the text
        // stays within the same day and parses as a valid HH:mm.
        if (adjustedHour == 24) {
            adjustedHour = 23
            adjustedMinutes = 59
        }

        val endTime = String.format("%02d:%02d", adjustedHour, adjustedMinutes)
        endTimeTextView.text = endTime
    }

    private fun exitScreen(resultCode: Int = Activity.RESULT_CANCELED, intent: Intent? = null) {
        // Does nothing when the fragment is not attached. The default result is RESULT_CANCELED
        // with no intent.
        activity?.run {
            setResult(resultCode, intent)
            finish()
        }
    }

    private fun adjustEndTimeOrValidateStartAndEndDateTime() {
        // The initial end value is only set while the end pickers were never opened
        // and there is no retrieved unavailability setting
        if (wasEndDateOrTimePickerOpen || viewModel.retrievedUnavailabilitySetting?.isNotEmpty() == true) {
            // Only validate the end date and time against the start date and time
            validateDateAndTime()
            return
        }
        adjustInitialEndDateTime()
    }

    private fun validateDateAndTime() {
        // Both values are rebuilt from the row texts, so they reflect exactly what is on screen.
        val startDateTime = getStartDateTimeFromCalendarPicker()
        val endDateTime = getEndDateTimeFromCalendarPicker()

        val now = Calendar.getInstance().timeInMillis
        val validationResponse = viewModel.validateCustomUnavailabilitySettings(startDateTime, endDateTime, now)

        when(validationResponse) {
            // This check only recolours the end fields and shows no snackbar. Messages are left to
            // the save path.
            DateTimeValidationResponse.VALIDATION_ERROR, DateTimeValidationResponse.DATE_TIME_PARSE_ERROR -> {
                updateEndDateAndTimeTextColor(false)
            }
            DateTimeValidationResponse.VALIDATION_SUCCESS -> {
                updateEndDateAndTimeTextColor(true)
            }
        }
    }

    /**
     * let's set the endTime to the nearly closest hour after the initial unavailability startTime
     * and reflect this on the endDate and endTime TextViews
     */
    private fun adjustInitialEndDateTime() {
        // The second part of the pair is an "HH:mm" string, split on ':' into hour and minute, so
        // "16:00" gives 16 and 0. setEndDateTime then rebuilds the end pickers preset to the new
        // value.
        val startTs = getStartDateTimeFromCalendarPicker()
        val endDateTs = DateExtensions.getNextClosestHourDateTime(startTs)
        val finalEndDateAndTime = DateExtensions.getFormattedDateAndTime(endDateTs)

        val endDate = finalEndDateAndTime.first
        val endTime = finalEndDateAndTime.second.split(":")

        // Update endTimePicker
        setEndDateTime(endDateTs, endDate, endTime[0].toInt(), endTime[1].toInt())
    }

    /**
     * Called both from Done and from the dialog's save button. A preset skips validation and is
     * submitted directly, while a custom range must pass the view model's check first.
     */
    private fun validateAndSetUnavailabilitySettings() {
        val isSwitchChecked = binding.switchCustom.isChecked
        if (isSwitchChecked) {
            val startDateTime = getStartDateTimeFromCalendarPicker()
            val endDateTime = getEndDateTimeFromCalendarPicker()

            val now = Calendar.getInstance().timeInMillis
            when (viewModel.validateCustomUnavailabilitySettings(startDateTime, endDateTime, now)) {
                DateTimeValidationResponse.VALIDATION_ERROR -> {
                    updateEndDateAndTimeTextColor(false)

                    binding.root.showSnackbarWithDrawable(
                        if (startDateTime > endDateTime) R.string.end_time_before_start_time_validation_error else R.string.end_time_in_the_past_validation_error,
                        R.drawable.ic_error_white_24dp
                    )
                }
                DateTimeValidationResponse.DATE_TIME_PARSE_ERROR -> {
                    updateEndDateAndTimeTextColor(false)
                    binding.root.showSnackbarWithDrawable(
                        R.string.unsuccesful_unavailability_saving_message,
                        R.drawable.ic_error_white_24dp
                    )
                }
                DateTimeValidationResponse.VALIDATION_SUCCESS -> {
                    updateEndDateAndTimeTextColor(true)
                    submitUnavailability()
                }
            }
        } else {
            submitUnavailability()
        }
    }

    private fun submitUnavailability() {
        Timber.d("Submitting out of office with ${viewModel.unavailabilitySetting}")
        // setUnavailability may return null, in which case nothing is observed and the screen
        // stays open.
        viewModel.setUnavailability()?.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // On success the message describes viewModel.unavailabilitySetting and is
                    // returned to the caller under SUCCESS_MESSAGE_INTENT_EXTRA with RESULT_OK.
                    val customSuccessMessage =
                        UnavailabilityDateTimeDescription.getCorrespondingSuccessMessage(requireContext(), viewModel.unavailabilitySetting)
                    exitScreen(Activity.RESULT_OK, Intent().putExtra(SUCCESS_MESSAGE_INTENT_EXTRA, customSuccessMessage))
                }
                Status.ERROR -> {
                    Timber.e("Setting unavailability status failed with ${it.message}")
                    binding.root.showSnackbarWithDrawable(
                        R.string.unsuccesful_unavailability_saving_message,
                        R.drawable.ic_error_white_24dp
                    )
                }
                else -> {
                }
            }
        }
    }

    private fun getStartDateTimeFromCalendarPicker(): Long {
        // The row text holds weekday, day and month but no year. The year comes from the picker
        // selection, or from the current year when there is no picker, and the result has the form
        // "<weekday>, 07 <month> <year> 15:00", parsed with the matching pattern.
        val startTime = getStartTimeFromTimePickerOrDefault()
        val startYear = startDatePicker?.selection?.getYear() ?: Calendar.getInstance().get(Calendar.YEAR)
        val startDateWithYear = startDateTextView.text.toString().trim() + " $startYear " + startTime
        return DateExtensions.parseFormattedDateToTs("EEEE, dd MMM yyyy HH:mm", startDateWithYear)
    }

    private fun getStartTimeFromTimePickerOrDefault(): String {
        // All-day starts at 00:00 of the start day, and with 23:59 for the end it covers the whole
        // range of days up to the last minute.
        return if (!isAllDayChecked()) startTimeTextView.text.toString() else "00:00"
    }

    private fun getEndDateTimeFromCalendarPicker(): Long {
        val endTime = getEndTimeFromTimePickerOrDefault()
        // Mirrors the start: the year comes from the end picker's selection, and the time comes
        // from the row text or the all-day default.
        val endYear = endDatePicker?.selection?.getYear() ?: Calendar.getInstance().get(Calendar.YEAR)
        val endDateWithYear = endDateTextView.text.toString().trim() + " $endYear " + endTime
        return DateExtensions.parseFormattedDateToTs("EEEE, dd MMM yyyy HH:mm", endDateWithYear)
    }

    private fun getEndTimeFromTimePickerOrDefault(): String {
        return if (!isAllDayChecked()) endTimeTextView.text.toString() else "23:59"
    }

    private fun isAllDayChecked(): Boolean {
        return binding.allDayQuickAction.checkboxAllDay.isChecked
    }

    private fun updateEndDateAndTimeTextColor(validationSucceed: Boolean) {
        // Only the end fields change colour, turning red when validation fails and back to the
        // primary text colour when it passes.
        val colorId = if (validationSucceed) R.color.primaryText else R.color.basicRed
        endDateTextView.setTextColor(resources.getColor(colorId, context?.theme))
        endTimeTextView.setTextColor(resources.getColor(colorId, context?.theme))
    }

    override fun onDialogButtonClicked(dialog: DialogFragment, which: Int) {
        // Only the save-or-discard dialog is handled. Save runs the same validation as Done, so a
        // failing range keeps the user on the screen, while discard closes it as cancelled.
        when (dialog.tag) {
            CONFIRM_SAVE_UNAVAILABILITY_DIALOG_TAG -> {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        validateAndSetUnavailabilitySettings()
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        exitScreen()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Public so that the caller can read the success message from the result intent.
         */
        const val SUCCESS_MESSAGE_INTENT_EXTRA = "SUCCESS_MESSAGE_INTENT_EXTRA"
        private const val CONFIRM_SAVE_UNAVAILABILITY_DIALOG_TAG = "CONFIRM_SAVE_UNAVAILABILITY_DIALOG_TAG"
    }

    override fun onDestroyView() {
        // Removes the fragment from the pickers' OK listeners before the binding is cleared, since
        // onClick reads the binding. The pickers themselves are kept.
        startTimePicker?.removeOnPositiveButtonClickListener(this)
        endTimePicker?.removeOnPositiveButtonClickListener(this)
        _binding = null
        super.onDestroyView()
    }
}
