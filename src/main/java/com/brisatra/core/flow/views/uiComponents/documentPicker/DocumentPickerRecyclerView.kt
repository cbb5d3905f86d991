/*
 * Horizontal document carousel that snaps the nearest item to the center, scales items through
 * CenterZoomLinearLayoutManager and reports the snapped item to selectionListener. The constructor
 * chain funnels into the three-argument form, which sets up the layout manager, a
 * SpaceItemDecoration built from the snap offset and a LinearSnapHelper, then adds a scroll
 * listener. That listener keeps the last snapped view in a captured local. It highlights that view
 * when scrolling stops, and clears both the highlight and the reference as soon as scrolling
 * resumes.
 */
package com.brisatra.core.flow.views.uiComponents.documentPicker

import sdk.core.shared.util.ResourceHelper
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.brisatra.core.R

class DocumentPickerRecyclerView: RecyclerView {

    /**
     * Receives the snapped index as its position argument, with a null parent and an id of 0.
     */
    var selectionListener: AdapterView.OnItemSelectedListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // COMPLEX_UNIT_PX returns the value unchanged, so the offset is a sixth of the screen
        // width: 1080 pixels gives 180.
        val snapOffset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            (Resources.getSystem().displayMetrics.widthPixels / 3 / 2).toFloat(),
            resources.displayMetrics
        ).toInt()
        layoutManager = CenterZoomLinearLayoutManager(context)
        // Children may draw into the padding area instead of being clipped at it.
        clipToPadding = false
        addItemDecoration(SpaceItemDecoration(snapOffset))
        setHasFixedSize(true)
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(this)
        var mLastSnappedView: View? = null

        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Clears the highlight the adapter puts on the first document, on every scroll
                // state change.
                this@DocumentPickerRecyclerView.context?.let { context ->
                    recyclerView.findViewWithTag<View?>(FIRST)?.setBackgroundColor(ResourceHelper.getColor(
                            context,
                            android.R.color.transparent
                        ))
                }
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView: View? = snapHelper.findSnapView(recyclerView.layoutManager)
                    mLastSnappedView = snapView
                    snapView?.setBackgroundResource(R.drawable.brisatra_image_highlight)
                    // The index comes from the snapped view's tag: a document position,
                    // NOT_LISTED_ID for the button row, or 0 when nothing snapped.
                    selectionListener?.onItemSelected(null, mLastSnappedView, snapView?.tag?.toString()?.toInt() ?: 0, 0)
                } else {
                    mLastSnappedView?.let { view ->
                        this@DocumentPickerRecyclerView.context?.let { context ->
                            mLastSnappedView?.setBackgroundColor(ResourceHelper.getColor(
                                    context,
                                    android.R.color.transparent
                                ))
                        }
                    }
                    mLastSnappedView = null
                }
            }
        })
    }

    companion object {
        const val FIRST = 0
        const val NUMBER_OF_DOCUMENTS_SHOWN_WHEN_LAST = 2
        const val NUMBER_OF_DOCUMENTS_SHOWN_AT_ONCE = 3
        const val NOT_LISTED_ID = -1
    }
}
