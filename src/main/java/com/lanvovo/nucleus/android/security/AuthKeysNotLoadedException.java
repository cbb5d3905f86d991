/*
 * Thrown to signal that authentication keys are not loaded.
 */
package com.lanvovo.nucleus.android.security;

public class AuthKeysNotLoadedException extends IllegalStateException {
}
