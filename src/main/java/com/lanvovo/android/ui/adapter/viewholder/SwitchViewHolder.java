/*
 * Binds a switch row in a RecyclerView list from a SwitchItemInfo model: bindWith copies the icon,
 * text, checked state and listener into the row's views. When the layout has a separate ImageView,
 * the icon goes there; otherwise it is drawn as the switch's own left compound drawable. The
 * listener is detached while binding and attached again last, so restoring state on a recycled row
 * does not fire a callback.
 */
package com.lanvovo.android.ui.adapter.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.android.ui.util.BindableViewHolder;

import java.util.Objects;

public class SwitchViewHolder extends BindableViewHolder<SwitchViewHolder.SwitchItemInfo> {

    /**
     * May be null when the inflated layout has no iconView; bindWith then draws the icon on the
     * switch instead.
     */
    public final ImageView iconView;
    public final SwitchCompat switchCompat;

    public SwitchViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        super(itemView);
        this.iconView = itemView.findViewById(R.id.iconView);
        this.switchCompat = itemView.findViewById(R.id.switchbutton);

    }

    @Override
    public void bindWith(SwitchItemInfo item) {
        // Detached first because setChecked below would otherwise report the new state to the
        // listener left by the row's previous item.
        switchCompat.setOnCheckedChangeListener(null);
        Drawable icon = item.getIcon();
        if (icon != null) {
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageDrawable(icon);
            } else {
                switchCompat.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            }
        } else {
            // Each branch also clears the icon, because a recycled row still shows whatever the
            // previous item set.
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            } else {
                switchCompat.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
        switchCompat.setText(item.getText());
        switchCompat.setChecked(item.isChecked());
        // Attached only after setChecked, so only user toggles reach this item's listener.
        switchCompat.setOnCheckedChangeListener(item.getOnCheckedChangeListener());
    }

    /**
     * Row model: text is fixed at construction, while icon, checked and the listener are set later
     * through chainable setters, e.g. new SwitchItemInfo(label).setChecked(true).setIcon(d).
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
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            SwitchItemInfo that = (SwitchItemInfo) o;
            // Equal only when text, icon, checked state and listener all match under
            // Objects.equals, so the same text with a different listener compares unequal;
            // hashCode uses the same four fields.
            return checked == that.checked && Objects.equals(icon, that.icon) && Objects.equals(text, that.text) && Objects.equals(onCheckedChangeListener, that.onCheckedChangeListener);
        }

        @Override
        public int hashCode() {
            return Objects.hash(icon, text, checked, onCheckedChangeListener);
        }
    }
}
