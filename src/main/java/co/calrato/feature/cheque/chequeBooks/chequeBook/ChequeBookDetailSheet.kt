/*
 * Shows a cheque book's details in a modal bottom sheet. The caller supplies a visibility flag, a
 * loading flag and a nullable ChequeBookResponse. The sheet then shows either a spinner or a
 * scrolling list of label/value rows read from that response. Dismissal by back press or outside
 * tap is passed on through onDismissed. Hiding the sheet is left to the caller, which must change
 * isVisible or the response.
 */
package co.calrato.feature.cheque.chequeBooks.chequeBook

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.domain.model.cheque.ChequeBookResponse
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * The state parameter defaults to a freshly remembered sheet state. A caller that needs to control
 * or watch the sheet's expansion passes its own.
 */
@Composable
fun ChequeBookDetailSheet(
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(),
    isVisible: Boolean = true,
    isLoading: Boolean = true,
    response: ChequeBookResponse?,
    onDismissed: () -> Unit = {},
) {
    // Returning early removes the sheet from composition, so a null response hides it even when
    // isVisible is true. Past this line the compiler smart-casts response to non-null, so the rows
    // below read its fields without null checks.
    if (!isVisible || response == null) return

    // onDismissRequest only forwards to onDismissed and changes no local state, so the sheet stays
    // composed until the caller changes isVisible or the response. The empty dragHandle lambda
    // means no handle is drawn.
    ModalBottomSheet(
        onDismissRequest = { onDismissed() },
        modifier = modifier,
        sheetState = state,
        containerColor = AppTheme.palette.background2,
        dragHandle = {},
        properties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = true,
            shouldDismissOnClickOutside = true
        )
    ) {
        // isLoading defaults to true, so a caller that leaves it out always sees the spinner, even
        // when a response is present.
        if(isLoading){
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(64.dp)
                    .size(24.dp),
                color = AppTheme.palette.primary
            )
        }else {
            // Each row is its own lazy item and keeps a fixed order: number, issue date, total
            // sheet count, then counts by sheet status, ending with the unused count.
            LazyColumn {
                item {
                }
                item {
                    // Numeric fields are turned into text through string templates, while
                    // issueDate is shown exactly as received. This first row gets 26dp of top
                    // padding and every later row gets 16dp.
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 26.dp)
                            .padding(horizontal = 21.dp),
                        key = "شماره دسته چک",
                        value = "${response.number}",
                        showSpacer = true
                    )
                }
                item {
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "تاریخ صدور دسته چک",
                        value = response.issueDate,
                        showSpacer = true
                    )
                }
                item {
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "تعداد کل برگه ",
                        value = "${response.pageCount}",
                        showSpacer = true
                    )
                }
                item {
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "تعداد برگه چک‌های نقد شده",
                        value = "${response.partialCashCount}",
                        showSpacer = true
                    )
                }
                item {
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "تعداد برگه چک‌های پاس شده",
                        value = "${response.passedChequeCount}",
                        showSpacer = true
                    )
                }
                item {
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "تعداد برگه چک‌های برگشتی",
                        value = "${response.rejectedCount}",
                        showSpacer = true
                    )
                }
                item {
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "تعداد برگه چک‌های مسدود دائم",
                        value = "${response.permanentBlockedCount}",
                        showSpacer = true
                    )
                }
                item {
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 21.dp),
                        key = "تعداد برگه چک‌های مسدود موقت",
                        value = "${response.temporaryBlockedCount}",
                        showSpacer = true
                    )
                }
                // The final row adds 32dp of bottom padding so it sits clear of the sheet's edge.
                // Its showSpacer is false, unlike every row above, because no row follows it.
                item {
                    ItemInfo(
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 32.dp)
                            .padding(horizontal = 21.dp),
                        key = "تعداد برگه چک‌های قابل استفاده",
                        value = "${response.unusedCount}",
                        showSpacer = false
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    HamrahPlusTheme {

    }
}
