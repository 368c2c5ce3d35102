/*
 * Serializable response carrying one multi-signed PDF as a string field.
 */
package co.calrato.promissory.model.doc

import kotlinx.serialization.Serializable

@Serializable
data class FetchPromissoryDocResponseDto(val multiSignedPdf: String)
