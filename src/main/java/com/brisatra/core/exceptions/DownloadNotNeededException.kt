/*
 * Open exception whose fixed message reports the file is already present.
 */
package com.brisatra.core.exceptions

open class DownloadNotNeededException : Exception() {
    override val message: String? = "Download not needed, file already in place"
}
