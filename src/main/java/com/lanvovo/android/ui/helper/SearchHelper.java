/*
 * Drives a search box built on an EditText: it listens to text, focus, click, editor-action and
 * compound-drawable touches, and turns them into SearchCallback calls. Typed text is debounced on
 * a single-thread scheduler and delivered on the UI thread, while cursor, keyboard and icon
 * changes are posted to a Handler. The searchEnabled flag is the shared state: enableSearch and
 * disableSearch flip it and route through onSearchStateChanged. That method either activates the
 * box (back arrow, keyboard, focus) or deactivates it (clears text, hides keyboard, drops focus).
 * Hosts forward onResume and onBackPressed so an enabled search is restored or exited.
 */
package com.lanvovo.android.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.util.CompoundDrawableOnTouchListener;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AndroidUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public abstract class SearchHelper implements
        TextWatcher,
        View.OnFocusChangeListener,
        TextView.OnEditorActionListener,
        View.OnClickListener,
        CompoundDrawableOnTouchListener.OnCompoundDrawableClickListener
{

    /**
     * Pending debounced query; each text change cancels it without interrupting a task already
     * running, so only the last change within 500 ms reaches the callback.
     */
    public ScheduledFuture future;
    public final SearchCallback searchCallback;
    public final Activity activity;
    public final Context context;
    public final EditText searchEditText;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the constructing
     * thread; construct on the main thread so the cursor and keyboard runnables touch views there.
     */
    public final Handler handler;
    public Drawable leftIconDrawable;
    public Drawable clearIconDrawable;
    public boolean searchEnabled;
    public ScheduledExecutorService scheduledExecutorService;

    /**
     * The fragment must be attached, because getActivity() feeds getApplicationContext() and a
     * null activity fails here; listeners are wired at once via setup().
     */
    public SearchHelper(Fragment fragment, EditText searchEditText, SearchCallback searchCallback) {
        this.searchCallback = searchCallback;
        this.handler = new Handler();
        this.activity = fragment.getActivity();
        this.context = activity.getApplicationContext();
        this.searchEditText = searchEditText;

        setup();
    }

    public final void hideKeyboard() {
        AndroidUtils.hideKeyboard(activity, searchEditText);
    }

    /**
     * Held as fields so the same instances can be both posted to and removed from the handler.
     */
    public final Runnable hideCursorRunnable = () -> hideCursor();
    public final Runnable hideKeyboardRunnable = () -> hideKeyboard();

    public final void setup() {
        // One worker thread per helper; delayed queries run off the UI thread, hence runOnUiThread
        // in afterTextChanged.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        searchEditText.setOnEditorActionListener(this);
        searchEditText.setOnFocusChangeListener(this);
        searchEditText.setOnClickListener(this);
        searchEditText.setOnTouchListener(new CompoundDrawableOnTouchListener(searchEditText, this));
        searchEditText.addTextChangedListener(this);
    }

    public Resources getResources() {
        return activity.getResources();
    }

    public void showCursor() {
        searchEditText.setCursorVisible(true);
    }

    public void hideCursor() {
        searchEditText.setCursorVisible(false);
    }

    public final void clearText() {
        searchEditText.setText("");
    }

    @Override
    public void beforeTextChanged(
            CharSequence charSequence,
            int start,
            int count,
            int after) {
    }

    @Override
    public void onTextChanged(
            CharSequence s,
            int start,
            int before,
            int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        final String text = editable.toString();

        if (future != null) {
            // Example: typing "a" and then "b" 100 ms later cancels the first task, so the
            // callback gets "ab" once, 500 ms after the second key.
            future.cancel(false);
        }

        if (searchEnabled) {
            future = scheduledExecutorService.schedule(() -> {
                // The activity may be finishing when the delay ends; the callback is skipped in
                // that case.
                if (ActivityUtils.isAlive(activity)) {
                    activity.runOnUiThread(() -> searchCallback.onQueryChanged(text));
                }
            }, 500, TimeUnit.MILLISECONDS);
        }
        // Typing re-enables search and keeps the cursor visible; an empty box hides the cursor
        // after three seconds unless more text arrives first.
        if (!TextUtils.isEmpty(text)) {
            ensureSearchEnabled();
            handler.removeCallbacks(hideCursorRunnable);
        } else {
            final int threeSeconds = 1000 * 3;
            handler.postDelayed(hideCursorRunnable, threeSeconds);
        }

        syncDrawables(text);
    }

    public void ensureSearchEnabled() {
        showCursor();
        if (!searchEnabled) {
            enableSearch();
        }
    }

    public void openSearch() {
        ensureSearchEnabled();
    }

    public void syncDrawables() {
        syncDrawables(searchEditText.getText().toString());
    }

    /**
     * The clear icon appears only for non-empty text; the left icon is whatever leftIconDrawable
     * currently holds.
     */
    public void syncDrawables(String text) {
        //compound drawables
        if (TextUtils.isEmpty(text)) {
            clearIconDrawable = null;
        } else {
            clearIconDrawable = getClearIconDrawable();
        }
        searchEditText.setCompoundDrawablesWithIntrinsicBounds(leftIconDrawable, null, clearIconDrawable, null);
    }

    public Drawable getClearIconDrawable() {
        return ResourcesCompat.getDrawable(getResources(), R.drawable.ic_close_dark, context.getTheme());
    }

    public Drawable getLeftIconDrawable() {
        return ResourcesCompat.getDrawable(getResources(), R.drawable.back_arrow, context.getTheme());
    }

    @Override
    public void onClick(View v) {
        showCursor();
        ensureSearchEnabled();
    }


    /**
     * Gaining focus activates search and sends the current text at once, bypassing the debounce;
     * flag 1 is InputMethodManager.SHOW_IMPLICIT. Losing focus hides the keyboard.
     */
    public void onFocusChange(View v, boolean hasFocus) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            Timber.d("from regaining focus");
            activateSearch();
            searchCallback.onQueryChanged(searchEditText.getText().toString());
            imm.showSoftInput(v, 1);
        } else {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Any editor action, whatever its actionId, submits the current text and is reported as
     * handled.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        onSearchConfirmed(searchEditText.getText());
        return true;
    }

    public void disableSearch() {
        searchEnabled = false;
        onSearchStateChanged(false);
    }

    /**
     * Setting the flag before onSearchStateChanged stops endless recursion: activateSearch calls
     * ensureSearchEnabled, which would re-enter enableSearch while the flag was still false. When
     * already enabled, the state change is re-run and focus requested again.
     */
    public void enableSearch() {
        showCursor();
        if (isSearchEnabled()) {
            onSearchStateChanged(true);
            searchEditText.requestFocus();
        } else {
            searchEnabled = true;
            onSearchStateChanged(true);
        }
    }

    public void repositionCursor() {
        // Moves the caret to the end after 300 ms, using the text length at the moment the
        // runnable runs.
        handler.postDelayed(() -> searchEditText.setSelection(searchEditText.length()), 300);
    }

    public boolean isSearchEnabled() {
        return searchEnabled;
    }

    public void onSearchStateChanged(boolean searchEnabled) {
        Timber.d("onSearchStateChanged() called...enabled: " + searchEnabled);
        if (searchEnabled) {
            activateSearch();
            final int threeHundredMillis = 300;
            handler.postDelayed(() -> AndroidUtils.showKeyboard(searchEditText), threeHundredMillis);
        } else {
            deactivateSearch();
        }
    }

    public void onSearchConfirmed(CharSequence text) {
        Timber.d("onSearchConfirmed() called...text: " + text);
        // A null sequence reaches the callback as null rather than as a string.
        String strText = text == null ? null : String.valueOf(text);
        searchCallback.onQueryChanged(strText);
    }

    public void deactivateSearch() {
        Timber.d("deactivateSearch()");

        final int oneHundredMillis = 100;
        // The keyboard hide is delayed, and activateSearch cancels it if search comes back within
        // 100 ms.
        handler.postDelayed(hideKeyboardRunnable, oneHundredMillis);
        handler.removeCallbacks(hideCursorRunnable);
        leftIconDrawable = null;
        searchCallback.onSearchDeactivated();
        // Clearing re-enters afterTextChanged with empty text; when reached from disableSearch the
        // flag is already false, so no query is scheduled, but the three-second cursor hide is
        // posted again after the removal above.
        searchEditText.setText(null);
        searchEditText.setHint(R.string.search_hint);

        searchEditText.clearFocus();
    }

    public void activateSearch() {
        handler.removeCallbacks(hideKeyboardRunnable);
        Timber.d("activateSearch()");
        leftIconDrawable = getLeftIconDrawable();
        ensureSearchEnabled();
        searchCallback.onSearchActivated();
        syncDrawables();
    }

    public void onResume() {
        if (isSearchEnabled()) {
            activateSearch();
        }
    }

    public void onPause() {

    }

    public void setPlaceHolderText(String text) {
        searchEditText.setHint(text);
    }

    /**
     * Returns true only when the press was used to leave search; false lets the host handle it.
     */
    public boolean onBackPressed() {
        if (isSearchEnabled()) {
            disableSearch();
            return true;
        }
        return false;
    }

    @Override
    public void onCompoundDrawableClick(Side side) {
        switch (side) {
            case LEFT:
                onBackArrowClicked();
                break;
            case RIGHT:
                onClearSearchClicked();
        }
    }

    public void onBackArrowClicked() {
        Timber.d("onBackArrowClicked()");
        disableSearch();
    }

    public void onClearSearchClicked() {
        Timber.d("onClearSearchClicked()");
        // Clearing triggers afterTextChanged, which, while search is enabled, schedules an empty
        // query and later hides the cursor.
        clearText();
    }

    /** What a search is limited to. */
    public interface SearchScope {
    }

    /** A search within one contact type, or within one contact (a group) when its id is given. */
    public static class ContactSearchScope implements SearchScope {
        public final Integer contactType;
        public final Long contactId;

        public ContactSearchScope(Integer contactType, Long contactId) {
            this.contactType = contactType;
            this.contactId = contactId;
        }

        public Integer getContactType() {
            return contactType;
        }

        public Long getContactId() {
            return contactId;
        }
    }

    /**
     * onQueryChanged is reached from the debounced watcher, from focus gain and from editor
     * actions, each on the UI thread; the activation hooks default to no-ops.
     */
    public interface SearchCallback {
        void onQueryChanged(String text);

        default void onSearchActivated() {}

        default void onSearchDeactivated() {}
    }
}
