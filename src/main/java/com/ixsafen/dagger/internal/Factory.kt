package com.ixsafen.dagger.internal

import com.ixsafen.javax.inject.Provider

/** This module's dagger.internal.Factory, handing on to the served one. */
interface Factory<T> : dagger.internal.Factory<T>, Provider<T>
