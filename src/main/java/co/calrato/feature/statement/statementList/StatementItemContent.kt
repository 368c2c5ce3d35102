/*
 * Draws one transaction row of a lazy list as a TransactionItem, using the item at the given index
 * of items. The row's title depends on the transaction's deposit flag and on whether the list is
 * for a card. Tapping the row passes its model to onClickStatementDetail.
 */
package co.calrato.feature.statement.statementList

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import co.calrato.hamrahplus.designsystem.R
import co.calrato.hamrahplus.designsystem.components.statement.RecentTransactionModel
import co.calrato.hamrahplus.designsystem.components.statement.TransactionItem

private class StatementItemContent(
    val items: List<RecentTransactionModel>,
    val isCard: Boolean,
    val onClickStatementDetail: (statement: RecentTransactionModel) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val statement = items[index]
        TransactionItem(
            modifier = Modifier
                .fillMaxWidth()
                .animateItem(),
            model = statement,
            primaryText = if (statement.isDeposit) {
                if (isCard) stringResource(R.string.deposit_card) else stringResource(R.string.statement_deposit_title)
            } else {
                if (isCard) stringResource(R.string.withdraw_card) else stringResource(R.string.statement_withdraw_title)
            },
            onClickDetail = onClickStatementDetail,
        )
    }
}
