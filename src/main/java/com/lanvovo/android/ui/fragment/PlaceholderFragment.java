/*
 * Fills a static placeholder screen with an image, a title and a text chosen from the tab named in
 * the "selected_tab_name" extra. The SPACES tab gets the network image and the spaces texts. Every
 * other tab, and a null tab, falls back to the phone image and the chats texts.
 */
package com.lanvovo.android.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.util.MainTab;
import com.lanvovo.tompoes.ui.fragment.BaseFragment;

public class PlaceholderFragment extends BaseFragment {

    public PlaceholderFragment() {
        super(R.layout.empty_fragment_placeholder);
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);

        // Get selected tab
        MainTab selectedTab = MainTab.valueOfSafely(getStringExtra("selected_tab_name"));

        @DrawableRes int drawableId;
        @StringRes int title;
        @StringRes int content;

        // A null tab has to be handled before the switch, because switching on a null enum throws
        // NullPointerException.
        if (selectedTab != null) {
            switch (selectedTab) {
                case SPACES:
                    drawableId = R.drawable.img_network_no_label;
                    title = R.string.placeholder_title_spaces;
                    content = R.string.placeholder_content_spaces;
                    break;
                default:
                    drawableId = R.drawable.img_phone;
                    title = R.string.placeholder_title_chats;
                    content = R.string.placeholder_content_chats;
            }
        } else {
            drawableId = R.drawable.img_phone;
            title = R.string.placeholder_title_chats;
            content = R.string.placeholder_content_chats;
        }

        ImageView imageView = findViewById(R.id.image);
        TextView titleView = findViewById(R.id.title);
        TextView contentView = findViewById(R.id.content);

        imageView.setImageDrawable(getResources().getDrawable(drawableId));
        titleView.setText(title);
        contentView.setText(content);
    }
}
