/*
 * Drives a workflow run as Rx streams: flowTasks holds the run's state, Loading or the server's
 * current task, and the init block routes each task kind to a processor or a direct action and
 * each screen result in _uiEvents to its handler. Outcomes call completeTask, which posts the
 * completion and then calls loadCurrentTask, so the loop runs load, show, complete, load until a
 * finish task, an error or an exit puts a pair on flowResult.
 */
package com.ixsafen.workflow.internal.ui

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.host.MotionHostFragment
import com.ixsafen.android.sdk.capture.ui.Screen
import com.ixsafen.api.client.IxsafenApi
import com.ixsafen.api.client.fetch
import com.ixsafen.api.client.jsonParserInstance
import com.ixsafen.hosted.web.module.model.HostedWebModuleFailed
import com.ixsafen.workflow.IxsafenWorkflow
import com.ixsafen.workflow.IxsafenWorkflow.WorkflowException
import com.ixsafen.workflow.internal.ui.model.FlowTask
import com.ixsafen.workflow.internal.ui.model.UIEvent
import com.ixsafen.workflow.internal.ui.processor.DisplayDocumentCaptureFlowProcessor
import com.ixsafen.workflow.internal.ui.processor.DisplayFaceCaptureFlowProcessor
import com.ixsafen.workflow.internal.ui.processor.PoaFlowProcessor
import com.ixsafen.workflow.internal.workflow.WorkflowTask
import com.ixsafen.workflow.internal.workflow.model.CaptureResult
import com.ixsafen.workflow.toWorkflowException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** The server's current task of a run. */
@Serializable
private class TaskResponse(val id: String, val type: String, @SerialName("document_type") val documentType: String? = null)

/**
 * A single object, so every Loading state yields the same screen and the same tag in
 * WorkflowActivity, which then keeps the loading fragment in place.
 */
private object LoadingScreen : Screen {
    override fun createFragment() = WorkflowLoadingFragment()
}

/**
 * Runs a workflow: asks the server for the current task, shows its screen, sends the screen's
 * result as the task's completion, and so on until the server's finish task.
 */
internal class WorkflowViewModel(private val api: IxsafenApi, private val workflowRunId: String) : ViewModel() {

    /**
     * WorkflowActivity pushes events straight into this; as a PublishSubject it drops events sent
     * before a subscriber exists, and init subscribes every route at construction.
     */
    val _uiEvents: PublishSubject<UIEvent> = PublishSubject.create()
    /**
     * A BehaviorSubject, so an activity that subscribes again after being recreated gets the
     * current screen at once.
     */
    val screens: BehaviorSubject<Screen> = BehaviorSubject.create()

    /** The activity's result code and data once the flow has ended. */
    val flowResult: BehaviorSubject<Pair<Int, Intent>> = BehaviorSubject.create()
    /**
     * Starts as Loading, so the first route in init shows LoadingScreen at construction;
     * loadCurrentTask and completeTask set it back to Loading before each request.
     */
    private val flowTasks = BehaviorSubject.createDefault<FlowTask>(FlowTask.Loading)
    private val disposables = CompositeDisposable()

    /**
     * Every route lives until onCleared; an error in one ends only that route and goes to its
     * logger.
     */
    init {
        // Unwraps interactive tasks to their WorkflowTask and lets them through only between an
        // OnStart and the next OnStop.
        val tasks = flowTasks.filter(InteractiveTaskFilter).cast(FlowTask.InteractiveTask::class.java)
            .map(RxFunctionAdapter(InteractiveTaskToWorkflowTask)).whileStarted()
        val fragmentResults = _uiEvents.filter(FragmentResultFilter)
        val activityResults = _uiEvents.filter(ActivityResultFilter).cast(UIEvent.OnActivityResult::class.java)
        // The first OnStart starts loading, and take(1) keeps later starts from reloading.
        // Document, face and proof-of-address tasks go through processors with switchMap, so a
        // later task of the same kind disposes the earlier one's processing; a Motion task shows
        // MotionHostScreen; a capture SDK module task or an unsupported task ends the run with an
        // exception; a retry task is completed at once, which loads the next task; a finish task
        // yields RESULT_OK. A Cancelled activity result exits with USER_LEFT_ACTIVITY, an Exit
        // result with its own code.
        disposables.addAll(
            flowTasks.filter { it is FlowTask.Loading }.subscribe { screens.onNext(LoadingScreen) },
            _uiEvents.filter(OnStartPredicate).take(1).subscribe { loadCurrentTask() },
            tasks.filter(DocumentTaskFilter).cast(WorkflowTask.DocumentTask::class.java)
                .switchMap { DisplayDocumentCaptureFlowProcessor().process(it, _uiEvents) }
                .subscribe(DocumentOutcomeHandler(this), DocumentOutcomeErrorLogger),
            tasks.filter(SelfieAndFaceVideoTaskFilter::invoke).switchMap { DisplayFaceCaptureFlowProcessor().process(it) }
                .subscribe(FaceTaskOutcomeReference(this)::invoke, FaceTaskErrorLogger::invoke),
            tasks.filter(PoaTaskFilter).cast(WorkflowTask.ProofOfAddressTask::class.java)
                .switchMap { PoaFlowProcessor().process(it, _uiEvents) }
                .subscribe(PoaTaskOutcomeReference(this)::invoke, PoaTasksErrorLogger::invoke),
            tasks.filter(MotionTaskFilter)
                .subscribe({ screens.onNext(MotionHostFragment.MotionHostScreen) }, MotionFlowErrorLogger),
            // The hosted web module's screen is not part of this build.
            tasks.filter(CaptureSdkModuleTaskPredicate)
                .subscribe({ handleExceptionResult(WorkflowException.WorkflowUnknownException("Task ${it.id} needs the web module")) }, WebModuleErrorLogger::invoke),
            tasks.filter(RetryTaskPredicate).subscribe({ completeTask(it.id) }, RetryTasksErrorLogger::invoke),
            tasks.filter(UnsupportedTaskPredicate).cast(WorkflowTask.UnsupportedTask::class.java)
                .subscribe({ handleExceptionResult(WorkflowException.WorkflowUnknownException("Unsupported task: ${it.type}")) }, UnsupportedTaskErrorLogger::invoke),
            tasks.filter(FinishFlowTaskFilter)
                .subscribe({ flowResult.onNext(Activity.RESULT_OK to Intent()) }, FinishFlowErrorLogger),
            fragmentResults.filter(DocumentCaptureFragmentResultFilter).cast(UIEvent.OnFragmentResult.OnDocumentCaptureFragmentResult::class.java)
                .map(RxFunctionAdapter(DocumentCaptureResultSelector)).filter(DocumentCaptureErrorFilter)
                .map { (it as com.ixsafen.android.sdk.capture.ui.camera.document.DocumentCaptureScreen.DocumentCaptureResult.Error).exception }
                .subscribe(DocumentCaptureExceptionHandler(this), DocumentCaptureErrorLogger),
            fragmentResults.filter(SelfieFragmentResultFilter)
                .filter(FaceSelfieCaptureFragmentResultFilter)
                .cast(UIEvent.OnFragmentResult.OnFaceSelfieCaptureFragmentResult::class.java)
                .map(RxFunctionAdapter(SelfieCaptureResultSelector))
                .filter(SelfieCaptureErrorFilter)
                .map { (it as com.ixsafen.android.sdk.capture.ui.camera.selfie.SelfieCaptureScreen.SelfieCaptureResult.Error).exception }
                .subscribe(SelfieCaptureExceptionHandler(this), SelfieCaptureErrorLogger),
            fragmentResults.filter(LivenessFragmentResultFilter).filter(FaceLivenessCaptureFragmentResultFilter)
                .cast(UIEvent.OnFragmentResult.OnFaceLivenessCaptureFragmentResult::class.java)
                .map(RxFunctionAdapter(LivenessCaptureResultSelector)).filter(LivenessCaptureErrorFilter)
                .map { (it as com.ixsafen.android.sdk.capture.ui.camera.liveness.capture.LivenessCaptureScreen.LivenessCaptureResult.Error).exception }
                .subscribe(LivenessCaptureExceptionHandler(this), LivenessCaptureErrorLogger),
            _uiEvents.filter(MotionResultFilter).cast(UIEvent.OnFragmentResult.OnMotionResult::class.java)
                .map(RxFunctionAdapter(MotionHostResultSelector)).filter(MotionHostErrorFilter)
                .map { (it as MotionHostFragment.AvcHostResult.Error).exception }
                .subscribe(::handleExceptionResult, MotionHostErrorLogger),
            _uiEvents.filter(HostedWebModuleResultPredicate).map { HostedWebModuleResultProperty.get(it)!! }.filter(HostedWebModuleFailedPredicate)
                .subscribe({ handleExceptionResult(WorkflowException.WorkflowUnknownException((it as HostedWebModuleFailed).body)) }, WebModuleErrorLogger::invoke),
            activityResults.map(RxFunctionAdapter(CaptureResultSelector)).filter(ErrorResultFilter).cast(CaptureResult.ErrorResult::class.java)
                .subscribe(ErrorResultHandler(this), ErrorResultLogger),
            _uiEvents.filter(CancellationActivityResultFilter).cast(UIEvent.OnActivityResult::class.java)
                .map(RxFunctionAdapter(CancellationCaptureResultSelector))
                .filter(CancelledResultFilter)
                .subscribe({ exit(ExitCode.USER_LEFT_ACTIVITY) }, CancelledResultErrorLogger),
            _uiEvents.filter(ExitActivityResultFilter).cast(UIEvent.OnActivityResult::class.java)
                .map(RxFunctionAdapter(ExitCaptureResultSelector))
                .filter(ExitResultFilter)
                .subscribe({ exit((it as CaptureResult.Exit).exitCode) }, ExitResultErrorLogger),
        )
    }

    /** Mirrors this stream only while the screen is started, from each start to the next stop. */
    private fun <T : Any> Observable<T>.whileStarted(): Observable<T> = _uiEvents.filter(StartEventFilter)
        .cast(UIEvent.OnStart::class.java).switchMap(RxFunctionAdapter(ScreenStartUntilStop(this, this@WorkflowViewModel)))

    /**
     * Fetches the current task on the io scheduler, decodes it as TaskResponse and emits it
     * through WorkflowTask.from; a failed request or undecodable body goes to
     * ExceptionHandlerReference instead.
     */
    private fun loadCurrentTask() {
        flowTasks.onNext(FlowTask.Loading)
        // Kept in disposables, so onCleared disposes a request still in flight and its result is
        // dropped.
        disposables.add(
            Single.fromCallable { jsonParserInstance.decodeFromString(TaskResponse.serializer(), api.getCurrentTask(workflowRunId).fetch()) }
                .subscribeOn(Schedulers.io())
                .subscribe({ flowTasks.onNext(FlowTask.InteractiveTask(WorkflowTask.from(it.id, it.type, it.documentType))) }, ExceptionHandlerReference(this)::invoke),
        )
    }

    /**
     * Reports the task as done and loads the next task only after that call succeeds. Example:
     * completeTask("t1", "d9") posts {"document_id":"d9"}, while completeTask("t1") posts {}.
     */
    private fun completeTask(taskId: String, documentId: String? = null) {
        flowTasks.onNext(FlowTask.Loading)
        // A null documentId leaves the JSON object empty rather than sending a null field.
        val body = buildJsonObject { documentId?.let { put("document_id", it) } }.toString().toRequestBody("application/json".toMediaType())
        disposables.add(
            Completable.fromCallable { api.completeTask(workflowRunId, taskId, body).fetch() }
                .subscribeOn(Schedulers.io())
                .subscribe(::loadCurrentTask, ExceptionHandlerReference(this)::invoke),
        )
    }

    /**
     * ShowScreen pushes the processor's screen to the activity; TaskCompleted completes the task
     * with the payload's document id, which then loads the next task.
     */
    fun handleDocumentTaskProcessorOutcome(outcome: DisplayDocumentCaptureFlowProcessor.ProcessorOutcome) = when (outcome) {
        is DisplayDocumentCaptureFlowProcessor.ProcessorOutcome.ShowScreen -> screens.onNext(outcome.screen)
        is DisplayDocumentCaptureFlowProcessor.ProcessorOutcome.TaskCompleted -> completeTask(outcome.taskId, outcome.payload.documentId)
    }

    /**
     * Failed is the only face outcome, and it ends the run with its exception.
     */
    fun handleFaceTaskProcessorOutcome(outcome: DisplayFaceCaptureFlowProcessor.ProcessorOutcome) = when (outcome) {
        is DisplayFaceCaptureFlowProcessor.ProcessorOutcome.Failed -> handleExceptionResult(outcome.exception)
    }

    fun handlePoaTaskProcessorOutcome(outcome: PoaFlowProcessor.ProcessorOutcome) = when (outcome) {
        is PoaFlowProcessor.ProcessorOutcome.ShowScreen -> screens.onNext(outcome.screen)
        is PoaFlowProcessor.ProcessorOutcome.Completed -> completeTask(outcome.taskId, outcome.documentId)
    }

    /**
     * Turns any Throwable into a WorkflowException with toWorkflowException before ending the run.
     */
    fun handleExceptions(throwable: Throwable) = handleExceptionResult(throwable.toWorkflowException())

    fun handleErrorResult(errorResult: CaptureResult.ErrorResult) = handleExceptionResult(errorResult.exception)

    /**
     * Every failure ends here, with RESULT_CANCELED and the exception under EXTRA_EXCEPTION;
     * flowResult replays the result to an activity that subscribes later.
     */
    fun handleExceptionResult(exception: WorkflowException) {
        flowResult.onNext(Activity.RESULT_CANCELED to Intent().putExtra(IxsafenWorkflow.EXTRA_EXCEPTION, exception))
    }

    private fun exit(exitCode: ExitCode) {
        // RESULT_CANCELED carrying only the exit code under EXTRA_EXIT_CODE, with no exception
        // extra.
        flowResult.onNext(Activity.RESULT_CANCELED to Intent().putExtra(IxsafenWorkflow.EXTRA_EXIT_CODE, exitCode))
    }

    /**
     * Disposes every route and every request in flight once the view model is cleared.
     */
    override fun onCleared() = disposables.dispose()
}
