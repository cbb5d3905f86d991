package com.ixsafen.android.sdk.capture

/** The SDK's configuration as the capture use cases receive it. */
class IxsafenConfig
