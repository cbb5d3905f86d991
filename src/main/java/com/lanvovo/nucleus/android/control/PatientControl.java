/*
 * Sends patient archive and invitation requests through the PatientsService Retrofit interface.
 * Dependencies come from a Hilt entry point on the application context, looked up each time they
 * are needed. postConstruct must be called to register this instance on the event bus before
 * onContactEvent can receive contact events. Each request method runs its call with execute(),
 * which blocks the calling thread. Failures are logged and swallowed, so callers see false or null
 * instead of an exception.
 */
package com.lanvovo.nucleus.android.control;

import android.content.Context;

import com.lanvovo.android.injection.entrypoints.control.PatientControlEntryPoint;
import com.lanvovo.nucleus.android.events.ContactEvent;
import com.lanvovo.nucleus.android.proto.services.PatientsService;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.android.util.EventBus;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.EntryPointAccessors;

import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Response;
import timber.log.Timber;

@Singleton
public class PatientControl {
    public final PatientControlEntryPoint hiltEntryPoint;

    public PatientControl(Context applicationContext) {
        hiltEntryPoint = EntryPointAccessors.fromApplication(applicationContext,
                                                             PatientControlEntryPoint.class);
    }

    /**
     * Returns this instance cast to the caller's type T, so a subclass can be registered and kept
     * in one expression.
     */
    public <T extends PatientControl> T postConstruct() {
        // Register to receive contact events
        EventBus eventBus = getEventBus();
        eventBus.register(this);
        return (T) this;
    }

    /**
     * This implementation always returns false.
     */
    public boolean shouldShowPatientsTab() {
        return false;
    }

    public EventBus getEventBus() {
        return hiltEntryPoint.eventBus();
    }

    @Subscribe
    public void onContactEvent(ContactEvent event) {
        Timber.d("onContactEvent() called with: " + event);
        if (event.getType() == ContactEvent.Type.CONTACT_BLOCKED) {
        }
    }

    /**
     * When archive is true the archive endpoint is called, otherwise unarchive. The result is true
     * only for a 2xx response.
     */
    public boolean archive(long contactId, boolean archive) {
        Timber.d("archive() called with contactId: " + contactId + ", archive: " + archive);
        boolean success = false;
        try {
            Call<?> call
                    = archive ? getPatientsService().archive(contactId)
                    : getPatientsService().unarchive(contactId);

            // Any exception, including an I/O failure or an error while building the call, leaves
            // success false.
            Response<?> responseBodyResponse = call.execute();
            success = responseBodyResponse.isSuccessful();

        } catch (Exception e) {
            Timber.e(e, "error while archiving patient..archive: " + archive);
        }

        return success;
    }

    public boolean cancelInvite(long id) {
        Timber.d("cancelInvite() called with invitationId: " + id);

        boolean success = false;
        try {
            Response<?> responseBodyResponse = getPatientsService().deleteInvite(id).execute();
            success = responseBodyResponse.isSuccessful();
        } catch (Exception e) {
            Timber.e(e, "error while canceling invite");
        }
        return success;
    }

    /**
     * The phone number is set only when it is non-null. Retrofit gives a null body for non-2xx
     * responses, so null means either an HTTP error or an exception.
     */
    public Protos.Patient.Invite.Response resendInvite(int invitationType, long id, String phoneNumber) {
        Timber.d("resendInvite() called with invitationId: " + id);

        Protos.Patient.Invite.Response resp = null;
        try {
            Protos.Patient.Invite.Request request = new Protos.Patient.Invite.Request();
            request.invitationType = invitationType;
            if (phoneNumber != null) {
                request.phoneNumber = phoneNumber;
            }
            Response<Protos.Patient.Invite.Response> responseBodyResponse = getPatientsService().resendInvite(request, id).execute();
            resp = responseBodyResponse.body();
        } catch (Exception e) {
            Timber.e(e, "error while resend invite");
        }
        return resp;
    }

    /**
     * Returns null on an HTTP error or an exception, the same as resendInvite.
     */
    public Protos.Patient.Invite.Response retrieveInviteInfo(long id) {
        Timber.d("retrieveInviteInfo() called with invitationId: " + id);

        Protos.Patient.Invite.Response resp = null;
        try {
            Response<Protos.Patient.Invite.Response> responseBodyResponse = getPatientsService().retrieveInviteInfo(id).execute();
            resp = responseBodyResponse.body();
        } catch (Exception e) {
            Timber.e(e, "error while retrieving invite info");
        }
        return resp;
    }

    /**
     * Name and birthday are always sent, while the phone number is optional. The return value is
     * the response body, or null on failure.
     */
    public Protos.Patient.Invite.Response invitePatient(String name, String birthday, String phoneNumber, int invitationType) {
        Timber.d("invitePatient() called with name: " + name + ", birthday: " + birthday);

        Protos.Patient.Invite.Response resp = null;
        try {
            Protos.Patient.Invite.Request request = new Protos.Patient.Invite.Request();
            request.invitationType = invitationType;
            request.birthday = birthday;
            request.name = name;
            if (phoneNumber != null) {
                request.phoneNumber = phoneNumber;
            }
            Response<Protos.Patient.Invite.Response> responseBodyResponse = getPatientsService().invite(request).execute();
            resp = responseBodyResponse.body();

            Timber.d("patient response: " + resp);
        } catch (Exception e) {
            Timber.e(e, "error inviting patient");
        }

        return resp;
    }

    public PatientsService getPatientsService() {
        // The service is fetched from the factory on every call instead of being kept in a field.
        return hiltEntryPoint.clientServiceFactory().getService(PatientsService.class);
    }

}
