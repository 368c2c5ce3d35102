/*
 * Holds one release-note entry for an OS type, with its release date and list of changes.
 */
package co.calrato.domain.model.profile

/**
 * Only forceUpdate and downloadUrl are nullable; every other field must be given a value.
 */
data class Changelog(
    val osType: String,
    val version: String,
    val forceUpdate: Boolean?,
    val isLastVersion: Boolean,
    val description: String,
    val downloadUrl: String?,
    val changeLists: List<String>,
    val releaseDate: String
)
