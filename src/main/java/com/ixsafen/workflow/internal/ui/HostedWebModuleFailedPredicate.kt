/*
 * RxJava predicate that lets only HostedWebModuleFailed results through, so a filtered stream of
 * HostedWebModuleResult values carries just the failures.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.hosted.web.module.model.HostedWebModuleFailed
import com.ixsafen.hosted.web.module.model.HostedWebModuleResult
import io.reactivex.rxjava3.functions.Predicate

object HostedWebModuleFailedPredicate: Predicate<HostedWebModuleResult> {
    override fun test(result: HostedWebModuleResult): Boolean {
        return result is HostedWebModuleFailed
    }
}
