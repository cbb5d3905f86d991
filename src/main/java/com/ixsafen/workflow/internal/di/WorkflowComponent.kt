/*
 * Builds one run's dependencies from its WorkflowConfig: a Retrofit IxsafenApi whose base address
 * comes from the SDK token and whose every request carries that token and the workflow locale,
 * plus the view models that share this client. WorkflowActivity creates it lazily as its
 * sdkComponent, and other code reaches it through get.
 */
package com.ixsafen.workflow.internal.di

import android.content.Context
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.common.di.SdkComponent
import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig
import com.ixsafen.android.sdk.capture.internal.token.IxsafenTokenProvider
import com.ixsafen.android.sdk.capture.ui.camera.document.DocumentCaptureViewModel
import com.ixsafen.api.client.IxsafenApi
import com.ixsafen.javax.inject.Provider
import com.ixsafen.workflow.WorkflowConfig
import com.ixsafen.workflow.internal.ui.WorkflowLoadingFragment
import com.ixsafen.workflow.internal.ui.WorkflowLoadingViewModel
import com.ixsafen.workflow.internal.ui.WorkflowViewModel
import com.ixsafen.workflow.internal.workflow.WorkflowPollerLocaleProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The workflow's objects for one run; the server's address comes from the SDK token. */
internal class WorkflowComponent(context: Context, private val config: WorkflowConfig) : SdkComponent {

    /**
     * The interceptor reads this on each request, so the Accept-Language header follows the locale
     * in effect at the time of the call.
     */
    private val localeProvider = WorkflowPollerLocaleProvider(context)

    /**
     * Built in the constructor, so if baseUrl rejects the token's address, creating the component
     * throws; WorkflowActivity.onCreate catches that and ends the run.
     */
    private val api: IxsafenApi = Retrofit.Builder()
        .baseUrl(IxsafenTokenProvider(config.sdkToken).urls.baseUrl.orEmpty())
        .client(
            OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("Authorization", "Bearer ${config.sdkToken}")
                        .header("Accept-Language", localeProvider.getWorkflowLocale().toLanguageTag())
                        .build(),
                )
            }.build(),
        )
        .build()
        .create(IxsafenApi::class.java)

    /**
     * Each call makes a new view model; WorkflowActivity calls it from its ViewModel factory, so
     * one instance survives configuration changes.
     */
    fun workflowViewModel() = WorkflowViewModel(api, config.workflowRunId)

    /**
     * Document capture uses the same client, so its requests carry the same Authorization and
     * Accept-Language headers.
     */
    override fun documentCaptureViewModel(documentType: DocumentType?, isProofOfAddress: Boolean) =
        DocumentCaptureViewModel(api, IxsafenRemoteConfig(), documentType, isProofOfAddress)

    fun inject(fragment: WorkflowLoadingFragment) {
        // The provider builds a fresh WorkflowLoadingViewModel each time it is asked.
        fragment.viewModelProvider = Provider { WorkflowLoadingViewModel() }
    }

    companion object {
        /**
         * The cast throws ClassCastException if the context's component is not a
         * WorkflowComponent.
         */
        fun get(context: Context) = SdkComponent.get(context) as WorkflowComponent
    }
}
