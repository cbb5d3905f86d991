/*
 * Defines string key-value storage; put and delete return the strategy so calls can be chained.
 */
package com.lanvovo.android.persistence.strategy;

public interface StorageStrategy {

    boolean hasKey(String key);

    StorageStrategy putString(String key, String value);

    String getString(String key, String defaultValue);

    StorageStrategy deleteString(String key);

    void clear();
}
