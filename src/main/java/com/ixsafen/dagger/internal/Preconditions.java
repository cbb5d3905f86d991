/*
 * Forwards to Dagger's own check, which returns the reference or throws when it is null.
 */
package com.ixsafen.dagger.internal;

/** This module's dagger.internal.Preconditions, handing on to the served one. */
public final class Preconditions {
    public static <T> T checkNotNullFromProvides(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }
}
