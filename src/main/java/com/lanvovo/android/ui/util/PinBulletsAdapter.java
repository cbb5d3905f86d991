/*
 * Adapter that shows a fixed row of pinLength bullets, filled for each character held in buffer
 * and empty after it. ixnew marks the one-based position of the character just added, and getView
 * plays the check animation only on that bullet. addCharacter, removeCharacter, setPinText and
 * clear each update buffer and ixnew, then notify observers so the hosting view redraws.
 */
package com.lanvovo.android.ui.util;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanvovo.android.R;

/**
 * Very special adapter. It's not an editable textview but to act like one  so when a digit gets
 * typed, it checks for the next bullet to check and starts the animation to visually convey that a
 * character has been typed. It takes care internally to simulate a "text" entry.
 */
public class PinBulletsAdapter extends BaseAdapter {

    public final Activity activity;

    /**
     * One-based index of the newest character; 0 means no bullet animates, as after a removal or
     * clear.
     */
    public int ixnew;
    public final int pinLength;
    public StringBuilder buffer = new StringBuilder();

    public PinBulletsAdapter(Activity activity, int pinLength) {
        this.activity = activity;
        this.pinLength = pinLength;
    }

    /**
     * Input beyond pinLength is dropped without notifying. Typing a second digit into a 4-bullet
     * PIN sets ixnew to 2, so the bullet at position 1 animates.
     */
    public void addCharacter(Character c) {
        if (buffer.length() < pinLength) {
            buffer.append(c);
            ixnew = buffer.length();
            notifyDataSetChanged();
        }
    }

    public void removeCharacter() {
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
            ixnew = 0;
            notifyDataSetChanged();
        }
    }

    public void setPinText(String positionText) {
        buffer = new StringBuilder(positionText);
        // Treats the new text as one appended character only when it is exactly one longer than
        // the last added position: with ixnew 2, "123" sets ixnew to 3, and any other length turns
        // the animation off. The length is not checked against pinLength.
        if (positionText.length() == ixnew + 1) {
            ixnew = positionText.length();
        } else {
            ixnew = 0;
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = (ImageView) activity.getLayoutInflater()
                    .inflate(R.layout.row_pin_bullet, parent, false);
        } else {
            imageView = (ImageView) convertView;
        }
        if (position == ixnew - 1) {
            imageView.setImageResource(R.drawable.avd_checkable_radiobutton_unchecked_to_checked);
            // The cast requires the drawable from that resource to implement Animatable.
            Animatable t = (Animatable) imageView.getDrawable();
            t.start();
        } else if (getItem(position) == null) {
            imageView.setImageResource(R.drawable.vd_checkable_radiobutton_unchecked);
        } else {
            imageView.setImageResource(R.drawable.vd_checkable_radiobutton_checked);
        }
        return imageView;
    }

    @Override
    public int getCount() {
        return pinLength;
    }

    @Override
    public Object getItem(int position) {
        Object item = null;
        if (position < buffer.length()) {
            item = buffer.charAt(position);
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public String getText() {
        return buffer.toString();
    }

    public void clear() {
        buffer = new StringBuilder();
        ixnew = 0;
        notifyDataSetChanged();
    }
}
