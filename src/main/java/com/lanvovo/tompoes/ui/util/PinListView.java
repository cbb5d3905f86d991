/*
 * A horizontal LinearLayout that takes PIN digits from hardware keys or the soft keyboard and
 * mirrors them into a PinBulletsAdapter, rebuilding its bullet children on each adapter change.
 * Key events pass through the OnKeyListener, and soft-keyboard input passes through
 * MyInputConnection. Both paths end in addCharacter or deleteCharacter, which keep text and the
 * adapter's buffer in step and accept only the characters '0' to '9'. Tapping the view toggles the
 * soft keyboard, which is set up for numeric password entry.
 */
package com.lanvovo.tompoes.ui.util;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class PinListView extends LinearLayout {

    /**
     * Connection given to the input method; it exposes text as its Editable and routes commits and
     * deletions to this view.
     */
    public class MyInputConnection extends BaseInputConnection {
        public MyInputConnection(View targetView, boolean fullEditor) {
            super(targetView, fullEditor);
            mEditable = ((PinListView) targetView).text;
        }

        public SpannableStringBuilder mEditable;

        @Override
        public Editable getEditable() {
            return mEditable;
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            boolean ret = super.commitText(text, newCursorPosition);
            if (text.length() > 0) {
                // Only the first committed character is forwarded; a multi-character commit adds
                // at most one digit.
                addCharacter(text.charAt(0));
            }
            return ret;
        }

        @Override
        public boolean deleteSurroundingText(int leftLength, int rightLength) {
            // Ignores both lengths and always removes exactly one trailing character, matching one
            // backspace.
            deleteCharacter();
            return true;
        }
    }

    public PinBulletsAdapter adapter;
    public SpannableStringBuilder text;
    public final DataSetObserver dataSetObserver;
    public AdapterView.OnItemClickListener onItemClickListener;

    public PinListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);

        dataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                syncDataFromAdapter();
                super.onChanged();
            }

            @Override
            public void onInvalidated() {
                syncDataFromAdapter();
                super.onInvalidated();
            }
        };

        init();
    }

    public final void init() {
        // Lets the view take focus from a touch, which it needs to receive key events and an input
        // connection.
        setFocusableInTouchMode(true);
        text = new SpannableStringBuilder();
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Any key that produces a character is consumed, even when addCharacter then
                    // drops it as a non-digit.
                    if (event.getUnicodeChar() != 0) {
                        char c = (char) event.getUnicodeChar();
                        addCharacter(c);
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                        deleteCharacter();
                        return true;
                    }
                }
                // Unhandled keys return false so they propagate normally.
                return false;
            }
        });
    }

    public final void addCharacter(char c) {
        // Anything outside '0' to '9' is ignored, so text and the adapter both receive only
        // digits.
        if (c >= '0' && c <= '9') {
            text.append(c);
            if (adapter != null) {
                adapter.addCharacter(c);
            }
        }
    }

    public final void deleteCharacter() {
        // Does nothing on empty text, so an extra backspace leaves the adapter untouched as well.
        if (text.length() > 0) {
            text.delete(text.length() - 1, text.length());
            if (adapter != null) {
                adapter.removeCharacter();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Fires on release only. Returning true for every action keeps the view receiving the
            // whole gesture up to ACTION_UP.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks the input method for a digit keyboard with password-style masking.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        return new PinListView.MyInputConnection(this, true);
    }

    /**
     * Same observer handling as HorizontalListView: unregister from the old adapter, register on
     * the new one, then rebuild.
     */
    public void setAdapter(PinBulletsAdapter adapter) {
        ensureDataSetObserverIsUnregistered();
        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(dataSetObserver);
        }
        syncDataFromAdapter();
    }

    public void ensureDataSetObserverIsUnregistered() {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
    }

    /**
     * index must be between 0 and getChildCount() - 1, because getChildAt returns null outside
     * that range.
     */
    public void setSelection(int index) {
        getChildAt(index).setSelected(true);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * An adapter set with {@link #setAdapter(PinBulletsAdapter)}. May be null.
     *
     * @return the adapter
     */
    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns the number of items in this current adapter. Returns 0 if the adapter is not set
     * (null).
     *
     * @return the number of items in this list view
     */
    public int getCount() {
        return adapter != null ? adapter.getCount() : 0;
    }

    /**
     * Each digit added or removed triggers notifyDataSetChanged, which lands here and inflates
     * pinLength new bullets. A null convertView is passed, so no views are reused.
     */
    public final void syncDataFromAdapter() {
        removeAllViews();
        if (adapter != null) {
            // populate the LinearLayout with child views by iterating the array adapter
            final int adapterCount = adapter.getCount();
            for (int i = 0; i < adapterCount; ++i) {
                View adapterView = adapter.getView(i, null, this);
                if (adapter.isEnabled(i)) {
                    final int clickedPosition = i;
                    final long itemId = adapter.getItemId(i);
                    if (onItemClickListener != null) {
                        adapterView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The AdapterView argument is null, because this layout is not an
                                // AdapterView.
                                onItemClickListener.onItemClick(null, v, clickedPosition, itemId);
                            }
                        });
                    }
                }
                addView(adapterView);
            }
        }
    }

}
