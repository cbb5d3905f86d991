package com.lanvovo.android.teaminbox

import com.google.protobuf.ByteString
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.injection.entrypoints.ClientEntryPoint
import com.lanvovo.android.injection.entrypoints.control.RegistrationControlEntryPoint
import com.lanvovo.android.injection.entrypoints.util.CaseDecryptorEntryPoint
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.profile.service.ProfileService
import com.lanvovo.android.teaminbox.repository.TeamInboxRepository
import com.lanvovo.android.teaminbox.repository.TeamInboxRepository.CreateTeamResult
import com.lanvovo.android.teamhandle.usecase.CreateInboxUseCase
import com.lanvovo.backend.BackendHarness
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.ContactsProto.ContactList.Contact
import dagger.hilt.EntryPoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class CreateTeamInboxTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reuses a running harness backend or starts one.
     */
    private val server = BackendHarness.server ?: BackendHarness.start(app)
    private val account = AppAccount(app, server)
    private val hilt = EntryPoints.get(app, ClientEntryPoint::class.java)
    // ContactControl takes the user's id when it is made, so it comes after the registration.
    private val createInbox by lazy {
        // Built on an IO-dispatcher scope with the account's client, security and preferences.
        CreateInboxUseCase(TeamInboxRepository(app, CoroutineScope(Dispatchers.IO), account.client, hilt.contactControl(), account.security,
            EntryPoints.get(app, RegistrationControlEntryPoint::class.java).clientServiceFactory(), account.client.sharedPreferences))
    }

    /**
     * Clearing the harness's server makes the next test instance start its own.
     */
    @After
    fun stop() = server.stop().also { BackendHarness.server = null }

    // A team inbox is created with its name, location, description and members; the creator joins
    // as its admin, and the team key it sent for itself opens on its side.
    @Test
    fun aTeamInboxIsCreatedWithItsMembersAndTheCreatorAsAdmin() = runBlocking {
        val me = account.register("+31600000001", "Ada")
        val colleague = account.registerOther(TestUser("+31600000002"))
        // The colleague is looked up as a contact; !! fails the test if it isn't found.
        val member = hilt.contactControl().retrieveById(colleague.id, true)!!
        // Association id 7; the cast throws if the result isn't Active.
        val team = createInbox(7, "Cardio", "Utrecht", "Heart team", listOf(member)) as CreateTeamResult.Active
        assertEquals(listOf("Cardio", "Utrecht", "Heart team"), listOf(team.teamName, team.location, team.description))

        // The member sees the team in its profile as the app described it.
        val seen = account.retrofitAs(colleague).create(ProfileService::class.java).retrieveUserProfile().teamsList.single()
        // associationId is compared as a Long against 7L.
        assertEquals(listOf(team.teamId, 7L, "Cardio", "Utrecht", "Heart team"), listOf(seen.teamId, seen.associationId.toLong(), seen.name, seen.location, seen.description))
        assertEquals(setOf(me, colleague.id), seen.membersList.map { it.contactId }.toSet())
        // Only the creator is an admin; the colleague is a member only.
        assertEquals(listOf(me), seen.adminsList)
        val teams = EntryPoints.get(app, CaseDecryptorEntryPoint::class.java).teamRepository()
        // Fetching the team's keys must succeed before they are read.
        assertTrue(teams.updateTeamKeys(team.teamId))
        // Exactly one key, 32 bytes long.
        assertEquals(32, teams.getTeamKeysById(team.teamId)!!.single().secretKey.size())
    }

    // A member the backend doesn't know makes the creation fail: the caller gets Error, not an exception.
    @Test
    fun aRefusedCreationGivesError() = runBlocking {
        account.register("+31600000001", "Ada")
        // Id 999_999 isn't registered; the box key is real, from a new TestUser, so only the id is
        // unknown.
        val stranger = Contact.newBuilder().setContactId(999_999).setPublicBoxKey(ByteString.copyFrom(TestUser("+31600000009").boxKeys.publicKey.toBytes())).build()
        assertEquals(CreateTeamResult.Error, createInbox(7, "Cardio", "Utrecht", "Heart team", listOf(stranger)))
    }
}
