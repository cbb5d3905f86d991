/*
 * Declares an empty abstract class with no members, fields or behaviour.
 */
package com.lanvovo.android.util;

public abstract class AndroidUtils$$ExternalSyntheticApiModelOutline5 {
}
