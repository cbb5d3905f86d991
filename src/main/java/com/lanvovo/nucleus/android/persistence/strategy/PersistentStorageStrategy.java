/*
 * Implements StorageStrategy on a SharedPreferences file whose name is the key space and which is
 * opened in private mode. Writes use apply(), so they update memory at once and reach disk
 * asynchronously. putString and deleteString return this so calls can be chained.
 */
package com.lanvovo.nucleus.android.persistence.strategy;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Singleton;

@Singleton
public class PersistentStorageStrategy implements StorageStrategy {

    public SharedPreferences sharedPreferences;

    public PersistentStorageStrategy(Context context, String keySpaceName) {
        sharedPreferences = context.getSharedPreferences(keySpaceName, Context.MODE_PRIVATE);
    }

    @Override
    public StorageStrategy putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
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
        // Removes every key in this key space's file only, leaving other key spaces untouched.
        sharedPreferences.edit().clear().apply();
    }
}
