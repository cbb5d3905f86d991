/*
 * Base class for the settings row holders. At construction it finds the Hilt entry point through
 * the adapter's application context and keeps the SharedPreferences that the entry point supplies,
 * so subclasses can read and write stored settings while they bind.
 */
package com.lanvovo.android.settings.ui.adapter.viewholder;

import android.content.SharedPreferences;
import android.view.View;

import com.lanvovo.android.injection.entrypoints.adapter.viewholder.SettingsRowInfoViewHolderEntryPoint;
import com.lanvovo.android.settings.ui.adapter.OldSettingsAdapter;
import com.lanvovo.android.ui.util.BindableViewHolder;

import dagger.hilt.android.EntryPointAccessors;

public abstract class SettingsRowInfoViewHolder<T>
        extends BindableViewHolder<T> {

    public final OldSettingsAdapter adapter;
    public final SettingsRowInfoViewHolderEntryPoint hiltEntryPoint;
    public final SharedPreferences sharedPreferences;

    public SettingsRowInfoViewHolder(OldSettingsAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        // The adapter must already return a usable context when a holder is constructed. Each
        // holder makes this lookup once and keeps the result in final fields.
        hiltEntryPoint = EntryPointAccessors.fromApplication(adapter.getContext(),
                SettingsRowInfoViewHolderEntryPoint.class);
        sharedPreferences = hiltEntryPoint.sharedPreferences();
    }
}
