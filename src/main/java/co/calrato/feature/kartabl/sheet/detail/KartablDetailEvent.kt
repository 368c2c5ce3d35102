/*
 * Outcome of a kartabl detail action: success, or an error carrying displayable UiText.
 */
package co.calrato.feature.kartabl.sheet.detail

import co.calrato.hamrahplus.designsystem.utils.UiText

sealed interface KartablDetailEvent {
    data object ActionSuccess: KartablDetailEvent
    data class ActionError(val message: UiText): KartablDetailEvent
}
