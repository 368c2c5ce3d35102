/*
 * Holds one promissory item and the more-click callback, forwarding that same item to the callback
 * whenever invoked.
 */
package co.calrato.feature.promissory.list

import co.calrato.domain.model.promissory.list.PromissoryListResponse

internal class OnMoreClickFromRow(
    private val onMoreClick: (PromissoryListResponse.PromissoryItem) -> Unit,
    private val item: PromissoryListResponse.PromissoryItem
) : () -> Unit {
    override fun invoke() = onMoreClick(item)
}
