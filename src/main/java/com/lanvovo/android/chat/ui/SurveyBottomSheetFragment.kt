/*
 * Shows a survey in a bottom sheet and reports whether the user submitted it. The view model's
 * LiveData drives the screen: content updates switch between loading and survey views and apply
 * preselected answers from the arguments, message events show a snackbar, and a true success event
 * finishes submission. The submit button calls the view model, and success sets `surveySubmitted`
 * before dismissing, so `onDismiss` reports false and logs a dismissal only when the sheet closes
 * unsubmitted. The loading view is posted to a main-thread handler after a delay and is cancelled
 * on success and in `onDestroyView`.
 */
package com.lanvovo.android.chat.ui

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.lanvovo.android.R
import com.lanvovo.android.chat.ui.adapter.SurveyAdapter
import com.lanvovo.android.chat.ui.viewmodel.SurveyBottomSheetViewModel
import com.lanvovo.android.data.model.SurveyData
import com.lanvovo.android.databinding.FragmentSurveyBottomSheetBinding
import com.lanvovo.android.model.asItemData
import com.lanvovo.android.ui.util.LanvovoAppConnector
import com.lanvovo.android.ui.util.SnackbarCallbackHolder
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.util.showSnackbarWithDrawable
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.showToast
import com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SurveyBottomSheetFragment : Hilt_SurveyBottomSheetFragment(R.layout.fragment_survey_bottom_sheet) {
    private lateinit var surveyAdapter: SurveyAdapter

    private var _binding: FragmentSurveyBottomSheetBinding? = null

    /**
     * Valid only between `onCreateView` and `onDestroyView`; any access outside that window throws
     * a `NullPointerException`.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<SurveyBottomSheetViewModel>()

    /**
     * Set before `dismiss()` in `onSurveySubmitted`, because `onDismiss` also runs after a
     * successful submit and reads this flag to avoid reporting false as well.
     */
    private var surveySubmitted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSurveyBottomSheetBinding.inflate(inflater, container, false)

        // Set soft input mode to adjust resize
        dialog?.window?.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        surveyAdapter = SurveyAdapter(this)

        binding.recyclerView.run {
            itemAnimator = null
            adapter = this@SurveyBottomSheetFragment.surveyAdapter
        }

        // Only an unhandled event whose content is true triggers completion; false and already
        // consumed events are ignored.
        viewModel.surveySentSuccessfullyLiveData.observe(this) { event ->
            event.contentIfNotHandled?.takeIf { it == true }?.let {
                onSurveySubmitted()
            }
        }

        viewModel.responseSnackbarMessageLiveData.observe(this) { event ->
            event.contentIfNotHandled?.let {
                // An empty string is treated as no message, so no snackbar is shown for it.
                val message = if (it.isNotEmpty()) it else null
                message?.let { text ->
                    val callback = getSnackBarCallback()
                    activity?.window?.decorView?.rootView?.showSnackbarWithDrawable(
                        message = text,
                        iconResId = R.drawable.ic_smile_face,
                        callback = callback
                    )
                }
            }
        }

        viewModel.contentLiveData.observe(this) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    // The loading view appears only if no SUCCESS arrives within 1000 ms, so a
                    // load that finishes sooner never shows it.
                    handler.postDelayed(showLoadingRunnable, 1000)
                }
                Resource.Status.SUCCESS -> {
                    // SUCCESS cancels the delayed loading view; onDestroyView also cancels it
                    // before the binding is cleared.
                    handler.removeCallbacks(showLoadingRunnable)
                    binding.surveyContent.show()
                    binding.btnSubmitContainer.show()
                    binding.loadingView.root.hide()

                    resource.data?.let { data ->
                        setupSurvey(data)

                        // The flag is kept in the view model, so later SUCCESS emissions for the
                        // same view model skip this block and don't check the preselected answers
                        // again.
                        if (viewModel.preselectedAnswersProcessed.not()) {
                            // Arguments map question ids to one or more preselected answer keys
                            arguments?.keySet()
                                ?.forEach { questionId ->
                                    val question = data.questions.firstOrNull { it.questionId == questionId } ?: return@forEach

                                    // Each argument key is tried as a question id, and keys
                                    // matching no question are skipped. A string array preselects
                                    // several answer keys, otherwise a single string preselects
                                    // one, and answer keys not found in the question are ignored.
                                    if (arguments?.getStringArray(questionId) != null) {
                                        arguments?.getStringArray(questionId)?.forEach {
                                            question.answers.firstOrNull { answer -> answer.key == it }?.let { answer ->
                                                viewModel.checkClosedAnswer(answer, false)
                                            }
                                        }
                                    } else {
                                        arguments?.getString(questionId)?.let { answerId ->
                                            question.answers.firstOrNull { it.key == answerId }?.let { answer ->
                                                viewModel.checkClosedAnswer(answer, false)
                                            }
                                        }
                                    }
                                }
                            // Set even when no argument matched a question, so matching is
                            // attempted only once.
                            viewModel.preselectedAnswersProcessed = true
                        }
                    }
                }
                // Dismissing here triggers `onDismiss` with `surveySubmitted` still false, so the
                // activity callback gets false and a dismissal is logged.
                Resource.Status.ERROR -> {
                    activity?.showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
                    dismiss()
                }
            }
        }

        UserAnalytic.Type.FEEDBACK_FORM_OPEN.logEvent(
            context = activity,
            analyticsContext = arguments?.getString("analytics_context"),
            stringParam = viewModel.analyticsStringParam
        )
    }

    private fun onSurveySubmitted() {
        surveySubmitted = true
        UserAnalytic.Type.FEEDBACK_FORM_SUBMITTED.logEvent(
            context = activity,
            analyticsContext = arguments?.getString("analytics_context"),
            stringParam = viewModel.analyticsStringParam
        )
        // Only an activity implementing `JsFunctionCallback` receives the result; otherwise
        // nothing is reported.
        submitJsFunctionCallbackResults(true)
        dismiss()
    }

    private fun submitJsFunctionCallbackResults(result: Boolean) {
        (activity as? LanvovoAppConnector.JsFunctionCallback)?.submitJsFunctionCallbackResults(result)
    }

    private fun getSnackBarCallback(): Snackbar.Callback {
        // A callback from the parent fragment takes precedence over one from the activity. When
        // neither provides one, the fallback moves the shown snackbar up by 150 pixels.
        val snackbarCallback = when {
            parentFragment is SnackbarCallbackHolder -> {
                (parentFragment as SnackbarCallbackHolder).getSnackbarCallback()
            }
            activity is SnackbarCallbackHolder -> {
                (activity as SnackbarCallbackHolder).getSnackbarCallback()
            }
            else -> {
                object : Snackbar.Callback() {
                    override fun onShown(sb: Snackbar?) {
                        super.onShown(sb)
                        sb?.view?.translationY = -150f
                    }
                }
            }
        }
        return snackbarCallback
    }

    private fun setupSurvey(data: SurveyData) {
        with(binding) {
            tvSurveyQuestion.text = data.title
            tvSurveySubtitle.text = data.subTitle
            btnSubmitSurvey.text = data.submitText
            btnSubmitSurvey.setOnClickListener {
                viewModel.submit()
            }
            // Enablement depends only on the first question, and a survey with no questions passes
            // null to `isAnswered`.
            btnSubmitSurvey.isEnabled = viewModel.isAnswered(data.questions.firstOrNull())

            // Each question is paired with its current value from the view model and keyed by its
            // question id, so list items reflect any answers already checked, including
            // preselected ones.
            val items = data.questions.map { question ->
                (question to viewModel.getQuestionValue(question)).asItemData(question.questionId)
            }
            surveyAdapter.submitList(items)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Skipped after a successful submit, because `onSurveySubmitted` already reported true and
        // logged the submission.
        if (surveySubmitted.not()) {
            submitJsFunctionCallbackResults(false)
            UserAnalytic.Type.FEEDBACK_FORM_DISMISSED.logEvent(
                context = activity,
                analyticsContext = arguments?.getString("analytics_context"),
                stringParam = viewModel.analyticsStringParam
            )
        }
    }

    companion object

    /**
     * The runnable reads `binding`, so it must not run after `onDestroyView` has cleared it.
     */
    private val showLoadingRunnable = Runnable {
        binding.surveyContent.hide()
        binding.btnSubmitContainer.hide()
        binding.loadingView.root.show()
    }

    private val handler = Handler(Looper.getMainLooper())

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the pending runnable before clearing the binding stops a delayed loading post
        // from dereferencing a null binding.
        handler.removeCallbacks(showLoadingRunnable)
        _binding = null
    }
}
