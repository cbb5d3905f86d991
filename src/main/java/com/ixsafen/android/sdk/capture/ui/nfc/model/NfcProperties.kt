package com.ixsafen.android.sdk.capture.ui.nfc.model

/** What an NFC scan of a document read. */
internal class NfcProperties
