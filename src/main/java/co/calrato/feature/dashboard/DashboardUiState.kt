/*
 * Immutable snapshot of dashboard data and overlay flags. The defaults describe an empty dashboard
 * with every sheet and dialog hidden and the statements section off. DashboardScreenContent reads
 * the sheet flags to decide which sheet to open.
 */
package co.calrato.feature.dashboard

import co.calrato.domain.model.contact.ContactResponse
import co.calrato.hamrahplus.designsystem.components.statement.RecentTransactionModel
import co.calrato.hamrahplus.designsystem.sheet.CardUiModel

data class DashboardUiState(
    val isVisibleStatementsSection: Boolean = false,
    val lastFiveStatements: List<RecentTransactionModel> = emptyList(),
    val connectedCards : List<CardUiModel> = emptyList(),
    val isVisibleCardsSheet  :Boolean =false,
    val isVisibleStatementDetailSheet  :Boolean =false,
    val isLoadingConnectedCards  :Boolean =false,
    val selectedStatement:RecentTransactionModel? = null,
    val contacts: List<ContactResponse> = emptyList(),
    val isVisibleAllServiceSheet  :Boolean =false,
    val isVisibleFirstLoginDialog  :Boolean =false,
)
