/*
 * Open exception whose fixed message reports that a download failed.
 */
package com.brisatra.core.exceptions

open class DownloadException : Exception() {
    override val message: String? = "Download failed"
}
