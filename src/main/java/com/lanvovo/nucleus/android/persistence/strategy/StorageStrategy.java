package com.lanvovo.nucleus.android.persistence.strategy;

/**
 * Interface for access to a persistent key/value store.
 */
public interface StorageStrategy {

    /**
     * Store the string for a given identifier.
     * @param identifier
     * @param secret
     */
    StorageStrategy putString(String identifier, String secret);

    /**
     * Retrieve the string for the given identifier.
     * @param identifier
     * @param defaultValue
     * @return the string stored for a given identifier, or the defaultValue if none is set
     */
    String getString(String identifier, String defaultValue);

    /**
     * Remove the string for the given identifier.
     * @param identifier
     */
    StorageStrategy deleteString(String identifier);

    /**
     * Remove all keys and values in the current key space.
     */
    void clear();
}
