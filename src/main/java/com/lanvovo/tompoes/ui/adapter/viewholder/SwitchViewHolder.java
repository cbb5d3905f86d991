/*
 * Binds a row holding an optional icon and a switch, whose label, checked state and change
 * listener come from a SwitchItemInfo. The icon goes into a separate ImageView when the layout has
 * one and otherwise becomes a left compound drawable of the switch. The listener is detached
 * before the state is set and reattached afterwards.
 */
package com.lanvovo.tompoes.ui.adapter.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;

import java.util.Objects;

public class SwitchViewHolder extends BaseViewHolder<TypedRecyclerViewAdapter, SwitchViewHolder.SwitchItemInfo> {
    public final ImageView iconView;
    public final SwitchCompat switchCompat;

    public SwitchViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        super(adapter, itemView);
        iconView = itemView.findViewById(R.id.icon);
        switchCompat = itemView.findViewById(R.id.switch_compat);
    }

    @Override
    public void setupItemView(SwitchItemInfo switchItemInfo) {
        // Detached first because setChecked fires the change listener, so a reused holder would
        // otherwise report the new row's state to the previous row's listener.
        switchCompat.setOnCheckedChangeListener(null);
        Drawable iconImage = switchItemInfo.getIcon();
        // A null icon hides the ImageView or clears the compound drawable, so nothing from an
        // earlier row stays visible.
        if (iconImage != null) {
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageDrawable(iconImage);
            } else {
                switchCompat.setCompoundDrawablesWithIntrinsicBounds(iconImage, null, null, null);
            }
        } else {
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            } else {
                switchCompat.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
        switchCompat.setText(switchItemInfo.getText());
        switchCompat.setChecked(switchItemInfo.isChecked());
        // Attached only after setChecked, so only user toggles reach the row's listener.
        switchCompat.setOnCheckedChangeListener(switchItemInfo.getOnCheckedChangeListener());
    }

    /**
     * Mutable description of one switch row; the setters return this for chaining, and checked
     * holds the state applied at the next bind.
     */
    public static class SwitchItemInfo {
        public final String text;
        public Drawable icon;
        public boolean checked;
        public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

        public SwitchItemInfo(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public Drawable getIcon() {
            return icon;
        }

        public SwitchItemInfo setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public SwitchItemInfo setChecked(boolean checked) {
            this.checked = checked;
            return this;
        }

        public boolean isChecked() {
            return checked;
        }

        public CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
            return onCheckedChangeListener;
        }

        public SwitchItemInfo setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
            this.onCheckedChangeListener = onCheckedChangeListener;
            return this;
        }




        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            // Compares the exact class, so subclass instances never equal a base SwitchItemInfo;
            // equality covers checked, icon, text and listener.
            if (o == null || SwitchItemInfo.class != o.getClass()) return false;

            SwitchItemInfo that = (SwitchItemInfo) o;

            return checked == that.checked &&
                    Objects.equals(icon, that.icon) &&
                    Objects.equals(text, that.text) &&
                    Objects.equals(onCheckedChangeListener, that.onCheckedChangeListener);
        }

        @Override
        public int hashCode() {
            return Objects.hash(icon, text, checked, onCheckedChangeListener);
        }
    }
}
