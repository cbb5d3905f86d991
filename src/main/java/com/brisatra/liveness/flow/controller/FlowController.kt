/*
 * Drives the liveness screens inside one FragmentActivity and holds the state the screens share:
 * checks, recorded files, statuses, results, step index and progress. showFragment builds each
 * screen reflectively and places it in a parent fragment, which is reused while consecutive
 * screens share a parent class. The activity must be attached before start, and detach drops both
 * it and the current parent. Back handling is a stack of id and action pairs fed by addBack and
 * cleared when the flow ends.
 */
package com.brisatra.liveness.flow.controller

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.liveness.ui.FragmentRequest
import app.liveness.ui.LivenessFlow
import app.liveness.ui.screen.view.ScreenFragment
import transition.animation.setAnimation
import com.brisatra.core.R
import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.liveness.LivenessCheckStatus
import com.brisatra.liveness.BrisatraLiveness
import com.brisatra.liveness.BrisatraLivenessActivity
import com.brisatra.liveness.checks.BrisatraLivenessCheck
import com.brisatra.liveness.flow.views.BrisatraParentFragment
import com.brisatra.liveness.result.BrisatraLivenessCheckResults
import java.io.File
import java.util.Stack

class FlowController {
    /**
     * The parent fragment now in the container; showFragment reuses it when the next screen asks
     * for the same parent class.
     */
    var currentFragment: BrisatraParentFragment? = null
    /**
     * Must be set before start; while it is null, replaceFragment commits nothing, but
     * showFragment still records the new parent.
     */
    var activity: FragmentActivity? = null
    /**
     * Pairs of screen id and the action to run on back; addBack keeps the top id from repeating.
     */
    var backStack = Stack<Pair<String, () -> Unit>>()
    val results = BrisatraLivenessCheckResults()

    /**
     * Does nothing unless the attached activity is a BrisatraLivenessActivity; the back stack is
     * cleared before finishing.
     */
    fun finishLiveness() {
        val currentActivity = activity
        if(currentActivity is BrisatraLivenessActivity) {
            val resultCode = BrisatraLivenessActivity.defaultCode
            LivenessFlow.getFlowController().backStack.clear()
            currentActivity.finish()
        }
    }

    internal fun cancelLiveness() {
        val currentActivity = activity
        if(currentActivity is BrisatraLivenessActivity) {
            // Unlike finishLiveness, cancelling also clears the BrisatraLiveness state before
            // finishing.
            BrisatraLiveness.clear(currentActivity)
            LivenessFlow.getFlowController().backStack.clear()
            currentActivity.finish()
        }
    }

    /**
     * The same list object is returned by both steps and getChecks.
     */
    private var checks = ArrayList<BrisatraLivenessCheck>()

    var files = ArrayList<File>()
    /**
     * Reads the files var on each access, so it follows any reassignment of files.
     */
    val recordedFiles get() = files
    val steps get() = checks
    /** The index of the check on screen; null before the first. */
    val currentStep = MutableLiveData<Int?>()
    var statuses = ArrayList<LivenessCheckStatus>()

    private var progress = MutableLiveData<Int>()

    /**
     * postValue sets the value later on the main thread, so a read right after construction can
     * still see null.
     */
    init {
        progress.postValue(0)
    }

    /** Shows the intro screen in a new parent; back on it cancels the flow. */
    fun start() = showFragment(FragmentDefinition.L1, backAction = { cancelLiveness() }, base = true)

    fun getChecks(): ArrayList<BrisatraLivenessCheck> {
        return checks
    }

    /**
     * Creates the screen through its class's no-argument constructor, so every FragmentDefinition
     * class needs one and must be a ScreenFragment.
     */
    fun showFragment(fragmentDefinition: FragmentDefinition, animation: AnimationDirection = AnimationDirection.NONE, backAction: () -> Unit, base: Boolean = false) {
        val req = FragmentRequest(
            fragmentDefinition.fragmentClass.java.newInstance() as ScreenFragment,
            null,
            tag = fragmentDefinition.fragmentName,
            direction = animation
        )
        // A base request always builds a fresh parent, even when the current one has the same
        // class, and shows the child without animation.
        if (base) {
            val baseF = req.fragment.getBaseClass().java.newInstance() as BrisatraParentFragment
            replaceFragment(baseF, req.direction)
            currentFragment = baseF
            baseF.showFragment(req, skipAnimation = true)
        } else {
            val animationDirection = req.direction
            val baseClass = req.fragment.getBaseClass()
            var baseF: BrisatraParentFragment? = currentFragment
            var createdNewBase: Boolean = false
            // The current parent is reused only when its class matches exactly; two screens in a
            // row with the same parent class keep the parent and swap only the child.
            if (baseF == null || baseF::class != baseClass) {
                baseF = baseClass.java.newInstance() as BrisatraParentFragment
                replaceFragment(baseF, animationDirection)
                currentFragment = baseF
                createdNewBase = true
            }
            val message = "Setting the child childFragment ${req.tag}"
            // createdNewBase is passed as the second argument, so the parent learns whether it was
            // just put in place.
            currentFragment?.showFragment(req, createdNewBase)
        }
    }

    fun detach() {
        activity = null
        currentFragment = null
    }

    fun getProgress(): MutableLiveData<Int> {
        return progress
    }

    /**
     * Replaces whatever occupies fragmentContainer with nextF using the requested transition;
     * nothing happens when no activity is attached.
     */
    fun replaceFragment(nextF: BrisatraParentFragment, direction: AnimationDirection) {
        val act = activity
        if(act != null) {
            val fm = act.supportFragmentManager
            if (fm != null) {
                fm.beginTransaction()?.apply {
                    setAnimation(direction)
                    replace(R.id.fragmentContainer, nextF)
                    commit()
                }
            }
        }
        // commit is asynchronous; running pending transactions here attaches the new parent before
        // showFragment hands it the child.
        activity?.supportFragmentManager?.executePendingTransactions()
    }

    /**
     * Only adjacent repeats are collapsed: with L1 then L3 on the stack, adding L3 is ignored, but
     * adding L1 pushes a second L1 entry.
     */
    fun addBack(id: String, action: () -> Unit) {
        if(backStack.isNotEmpty()) {
            val last = backStack.peek()
            if (last?.first == id) {
                val message = "Not adding: $id"
                return
            }
        }

        backStack.push(Pair(id, action))
        backStack.joinToString(",") {
            it.first
        }
    }
}
