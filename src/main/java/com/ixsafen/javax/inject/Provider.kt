package com.ixsafen.javax.inject

/** This module's javax.inject.Provider, handing on to the served one. */
fun interface Provider<T> : javax.inject.Provider<T>
