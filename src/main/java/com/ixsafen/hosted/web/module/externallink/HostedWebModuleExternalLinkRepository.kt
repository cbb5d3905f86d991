/*
 * Suspending contract that fetches an external link and wraps the outcome in a Result.
 */
package com.ixsafen.hosted.web.module.externallink

import java.net.URL

internal interface HostedWebModuleExternalLinkRepository {
    suspend fun fetchExternalLink(url: URL): Result<HostedWebModuleExternalLinkResult>
}
