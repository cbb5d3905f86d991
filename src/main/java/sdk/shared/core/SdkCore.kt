/*
 * Exposes the app config under the name the scan screens use.
 */
package sdk.shared.core

/** The scanner core's state, as the scan screens name it. */
object SdkCore {
    val AppConfig = app.sdk.core.AppConfig
}
