package com.lanvovo.tompoes.ui.util;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.HashSet;
import java.util.Set;

/**
 * Adds ability to look up or access any attached {@link android.text.TextWatcher}s
 */
public class BetterEditText extends AppCompatEditText {

    /**
     * Mirrors the watchers added through this view; being a Set, adding the same watcher twice
     * keeps one entry.
     */
    public final Set<TextWatcher> textWatchers = new HashSet<>();

    public BetterEditText(Context context) {
        super(context);
    }

    public BetterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BetterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds the <code>TextWatcher</code> and stores it for later lookup or access.
     *
     * @param watcher to add
     * @see {@link EditText#addTextChangedListener(TextWatcher)}
     */
    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // Registers with the EditText first, then records the watcher for later lookup
        // (the set does not exist yet while the base class constructor is running).
        super.addTextChangedListener(watcher);
        if (this.textWatchers != null) {
            this.textWatchers.add(watcher);
        }
    }

    /**
     * Removes the <code>TextWatcher</code> and does not store it anymore.
     *
     * @param watcher to remove listener from
     * @see {@link EditText#removeTextChangedListener(TextWatcher)}
     */
    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        // Removes it from the EditText and the local set together, keeping both in step.
        super.removeTextChangedListener(watcher);
        this.textWatchers.remove(watcher);
    }

}
