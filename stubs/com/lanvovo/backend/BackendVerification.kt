// Backend stand-in: the medical registration of the verification flow, part of Backend (its users, under its
// lock): the medical registries of each country, offered in the start answer with the default country (the
// country of the user's phone number), and the registrations users send (`POST account/verification/medical`),
// kept in order and marking the user's verification. Every answer comes from what was sent before.
package com.lanvovo.backend

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.lanvovo.protocol.ContactsProto.User.Profile.VerificationStatus
import com.lanvovo.protocol.Protos.Verification

class BackendVerification(private val user: (Long) -> Backend.User) {
    /** The medical registries by country (ISO code): a registration names one of its country's registries. */
    var registries = mapOf("NL" to mapOf(1 to "BIG-register", 2 to "Kwaliteitsregister Paramedici"))

    /** The medical registrations each user sent, in order. */
    val registrations = HashMap<Long, MutableList<Verification.MedicalRegistrationResult>>()

    /** The start answer's medical part: the country of the user's phone number, and the countries' registries. */
    fun medicalStart(uid: Long, start: Verification.StartResponse.Builder): Verification.StartResponse.Builder {
        val phone = PhoneNumberUtil.getInstance().let { runCatching { it.getRegionCodeForNumber(it.parse(user(uid).phone, null)) }.getOrNull() }
        return start.setDefaultCountry(phone.orEmpty()).addAllRegistryCountries(registries.map { (country, named) ->
            Verification.RegistryCountry.newBuilder().setCountryCode(country)
                .addAllRegistries(named.map { (id, name) -> Verification.MedicalRegistry.newBuilder().setRegistryId(id).setName(name).build() }).build()
        })
    }

    /**
     * `POST account/verification/medical`: a registration (a registry's number, an OpenID code of it, or a photo of
     * the registration) awaits its check: the user is PENDING; no registration at all makes the user non-medical;
     * a skip leaves the user as they are.
     */
    fun medical(r: Req): Nothing? {
        val sent = Verification.MedicalRegistrationResult.parseFrom(r.body)
        val u = user(r.uid)
        when {
            sent.skipped -> Unit
            sent.noRegistration -> u.verification = if (u.verification == VerificationStatus.IDENTIFIED) VerificationStatus.IDENTIFIED_NONMEDICAL else VerificationStatus.UNVERIFIED_NONMEDICAL
            sent.registrationString.isNotBlank() || sent.authorizationCode.isNotEmpty() -> {
                if (registries[sent.countryCode.uppercase()]?.containsKey(sent.registryId) != true) fail(400, "no registry ${sent.registryId} in ${sent.countryCode}")
                u.verification = VerificationStatus.PENDING
            }
            !sent.registrationPhoto.isEmpty -> u.verification = VerificationStatus.PENDING
            else -> fail(400, "no registration")
        }
        registrations.getOrPut(r.uid) { ArrayList() }.add(sent)
        return null
    }
}
