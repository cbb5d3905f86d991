/*
 * Builds the JSON string handed to the hosted web page. It has a bootstrap part, with the SDK
 * token and the module's own config, and a context part that names the platform, the SDK version,
 * the OS release and support for external links. moduleInfo.config must hold a JSON object, or
 * building the string throws.
 */
package com.ixsafen.hosted.web.module

import android.os.Build
import androidx.lifecycle.ViewModel
import com.ixsafen.api.client.jsonParserInstance
import com.ixsafen.hosted.web.module.model.CaptureSDKBootstrapConfig
import com.ixsafen.hosted.web.module.model.CaptureSDKClientConfiguration
import com.ixsafen.hosted.web.module.model.CaptureSDKContext
import com.ixsafen.hosted.web.module.model.CaptureSDKContextConfiguration
import com.ixsafen.hosted.web.module.model.CaptureSDKJsConfig
import com.ixsafen.hosted.web.module.model.CaptureSDKOS
import com.ixsafen.hosted.web.module.model.HostedWebModuleModuleInfo
import com.ixsafen.hosted.web.module.model.HostedWebModuleScriptState
import kotlinx.serialization.json.jsonObject

/** Prepares the configuration script that starts a module in the web page. */
internal class HostedWebModuleViewModel(private val sdkToken: String) : ViewModel() {

    /**
     * Starts at NOT_EVALUATED; it lives in the view model, so it outlasts a recreated view.
     */
    var scriptState = HostedWebModuleScriptState.NOT_EVALUATED

    /** The module's configuration as the page's script reads it. */
    fun jsConfig(moduleInfo: HostedWebModuleModuleInfo) = jsonParserInstance.encodeToString(
        CaptureSDKJsConfig.serializer(),
        CaptureSDKJsConfig(
            CaptureSDKBootstrapConfig(CaptureSDKClientConfiguration(sdkToken, emptyMap()), jsonParserInstance.parseToJsonElement(moduleInfo.config).jsonObject),
            CaptureSDKContext("android", SDK_VERSION, CaptureSDKOS(Build.VERSION.RELEASE), CaptureSDKContextConfiguration(isSupportsExternalLink = true)),
        ),
    )

    private companion object {
        // Sent as the version in the context part of every config.
        const val SDK_VERSION = "1.0"
    }
}
