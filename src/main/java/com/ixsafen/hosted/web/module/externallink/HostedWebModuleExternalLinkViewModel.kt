/*
 * Parses the module's message for a URL and fetches it through the repository in the view model's
 * scope. The outcome is published as a state flow.
 */
package com.ixsafen.hosted.web.module.externallink

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsafen.api.client.jsonParserInstance
import com.ixsafen.hosted.web.module.model.CaptureSDKExternalLinkResponse
import java.net.URL
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Follows the links the web module asks the app to open. */
internal class HostedWebModuleExternalLinkViewModel(private val repository: HostedWebModuleExternalLinkRepository) : ViewModel() {

    /**
     * Null until the first link resolves; each later link overwrites it.
     */
    val externalLinkResult = MutableStateFlow<Result<HostedWebModuleExternalLinkResult>?>(null)

    /** [message] is the module's JSON message naming the link. */
    fun onExternalLink(message: String) {
        // Runs on the caller's thread, so bad JSON or a malformed URL throws here before anything
        // is launched.
        val url = URL(jsonParserInstance.decodeFromString(CaptureSDKExternalLinkResponse.serializer(), message).url)
        viewModelScope.launch { externalLinkResult.value = repository.fetchExternalLink(url) }
    }
}
