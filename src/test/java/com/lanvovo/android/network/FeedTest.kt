/*
 * Posts through the real create-case view model, then reads the network feed through the paging
 * source the list uses. createPost builds the view model the way Hilt does for an activity. It
 * uses a view-model component whose saved state carries a create-case template for network 7 and a
 * tile id. The view model is then taken from Hilt's factory map by class name. The test wires
 * NetworkFeedCachingRepository and NetworkListPagingSource by hand from entry points, loads one
 * page, and expects the two case headers newest first.
 */
package com.lanvovo.android.network

import com.lanvovo.android.waitFor
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingSource
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.cases.create.ui.viewmodel.CreateCaseMainViewModel
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import com.lanvovo.android.cases.data.model.CreateCaseTopic
import com.lanvovo.android.cases.data.model.NetworkInfo
import com.lanvovo.android.cases.data.model.TopicSection
import com.lanvovo.android.injection.entrypoints.ClientEntryPoint
import com.lanvovo.android.injection.entrypoints.control.RegistrationControlEntryPoint
import com.lanvovo.android.injection.entrypoints.repository.LanvovoRepositoryEntryPoint
import com.lanvovo.android.injection.entrypoints.util.BaseApplicationEntryPoint
import com.lanvovo.android.injection.entrypoints.util.ReactionsHelperEntryPoint
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.network.data.paging.NetworkListPagingSource
import com.lanvovo.android.network.data.repository.NetworkFeedCachingRepository
import com.lanvovo.android.network.data.repository.NetworkRepository
import com.lanvovo.android.network.service.NetworkService
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.promotion.data.repository.PromotionRepository
import com.lanvovo.android.promotion.service.PromotionService
import com.lanvovo.android.ui.activity.HtmlViewActivity
import com.lanvovo.android.util.Resource
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A registered user posts to a network through the create-case screen's view model, and the network feed shows the post. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class FeedTest : StandInTest() {
    /**
     * Supplies the client service factory and the security repository used to wire the feed below.
     */
    private val core = EntryPoints.get(app, LanvovoRepositoryEntryPoint::class.java)

    /** The create-case view model as Hilt makes it for a post to network 7. */
    private fun createPost(): CreateCaseMainViewModel {
        // The template has one specialties section with topic 11, drafts off, and network info for
        // network 7, so the post goes to network 7.
        val template = CreateCaseTemplate(true, listOf(TopicSection("Specialties", listOf(CreateCaseTopic(11, "Cardiology")))), null,
            shareAsContactId = null, draftsEnabled = false, networkInfo = NetworkInfo(7, "Ward", ""), disabledMessage = null)
        // The activity is only built, never started; it serves to reach Hilt's view-model
        // component builder.
        val component = EntryPoints.get(Robolectric.buildActivity(HtmlViewActivity::class.java).get(), HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint::class.java)
            .viewModelComponentBuilder.savedStateHandle(SavedStateHandle(mapOf("create_case_template" to template, "tile_id" to 5L)))
            .viewModelLifecycle(RetainedLifecycleImpl()).build()
        // hiltViewModelMap is keyed by class name; the !! fails the test if the create-case view
        // model has no entry.
        return EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java)
            .hiltViewModelMap[CreateCaseMainViewModel::class.java.name]!!.get() as CreateCaseMainViewModel
    }

    @Test
    fun aPostMadeInANetworkShowsInTheFeedNewestFirst() {
        // Ann is a member of network 7, where she posts.
        server.backend.feed.addNetwork(7, "Ward").members += AppAccount(app, server).register("+31600000031", "Ann")
        // Two posts in order, so the feed must list the second one first.
        for (title in listOf("Chest pain", "Fever")) {
            // A fresh view model for each post, so nothing from the first post's state carries
            // into the second.
            val model = createPost().apply { setTitle(title); setDescription("Since Monday") }
            var result: Resource<*>? = null
            // observeForever needs no lifecycle owner; result keeps the latest Resource delivered.
            model.createCase(app.contentResolver).observeForever { result = it }
            // The main looper is idled on each step so LiveData deliveries run; LOADING counts as
            // not done, and the first other status must be SUCCESS.
            assertEquals(Resource.Status.SUCCESS, waitFor("the post's result", step = { shadowOf(Looper.getMainLooper()).idle() }) { result?.status?.takeIf { it != Resource.Status.LOADING } })
        }

        val services = core.clientServiceFactory()
        val promotions = PromotionRepository(app, EntryPoints.get(app, BaseApplicationEntryPoint::class.java).sharedPreferences(),
            services.getService(PromotionService::class.java))
        val feed = NetworkFeedCachingRepository(app, MainScope(), EntryPoints.get(app, RegistrationControlEntryPoint::class.java).envelopeRepository(),
            EntryPoints.get(app, ReactionsHelperEntryPoint::class.java).casesRepository(), services.getService(NetworkService::class.java),
            core.securityRepository(), promotions)
        val source = NetworkListPagingSource(MainScope(), feed, NetworkRepository(app, services.getService(NetworkService::class.java)),
            EntryPoints.get(app, ClientEntryPoint::class.java).contactRepository(), promotions)
        // A Refresh with a null key loads the first page of up to 20 items with placeholders off;
        // the cast fails the test if an Error comes back instead of a Page.
        val page = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 20, false)) } as PagingSource.LoadResult.Page<String, ItemData>

        // Only case headers count; the page's other item types are skipped.
        val posts = page.data.mapNotNull { it.data as? CaseHeader }
        assertEquals(listOf("Fever", "Chest pain"), posts.map { it.title })
        // The newest post must belong to network 7.
        assertEquals(7L, posts[0].networkInfo.networkId)
    }
}
