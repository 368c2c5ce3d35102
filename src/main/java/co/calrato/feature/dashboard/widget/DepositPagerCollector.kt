package co.calrato.feature.dashboard.widget

import co.calrato.feature.dashboard.model.DepositPagerItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards a page index only when it points at an existing item.
 */
private class DepositPagerCollector(
    private val pagerItems: List<DepositPagerItem>,
    private val onChangeDepositItem: (DepositPagerItem) -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // An out-of-range index, negative included, is dropped without calling the callback.
        pagerItems.getOrNull(value)?.let(onChangeDepositItem)
    }
}
