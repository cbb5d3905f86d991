/*
 * Base for registration form steps that keeps the done button, the field tints and the stored
 * input in step with what the user types. Text watchers call onFormInputChanged, which clears the
 * field's error, tints the field according to isFormReady and refreshes the button. A click on the
 * button calls populateEntries and then onDoneClicked, so subclasses override those hooks rather
 * than the click itself.
 */
package com.lanvovo.android.registration.ui.fragment

import android.content.res.ColorStateList
import android.graphics.Outline
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.lanvovo.android.R
import com.lanvovo.android.ui.fragment.BaseFragment

/**
 * A registration step with a form: its done (or next) button is enabled while [isFormReady], and
 * a click stores the input ([populateEntries]) before [onDoneClicked].
 */
abstract class RegFlowBaseFormFragment(@LayoutRes layoutResId: Int) : BaseFragment(layoutResId) {

    /** Whether the toolbar shows the back arrow on this step. */
    open fun hasBackArrow() = true

    /** Whether the step's input is complete; the done button acts only then. */
    open fun isFormReady() = true

    /**
     * Does nothing by default. It runs after populateEntries, so the input has already been copied
     * when a step handles it.
     */
    open fun onDoneClicked() {}

    /** Keeps the view's outline but lightens its shadow (outline alpha 0.3). */
    fun configureButtonShadow(v: View) {
        // The old provider is captured before it is replaced. The new one asks it for the shape
        // first and only then sets the alpha, so an opaque outline of alpha 1.0 ends at 0.3.
        val outlineProvider = v.outlineProvider
        v.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outlineProvider.getOutline(view, outline)
                outline.alpha = 0.3f
            }
        }
    }

    /**
     * Looked up on every access: button_done first, then button_next. If neither exists the value
     * is null, no click listener is set and updateDoneButton does nothing.
     */
    val doneButton: View? get() = findViewById(R.id.button_done) ?: findViewById(R.id.button_next)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doneButton?.setOnClickListener {
            populateEntries()
            onDoneClicked()
        }
    }

    /**
     * Readiness is checked again on every resume, so the button is correct even before the first
     * edit.
     */
    override fun onResume() {
        super.onResume()
        updateDoneButton()
    }

    fun updateDoneButton() {
        doneButton?.isEnabled = isFormReady()
    }

    /** Copies the form's input into the view model; steps add their fields, then call super. */
    open fun populateEntries() {}

    /** The field's text without surrounding blanks; empty for no field. */
    open fun getInputValue(editText: EditText?): String = editText?.text?.toString()?.trim().orEmpty()

    /** An edit clears the field's error, re-highlights it and re-checks the done button. */
    open fun onFormInputChanged(inputEditText: EditText?) {
        // The error is cleared first, so a stale message disappears on the first keystroke; the
        // tint and the button then reflect the new text.
        inputEditText?.error = null
        inputEditText?.let { syncEditTextState(it) }
        updateDoneButton()
    }

    /** Green once the form is ready, plain otherwise. */
    open fun syncEditTextState(editText: EditText) = if (isFormReady()) highlightFieldWithGreen(editText) else highlightFieldReset(editText)

    fun highlightFieldWithGreen(editText: EditText) = tintField(editText, R.color.green_600)

    fun highlightFieldWithYellow(editText: EditText) = tintField(editText, R.color.yellow_600)

    fun highlightFieldWithRed(editText: EditText) = tintField(editText, R.color.red_600)

    /**
     * A null tint list removes the tint and shows the background's own colors.
     */
    fun highlightFieldReset(editText: EditText) {
        editText.backgroundTintList = null
    }

    /**
     * The color is resolved through the field's context, so resources matching the current
     * configuration, such as night colors, are used.
     */
    private fun tintField(editText: EditText, @ColorRes color: Int) {
        editText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(editText.context, color))
    }

    /** Hands every edit of the field to [onFormInputChanged]. */
    open class RegFlowErrorResetTextWatcher(val editText: EditText?, val fragment: RegFlowBaseFormFragment) : TextWatcher {
        /**
         * Only the finished edit matters, so the two earlier callbacks stay empty.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * The watched field is passed instead of the Editable, so the fragment can reset that
         * field's error and tint.
         */
        override fun afterTextChanged(s: Editable) {
            fragment.onFormInputChanged(editText)
        }
    }
}
