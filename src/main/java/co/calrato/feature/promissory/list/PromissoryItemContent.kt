/*
 * Draws one row of a lazy list as an info card for the note at the given index. The card shows
 * label and value rows: the id and the amount in rial format always, and the issue and due dates
 * only when the status is not PUBLISHED. Bottom actions appear only for published notes, and they
 * open the delete confirmation through onShowSureDeleteSheet. Clicking the card and clicking its
 * more button both call onMoreClick with the same item.
 */
package co.calrato.feature.promissory.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.dalnono.core.utils.toRialFormat
import co.calrato.core.persiandate.toJalaliDateTime
import co.calrato.domain.model.promissory.PromissoryStatus
import co.calrato.domain.model.promissory.list.PromissoryListResponse
import co.calrato.hamrahplus.designsystem.components.card.ItemInfoCard

class PromissoryItemContent(
    private val items: List<PromissoryListResponse.PromissoryItem>,
    private val onMoreClick: (PromissoryListResponse.PromissoryItem) -> Unit,
    private val onShowSureDeleteSheet: () -> Unit
) {

    @Composable
    operator fun invoke(itemsIndex: LazyItemScope, index: Int) {
        // index must be a valid position in items, otherwise this throws
        // IndexOutOfBoundsException.
        val item = items[index]
        val title = item.role.persianName
        val isPublished = item.promissoryStatus == PromissoryStatus.PUBLISHED

        // Dates are only shown for notes that are not published yet
        val rows = buildList {
            add("شناسه خزانه داری" to item.promissoryId)
            add("مبلغ تعهد سفته" to item.amount.toRialFormat())
            if (!isPublished) {
                // This placeholder is shown when a date cannot be converted to a Jalali date.
                val sequence = "---"
                add(
                    "تاریخ صدور" to (item.creationDate.toJalaliDateTime()
                        ?: sequence)
                )
                // For the due date, a non-blank dueDateLabel is tried before the placeholder. For
                // example, a null conversion with a blank label shows the placeholder.
                add(
                    "تاریخ سررسید" to (item.dueDate.toJalaliDateTime()
                        ?: item.dueDateLabel.ifBlank { sequence })
                )
            }
        }

        // The click lambdas are remembered with onMoreClick and item as keys, so the card gets the
        // same lambda objects on each recomposition until one of those keys changes.
        ItemInfoCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            title = title,
            showBottomActions = isPublished,
            twoSideItems = rows,
            badge = { PromissoryStatusItemContent(item)() },
            onMoreClick = remember(onMoreClick, item) { { onMoreClick(item) } },
            onClick = remember(onMoreClick, item) {
                {
                    onMoreClick(item)
                }
            },
            bottomActions = { ItemInfoCardActions(onShowSureDeleteSheet)(this) },
        )
    }
}
