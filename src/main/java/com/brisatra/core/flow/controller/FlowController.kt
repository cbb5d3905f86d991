/*
 * Drives a fragment-based screen flow inside a FragmentActivity. start resets the phase, pushes a
 * cancel entry onto a named back stack and shows the front-side screen. Screens are shown by
 * posting a ShowFragmentAction to the activity's UI thread, while replaceFragment swaps the
 * container content and runs it at once. backStack holds name and action pairs: pushBack skips a
 * name equal to the top, and removeBack pops only when the top matches. Finishing or cancelling
 * reports progress, then hands off to BrisatraCoreActivity, or, for a cancel elsewhere, clears
 * shared capture state. activity must be set before the show calls, or they do nothing.
 */
package com.brisatra.core.flow.controller

import app.sdk.core.AppConfig.CaptureState
import app.sdk.core.AppConfig.ConfigHolder
import app.sdk.core.AppConfig.ImageState
import app.sdk.core.AppConfig.ListenerHolder
import app.sdk.core.AppConfig.Phase
import sdk.core.session.progress.ProgressReporter
import sdk.core.session.navigation.actions.ShowFragmentAction
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brisatra.core.R
import com.brisatra.core.BrisatraCoreActivity
import com.brisatra.core.extensions.setAnimation
import com.brisatra.core.flow.views.BrisatraParentFragment
import com.brisatra.core.internal.Side
import java.util.Stack

class FlowController {

    /**
     * While null, the show and replace calls do nothing, finishBrisatra does nothing, and
     * cancelBrisatra takes its state-clearing branch.
     */
    internal var activity: FragmentActivity? = null

    /**
     * Each entry pairs a screen name with an action that reopens it, and entries are compared by
     * name only.
     */
    internal val backStack: Stack<Pair<String, () -> Unit>> = Stack()

    /**
     * When set, getCurrentFragment returns it without asking the fragment manager.
     */
    internal var currentFragment: BrisatraParentFragment? = null

    /**
     * Only showCurrent reads this, and it does nothing while this is null.
     */
    internal var currentDefinition: FragmentDefinition? = null

    fun addBack(
        definition: FragmentDefinition,
        animation: AnimationDirection = AnimationDirection.RIGHT,
    ) {
        // The lambda captures definition and animation, so running the entry later shows the same
        // screen with the same direction.
        pushBack(definition.name) {
            showFragment(definition, animation)
        }
    }

    fun finishBrisatra() {
        val activity = activity
        if (activity is BrisatraCoreActivity) {
            // Reports true with IDLE before handing off; any other activity type, null included,
            // makes this call a no-op.
            ProgressReporter.report(true, Phase.IDLE)

            activity.finishFlow(false)
        }
    }

    internal fun flowFinished() {
        // Runs the dismiss callback of the fragment that getCurrentFragment finds, only when both
        // the fragment and the callback exist.
        getCurrentFragment()?.onDismiss?.invoke()
    }

    internal fun cancelBrisatra() {

        // Reported before the branch below, so it happens on both paths.
        ProgressReporter.report(false, Phase.IDLE)

        val activity = this.activity
        // Outside BrisatraCoreActivity the shared session state is cleared here before the listener
        // is told of the cancel.
        if (activity is BrisatraCoreActivity) {
            activity.finishFlow(true)
        } else {
            ConfigHolder.session = null
            ImageState.front = null
            ImageState.back = null

            Phase.reset()

            CaptureState.frontImage = null
            CaptureState.backImage = null
            // Capture restarts on the front side, matching the FRONT_SIDE screen that start shows.
            CaptureState.side = Side.FRONT
            CaptureState.isCapturing = false
            CaptureState.isProcessing = false

            // The listener is called last, so it already sees the cleared values.
            ListenerHolder.listener?.onCanceled()
        }
    }

    fun removeFragment(fragmentDefinition: FragmentDefinition) = removeBack(fragmentDefinition)

    fun finish() = finishBrisatra()

    fun post(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }

    fun removeBack(fragmentDefinition: FragmentDefinition) {
        val fragmentName = fragmentDefinition.name

        // A stack that is empty or has another name on top is left unchanged, so only a screen on
        // top can be removed.
        if (backStack.isNotEmpty() && backStack.peek().first == fragmentName) {
            backStack.pop()
        }
    }

    fun setFlowFinishedAction(flowFinishedAction: () -> Unit) {
        // The action becomes the onDismiss of the FLOW_FINISHED screen, which is shown with LEFT
        // animation.
        showFragment(FragmentDefinition.FLOW_FINISHED, AnimationDirection.LEFT, flowFinishedAction)
    }

    fun getCurrentFragment(): BrisatraParentFragment? {
        val currentFragment = currentFragment
        if (currentFragment != null) {
            return currentFragment
        }
        // Falls back to the first visible fragment; the cast throws if that fragment is not a
        // BrisatraParentFragment.
        val fragment = fragments.firstOrNull { it.isVisible } as BrisatraParentFragment?

        if (fragment == null) {
            Log.e("FlowController", "No active fragment")
        }

        return fragment
    }

    fun goBack() {
        // Does nothing when no current fragment can be found.
        getCurrentFragment()?.handleBackPress()
    }

    fun showCurrent(animation: AnimationDirection = AnimationDirection.NONE, onDismiss: (() -> Unit)? = null,) {
        val currentFragment = getCurrentFragment()
        // Shows currentDefinition again and keeps the present fragment's onDismiss, with
        // blockNewFragments set to true, unlike showFragment.
        currentDefinition?.let { definition ->
            activity?.runOnUiThread(
                ShowFragmentAction(
                    flowController = this,
                    fragmentDefinition = definition,
                    animationDirection = animation,
                    onDismiss = currentFragment?.onDismiss,
                    blockNewFragments = true,
                )
            )
        }
    }

    fun showFragment(
        fragment: FragmentDefinition,
        animationDirection: AnimationDirection = AnimationDirection.NONE,
        onComplete: (() -> Unit)? = null,
    ) {
        // The action is posted to the UI thread and may run after this returns; here
        // blockNewFragments is false.
        activity?.runOnUiThread(
            ShowFragmentAction(
                flowController = this,
                fragmentDefinition = fragment,
                animationDirection = animationDirection,
                onDismiss = onComplete,
                blockNewFragments = false,
            )
        )
    }


    fun replaceFragment(fragment: BrisatraParentFragment, animation: AnimationDirection) {
        activity?.supportFragmentManager?.beginTransaction()
            ?.apply {
                setAnimation(animation)
                replace(R.id.fragmentContainer, fragment)
                commit()
            }

        // Runs the committed replace at once, so the new fragment is attached when this returns.
        activity?.supportFragmentManager?.executePendingTransactions()
    }

    private val fragments: MutableList<Fragment>
        get() = activity?.supportFragmentManager?.fragments ?: mutableListOf()

    fun pushBack(name: String, action: () -> Unit) {
        // For example, pushing "A" twice in a row keeps one entry, but pushing A, B, A keeps
        // three.
        if (backStack.isNotEmpty() && backStack.peek().first == name) {
            return
        }

        backStack.push(Pair(name, action))
    }

    internal fun start()  {
        Phase.reset()

        // Pushed before the first screen is shown, so entries that later screens push sit above
        // it.
        pushBack("cancelBrisatra", this::cancelBrisatra)

        // finishBrisatra becomes the front-side screen's onDismiss.
        showFragment(
            FragmentDefinition.FRONT_SIDE,
            AnimationDirection.NONE,
            this::finishBrisatra,
        )
    }
}
