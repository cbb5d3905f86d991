/*
 * Exposes the transition animation resource IDs as Java static fields of FragmentAnimations. It
 * also maps an AnimationDirection to a fragment transaction's enter, exit, pop-enter and pop-exit
 * animations.
 */
@file:JvmName("FragmentAnimations")

package transition.animation

import androidx.fragment.app.FragmentTransaction
import com.brisatra.core.R
import com.brisatra.core.flow.controller.AnimationDirection

@JvmField
val enterFromLeft: Int = R.anim.enter_from_left
@JvmField
val exitToLeft: Int = R.anim.exit_to_left
@JvmField
val enterFromRight: Int = R.anim.enter_from_right
@JvmField
val exitToRight: Int = R.anim.exit_to_right
@JvmField
val slideInUp: Int = R.anim.slide_in_up
@JvmField
val slideInDown: Int = R.anim.slide_in_down
@JvmField
val slideOutDown: Int = R.anim.slide_out_down

/**
 * Applies the custom enter/exit animations that match the given direction.
 */
fun FragmentTransaction.setAnimation(direction: AnimationDirection) {
    // Arguments follow the order enter, exit, popEnter, popExit. LEFT brings the new fragment in
    // from the right and pops back in the mirrored way, and RIGHT is its reverse. Any other
    // direction leaves the transaction's animations unchanged.
    when (direction) {
        AnimationDirection.LEFT -> setCustomAnimations(enterFromRight, exitToLeft, enterFromLeft, exitToRight)
        AnimationDirection.RIGHT -> setCustomAnimations(enterFromLeft, exitToRight, enterFromRight, exitToLeft)
        AnimationDirection.UP -> setCustomAnimations(slideInUp, slideInDown, slideInDown, slideOutDown)
        AnimationDirection.DOWN -> setCustomAnimations(slideOutDown, slideInDown, slideInUp, slideInDown)
        else -> return
    }
}
