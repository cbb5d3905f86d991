/*
 * Turns a horizontal LinearLayout into a PIN entry field. It keeps its own SpannableStringBuilder
 * of typed digits and mirrors every edit into a PinBulletsAdapter, whose bullet views it rebuilds
 * on each data change. Input arrives two ways: hardware key events through the OnKeyListener set
 * in init, and soft keyboard text through MyInputConnection, which exposes text as the editable.
 * Both paths end in addCharacter and deleteCharacter, which accept only digits and change text and
 * the adapter's buffer together.
 */
package com.lanvovo.android.ui.util;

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

/**
 * A custom view to handle PIN management where the
 * android default {@link androidx.appcompat.widget.AppCompatEditText} isn't suitable.
 */
public class PinListView extends LinearLayout {

    public PinBulletsAdapter adapter;
    public AdapterView.OnItemClickListener onItemClickListener;
    public final DataSetObserver dataSetObserver;

    /**
     * Holds the typed digits with no length cap, while the adapter stops at pinLength, so after
     * extra digits the two can differ in length.
     */
    public SpannableStringBuilder text;

    public PinListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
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
        // Lets the view take focus on touch so key events and the input connection reach it.
        setFocusableInTouchMode(true);
        text = new SpannableStringBuilder();
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Any key that carries a character is consumed, even when addCharacter rejects
                    // it as a non-digit.
                    if (event.getUnicodeChar() != 0) {
                        char c = (char) event.getUnicodeChar();
                        addCharacter(c);
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                        deleteCharacter();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public final void addCharacter(char c) {
        // 48 to 57 are the character codes of '0' through '9'; anything else is ignored.
        if (c >= 48 && c <= 57) {
            text.append(c);
            if (adapter != null) {
                adapter.addCharacter(c);
            }
        }
    }

    public final void deleteCharacter() {
        if (text.length() > 0) {
            text.delete(text.length()-1, text.length());
            if (adapter != null) {
                adapter.removeCharacter();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Toggles the soft keyboard on each finger lift and consumes every touch event by
        // returning true.
        if(event.getAction() == MotionEvent.ACTION_UP) {
            ((InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                            InputMethodManager.SHOW_IMPLICIT);
        }
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The number class with the password variation asks the keyboard for numeric keys and
        // password-style input.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        return new MyInputConnection(this, true);
    }

    public void setAdapter(final PinBulletsAdapter newAdapter) {
        ensureDataSetObserverIsUnregistered();
        adapter = newAdapter;
        if (newAdapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        syncDataFromAdapter();
    }

    public void ensureDataSetObserverIsUnregistered() {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
    }

    public void setSelection(final int location) {
        getChildAt(location).setSelected(true);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public int getCount() {
        return adapter != null ? adapter.getCount() : 0;
    }

    /**
     * Rebuilds all bullet views from the adapter; each adapter notification, including every typed
     * digit, clears and recreates the row, so a listener set later applies only after the next
     * change.
     */
    public final void syncDataFromAdapter() {
        removeAllViews();
        if (adapter != null) {
            int itemCount = adapter.getCount();
            for (int i = 0; i < itemCount; i++) {
                View view = adapter.getView(i, null, this);
                if (adapter.isEnabled(i)) {
                    final long itemId = adapter.getItemId(i);
                    if (onItemClickListener != null) {
                        final int position = i;
                        view.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                onItemClickListener.onItemClick(null, v, position, itemId);
                            }
                        });
                    }
                }
                addView(view);
            }
        }
    }

    /**
     * Input connection handed to the soft keyboard by onCreateInputConnection.
     */
    public class MyInputConnection extends BaseInputConnection {

        public final SpannableStringBuilder mEditable;

        public MyInputConnection(View targetView, boolean fullEditor) {
            super(targetView, fullEditor);
            // Assumes the target is a PinListView and shares its text, so editor writes land in
            // the same builder.
            mEditable = ((PinListView)targetView).text;
        }

        @Override
        public Editable getEditable() {
            return mEditable;
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // super.commitText writes to the editable, and addCharacter appends to text again.
            // Only the first character of the committed text goes to addCharacter; empty text
            // adds nothing.
            boolean result = super.commitText(text, newCursorPosition);
            if (text.length() > 0) {
                addCharacter(text.charAt(0));
            }
            return result;
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Removes one character whatever lengths the editor asks for, and always reports
            // success.
            deleteCharacter();
            return true;
        }

    }

}
