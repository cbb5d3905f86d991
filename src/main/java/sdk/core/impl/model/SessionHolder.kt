package sdk.core.impl.model

import android.graphics.Bitmap
import sdk.core.impl.data.SessionData

/** A captured document image with what was recognised on it and its MRZ prefix. */
class SessionHolder(val image: Bitmap, val sessionData: SessionData?, val prefix: String?)
