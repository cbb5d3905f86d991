/*
 * Wraps a SpeedDialView as a floating action menu. Callers register FabItem entries with
 * addFabItem, then resyncFabItems, which onResume also runs, rebuilds the view's action items from
 * that list. setup installs a change listener that forwards both callbacks to the optional caller
 * listener and reapplies the main button colors on every toggle. Visibility, open and close pass
 * straight through to the view.
 */
package com.lanvovo.android.ui.util.fab

import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import com.lanvovo.android.R

class FloatingActionButtonHelper(
    private val floatingActionMenu: SpeedDialView,
    private val callerOnChangeListener: SpeedDialView.OnChangeListener?
) {

    /**
     * Registered items in insertion order; the view shows them only after the next resyncFabItems.
     */
    private val fabItems = mutableListOf<FabItem>()

    /**
     * Call before use: it applies the colors once and replaces any change listener already set on
     * the view, then returns that same view.
     */
    fun setup(): SpeedDialView {

        syncMainFabIconColor(false)

        floatingActionMenu.setOnChangeListener(object : SpeedDialView.OnChangeListener {
            override fun onMainActionSelected(): Boolean {
                // With no caller listener, the main action reports false.
                return callerOnChangeListener?.onMainActionSelected() ?: false
            }

            override fun onToggleChanged(isOpen: Boolean) {
                // Colors are reapplied before the caller hears of the toggle.
                syncMainFabIconColor(isOpen)
                return callerOnChangeListener?.onToggleChanged(isOpen) ?: Unit
            }
        })

        return floatingActionMenu
    }

    fun onPause() {

    }

    fun onResume() {
        resyncFabItems()
    }

    fun getItemsCount() = fabItems.count()

    /**
     * Empties only the local list; the view keeps its current items until resyncFabItems runs.
     */
    fun clearActionItems() {
        fabItems.clear()
    }

    fun resyncFabItems() {
        // Clearing first keeps repeated resyncs, such as one on each onResume, from adding the
        // same items twice.
        floatingActionMenu.clearActionItems()
        fabItems.forEach { fabItem ->
            addActionItem(fabItem)
        }
    }

    fun showFab() {
        floatingActionMenu.visibility = View.VISIBLE
    }

    fun close(animate: Boolean) {
        floatingActionMenu.close(animate)
    }

    fun open(animate: Boolean) {
        floatingActionMenu.open(animate)
    }

    fun isOpened(): Boolean {
        return floatingActionMenu.isOpen
    }

    fun hideFab() {
        floatingActionMenu.visibility = View.GONE
    }


    fun syncMainFabIconColor(isOpen: Boolean) {

        // Posted to the main looper with a 100 ms delay, so it runs on the UI thread later rather
        // than inside the caller's stack.
        Handler(Looper.getMainLooper()).postDelayed(
            {

                // main fab color
                floatingActionMenu.mainFabOpenedBackgroundColor = ResourcesCompat.getColor(
                    floatingActionMenu.resources,
                    R.color.tertiaryUI, floatingActionMenu.context.theme
                )

                floatingActionMenu.mainFabClosedBackgroundColor = ResourcesCompat.getColor(
                    floatingActionMenu.resources,
                    R.color.water_500, floatingActionMenu.context.theme
                )

                val iconColor = ResourcesCompat.getColor(
                    floatingActionMenu.resources,
                    R.color.white, floatingActionMenu.context.theme
                )

                floatingActionMenu.mainFab.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY)

            }, 100
        )
    }


    /**
     * Returns this so several items can be chained before a resync.
     */
    fun addFabItem(fabItem: FabItem): FloatingActionButtonHelper {
        fabItems.add(fabItem)
        return this
    }

    /**
     * Builds the action with its icon, label and white icon tint, then adds it to the view. On the
     * returned view it sets the label as content description and rebuilds the item with a
     * background color. This step is skipped when the add returns null.
     */
    private fun addActionItem(fabItem: FabItem) {
        with(floatingActionMenu.context) {
            val actionItem =
                SpeedDialActionItem.Builder(
                    fabItem.fabItemId,
                    ContextCompat.getDrawable(this, fabItem.drawableResId)
                )
                    .setLabel(fabItem.labelResId)
                    .setFabImageTintColor(ContextCompat.getColor(this, R.color.white))
                    .setLabelColor(ContextCompat.getColor(this, R.color.callToAction))
                    .setLabelBackgroundColor(ContextCompat.getColor(this, R.color.tertiaryUI))
                    .create()

            floatingActionMenu.addActionItem(actionItem)?.apply {
                this.contentDescription = getString(fabItem.labelResId)
                this.speedDialActionItem = this.speedDialActionItemBuilder.apply {
                    this.setFabBackgroundColor(ResourcesCompat.getColor(resources, R.color.water_500, theme))
                }.create()
            }

        }
    }
}
