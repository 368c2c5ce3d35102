/*
 * Serializable changelog for one OS type and version, where forceUpdate, description and
 * downloadUrl may be null.
 */
package co.calrato.data.model.profile

import kotlinx.serialization.Serializable

@Serializable
data class ChangelogDto(
    val osType: String,
    val version: String,
    val forceUpdate: Boolean?,
    val isLastVersion: Boolean,
    val description: String?,
    val downloadUrl: String?,
    val changeLists: List<ChangeListDto>,
    val releaseDate: String
)
