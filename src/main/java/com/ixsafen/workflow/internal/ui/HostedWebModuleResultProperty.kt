/*
 * Property reference that reads hostedWebModuleResult from an OnHostedWebModuleResult event, so it
 * can map a stream that is already filtered to that type.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.hosted.web.module.model.HostedWebModuleResult
import com.ixsafen.workflow.internal.ui.model.UIEvent
import kotlin.jvm.internal.PropertyReference1Impl

object HostedWebModuleResultProperty : PropertyReference1Impl(
    UIEvent.OnFragmentResult.OnHostedWebModuleResult::class.java,
    "hostedWebModuleResult",
    "getHostedWebModuleResult()Lcom/ixsafen/hosted/web/module/model/HostedWebModuleResult;",
    0
) {
    /**
     * The cast is unchecked, so any receiver of another type, null included, makes it throw.
     */
    override fun get(receiver: Any?): HostedWebModuleResult? {
        return (receiver as UIEvent.OnFragmentResult.OnHostedWebModuleResult).hostedWebModuleResult
    }
}
