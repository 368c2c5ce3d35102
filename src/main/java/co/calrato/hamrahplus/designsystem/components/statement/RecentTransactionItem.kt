/*
 * Wraps TransactionItem for one statement row. It picks the deposit or withdrawal title from
 * model.isDeposit and keeps the row's expanded flag here.
 */
package co.calrato.hamrahplus.designsystem.components.statement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

import co.calrato.hamrahplus.designsystem.R

/** One statement row: a TransactionItem titled deposit or withdrawal, whose detail action calls onClick. */
@Composable
fun RecentTransactionItem(model: RecentTransactionModel, isCard: Boolean, onClick: () -> Unit) {
    // The flag is saveable and keyed by statementId, so it resets for a different statement but
    // survives configuration changes.
    var isExpanded by rememberSaveable(model.statementId) { mutableStateOf(false) }
    TransactionItem(
        model = model,
        primaryText = stringResource(if (model.isDeposit) R.string.statement_deposit_title else R.string.statement_withdraw_title),
        onClickDetail = { onClick() },
        isCard = isCard,
        isExpanded = isExpanded,
        onExpand = { isExpanded = true },
        onCollapse = { isExpanded = false },
    )
}
