/*
 * Wraps an applicant id string so that two ids compare by value.
 */
package com.ixsafen.api.client.token.sdk

data class ApplicantId(val value: String)
