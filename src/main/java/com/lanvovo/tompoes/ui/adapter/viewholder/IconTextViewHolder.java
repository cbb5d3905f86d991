/*
 * Binds a row made of an icon, a main text and an optional sub text, filling it from an
 * IconItemRowInfo or, for plain CharSequence items, from the text alone. The icon goes into a
 * separate ImageView when the layout has one and otherwise becomes a left compound drawable of the
 * text view. Text colour falls back from the row's colour to the holder's default and then to a
 * fixed text colour. Because holders are reused, each bind sets or clears every view property it
 * touches.
 */
package com.lanvovo.tompoes.ui.adapter.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;

import java.util.Objects;

public class IconTextViewHolder<T> extends BaseViewHolder<TypedRecyclerViewAdapter, T> {
    public final ImageView iconView;
    public final TextView textView;
    public final TextView subTextView;
    /**
     * -1 means no default colour; subclasses can change the fallback by setting this field or by
     * overriding getDefaultTextColorResId.
     */
    public volatile int defaultTextColorResId = -1;

    public IconTextViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        // Uses the standard icon and item_text ids from the library's resources.
        this(adapter, itemView, R.id.icon, R.id.item_text);
    }


    public IconTextViewHolder(TypedRecyclerViewAdapter adapter, View itemView, @Nullable Integer iconId, @Nullable Integer textResId) {
        super(adapter, itemView);
        // A null id leaves the view field null, and setupIcon then draws the icon inside textView
        // instead.
        iconView = iconId != null ? (ImageView) itemView.findViewById(iconId) : null;
        textView = textResId != null ? (TextView) itemView.findViewById(textResId) : null;
        //optional
        subTextView = itemView.findViewById(R.id.item_sub_text_view);
    }

    @Override
    public void setupItemView(T row) {
        // Any row type other than IconItemRowInfo or CharSequence leaves the views as the previous
        // binding left them.
        if (row instanceof IconItemRowInfo) {
            IconItemRowInfo itemRowInfo = (IconItemRowInfo) row;
            setupIcon(itemRowInfo);
            setupText(itemRowInfo);

            Integer textColorResId = itemRowInfo.getTextColorResId();
            int defaultTextColorResId = getDefaultTextColorResId();
            // Priority order: the row's colour, then the holder default unless it is -1, then
            // R.color.text. Example: with no row colour and a default of -1 the text uses
            // R.color.text.
            if (textColorResId == null && defaultTextColorResId != -1) {
                textColorResId = defaultTextColorResId;
            }
            if (textColorResId != null) {
                // Resolved to a colour value, as setTextColor takes a colour value, not a resource id.
                textView.setTextColor(ContextCompat.getColor(getActivity(), textColorResId));
            } else {
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.text));
            }
            if (subTextView != null) {
                String subText = itemRowInfo.getSubText();
                subTextView.setText(subText);
                // An empty or null sub text hides the view so that it takes no space.
                subTextView.setVisibility(TextUtils.isEmpty(subText) ? View.GONE : View.VISIBLE);
            }
            // Set on every bind so that a reused holder never keeps the previous row's listener; a
            // null listener from the row replaces it too.
            itemView.setOnClickListener(itemRowInfo.getOnClickListener());
        } else if (row instanceof CharSequence) {
            CharSequence str = (CharSequence) row;
            textView.setText(str.toString());
        }
    }

    public void setupText(IconItemRowInfo itemRowInfo) {
        Object content = itemRowInfo.getContent();
        // A null check is needed because String.valueOf on a null object returns the text "null",
        // which would show up in the row.
        String value = content != null ? String.valueOf(content) : null;
        textView.setText(value);
    }

    public void setupIcon(IconItemRowInfo itemRowInfo) {
        Integer iconResId = itemRowInfo.getIconResId();
        Drawable iconImage = itemRowInfo.getIconDrawable();
        //if no drawable was given, load it from the icon resource id unless that is -1
        if (iconImage == null) {
            // Both null and -1 mean the row has no icon resource.
            if (iconResId != null && iconResId != -1) {
                iconImage = ContextCompat.getDrawable(getContext(), iconResId);
            }
        }
        if (iconImage != null) {
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageDrawable(iconImage);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(iconImage, null, null, null);
            }
        } else {
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            } else {
                // Clears a drawable left over from an earlier row bound to this holder.
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    public int getDefaultTextColorResId() {
        return defaultTextColorResId;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Describes one row; the setters return this cast to the caller's type so that subclasses can
     * chain calls.
     */
    public static class IconItemRowInfo<T> {
        public Drawable iconDrawable;

        public Integer iconResId;
        public String subText;
        public Integer textColorResId;
        public final T content;
        public final View.OnClickListener onClickListener;

        public IconItemRowInfo(T item, View.OnClickListener onClickListener) {
            this(null, item, onClickListener);
        }

        public IconItemRowInfo(Integer iconResId, T item, View.OnClickListener onClickListener) {
            this.iconResId = iconResId;
            this.content = item;
            this.onClickListener = onClickListener;
        }

        public String getSubText() {
            return subText;
        }

        public <T extends IconItemRowInfo> T setSubText(String subText) {
            this.subText = subText;
            return (T) this;
        }

        public <T extends IconItemRowInfo> T setTextColorResId(Integer textColorResId) {
            this.textColorResId = textColorResId;
            return (T) this;
        }

        public <T extends IconItemRowInfo> T setIconDrawable(Drawable iconDrawable) {
            this.iconDrawable = iconDrawable;
            return (T) this;
        }

        @Override
        public boolean equals(Object o) {
            // Two rows are equal when icon drawable, icon id, text colour, content and listener
            // all match, and only when both are of exactly the same class.
            if (this == o) return true;

            if (o == null || getClass() != o.getClass()) return false;

            IconItemRowInfo<?> that = (IconItemRowInfo<?>) o;

            return Objects.equals(iconDrawable, that.iconDrawable) &&
                    Objects.equals(iconResId, that.iconResId) &&
                    Objects.equals(textColorResId, that.textColorResId) &&
                    Objects.equals(content, that.content) &&
                    Objects.equals(onClickListener, that.onClickListener);
        }

        @Override
        public int hashCode() {
            return Objects.hash(iconDrawable, iconResId, textColorResId, content, onClickListener);
        }

        public Drawable getIconDrawable() {
            return iconDrawable;
        }

        public Integer getIconResId() {
            return iconResId;
        }

        public Integer getTextColorResId() {
            return textColorResId;
        }

        public View.OnClickListener getOnClickListener() {
            return onClickListener;
        }

        public T getContent() {
            return content;
        }
    }

    /**
     * Text-only row whose content is a String and which starts with no icon id.
     */
    public static class IconTextRowInfo extends IconItemRowInfo<String> {
        public IconTextRowInfo(String item, View.OnClickListener onClickListener) {
            super(item, onClickListener);
        }
    }
}
