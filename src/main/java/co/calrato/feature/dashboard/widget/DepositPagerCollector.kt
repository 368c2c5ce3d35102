/*
 * Shows deposit accounts as horizontally swiped cards and reports which deposit the user settles
 * on. DepositsPager builds the pager and turns its settledPage into a flow inside a
 * LaunchedEffect. DepositPagerCollector maps each settled index back to a DepositPagerItem and
 * passes it to onDepositItemChanged. Every card button passes its own page's depositNumber to the
 * matching caller callback, so callers never handle page indexes.
 */
package co.calrato.feature.dashboard.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.calrato.feature.dashboard.R
import co.calrato.feature.dashboard.model.DepositPagerItem
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns settled page indexes into deposit items. getOrNull skips any index outside the list, so
 * with 3 items an index of 3 is ignored rather than throwing.
 */
private class DepositPagerCollector(
    private val pagerItems: List<DepositPagerItem>,
    private val onChangeDepositItem: (DepositPagerItem) -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        pagerItems.getOrNull(value)?.let(onChangeDepositItem)
    }
}

/**
 * One page per deposit: its title, balance with a refresh button, and its transfer, statement and
 * connected-cards actions. The settled page is reported through onDepositItemChanged.
 */
@Composable
fun DepositsPager(
    modifier: Modifier = Modifier,
    accounts: List<DepositPagerItem>,
    onRefresh: (depositNumber: String) -> Unit = {},
    onTransferMoneyClick: (depositNumber: String) -> Unit = {},
    onStatementClick: (depositNumber: String) -> Unit = {},
    onDepositItemChanged: (DepositPagerItem) -> Unit = {},
    onConnectedCardsClick: (depositNumber: String) -> Unit = {},
) {
    // The page count is a lambda that reads accounts.size, so the pager follows a list that grows
    // or shrinks between recompositions.
    val pagerState = rememberPagerState(pageCount = { accounts.size })
    // Keying on accounts restarts collection with a collector that holds the new list, so indexes
    // are never resolved against a stale list.
    LaunchedEffect(pagerState, accounts) {
        // A snapshotFlow emits its current value as soon as collection starts, and drop(1)
        // discards it. Only later page changes are reported, and after each restart the page shown
        // at that moment is not reported either.
        snapshotFlow { pagerState.settledPage }.drop(1)
            .collect(DepositPagerCollector(accounts, onDepositItemChanged))
    }
    // Pages are keyed by depositNumber, and Compose lazy layouts require unique keys, so two items
    // with the same deposit number would fail here.
    HorizontalPager(
        modifier = modifier,
        state = pagerState,
        contentPadding = PaddingValues(horizontal = 32.dp),
        pageSpacing = 12.dp,
        key = { accounts[it].depositNumber },
    ) { page ->
        val item = accounts[page]
        Card(
            modifier = Modifier.fillMaxSize(),
            colors = CardDefaults.cardColors(containerColor = AppTheme.palette.background2),
        ) {
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                Bold14(text = stringResource(item.accountTitleResId, item.depositNumber), color = AppTheme.palette.primary)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Regular14(
                        text = stringResource(R.string.balance, NumberFormat.getNumberInstance(Locale.US).format(item.balance.toDouble().toLong())),
                        modifier = Modifier.weight(1f),
                    )
                    // Refresh passes only this page's deposit number; this widget does not reload
                    // the balance itself.
                    IconButton(onClick = { onRefresh(item.depositNumber) }) {
                        Icon(Icons.Default.Refresh, contentDescription = "به‌روزرسانی موجودی")
                    }
                }
                Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
                    SmallTextButton(text = "انتقال وجه", onClick = { onTransferMoneyClick(item.depositNumber) })
                    SmallTextButton(text = "صورتحساب", onClick = { onStatementClick(item.depositNumber) })
                    SmallTextButton(text = "کارت‌های متصل", onClick = { onConnectedCardsClick(item.depositNumber) })
                }
            }
        }
    }
}
