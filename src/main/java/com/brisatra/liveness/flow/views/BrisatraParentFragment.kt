/*
 * Hosts child fragments in a container id supplied by the subclass and swaps them with replace
 * transactions on childFragmentManager. A request made before the fragment is added is held in
 * pendingTransaction and replayed from onAttach without animation; onDetach drops it. Back presses
 * go through the flow controller's shared back stack instead of the fragment manager's.
 */
package com.brisatra.liveness.flow.views

import android.content.Context
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import app.liveness.ui.FragmentRequest
import app.liveness.ui.LivenessFlow
import transition.animation.setAnimation

abstract class BrisatraParentFragment : Fragment() {
    @IdRes
    abstract fun getContainerId(): Int
    private var pendingTransaction: FragmentRequest? = null
    private val transitionDelayMs = 1000L

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If a transaction was requested before the container was attached, run it now
        pendingTransaction?.let {
            showFragment(it, true)
            pendingTransaction = null
        }
    }

    /**
     * Only one request is queued, so a second call before attach overwrites the first. The
     * transaction is never added to the back stack, so back navigation relies on backPressed and
     * the flow controller.
     */
    internal fun showFragment(fragmentTransaction: FragmentRequest, skipAnimation: Boolean) {
        // Queue the transaction if not attached yet
        if (!isAdded) {
            pendingTransaction = fragmentTransaction
            return
        }
        // Use childFragmentManager for hosted fragments
        val transaction = childFragmentManager.beginTransaction()
        if (!skipAnimation) {
            transaction.setAnimation(fragmentTransaction.animationDirection)
        }
        transaction.replace(getContainerId(), fragmentTransaction.fragment)
        transaction.commit()
    }

    /**
     * Returns false when the stack is empty, when the popped entry is null, or when its callback
     * (second) is null. Otherwise it runs the callback and returns true.
     */
    internal fun backPressed(): Boolean {
        val backStack = LivenessFlow.getFlowController().backStack
        if (backStack.isEmpty()) {
            return false
        } else {
            // The top entry is removed before its callback is checked, so an entry with no
            // callback is still consumed.
            val last = backStack.pop()
            if (last != null) {
                val onBackPressed = last.second ?: return false
                val backStackList = LivenessFlow.getFlowController().backStack.joinToString(",") { it.first }
                onBackPressed()
                return true
            } else {
                return false
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drop any transaction queued while detached
        pendingTransaction = null
    }
}
