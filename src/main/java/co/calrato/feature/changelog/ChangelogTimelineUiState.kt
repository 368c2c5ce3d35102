/*
 * Screen states for the changelog timeline: loading, a list of steps, or a failure message.
 */
package co.calrato.feature.changelog

sealed interface ChangelogTimelineUiState {
    object Loading : ChangelogTimelineUiState

    data class Success(
        val steps: List<ChangelogTimelineStep>,
    ) : ChangelogTimelineUiState

    data class Failed(
        val message: String,
    ) : ChangelogTimelineUiState
}
