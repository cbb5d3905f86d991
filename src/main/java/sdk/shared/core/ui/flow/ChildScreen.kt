/*
 * A child screen that receives prepareForBack before a back press leaves it.
 */
package sdk.shared.core.ui.flow

/** A screen inside a parent fragment, told before a back press leaves it. */
interface ChildScreen {
    fun prepareForBack()
}
