/*
 * UrlSuccess carries no data, so one shared object serves every URL outcome.
 */
package com.ixsafen.hosted.web.module.externallink

/** What an external link served: a PDF to show in the page, or a page to open as a URL. */
internal interface HostedWebModuleExternalLinkResult

internal object UrlSuccess : HostedWebModuleExternalLinkResult
