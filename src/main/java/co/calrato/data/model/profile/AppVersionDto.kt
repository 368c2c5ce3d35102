/*
 * Serializable version details; forceUpdate is nullable, and asDomain maps null to false.
 */
package co.calrato.data.model.profile

import kotlinx.serialization.Serializable

@Serializable
data class AppVersionDto(
    val version: String,
    val forceUpdate: Boolean?,
    val downloadLink: String,
    val changeList: List<String>
)
