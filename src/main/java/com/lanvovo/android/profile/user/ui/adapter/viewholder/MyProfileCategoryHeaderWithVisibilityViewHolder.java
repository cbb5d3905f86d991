/*
 * Renders a section title from a Pair of label and flag, where the flag shows or hides a
 * visibility icon. Tapping the icon asks the hosting MyProfileFragment's TooltipHelper to dismiss
 * any open tooltip. It then shows a new one anchored to the row, at an offset computed from the
 * row's measured size, its padding, a margin and the icon's y position.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder;

import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.android.R;
import com.lanvovo.android.profile.user.ui.fragment.MyProfileFragment;
import com.lanvovo.tompoes.android.ui.util.TooltipHelper;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.util.AndroidUtils;

import timber.log.Timber;

/**
 * Section header for the My Profile screen with an optional visibility icon that shows a
 * tooltip when clicked.
 */
public class MyProfileCategoryHeaderWithVisibilityViewHolder extends BaseViewHolder<TypedRecyclerViewAdapter, Pair<String, Boolean>> {
    public final TextView labelTextView;
    public final ImageView visibilityView;
    public final int colorResId;

    public MyProfileCategoryHeaderWithVisibilityViewHolder(TypedRecyclerViewAdapter adapter, View view) {
        // The one-argument form resolves R.color.dark_grey_blue to a color value, and
        // setupItemView passes that value straight to setTextColor.
        this(adapter, view, adapter.getResources().getColor(R.color.dark_grey_blue));
    }

    public MyProfileCategoryHeaderWithVisibilityViewHolder(TypedRecyclerViewAdapter adapter, View view, int colorResId) {
        super(adapter, view);

        this.colorResId = colorResId;
        this.labelTextView = findViewById(R.id.section_header_text_view);
        this.visibilityView = findViewById(R.id.section_header_text_image);

        // Checked once, when the holder is created, so that the cast to MyProfileFragment in the
        // click listener cannot fail later.
        if (!(getFragment() instanceof MyProfileFragment)) {
            throw new IllegalStateException("This ViewHolder depends on MyProfileFragment");
        }
    }

    @Override
    public void setupItemView(Pair<String, Boolean> category) {
        labelTextView.setText(category.first);
        labelTextView.setTextColor(colorResId);
        visibilityView.setVisibility(category.second ? View.VISIBLE : View.GONE);
        visibilityView.setOnClickListener(view -> {
            TooltipHelper tooltipHelper = ((MyProfileFragment) getFragment()).getTooltipHelper();
            tooltipHelper.dismissTooltip();
            int tooltipWidth = getActivity().getResources().getDimensionPixelSize(R.dimen.tooltip_width);
            float targetViewWidth = itemView.getMeasuredWidth();
            // Worked x example: a 1080 px row with 16 px padding on each side, a 600 px tooltip
            // and a margin of 60 give x = 1080 - (600 + 120 + 32) = 328. That leaves the tooltip's
            // right edge 152 px short of the row's right edge.
            int margin = AndroidUtils.getDimensionInUnit(getActivity(), TypedValue.COMPLEX_UNIT_DIP, 20);

            // position the tooltip from the row size and the visibility icon's location
            int tooltipX = (int) (targetViewWidth - (tooltipWidth + 2 * margin + itemView.getPaddingStart() + itemView.getPaddingEnd()));
            // The y offset starts from the icon's y and moves up by twice the row's measured
            // height plus the margin. For example, an icon at 24 in a 150 px row with a margin of
            // 60 gives 24 - 300 - 60 = -336.
            int tooltipY = (int) visibilityView.getY() - 2 * itemView.getMeasuredHeight() - margin;
            Timber.d("x: %d, y: %d", tooltipX, tooltipY);
            if (itemView != null && tooltipHelper != null) {
                tooltipHelper.showTooltip(itemView, tooltipX, tooltipY);
            }
        });
    }
}
