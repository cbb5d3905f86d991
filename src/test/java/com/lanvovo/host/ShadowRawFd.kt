package com.lanvovo.host

import java.io.FileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIoUtils

/**
 * Harness (Robolectric) only, for every test (`robolectric.properties`): Android 15's `IoUtils.acquireRawFd`, which
 * `ParcelFileDescriptor.detachFd` calls (PdfRenderer does), reads `FileDescriptor.getOwnerId$`, which the JVM's
 * FileDescriptor lacks and Robolectric 4.18.1 doesn't stand in for (it does `getInt$`, `setInt$`, `release$`): a
 * NoSuchMethodError. Here it takes the raw descriptor out of [fd] as on a device, through the field that the tests'
 * `--add-opens=java.base/java.io` opens.
 */
@Implements(className = "libcore.io.IoUtils", isInAndroidSdk = false)
class ShadowRawFd : ShadowIoUtils() {
    companion object {
        @JvmStatic
        @Implementation
        fun acquireRawFd(fd: FileDescriptor): Int {
            val raw = FileDescriptor::class.java.getDeclaredField("fd").apply { isAccessible = true }
            return raw.getInt(fd).also { raw.setInt(fd, -1) }
        }
    }
}
