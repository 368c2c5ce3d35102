package co.calrato.feature.kartabl.timeline

import co.calrato.feature.kartabl.model.KartablTimelineStep

/**
 * Local, UI-only state of the approval timeline fetch.
 */
sealed interface KartablTimelineUiState {
    object Loading : KartablTimelineUiState

    data class Success(
        val steps: List<KartablTimelineStep>,
    ) : KartablTimelineUiState

    /**
     * message is shown as-is on the sheet, above the retry button.
     */
    data class Failed(
        val message: String,
    ) : KartablTimelineUiState
}
