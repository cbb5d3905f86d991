/*
 * Carries a ProtocolError as an IOException whose message is the error's string form.
 */
package com.lanvovo.android.protocol.data.model

import java.io.IOException

class ProtocolErrorException(val error: ProtocolError) : IOException(error.toString())
