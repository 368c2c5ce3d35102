/*
 * Serializable document kinds, mirroring the domain DocType case for case.
 */
package co.calrato.promissory.model.doc

import kotlinx.serialization.Serializable

@Serializable
enum class DocTypeDto {
  ISSUANCE,
  ENDORSEMENT,
  GUARANTEE,
  GRADUAL_SETTLEMENT,
  FULL_SETTLEMENT,
  DRAFT
}
