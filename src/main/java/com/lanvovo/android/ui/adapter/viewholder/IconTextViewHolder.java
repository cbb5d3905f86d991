/*
 * Generic row holder that binds either a RowInfo, which gives an icon, a title, an optional
 * subtitle and a click callback, or a plain CharSequence used as the title; any other model is
 * ignored. The icon goes into a separate image view when the layout has one; otherwise it is
 * tinted and drawn to the left of the text.
 */
package com.lanvovo.android.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.adapter.util.RowInfo;
import com.lanvovo.android.ui.util.BindableViewHolder;

public class IconTextViewHolder extends BindableViewHolder {

    public final ImageView iconView;
    public final TextView textView;
    public final TextView subTextView;
    public final Context context;

    public IconTextViewHolder(Context context, View itemView) {
        this(context, itemView, R.id.iconView, R.id.textView);
    }

    /**
     * A null id skips the lookup and leaves that view null; the subtitle view is looked up by a
     * fixed id and is also null when the layout lacks it.
     */
    public IconTextViewHolder(Context context, View itemView, Integer iconViewId, Integer textViewId) {
        super(itemView);

        this.context = context;

        iconView = iconViewId != null ? itemView.findViewById(iconViewId) : null;
        textView = textViewId != null ? itemView.findViewById(textViewId) : null;

        subTextView = itemView.findViewById(R.id.subTextView);
    }

    @Override
    public void bindWith(Object model) {
        if(model instanceof RowInfo) {
            RowInfo row = (RowInfo) model;

            setupIcon(row);
            textView.setText(row.getTitle());

            if(subTextView != null) {
                String subtitle = row.getSubtitle();

                subTextView.setText(subtitle);
                // An empty or null subtitle collapses the view so it takes no space.
                subTextView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
            }

            // A null listener is set when the row has no callback, which clears any listener left
            // from an earlier bind of this recycled view.
            View.OnClickListener onClickListener = row.getOnClickListener() != null ? (v) -> row.getOnClickListener().invoke(null) : null;
            itemView.setOnClickListener(onClickListener);
        } else if(model instanceof CharSequence) {
            textView.setText((CharSequence) model);
        }
    }

    public void setupIcon(RowInfo row) {
        Drawable icon = row.getIcon();

        int tintResId;

        // Rows without a tint use callToAction; the tint only takes effect on the
        // compound-drawable path, and the image view path shows the icon untinted.
        if(row.getIconTintResId() != null) {
            tintResId = row.getIconTintResId();
        } else {
            tintResId = R.color.callToAction;
        }

        if(icon != null) {
            // Visibility is set back to VISIBLE each time because an earlier bind may have hidden
            // the view.
            if(iconView != null) {
                //Shows the icon in the image view
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageDrawable(icon);
            } else {
                //Sets the icon outside the text (left)
                icon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), tintResId), PorterDuff.Mode.SRC_IN));
                textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            }
        } else {
            if(iconView != null) {
                //Hides the icon from the image view
                iconView.setVisibility(View.GONE);
            } else {
                //Hides the icon from the text (left)
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    public TextView getTextView() {
        return textView;
    }
}
