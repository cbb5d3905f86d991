/*
 * Hosts a workflow run on screen: it builds the run's WorkflowComponent from the config in its
 * intent, forwards lifecycle changes and fragment results into WorkflowViewModel._uiEvents, swaps
 * the content fragment for each screen the view model emits, and finishes with the result the view
 * model puts on flowResult. The view model outlives configuration changes, while this activity's
 * subscriptions are disposed in onDestroy and made again in onCreate.
 */
package com.ixsafen.workflow.internal.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.BundleCompat
import androidx.core.content.IntentCompat
import com.ixsafen.android.sdk.capture.IxsafenTheme
import com.ixsafen.android.sdk.capture.common.di.SdkComponent
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.host.MotionHostFragment
import com.ixsafen.android.sdk.capture.component.utils.createViewModelFactory
import com.ixsafen.android.sdk.capture.ui.camera.document.DocumentCaptureScreen
import com.ixsafen.workflow.IxsafenWorkflow
import com.ixsafen.workflow.WorkflowConfig
import com.ixsafen.workflow.toWorkflowException
import com.ixsafen.workflow.internal.di.WorkflowComponent
import com.ixsafen.workflow.internal.ui.model.UIEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** The workflow's screen: shows each task's screen in turn and returns the run's outcome. */
internal class WorkflowActivity : AppCompatActivity(), SdkComponent.Owner {

    private val config by lazy {
        // requireNotNull throws if the intent lacks EXTRA_CONFIG.
        requireNotNull(IntentCompat.getSerializableExtra(intent, IxsafenWorkflow.EXTRA_CONFIG, WorkflowConfig::class.java))
    }
    override val sdkComponent by lazy { WorkflowComponent(applicationContext, config) }
    private val viewModel by viewModels<WorkflowViewModel> { createViewModelFactory { sdkComponent.workflowViewModel() } }
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme and night mode are set before super.onCreate so the first layout already uses
        // them; a null theme leaves the default night mode.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_DayNight_NoActionBar)
        config.theme?.let {
            delegate.localNightMode = if (it == IxsafenTheme.DARK) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        }
        super.onCreate(savedInstanceState)
        // A token that names no server ends the run the way the app handles a failed run.
        runCatching { sdkComponent }.onFailure {
            // Returning here also skips every listener and subscription below, so nothing reaches
            // the view model.
            setResult(RESULT_CANCELED, Intent().putExtra(IxsafenWorkflow.EXTRA_EXCEPTION, it.toWorkflowException()))
            return finish()
        }
        // Both listeners are tied to this activity's lifecycle; each result bundle must hold its
        // RESULT parcelable, or the !! throws.
        supportFragmentManager.setFragmentResultListener(DocumentCaptureScreen.REQUEST_KEY, this) { _, result ->
            val captureResult = BundleCompat.getParcelable(result, DocumentCaptureScreen.RESULT, DocumentCaptureScreen.DocumentCaptureResult::class.java)
            viewModel._uiEvents.onNext(UIEvent.OnFragmentResult.OnDocumentCaptureFragmentResult(captureResult!!))
        }
        supportFragmentManager.setFragmentResultListener(MotionHostFragment.REQUEST_KEY, this) { _, result ->
            val hostResult = BundleCompat.getParcelable(result, MotionHostFragment.RESULT, MotionHostFragment.AvcHostResult::class.java)
            viewModel._uiEvents.onNext(UIEvent.OnFragmentResult.OnMotionResult(hostResult!!))
        }
        disposables.addAll(
            viewModel.screens.subscribe { screen ->
                runOnUiThread {
                    // Screens can arrive on an io thread after a network call, which is why this
                    // runs inside runOnUiThread.
                    val tag = screen.toString()
                    // The tag is the screen's toString, so when the BehaviorSubject replays the
                    // current screen to a recreated activity, the fragment already showing it is
                    // kept rather than rebuilt; nothing is committed once the activity is
                    // finishing.
                    if (!isFinishing && supportFragmentManager.findFragmentById(android.R.id.content)?.tag != tag) {
                        // commitAllowingStateLoss lets a screen change that arrives after state
                        // was saved go through instead of throwing.
                        supportFragmentManager.beginTransaction().replace(android.R.id.content, screen.createFragment(), tag).commitAllowingStateLoss()
                    }
                }
            },
            viewModel.flowResult.subscribe { (resultCode, data) ->
                runOnUiThread {
                    setResult(resultCode, data)
                    finish()
                }
            },
        )
    }

    override fun onStart() {
        super.onStart()
        // OnStart lets tasks reach their routes and, the first time, starts loading the current
        // task.
        viewModel._uiEvents.onNext(UIEvent.OnStart)
    }

    override fun onStop() {
        viewModel._uiEvents.onNext(UIEvent.OnStop)
        super.onStop()
    }

    override fun onDestroy() {
        // Only this activity's subscriptions end; the view model and its routes live on for a
        // recreated activity.
        disposables.dispose()
        super.onDestroy()
    }
}
