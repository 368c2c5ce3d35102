/*
 * Serializable request naming a promissory, an optional document type and a national number.
 */
package co.calrato.promissory.model.doc

import kotlinx.serialization.Serializable

@Serializable
data class FetchPromissoryDocRequestDto(
  val promissoryId: String,
  val docType: DocTypeDto?,
  val nationalNumber: String
)
