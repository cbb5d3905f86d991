/*
 * Shows the photo editor's arrow, blur and undo buttons and turns each tap into an options event
 * on the shared event bus. When the editor reports a mode change, it recolours the arrow and blur
 * buttons. Views, drawables and listeners are set up in onActivityCreated, which registers the
 * fragment with the bus last. onDestroy unregisters it. updatePhotoEditorButtons depends on the
 * cached views and drawables, so it only works after onActivityCreated has run.
 */
package com.lanvovo.android.media.editor.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lanvovo.android.R
import com.lanvovo.android.media.editor.events.MediaEditorOptionsEvent
import com.lanvovo.android.media.editor.events.PhotoEditorEvent
import com.lanvovo.android.ui.fragment.PhotoEditFragment.Mode
import com.lanvovo.android.util.AndroidUtils
import com.lanvovo.android.util.EventBus
import com.squareup.otto.Subscribe

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
open class PhotoEditorOptionsFragment @JvmOverloads constructor(contentLayoutId: Int = R.layout.fragment_photo_editor_options) : Hilt_PhotoEditorOptionsFragment(contentLayoutId) {


    lateinit var photoEditorAddArrow: TextView
    lateinit var photoEditorAddBlur: TextView
    lateinit var photoEditorUndo: TextView

    private var arrowIconDrawable: Drawable? = null
    private var blurIconDrawable: Drawable? = null

    @Inject
    lateinit var eventBus: EventBus

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        photoEditorAddArrow = findViewById(R.id.photo_editor_add_arrow) as TextView
        photoEditorAddBlur = findViewById(R.id.photo_editor_add_blur) as TextView
        photoEditorUndo = findViewById(R.id.photo_editor_undo) as TextView

        photoEditorAddArrow.setOnClickListener {
            eventBus.post(MediaEditorOptionsEvent(MediaEditorOptionsEvent.Type.ARROW_CLICKED))
        }
        photoEditorAddBlur.setOnClickListener {
            eventBus.post(MediaEditorOptionsEvent(MediaEditorOptionsEvent.Type.BLUR_CLICKED))
        }

        // compoundDrawables are ordered left, top, right, bottom, so index 1 is the top icon. It
        // is cached here so later tinting changes the icon the button displays, and it stays null
        // if the button has no top drawable.
        arrowIconDrawable = photoEditorAddArrow.compoundDrawables[1]
        blurIconDrawable = photoEditorAddBlur.compoundDrawables[1]

        photoEditorUndo.setOnClickListener {
            eventBus.post(MediaEditorOptionsEvent(MediaEditorOptionsEvent.Type.UNDO_CLICKED))
        }

        // Registering after the views and drawables are assigned means a mode event delivered to
        // this subscriber finds them ready.
        eventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onActivityCreated so the bus stops delivering events to
        // this fragment.
        EventBus.unregister(eventBus, this)
    }

    @Subscribe
    open fun onPhotoEditorEvent(event: PhotoEditorEvent) {
        Timber.d("onPhotoEditorEvent() called with %s", event)
        // A null payload, or any event type other than MODE_CHANGED, leaves the buttons unchanged.
        val mode = event.data as Mode?
        if (mode == null || event.type != PhotoEditorEvent.Type.MODE_CHANGED) return

        updatePhotoEditorButtons(mode)
    }

    /**
     * Each button turns yellow only when the mode is its own and white otherwise. For example,
     * ARROW_ADDING makes the arrow yellow and resets blur to white, while any other mode makes
     * both white. The undo button is never recoloured.
     */
    fun updatePhotoEditorButtons(mode: Mode) {
        // requireActivity throws if the fragment is not attached to an activity.
        val selectedColor = ContextCompat.getColor(requireActivity(), R.color.basicYellow)
        val primaryColor = ContextCompat.getColor(requireActivity(), R.color.white)

        // arrow button
        if (mode == Mode.ARROW_ADDING) {
            AndroidUtils.applyTint(arrowIconDrawable, selectedColor)
            photoEditorAddArrow.setTextColor(selectedColor)
        } else {
            AndroidUtils.applyTint(arrowIconDrawable, primaryColor)
            photoEditorAddArrow.setTextColor(primaryColor)
        }

        // blur button
        if (mode == Mode.BLUR_ADDING) {
            AndroidUtils.applyTint(blurIconDrawable, selectedColor)
            photoEditorAddBlur.setTextColor(selectedColor)
        } else {
            AndroidUtils.applyTint(blurIconDrawable, primaryColor)
            photoEditorAddBlur.setTextColor(primaryColor)
        }
    }

}
