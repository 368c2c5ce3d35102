/*
 * Immutable screen state for starting a transfer: visibility flags for three sheets, the chosen
 * and offered deposit filters (account, then card, by default), the balance, the returned transfer
 * methods, and confirmation info that stays null until set.
 */
package co.calrato.moneytransfer.init

import co.calrato.domain.model.transfer.PossibleMethod
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter
import co.calrato.moneytransfer.confirmation.ConfirmationInfo

data class InitTransferState(
    val isVisibleDepositsSheet: Boolean = false,
    val isVisibleDestinationFromContactSheet: Boolean = false,
    val isVisibleTransferTypeSheet: Boolean = false,
    val depositFilter: DepositFilter = DepositFilter.Account,
    val availableFilters: List<DepositFilter> = listOf(DepositFilter.Account, DepositFilter.Card),
    val balance: Long = 0,
    val possibleMethods: List<PossibleMethod> = emptyList(),

    val confirmationInfo: ConfirmationInfo? = null,
)
