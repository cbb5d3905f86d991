package com.lanvovo.android.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.R;

/**
 * This base class implements support for toolbar(=action bar) layouts
 */
public abstract class ToolbarBaseFragment extends BaseFragment {
    /**
     * Subclass layouts must contain toolbar_back_arrow and toolbar_action views; they are looked
     * up without null checks.
     */
    public ToolbarBaseFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final FragmentActivity context = getActivity();

        // The back arrow forwards to the activity's own back handling.
        configureBackArrowButton(findViewById(R.id.toolbar_back_arrow), view -> context.onBackPressed());
    }

    /**
     * Configures the toolbar back arrow
     */
    public void configureBackArrowButton(ImageView view, View.OnClickListener backClickListener) {
        view.setOnClickListener(backClickListener);

        @ColorRes
        int colorResId = getActionButtonsColorResId();

        // A color of -1 (white) is not applied
        int textColor = ContextCompat.getColor(getActivity(), colorResId);
        // A white result leaves the drawable untinted. Mutate keeps the tint from spreading to
        // other users of the same drawable.
        if (textColor != Color.WHITE) {
            Drawable drawable = view.getDrawable().mutate();
            DrawableCompat.setTint(drawable, textColor);
            view.setImageDrawable(drawable);
        }
    }

    /**
     * Toolbar action button state is refreshed together with the options menu, so subclasses only
     * need to call invalidateOptionsMenu.
     */
    @Override
    public void invalidateOptionsMenu() {
        configureToolbarActionButton(findViewById(R.id.toolbar_action));
        super.invalidateOptionsMenu();
    }

    /**
     * Configures the action button for the toolbar
     */
    public void configureToolbarActionButton(TextView textView) {
        textView.setText(getToolbarActionText());
        textView.setVisibility(isToolbarActionVisible() ? View.VISIBLE : View.GONE);

        @ColorRes
        int colorResId = getActionButtonsColorResId();

        // A color of -1 (white) is not applied
        int textColor = ContextCompat.getColor(getActivity(), colorResId);
        if (textColor != Color.WHITE) {
            textView.setTextColor(textColor);
        }

        // The listener is set on each refresh and replaces the previous one.
        textView.setOnClickListener(view -> onToolbarActionClicked());
        textView.setEnabled(isToolbarActionEnabled());
    }

    /**
     * Implementations should return the resource id of a color that is used for toolbar action buttons (e.g. Done)
     */
    @ColorRes
    public int getActionButtonsColorResId() {
        // The default of white means no tint is applied unless a subclass overrides this.
        return R.color.white;
    }

    /**
     * Implementations should return the text that needs to be shown on the action button
     */
    public String getToolbarActionText() {
        return getString(R.string.done);
    }

    /**
     * Implementations should provide the enabled-state of the action button
     */
    public boolean isToolbarActionEnabled() {
        return true;
    }

    /**
     * Implementations should provide the visibility-state of the action button
     */
    public boolean isToolbarActionVisible() {
        // Hidden by default; subclasses opt in.
        return false;
    }

    /**
     * Callback for the toolbar action item
     */
    public void onToolbarActionClicked() {}
}
