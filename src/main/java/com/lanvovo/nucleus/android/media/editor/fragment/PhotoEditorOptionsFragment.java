/*
 * Hosts the photo annotation controls: the arrow, blur and undo buttons each post their
 * MediaEditorOptionsEvent type on the injected bus. The fragment registers itself on the bus in
 * onActivityCreated and unregisters in onDestroy, and in between it receives PhotoEditorEvent. On
 * MODE_CHANGED it highlights the button that matches the new mode and resets the other to white.
 * The icon drawables are captured once from the buttons, so later tints act on those same objects.
 */
package com.lanvovo.nucleus.android.media.editor.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.media.editor.events.MediaEditorOptionsEvent;
import com.lanvovo.nucleus.android.media.editor.events.PhotoEditorEvent;
import com.lanvovo.nucleus.android.ui.fragment.PhotoEditFragment;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.EventBus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import timber.log.Timber;

public class PhotoEditorOptionsFragment extends Hilt_PhotoEditorOptionsFragment {

    @Inject
    public EventBus eventBus;
    public TextView arrowButton;
    public TextView blurButton;
    public Drawable arrowIconDrawable;
    public Drawable blurIconDrawable;
    public View undoButton;

    public PhotoEditorOptionsFragment() {
        this(R.layout.fragment_photo_editor_options);
    }

    /**
     * Lets a subclass supply its own layout; that layout must still contain the add_arrow,
     * add_blur and undo_button views.
     */
    public PhotoEditorOptionsFragment(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        arrowButton = (TextView) findViewById(R.id.add_arrow);
        arrowButton.setOnClickListener(v -> eventBus.post(new MediaEditorOptionsEvent(MediaEditorOptionsEvent.Type.ARROW_CLICKED)));
        blurButton = (TextView) findViewById(R.id.add_blur);
        blurButton.setOnClickListener(v -> eventBus.post(new MediaEditorOptionsEvent(MediaEditorOptionsEvent.Type.BLUR_CLICKED)));

        // Index 1 of getCompoundDrawables is the top drawable (the order is left, top, right,
        // bottom).
        arrowIconDrawable = arrowButton.getCompoundDrawables()[1];
        blurIconDrawable = blurButton.getCompoundDrawables()[1];

        undoButton = findViewById(R.id.undo_button);
        undoButton.setOnClickListener(v -> eventBus.post(new MediaEditorOptionsEvent(MediaEditorOptionsEvent.Type.UNDO_CLICKED)));

        // Registration happens only after the buttons and drawables are assigned, so a mode event
        // never arrives before they exist.
        eventBus.register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(eventBus, this);
    }

    @Subscribe
    public void onPhotoEditorEvent(PhotoEditorEvent event) {
        Timber.d("onPhotoEditorEvent() called with %s", event);

        // Events of any other type are logged and otherwise ignored.
        if (event.getType() == PhotoEditorEvent.Type.MODE_CHANGED) {
            updatePhotoEditorButtons(event.getData());
        }
    }

    public final void updatePhotoEditorButtons(PhotoEditFragment.Mode mode) {
        // Colors are resolved through the activity, so this needs the fragment to be attached.
        FragmentActivity activity = getActivity();
        final int active_color = ContextCompat.getColor(activity, R.color.highlighter);
        final int text_color = ContextCompat.getColor(activity, android.R.color.white);
        // For example, ARROW_ADDING highlights the arrow and leaves blur white; a mode that
        // matches neither branch resets both buttons to white.
        if (mode == PhotoEditFragment.Mode.ARROW_ADDING) {
            AndroidUtils.applyTint(arrowIconDrawable, active_color);
            arrowButton.setTextColor(active_color);
        } else {
            AndroidUtils.applyTint(arrowIconDrawable, text_color);
            arrowButton.setTextColor(text_color);
        }

        if (mode == PhotoEditFragment.Mode.BLUR_ADDING) {
            AndroidUtils.applyTint(blurIconDrawable, active_color);
            blurButton.setTextColor(active_color);
        } else {
            AndroidUtils.applyTint(blurIconDrawable, text_color);
            blurButton.setTextColor(text_color);
        }
    }

}
