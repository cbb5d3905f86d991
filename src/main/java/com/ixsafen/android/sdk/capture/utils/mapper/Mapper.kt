package com.ixsafen.android.sdk.capture.utils.mapper

internal fun interface Mapper<I, O> {
    fun map(input: I): O
}
