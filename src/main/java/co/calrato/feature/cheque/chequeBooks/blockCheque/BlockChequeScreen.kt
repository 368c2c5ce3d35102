/*
 * Lets the user pick a reason for blocking a cheque. The stateful screen reads the view model's UI
 * state, copies the chosen block type's title into a text field owned by the shared view model,
 * and passes callbacks to a stateless layout. The layout shows a card with a selectable input, a
 * bottom confirm button and a bottom sheet of block types. Picking a type reports it, animates the
 * sheet closed, and then reports the dismissal so the view model's visibility flag matches the
 * sheet.
 */
package co.calrato.feature.cheque.chequeBooks.blockCheque

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.feature.cheque.R
import co.calrato.feature.cheque.chequeBooks.ChequeBookSharedViewModel
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.input.SelectableInput
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R as UiR

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun BlockChequeScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    blockChequeViewModel: BlockChequeViewModel,
    onSendData: () -> Unit = {},
    chequeBookSharedViewModel: ChequeBookSharedViewModel,
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state triggers
    // recomposition.
    val uiState by blockChequeViewModel.uiState.collectAsStateWithLifecycle()
    // This scope is tied to the composition and runs the sheet's hide animation. It is cancelled
    // when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // Passing false allows the sheet to rest half expanded as well as fully expanded.
    val blockTypeSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    // Mirror the selected block type's title into the shared text field
    LaunchedEffect(uiState.selectedType) {
        // replace(0, length, …) overwrites the whole text, so no earlier title is left behind. A
        // null selection writes an empty string and clears the field.
        chequeBookSharedViewModel.blockTypeState.edit {
            replace(0, length, uiState.selectedType?.persianTitle ?: "")
        }
    }

    // Content padding is applied here, so the stateless layout only receives a ready-made
    // modifier.
    BlockChequeScreenStateLess(
        modifier = modifier.padding(contentPaddingValues),
        reasonTypeState = chequeBookSharedViewModel.blockTypeState,
        onShowReasonTypeSheet = blockChequeViewModel::showBlockTypeSheet,
        isLoading = false,
        onSendData = onSendData,
        blockTypeSheetState = blockTypeSheetState,
        isVisibleBlockTypeSheet = uiState.isVisibleChequeTypeSheet,
        onDismissedBlockTypeSheet = blockChequeViewModel::hideBlockTypeSheet,
        onSelectBlockType = blockChequeViewModel::onTypeSelected,
        scop = scope
    )
}

/**
 * Every parameter has a default, so the layout can be called without arguments. Default states are
 * remembered per composition.
 */
@Composable
fun BlockChequeScreenStateLess(
    modifier: Modifier = Modifier,
    reasonTypeState: TextFieldState = rememberTextFieldState(),
    onShowReasonTypeSheet: () -> Unit = {},
    isLoading: Boolean = false,
    onSendData: () -> Unit = {},
    blockTypeSheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
    isVisibleBlockTypeSheet: Boolean = false,
    onDismissedBlockTypeSheet: () -> Unit = {},
    onSelectBlockType: (ChequeBlockType) -> Unit = {},
    scop: CoroutineScope = rememberCoroutineScope(),

    ) {
    // A Box lets the card sit at the top while the button is aligned to the bottom edge of the
    // same area.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Padding comes before background, so the rounded background is inset 8dp from the
        // column's edges.
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(8.dp)
                .background(AppTheme.palette.background2, RoundedCornerShape(16.dp))
        ) {
            Regular12(
                text = stringResource(R.string.add_details),
                color = AppTheme.palette.tertiary5,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .padding(horizontal = 16.dp),
            )

            // The field is filled from the sheet selection. Its action icon calls
            // onShowReasonTypeSheet to open the sheet.
            SelectableInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 18.dp, bottom = 32.dp),
                state = reasonTypeState,
                placeholderText = stringResource(R.string.block_reason),
                actionPainter = painterResource(UiR.drawable.ic_arrow_down),
                onClickAction = { onShowReasonTypeSheet() },
            )
        }


        // The two padding calls add up: 32dp on each side horizontally and 16dp vertically.
        PrimaryGradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(horizontal = 0.dp, vertical = 16.dp)
                .align(Alignment.BottomCenter),
            text = "تایید و ادامه",
            isLoading = isLoading,
            onClick = { onSendData() }
        )
    }

    // The sheet sits outside the Box, and its visibility is driven only by
    // isVisibleBlockTypeSheet.
    BlockReasonTypeSheet(
        sheetState = blockTypeSheetState,
        isVisible = isVisibleBlockTypeSheet,
        onDismissed = onDismissedBlockTypeSheet,
        onSelectBlockChequeType = { type ->
            onSelectBlockType(type)
            // Hide the sheet first, then report the dismissal
            scop.launch {
                // hide suspends until the animation ends. invokeOnCompletion also runs if the job
                // is cancelled, so the dismissal is reported either way.
                blockTypeSheetState.hide()
            }.invokeOnCompletion {
                onDismissedBlockTypeSheet()
            }
        }
    )
}


@Composable
@Preview
fun Preview() {
    // The theme wrapper has an empty body, so the preview renders no content.
    HamrahPlusTheme {
    }
}
