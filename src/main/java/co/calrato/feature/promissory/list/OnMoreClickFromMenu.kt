/*
 * Binds one promissory item to the more-click callback, so invoking it with no arguments passes
 * that fixed item on.
 */
package co.calrato.feature.promissory.list

import co.calrato.domain.model.promissory.list.PromissoryListResponse

internal class OnMoreClickFromMenu(
    private val onMoreClick: (PromissoryListResponse.PromissoryItem) -> Unit,
    private val item: PromissoryListResponse.PromissoryItem
) : () -> Unit {
    override fun invoke() = onMoreClick(item)
}
