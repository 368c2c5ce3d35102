/*
 * Renders each loan as a row of a lazy list. LoanListItemContent holds the loans and four
 * callbacks, and its invoke hands the loan at the given index to LoanListItem. LoanListItem fills
 * an ItemInfoCard with four label and value pairs, a status badge from LoanStatusItemContent, and
 * bottom actions from LoanInfoRowContent, which gets the pay and history callbacks.
 */
package co.calrato.feature.loan.loanList

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import co.dalnono.core.utils.toRialFormat
import co.calrato.domain.model.loan.LoanResponse
import co.calrato.domain.model.loan.LoanStatus
import co.calrato.feature.loan.R
import co.calrato.hamrahplus.designsystem.components.card.ItemInfoCard

/**
 * The list and callbacks are fixed at construction, and every call to invoke reads from that same
 * list.
 */
class LoanListItemContent(
    val items:List<LoanResponse>,
    val onclickMore:(LoanResponse) -> Unit,
    val onclickItem:(LoanResponse) -> Unit,
    val onclickPay :(LoanResponse) -> Unit,
    val onClickHistory :(String) -> Unit
) {
    @Composable
    operator fun invoke(scope : androidx.compose.foundation.lazy.LazyItemScope,index :Int){
        // The index must lie in 0 until items.size, because items[index] throws outside that
        // range, so the caller's item count has to equal items.size.
        LoanListItem(items[index], onclickMore, onclickItem, onclickPay, onClickHistory)
    }
}

/**
 * One loan row: its type, number, amount, instalments and start date, a status badge, the more
 * button, and for an active loan the pay and history actions.
 */
@Composable
fun LoanListItem(
    data: LoanResponse,
    onclickMore: (LoanResponse) -> Unit,
    onclickItem: (LoanResponse) -> Unit,
    onclickPay: (LoanResponse) -> Unit,
    onClickHistory: (String) -> Unit
) {
    // The more and click handlers are remembered action objects keyed on both the callback and the
    // loan, so they are rebuilt only when either changes; bottomActions passes its own receiver
    // scope straight to the LoanInfoRowContent instance.
    ItemInfoCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 0.dp),
        title = data.type.value,
        showBottomActions = data.state == LoanStatus.ACTIVE,
        twoSideItems = listOf(
            Pair(
                stringResource(R.string.loan_number),
                data.loanNumber
            ),
            Pair(
                stringResource(R.string.loan_price),
                data.amount.toRialFormat()
            ),
            Pair(
                stringResource(R.string.instalment_quantity),
                data.payNumber
            ),
            Pair(
                stringResource(R.string.instalment_begin_date),
                data.beginDate
            )
        ),
        badge = { LoanStatusItemContent(data)() },
        onMoreClick = remember(onclickMore,data) { MoreClickAction(onclickMore,data) },
        onClick = remember(onclickItem,data) { ItemClickAction(onclickItem,data) },
        bottomActions = { LoanInfoRowContent(onclickPay,data,onClickHistory)(this) }
    )
}
