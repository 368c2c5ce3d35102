/*
 * Draws the item at a given index as an info card, using a list and two callbacks fixed when the
 * object is built. The card's title is the item's kartablId, and it has four label and value rows
 * plus a status badge. Its more-click and click events go back to the caller through the
 * callbacks.
 */
package co.calrato.feature.kartabl

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import co.dalnono.core.utils.toRialFormat
import co.calrato.domain.model.kartabl.KartablSearchItem
import co.calrato.feature.kartabl.model.toUiModel
import co.calrato.hamrahplus.designsystem.components.card.ItemInfoCard
import co.calrato.hamrahplus.designsystem.components.text.Regular11

/**
 * Holding items and callbacks in a class lets one instance serve every index of a lazy list.
 */
class KartablListItemContent(
    private val items: List<KartablSearchItem>,
    private val onClickMoreItem: (KartablSearchItem) -> Unit,
    private val onItemClick: (String) -> Unit
) {
    /**
     * As an operator, an instance is called like a function with the item scope and index.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws here; the scope parameter is never read.
        val item = items[index]
        // Amount goes through toRialFormat, and a null expiration date shows as "---". The badge
        // text and colours come from the status's UI model. More-click passes the whole item,
        // while click passes only its kartablId.
        ItemInfoCard(
            modifier = Modifier.fillMaxWidth(),
            title = item.kartablId,
            twoSideItems = listOf(
                stringResource(R.string.kaerabl_amount) to item.amount.toRialFormat(),
                stringResource(R.string.source_deposit) to item.sourceDeposit,
                stringResource(R.string.exp_date) to (item.expirationDate ?: "---"),
                stringResource(R.string.description) to item.description,
            ),
            badge = {
                val statusTypeModel = item.status.toUiModel()
                Regular11(
                    text = statusTypeModel.persianTitle,
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .background(color = statusTypeModel.backgroundColor)
                        .padding(horizontal = 8.dp)
                        .padding(2.dp),
                    color = statusTypeModel.textColor
                )
            },
            onMoreClick = {
                onClickMoreItem(item)
            },
            onClick = { onItemClick(item.kartablId) }
        )
    }

}
