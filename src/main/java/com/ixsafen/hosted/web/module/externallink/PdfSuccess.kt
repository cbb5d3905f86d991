/*
 * PDF outcome carrying the JavaScript that hands the document to the page.
 */
package com.ixsafen.hosted.web.module.externallink

internal data class PdfSuccess(val jsCode: String) : HostedWebModuleExternalLinkResult
