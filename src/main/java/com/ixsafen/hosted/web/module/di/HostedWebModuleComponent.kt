/*
 * Dependency-injection entry point that supplies the hosted web module's two view models; the
 * nested factory builds it from an SdkComponent.
 */
package com.ixsafen.hosted.web.module.di

import com.ixsafen.android.sdk.capture.common.di.SdkComponent
import com.ixsafen.hosted.web.module.HostedWebModuleViewModel
import com.ixsafen.hosted.web.module.externallink.HostedWebModuleExternalLinkViewModel

internal interface HostedWebModuleComponent {

    val hostedWebModuleViewModel: HostedWebModuleViewModel
    val hostedWebModuleExternalLinkViewModel: HostedWebModuleExternalLinkViewModel

    interface Factory {
        fun create(sdkComponent: SdkComponent): HostedWebModuleComponent
    }
}
