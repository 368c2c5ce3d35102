/*
 * Holds the immutable state of the detail sheet: label-to-value rows in list order, separate
 * loading flags for positive and negative actions, and the item's status.
 */
package co.calrato.feature.kartabl.sheet.detail

import co.calrato.domain.model.kartabl.KartablStatus
import co.calrato.hamrahplus.designsystem.utils.UiText

/**
 * All permission flags default to false, so no action is offered until set.
 */
data class DetailSheetUiState(
    val isLoading: Boolean = false,
    val detail: List<Pair<UiText, UiText>> = emptyList(),
    val isLoadingPositiveAction: Boolean = false,
    val isLoadingNegativeAction: Boolean = false,
    val kartablStatus: KartablStatus = KartablStatus.WAITING_OR_CREATED,
    val serviceName: UiText? = null,
    val approvable: Boolean = false,
    val executable: Boolean = false,
    val editable: Boolean = false,
    val cancellable: Boolean = false,
    val hasReceipt: Boolean = false
)
