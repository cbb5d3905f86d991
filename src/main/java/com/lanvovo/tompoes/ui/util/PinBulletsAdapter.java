/*
 * Adapter that shows a PIN as pinLength bullet images, filled for entered characters and empty for
 * the rest. The entered characters live in buffer, and ixnew marks one past the newest character
 * so its bullet plays a checking animation. Every mutator calls notifyDataSetChanged, which makes
 * an observing layout rebuild all bullets.
 */
package com.lanvovo.tompoes.ui.util;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanvovo.android.R;

public class PinBulletsAdapter extends BaseAdapter {

    public StringBuilder buffer = new StringBuilder();
    public final Activity activity;
    public final int pinLength;
    /**
     * One past the index of the bullet to animate; 0 means no animation, because position -1 never
     * matches.
     */
    public int ixnew;

    public PinBulletsAdapter(final Activity activity, int pinLength) {
        this.activity = activity;
        this.pinLength = pinLength;
    }

    public void addCharacter(final Character character) {
        // Characters beyond pinLength are dropped silently. Example with pinLength 4: after adding
        // '1' and '2' the buffer is "12" and ixnew is 2, so bullet 1 animates and bullets 2 and 3
        // stay empty.
        if (buffer.length() < pinLength) {
            buffer.append(character);
            ixnew = buffer.length();
            notifyDataSetChanged();
        }
    }

    public void removeCharacter() {
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
            // Deleting never animates; the remaining bullets show as plainly filled.
            ixnew = 0;
            notifyDataSetChanged();
        }
    }

    public void setPinText(final String text) {
        buffer = new StringBuilder(text);
        // Animates only when the new text is exactly one longer than the last animated length. For
        // example, with ixnew 2, setPinText("123") sets ixnew to 3 and animates bullet 2; any
        // other length resets it to 0.
        if (text.length() == ixnew + 1) {
            ixnew = text.length();
        } else {
            ixnew = 0;
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ImageView imageView;
        if (convertView == null) {
            imageView = (ImageView) activity.getLayoutInflater().inflate(R.layout.row_pin_bullet, parent, false);
        } else {
            imageView = (ImageView) convertView;
        }

        // Checked before getItem, so the newest bullet always gets the animated drawable, whose
        // Animatable is started at once.
        if (position == ixnew - 1) {
            imageView.setImageResource(R.drawable.avd_checkable_radiobutton_unchecked_to_checked);
            ((Animatable) imageView.getDrawable()).start();
        } else if (getItem(position) == null) {
            imageView.setImageResource(R.drawable.vd_checkable_radiobutton_unchecked);
        } else {
            imageView.setImageResource(R.drawable.vd_checkable_radiobutton_checked);
        }
        return imageView;
    }

    @Override
    public int getCount() {
        // Fixed at pinLength regardless of how many characters are entered, so all bullet slots
        // always render.
        return pinLength;
    }

    @Override
    public Object getItem(int i) {
        // Returns a Character for filled slots and null for empty ones; getView relies on that
        // null.
        return i < buffer.length() ? buffer.charAt(i) : null;
    }

    public String getText() {
        return buffer.toString();
    }

    public void clear() {
        buffer = new StringBuilder();
        ixnew = 0;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

}
