/*
 * Composable content that renders PromissoryStatusItem from the bound item's promissory status and
 * status title, both read each time it is invoked.
 */
package co.calrato.feature.promissory.list

import androidx.compose.runtime.Composable
import co.calrato.domain.model.promissory.list.PromissoryListResponse

internal class PromissoryStatusItemContent(
    private val item: PromissoryListResponse.PromissoryItem
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PromissoryStatusItem(item.promissoryStatus, item.statusTitle)
    }
}
