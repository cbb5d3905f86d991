/*
 * Posts an error result under REQUEST_KEY as soon as it is created. While it is alive, it pops its
 * child back stack on each navigator exit.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.host

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalytics
import com.ixsafen.android.sdk.capture.ui.Screen
import com.ixsafen.workflow.IxsafenWorkflow.WorkflowException
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/** Hosts the motion (face video) screens and reports their result to the flow. */
internal class MotionHostFragment : Fragment() {

    /**
     * Created on first use, one per fragment instance, with a fresh analytics object.
     */
    val motionHostComponent by lazy { MotionHostComponent(IxsafenAnalytics()) }

    private val viewModel: MotionHostViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lifecycleScope ends with the fragment, so collection stops on destroy; each exit pops
        // one child entry.
        lifecycleScope.launch { viewModel.navigator.exits.collect { childFragmentManager.popBackStack() } }
        // The motion capture screens record with the camera and are not part of this build.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT to AvcHostResult.Error(WorkflowException.WorkflowUnknownException("Motion capture is not available"))))
    }

    /**
     * Parcelable so that it can travel in the result bundle.
     */
    sealed class AvcHostResult : Parcelable {
        @Parcelize
        class Error(val exception: WorkflowException) : AvcHostResult()
    }

    object MotionHostScreen : Screen {
        override fun createFragment() = MotionHostFragment()
    }

    companion object {
        const val REQUEST_KEY = "ixsafen_motion_host"
        const val RESULT = "result"
    }
}
