/*
 * Stores string values in an Android SharedPreferences file opened in private mode. Every write
 * goes through apply(), which updates the in-memory values at once and writes to disk in the
 * background.
 */
package com.lanvovo.android.persistence.strategy;

import android.content.Context;
import android.content.SharedPreferences;

public class PersistentStorageStrategy implements StorageStrategy {

    public final SharedPreferences sharedPreferences;

    public PersistentStorageStrategy(Context context, String storageName) {
        this.sharedPreferences = context.getSharedPreferences(storageName, Context.MODE_PRIVATE);
    }

    @Override
    public boolean hasKey(String key) {
        return sharedPreferences.contains(key);
    }

    @Override
    public StorageStrategy putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
        // Returning this lets callers chain puts and deletes on the same strategy.
        return this;
    }

    @Override
    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    @Override
    public StorageStrategy deleteString(String key) {
        sharedPreferences.edit().remove(key).apply();
        return this;
    }

    @Override
    public void clear() {
        sharedPreferences.edit().clear().apply();
    }
}
