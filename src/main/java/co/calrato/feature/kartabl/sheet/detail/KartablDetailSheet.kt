/*
 * Shows the detail sheet for one kartabl entry. KartablDetail collects DetailSheetUiState from the
 * view model and passes it to the stateless KartablDetailContent. That function shows either a
 * loading indicator or a lazy list made of a status header, one row per key/value pair in the
 * state's detail list, and a block of action buttons. Button presses leave this file only as
 * KartablAction values sent through onKartablAction. The caller decides what each action does, and
 * the sheet keeps no state of its own.
 */
package co.calrato.feature.kartabl.sheet.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.domain.model.kartabl.KartablStatus
import co.calrato.feature.kartabl.R
import co.calrato.feature.kartabl.model.toUiModel
import co.calrato.hamrahplus.designsystem.components.button.PrimaryButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfoWithIcon
import co.calrato.hamrahplus.designsystem.components.loading.AppLoading
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.UiText

@Composable
internal fun KartablDetail(
    modifier: Modifier = Modifier,
    onKartablAction: (KartablAction) -> Unit,
    viewModel: KartablDetailViewModel,
) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each new
    // state it delivers recomposes the content below.
    val uiState: DetailSheetUiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Splitting the view-model wiring from rendering lets KartablDetailContent run from a plain
    // DetailSheetUiState, with no view model needed.
    KartablDetailContent(
        modifier = modifier,
        onKartablAction = onKartablAction,
        uiState = uiState
    )
}

@Composable
internal fun KartablDetailContent(
    modifier: Modifier = Modifier,
    onKartablAction: (KartablAction) -> Unit = {},
    uiState: DetailSheetUiState
) {
    // While isLoading is true, the whole list is replaced by the loader, including the header and
    // buttons. The caller's modifier applies only to the LazyColumn branch, and the loader builds
    // its own full-width modifier with 24dp padding.
    if (uiState.isLoading) AppLoading(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
    ) else LazyColumn(modifier) {
        item {
            Header(
                modifier = Modifier.fillMaxWidth(),
                kartablStatus = uiState.kartablStatus,
                subject = uiState.serviceName?.asString() ?: stringResource(R.string.service_normal_transfer)
            )
        }

        // Rows are emitted by index so each row can compare its index with lastIndex. For example,
        // with three pairs, rows 0 and 1 get showSpacer = true and row 2 gets false, so no
        // separator follows the final row.
        items(uiState.detail.size) {
            val pair = uiState.detail[it]

            // Only a key equal to UiText.StringResource(R.string.attachments) gets the icon layout
            // with a blue value and a blue tint. Every other pair falls through to the plain
            // ItemInfo branch.
            if (pair.first == UiText.StringResource(R.string.attachments)) {
                ItemInfoWithIcon(
                    modifier = Modifier.fillMaxWidth(),
                    key = pair.first.asString(),
                    iconRes = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_linked_file,
                    value = pair.second.asString(),
                    valueTextColor = AppTheme.palette.blue,
                    imageTintColor = AppTheme.palette.blue,
                    showSpacer = it != uiState.detail.lastIndex,
                    onValueClick = { }
                )
            } else {
                // Uses the same showSpacer rule as the attachment branch, so the last row has no
                // separator whichever layout it uses.
                ItemInfo(
                    modifier = Modifier.fillMaxWidth(),
                    key = pair.first.asString(),
                    value = pair.second.asString(),
                    showSpacer = it != uiState.detail.lastIndex
                )
            }
        }

        // The 24dp spacer separates the detail rows from the buttons. The five state flags are
        // passed through unchanged to decide which buttons appear.
        item {
            Spacer(modifier = Modifier.height(24.dp))
            Situation(
                modifier = Modifier.fillMaxWidth(),
                onAction = onKartablAction,
                approvable = uiState.approvable,
                executable = uiState.executable,
                editable = uiState.editable,
                cancellable = uiState.cancellable,
                hasReceipt = uiState.hasReceipt
            )
        }
    }
}

/**
 * Stacks up to four rows of buttons in a fixed order: receipt and share, approve and deny, execute
 * and cancel, then edit. Each row appears according to its own flags, independently of the others.
 * Rows are separated by 8dp, and inside a row every button has weight 1f, so the buttons present
 * share the width equally.
 */
@Composable
private fun Situation(
    modifier: Modifier = Modifier,
    onAction: (KartablAction) -> Unit = {},
    approvable: Boolean,
    executable: Boolean,
    editable: Boolean,
    cancellable: Boolean,
    hasReceipt: Boolean,

    ) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        if (hasReceipt) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The share and get-receipt buttons differ only in text and container colour. Each
                // container colour is a palette colour at 0.2 alpha, and both use the tertiary5
                // content colour.
                SecondaryButton(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp),
                    onClick = {},
                    text = stringResource(R.string.share),
                    icon = {},
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.palette.label04.copy(0.2f),
                        contentColor = AppTheme.palette.tertiary5
                    ),
                    shape = RoundedCornerShape(10.dp)
                )
                SecondaryButton(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp),
                    onClick = {},
                    text = stringResource(R.string.get_receipt),
                    icon = {},
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.palette.label01.copy(0.2f),
                        contentColor = AppTheme.palette.tertiary5
                    ),
                    shape = RoundedCornerShape(10.dp)
                )
            }
        }

        // Approve and deny always appear or disappear together, controlled by the single
        // approvable flag.
        if (approvable) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each click only reports its matching KartablAction constant upward, such as
                // APPROVE here or DENY beside it. Nothing is changed locally.
                PrimaryButton(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp),
                    onClick = { onAction(KartablAction.APPROVE) },
                    text = stringResource(R.string.approve)
                )
                SecondaryButton(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp),
                    onClick = { onAction(KartablAction.DENY) },
                    text = stringResource(R.string.deny),
                    shape = RoundedCornerShape(10.dp)
                )
            }
        }

        // Unlike the other rows, this Row is composed even when executable and cancellable are
        // both false. In that case it has no children.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Because of weight(1f), a lone button fills the row. When only executable is true,
            // the execute button spans the full width, and when both flags are true each button
            // takes half.
            if (executable) {
                PrimaryButton(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp),
                    onClick = { onAction(KartablAction.EXECUTE) },
                    text = stringResource(R.string.execute)
                )
            }
            // The cancel label comes from the shared ui resources module, not from this feature's
            // R.
            if (cancellable) {
                SecondaryButton(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp),
                    onClick = { onAction(KartablAction.CANCEL) },
                    text = stringResource(co.calrato.hamrahplus.ui.resouces.R.string.cancel_action),
                    shape = RoundedCornerShape(10.dp)
                )
            }
        }

        // Edit is the last row and is always a single full-width secondary button.
        if (editable) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SecondaryButton(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp),
                    onClick = { onAction(KartablAction.EDIT) },
                    text = stringResource(R.string.kartabl_edit),
                    shape = RoundedCornerShape(10.dp)
                )
            }
        }
    }
}

/**
 * The default parameter values apply only when a caller omits them. KartablDetailContent always
 * passes both status and subject explicitly.
 */
@Composable
private fun Header(
    modifier: Modifier = Modifier,
    kartablStatus: KartablStatus = KartablStatus.UNSUCCESSFUL,
    subject: String = stringResource(R.string.service_normal_transfer),
) {

    // toUiModel maps the status to the chip's background colour, text colour and persianTitle.
    val uiModel = kartablStatus.toUiModel()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Modifier order matters here. clip comes before background so the fill has rounded
            // corners, and the padding comes after background so it pads the text inside the
            // coloured chip.
            Regular11(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(uiModel.backgroundColor)
                    .padding(horizontal = 10.dp)
                    .padding(vertical = 1.dp),
                text = uiModel.persianTitle,
                color = uiModel.textColor
            )
            // With SpaceBetween, the status chip sits at the start edge and the subject at the end
            // edge of the row.
            Regular14(
                text = subject,
                color = AppTheme.palette.tertiary5
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The 2dp divider under the header row separates the header from the first detail row.
        HorizontalDivider(
            thickness = 2.dp,
            color = AppTheme.palette.tertiary3
        )
    }
}


@Preview
@Composable
private fun KartablDetailContentPreview() {
    HamrahPlusTheme {
    }
}
