/*
 * Shows a confirmation step for issuing an electronic promissory note: the receiver, the amount,
 * the dates, and a confirm button that stays disabled until a checkbox is ticked.
 * ConfirmationScreen reads the shared view model, picks display strings based on whether the
 * receiver is real, and passes plain values to ConfirmationScreenStateLess. Only the stateless
 * layout holds UI state, which is the checkbox.
 */
package co.calrato.feature.promissory.addPromissory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.feature.promissory.components.ConfirmationCheckbox
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.confirmationForm.ConfirmationCard
import co.calrato.hamrahplus.designsystem.components.confirmationForm.ConfirmationHeaderUiModel
import co.calrato.hamrahplus.designsystem.components.confirmationForm.DetailItemUiModel
import co.calrato.hamrahplus.designsystem.components.icon.AppIcon
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun ConfirmationScreen(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues,
    onClickConfirm: () -> Unit = {},
    sharedViewModel: IssuePromissorySharedViewModel
) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each new
    // uiState emission updates state.value and recomposes this function, so the receiver and
    // due-date choices below follow isRealReceiver as it changes.
    val state = sharedViewModel.uiState.collectAsStateWithLifecycle()

    // receiverTitle and dueDate both depend on isRealReceiver. When it is true, they read the
    // current text of the view model's input fields. When it is false, they use fixed labels. The
    // caller's content padding is folded into the modifier here, so the stateless layout needs no
    // separate padding parameter.
    ConfirmationScreenStateLess(
        modifier = modifier.padding(contentPaddingValues),
        receiverTitle = if (state.value.isRealReceiver) {
            sharedViewModel.realCustomerFullName.text.toString()
        } else {
            "بانک سپه"
        },
        amount = sharedViewModel.amount.text.toString(),
        publishDate = "1/1/1404",
        dueDate = if (state.value.isRealReceiver) {
            sharedViewModel.dueDate.text.toString()
        } else {
            "عندالمطالبه"
        },
        onClickConfirm = onClickConfirm
    )
}

/**
 * Every display value defaults to "---" and both callbacks default to no-ops, so Preview can
 * render this with only a modifier.
 */
@Composable
fun ConfirmationScreenStateLess(
    modifier: Modifier = Modifier,
    receiverTitle: String = "---",
    amount: String = "---",
    publishDate: String = "---",
    dueDate: String = "---",
    onShowTextClick: () -> Unit = {},
    onClickConfirm: () -> Unit = {}
) {
    // The checkbox state lives only in this composition and uses remember, not rememberSaveable.
    // It therefore resets to unchecked whenever this composable leaves the composition or the
    // activity is recreated.
    var isChecked by remember { mutableStateOf(false) }

    // The Box stacks two children. The detail card is anchored at the top start, and the
    // checkbox-and-button column is aligned separately to the bottom center.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The card gets zero inner padding, so each child inside sets its own horizontal padding.
        // For example, the secondary button adds 16.dp.
        CardContainer(
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            PaddingValues(0.dp)
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    ConfirmationCard(
                        header = ConfirmationHeaderUiModel(
                            iconRes = R.raw.sepah_logo,
                            title = "صدور سفته الکترونیک در وجه:",
                            subtitle = receiverTitle,
                            amount = amount
                        ),
                        items = listOf(
                            DetailItemUiModel("تاریخ و ساعت صدور", value = publishDate),
                            DetailItemUiModel("تاریخ سررسید", value = dueDate),
                            DetailItemUiModel("بانک عامل", value = "بانک سپه"),

                            )
                    )
                    SecondaryButton(
                        text = "مشاهده متن سفته",
                        icon = {
                            AppIcon(
                                resId = R.drawable.ic_external_link
                            )
                        },
                        onClick = onShowTextClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 24.dp),
                    )
                }
            )
        }

        // align(Alignment.BottomCenter) is the BoxScope modifier, which places this column at the
        // bottom of the Box instead of below the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                ConfirmationCheckbox(
                    checked = isChecked,
                    onCheckedChange = { isChecked = it },
                    onInfoClick = { }
                )
                PrimaryGradientButton(
                    text = "تایید و ادامه",
                    enable = isChecked,
                    onClick = onClickConfirm,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 24.dp)
                )
            }
        )

    }
}


@Preview
@Composable
private fun Preview() {
    // The preview is wrapped in HamrahPlusTheme so the design-system components draw with the
    // app's theme values.
    HamrahPlusTheme {
        ConfirmationScreenStateLess(
            modifier = Modifier
        )
    }
}
