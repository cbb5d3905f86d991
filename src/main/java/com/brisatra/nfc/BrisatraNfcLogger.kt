package com.brisatra.nfc

import com.brisatra.core.BrisatraLogger

/** The logger an app configures to receive the NFC module's events. */
interface BrisatraNfcLogger : BrisatraLogger
