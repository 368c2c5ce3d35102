/*
 * Holds one changelog entry for the timeline: version, date, comment text, flags and an optional
 * update link.
 */
package co.calrato.feature.changelog

data class ChangelogTimelineStep(
    val versionNumber: String,
    val releaseDate: String,
    val comments: String,
    val isLastVersion: Boolean = false,
    val isCurrentVersion: Boolean = false,
    val updateLink: String? = null,
)
