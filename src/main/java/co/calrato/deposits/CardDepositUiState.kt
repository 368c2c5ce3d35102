/*
 * Holds the state of the card and deposit screen as one snapshot with read-only fields; its
 * defaults describe an idle screen with no sheet, dialog or selection.
 */
package co.calrato.deposits

import co.calrato.DepositModel

data class CardDepositUiState(
    val isRefreshing: Boolean = false,
    val isVisibleServicesSheet: Boolean = false,
    val isVisibleCardDetailSheet: Boolean = false,
    val isVisibleDepositDetailSheet: Boolean = false,
    val servicesSheetItems: List<ServicesSheetItem> = listOf(),
    val currentDepositNumber: String = "",
    val selectedCard: CardModel? = null,
    val selectedDeposit: DepositModel? = null,
    val showBlockingCardDialog: Boolean = false,
    val blockingCardLoading: Boolean = false,
    val changingPinState: Boolean = false
)
