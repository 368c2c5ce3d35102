/*
 * Shows two tappable cards that let the user pick who receives a promissory note: a bank or a real
 * person. A tap on either card first resets the shared IssuePromissorySharedViewModel. It then
 * writes the receiver choice into the view model, and only after that calls the matching
 * navigation callback, so the next screen reads state that is already set. ReceiverItem draws one
 * card, and the screen supplies its texts and click handler. By default the view model comes from
 * hiltViewModel, and a caller can pass one in instead.
 */
package co.calrato.feature.promissory.addPromissory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import co.calrato.domain.model.promissory.DueDateType
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun ChooseReceiverScreen(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    onBankSelect: () -> Unit = {},
    onRealPersonSelect: () -> Unit = {},
    sharedViewModel: IssuePromissorySharedViewModel = hiltViewModel()
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The fixed 16 dp horizontal padding is applied before the caller's contentPaddingValues,
        // so the two insets add up rather than one replacing the other.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(contentPaddingValues),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            ReceiverItem(
                primaryText = stringResource(R.string.sepah_title),
                secondaryText = stringResource(R.string.promissory_bank),
                onClick = {
                    sharedViewModel.apply {
                        // The reset runs before the setters, so the due date type and receiver
                        // flag written next are the last values written for this choice.
                        clearValues()
                        // Only the bank path sets the due date type here.
                        setDueDateType(DueDateType.ON_DEMAND)
                        setRealReceiver(false)
                    }
                    onBankSelect()
                }
            )
            ReceiverItem(
                primaryText = stringResource(R.string.real_person),
                secondaryText = stringResource(R.string.promissory_person),
                onClick = {
                    sharedViewModel.apply {
                        // Unlike the bank card, this path sets no due date type, so the type stays
                        // as clearValues left it.
                        clearValues()
                        setRealReceiver(true)
                    }
                    onRealPersonSelect()
                }
            )
        }
    }

}

@Composable
private fun ReceiverItem(
    modifier: Modifier = Modifier,
    primaryText: String,
    secondaryText: String,
    shape: Shape = RoundedCornerShape(18.dp),
    onClick: () -> Unit = {}
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Background and clip use the same shape before clickable, so the touch ripple stays
        // inside the rounded corners. Padding comes after clickable, so the whole padded card
        // responds to taps.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.palette.background2, shape)
                .clip(shape)
                .clickable(onClick = onClick)
                .padding(horizontal = 32.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.End
        ) {
            Bold14(
                text = primaryText,
                color = AppTheme.palette.tertiary5
            )
            Regular11(
                text = secondaryText,
                color = AppTheme.palette.tertiary3
            )
        }

    }
}

@Preview
@Composable
private fun ChooseReceiverScreenPreview() {
    HamrahPlusTheme {
        // The preview renders with the default no-op callbacks and a view model obtained through
        // hiltViewModel.
        ChooseReceiverScreen()
    }
}
