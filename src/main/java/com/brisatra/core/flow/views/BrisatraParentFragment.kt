/*
 * Hosts a flow of child screens in one container. replaceFragment swaps the child shown there.
 * handleBackPress lets the visible child prepare, then runs the newest action popped from the
 * shared back stack of FlowControllerProvider. Subclasses supply the container id.
 */
package com.brisatra.core.flow.views

import android.util.Log
import androidx.fragment.app.Fragment
import com.brisatra.core.extensions.setAnimation
import sdk.internal.flow.FlowControllerProvider
import sdk.shared.core.FragmentRequest
import sdk.shared.core.ui.flow.ChildScreen

abstract class BrisatraParentFragment: Fragment() {

     var onDismiss: (() -> Unit)? = null
     abstract fun getContainerId(): Int

     fun replaceFragment(fragmentTransaction: FragmentRequest, skipAnimation: Boolean) {
          // Skips the swap when the fragment is not added, because its child fragment manager
          // needs a host.
          if (!isAdded) return
          val transaction = childFragmentManager.beginTransaction()
          if (!skipAnimation)
               transaction.setAnimation(fragmentTransaction.animation)
          transaction.replace(getContainerId(), fragmentTransaction.fragment)
          transaction.commit()
     }

     open fun handleBackPress(): Boolean {
          // Any exception yields null, such as no visible child or a child that is not a
          // ChildScreen. Back handling then continues without calling prepareForBack.
          val currentVisible = try{childFragmentManager.fragments.first { it.isVisible }?.let { it as ChildScreen }
               ?: run { Log.e("ChildFragment", "No active child"); null }}
               catch(e: Exception){ null }
          currentVisible?.prepareForBack()

          if (FlowControllerProvider.instance.backStack.isEmpty()) return false
          // Pops the top entry and runs its second element. Returns true only when that action is
          // non-null.
          FlowControllerProvider.instance.backStack.pop()?.second?.let {
               val backstackLogInfo = FlowControllerProvider.instance.backStack.joinToString(",") { it.first }
               it.invoke()
               return true
          }
          return false
     }

     override fun onDetach() {
          super.onDetach()
     }

}
