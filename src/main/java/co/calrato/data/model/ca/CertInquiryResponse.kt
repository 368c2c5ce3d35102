/*
 * Serializable response holding a single status field as a plain string.
 */
package co.calrato.data.model.ca

import kotlinx.serialization.Serializable

@Serializable
class CertInquiryResponse (

    val status: String

)
