/*
 * Serializable form of the domain Role, sent in promissory list requests.
 */
package co.calrato.promissory.model

import kotlinx.serialization.Serializable

@Serializable
enum class RoleDto {
  ISSUER,
  GUARANTOR,
  CURRENT_OWNER,
  PREVIOUS_OWNER,
  ALL,
}
