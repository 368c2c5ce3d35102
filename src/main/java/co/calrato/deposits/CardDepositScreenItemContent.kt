/*
 * Renders one deposit row of a lazy list. invoke takes the row's index, looks up that DepositModel
 * in items, and passes it to DepositItem along with three callbacks built around the view model.
 */
package co.calrato.deposits

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.calrato.DepositItem
import co.calrato.DepositModel

/**
 * Content of a single row in the card deposit list.
 */
class CardDepositScreenItemContent(
    private val items: List<DepositModel>,
    private val viewModel: CardDepositViewModel,
) {
    /**
     * The casts to function types are unchecked because of type erasure, which is why the warning
     * is suppressed. index must lie within items, or the lookup throws.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Each handler is remembered with viewModel as its key, so recomposition reuses the same
        // instances and only a new view model rebuilds them.
        DepositItem(
            modifier = Modifier
                .fillMaxWidth()
                .height(110.dp),
            onRefreshBalance = remember(viewModel) { RefreshDepositBalanceFunction(viewModel) } as (String) -> Unit,
            onClickMore = remember(viewModel) { ShowDepositSheetFunction(viewModel) } as (DepositModel) -> Unit,
            deposit = (items[index]),
            onClickServices = remember(viewModel) { DepositNumberSelectedHandler(viewModel) },
        )
    }
}
