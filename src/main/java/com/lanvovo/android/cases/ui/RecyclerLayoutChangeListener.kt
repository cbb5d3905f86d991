/*
 * When the observed view's bottom edge moves up, scrolls the fragment's list back to position 0.
 */
package com.lanvovo.android.cases.ui

import android.view.View

class RecyclerLayoutChangeListener(
        private val fragment: CaseDetailFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
    ) {
        // A smaller bottom means the view got shorter, e.g. 1800 to 1100. The scroll is posted 200
        // ms later, not run during the layout pass.
        if (bottom < oldBottom) {
            fragment.recyclerView.postDelayed(
                    {
                        fragment.recyclerView.scrollToPosition(0)
                    },
                    200
            )
        }
    }
}
