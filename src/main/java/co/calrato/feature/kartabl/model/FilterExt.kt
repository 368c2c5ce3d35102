/*
 * Maps each KartablFilter value to the string resource that labels it, wrapped as
 * UiText.StringResource rather than a resolved string.
 */
package co.calrato.feature.kartabl.model

import co.calrato.domain.model.kartabl.KartablFilter
import co.calrato.hamrahplus.designsystem.utils.UiText
import co.calrato.hamrahplus.ui.resouces.R

/**
 * The when is an expression with no else branch, so it must cover every KartablFilter value; a new
 * value fails compilation until a label is mapped here.
 */
fun KartablFilter.toUiText(): UiText {
    return when (this) {
        KartablFilter.ALL -> UiText.StringResource(R.string.filter_all)
        // One label covers both the waiting and created states.
        KartablFilter.WAITING_OR_CREATED -> UiText.StringResource(R.string.filter_waiting_or_created)
        KartablFilter.CANCELLED -> UiText.StringResource(R.string.filter_cancelled)
        KartablFilter.APPROVED -> UiText.StringResource(R.string.filter_approved)
        KartablFilter.DENIED -> UiText.StringResource(R.string.filter_denied)
        KartablFilter.EXECUTE_ORDERED -> UiText.StringResource(R.string.filter_execute_ordered)
        KartablFilter.IN_PROGRESS -> UiText.StringResource(R.string.filter_in_progress)
        KartablFilter.SUCCESSFUL -> UiText.StringResource(R.string.filter_successful)
        KartablFilter.UNSUCCESSFUL -> UiText.StringResource(R.string.filter_unsuccessful)
        KartablFilter.EXPIRED -> UiText.StringResource(R.string.filter_expired)
    }
}
