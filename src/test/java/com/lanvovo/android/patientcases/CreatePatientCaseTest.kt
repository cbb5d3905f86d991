/*
 * Tests patient case creation through `CreatePcUseCase` directly, without screens. The use case is
 * assembled from Hilt entry points and hand-built repositories. The first test registers the app's
 * user and a colleague, then creates a case with the colleague as participant. It reads the case
 * back as the colleague, opens the case key with the colleague's private key, decrypts every field
 * with that key, and checks each value. The second test checks that an empty participant list
 * yields an Error and leaves the server with no case headers. After each test the server is
 * stopped and unset, so the next test's fields start a new one.
 */
package com.lanvovo.android.patientcases

import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.attachments.data.repository.AttachmentsRepository
import com.lanvovo.android.attachments.service.AttachmentsService
import com.lanvovo.android.injection.entrypoints.ClientEntryPoint
import com.lanvovo.android.injection.entrypoints.control.RegistrationControlEntryPoint
import com.lanvovo.android.model.CryptoMessage
import com.lanvovo.android.patientcases.model.CaseDetailsModel
import com.lanvovo.android.patientcases.model.PatientData
import com.lanvovo.android.patientcases.repo.PatientCasesCache
import com.lanvovo.android.patientcases.repo.PatientCasesRepository
import com.lanvovo.android.patientcases.service.PatientCasesService
import com.lanvovo.android.patientcases.usecases.CreatePcUseCase
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.util.RepoResult
import com.lanvovo.backend.BackendHarness
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType
import dagger.hilt.EntryPoints
import java.time.Instant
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
class CreatePatientCaseTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendHarness.server ?: BackendHarness.start(app)
    private val account = AppAccount(app, server)

    /**
     * The server is unset as well as stopped, so that the next instance does not pick up a stopped
     * server.
     */
    @After
    fun stop() = server.stop().also { BackendHarness.server = null }

    /**
     * Called only after `register`. It builds a new repository with an empty PatientCasesCache
     * each time.
     */
    private fun useCase(): CreatePcUseCase {
        val hilt = EntryPoints.get(app, ClientEntryPoint::class.java)
        val services = EntryPoints.get(app, RegistrationControlEntryPoint::class.java).clientServiceFactory()
        // The repository and the use case share the account's security and client objects.
        val repository = PatientCasesRepository(services.getService(PatientCasesService::class.java), PatientCasesCache(),
            hilt.contactRepository(), account.security, account.client)
        // Attachments use the account's crypto control and the media control from Hilt.
        val attachments = AttachmentsRepository(app, services.getService(AttachmentsService::class.java), account.security.cryptoControl, hilt.mediaControl())
        return CreatePcUseCase(repository, account.security, attachments, hilt.mediaControl(), account.client)
    }

    // The app's user opens a patient case with a colleague: the request holds the patient's
    // details and the case's, encrypted with a case key that only the invited colleague can open.
    @Test
    fun aPatientCaseReachesItsParticipantWithThePatientsData() = runBlocking {
        val me = account.register("+31600000001", "Ada")
        val colleague = account.registerOther(TestUser("+31600000002"))
        // The colleague as a contact of the app's user. `!!` fails the test if the lookup returns
        // null.
        val contact = EntryPoints.get(app, ClientEntryPoint::class.java).contactControl().retrieveById(colleague.id, true)!!
        // Noon UTC on 1980-03-01 falls on 1 March in every zone within eleven hours of UTC. That
        // is the day the field check later expects as "01-03-1980".
        val patient = PatientData("Jan", "Jansen", Instant.parse("1980-03-01T12:00:00Z").toEpochMilli(), "M", "Utrecht")
        val result = useCase()(patient, CaseDetailsModel("Chest pain", "Since Monday"), listOf(contact), app.contentResolver)
        // The cast throws if the use case returned an Error, and that fails the test.
        val caseId = (result as RepoResult.Success).data!!.caseHeader.caseId

        // The colleague's side: it is a participant beside the author, and its key opens every field.
        val view = account.retrofitAs(colleague).create(PatientCasesService::class.java).retrieveCaseView(caseId)
        // Exactly two access entries, the author and the colleague, with duplicates collapsed by
        // the set.
        assertEquals(setOf(me, colleague.id), view.accessOverview.accessEntriesList.map { it.contact.contactId }.toSet())
        val key = view.caseHeader.getKey(0)
        // The first key entry must be the one addressed from the app's user to the colleague.
        assertEquals(me to colleague.id, key.senderId to key.recipientId)
        // Opened the way the colleague would open it: with the sender's public key and the
        // colleague's private box key.
        val caseKey = account.security.decryptDataAsymmetric(CryptoMessage(key.encryptedKey.toByteArray(), key.nonce.toByteArray()),
            account.security.getPublicKey()!!.toBytes(), colleague.boxKeys.privateKey.toBytes())
        // Fields are keyed by type, and `associate` keeps the last value when a type repeats.
        val fields = view.caseHeader.caseFieldList.associate {
            it.type to String(account.security.decryptDataSymmetric(CryptoMessage(it.encryptedValue.toByteArray(), it.nonce.toByteArray()), caseKey))
        }
        // The birth date comes back as day-month-year text, for example 1980-03-01 as
        // "01-03-1980".
        assertEquals(mapOf(PatientCaseFieldType.PATIENT_FIRST_NAME to "Jan", PatientCaseFieldType.PATIENT_LAST_NAME to "Jansen",
            PatientCaseFieldType.PATIENT_GENDER to "M", PatientCaseFieldType.PATIENT_BIRTHDATE to "01-03-1980",
            PatientCaseFieldType.PATIENT_BIRTHPLACE to "Utrecht", PatientCaseFieldType.TITLE to "Chest pain",
            PatientCaseFieldType.DESCRIPTION to "Since Monday"), fields)
    }

    // A case needs someone to share it with: without participants nothing is sent.
    @Test
    fun aPatientCaseWithoutParticipantsIsNotSent() = runBlocking {
        account.register("+31600000001", "Ada")
        // A patient with a birth date of 0 and an empty participant list.
        val result = useCase()(PatientData("Jan", "Jansen", 0L), CaseDetailsModel("Chest pain"), emptyList(), app.contentResolver)
        assertTrue(result is RepoResult.Error)
        val services = EntryPoints.get(app, RegistrationControlEntryPoint::class.java).clientServiceFactory()
        // Asked through the app's own client: a header count of 0 means the case never reached the
        // server.
        assertEquals(0, services.getService(PatientCasesService::class.java).getPatientCaseHeaders().body()!!.headersCount)
    }
}
