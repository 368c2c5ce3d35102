/*
 * Shows a modal bottom sheet that lists card numbers, with a loading spinner and an empty message
 * as the other states. The caller owns visibility through isVisible. Dismissal only calls
 * onDismissed, so the caller must set isVisible to false itself or the sheet stays composed.
 * Inside the sheet, AnimatedContent first picks between the empty message and everything else.
 * Then a Crossfade picks between the spinner and the list. Tapping a row passes its card number to
 * shareText, which opens the system share chooser.
 */
package co.calrato.hamrahplus.designsystem.sheet

import android.content.Context
import android.content.Intent

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.R
import co.calrato.hamrahplus.designsystem.components.bankAccount.BankAccount
import co.calrato.hamrahplus.designsystem.components.text.Regular16
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * ModalBottomSheet and SheetState are experimental Material3 APIs, so the opt-in is needed for
 * this function to compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CardsSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    cards: List<CardUiModel> = emptyList(),
    isVisible: Boolean = false,
    onDismissed: () -> Unit = {},
    isLoading: Boolean = false,

    ) {

    // The context is read here, during composition, because the row click lambdas run later
    // outside composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // When isVisible is false, nothing is composed, so the sheet is removed at once rather than
    // animated out by this code.
    if (isVisible) {
        ModalBottomSheet(
            modifier = modifier,
            sheetState = sheetState,
            onDismissRequest = onDismissed,
            containerColor = AppTheme.palette.background2,
            dragHandle = { SheetDragHandle() }
        ) {
            // The empty state is shown only once loading has finished without any cards
            AnimatedContent(targetState = cards.isEmpty() && !isLoading) { empty ->
                if (empty) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 24.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Regular16(
                            stringResource(R.string.cards_empty_title),
                            color = AppTheme.palette.tertiary5
                        )
                    }
                } else {
                    // This branch runs while loading or when there are cards, and loading wins.
                    // For example, cards = [a] with isLoading = true shows the spinner, and cards
                    // = [] with isLoading = true also shows the spinner, not the empty message.
                    Crossfade(isLoading, modifier = Modifier.fillMaxWidth()) { loading ->
                        if (loading) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 24.dp),
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .size(24.dp)
                                        .align(Alignment.Center),
                                    color = AppTheme.palette.primary
                                )
                            }
                        } else {
                            LazyColumn(
                                modifier = Modifier.fillMaxWidth(),
                                contentPadding = PaddingValues(
                                    vertical = 20.dp,
                                    horizontal = 32.dp
                                ),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The header is the first item of the list, is not keyed and
                                // scrolls with the cards.
                                item { TableSheetHeader() }
                                // Keying by id keeps each row's identity when the list changes,
                                // which animateItem needs to animate moves and insertions. Two
                                // cards with the same id make LazyColumn throw.
                                items(cards, key = { it.id }) {
                                    // The same cardNumber is both displayed and shared, so what
                                    // the user sees is exactly what gets sent.
                                    BankAccount(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .animateItem(),
                                        depositNumber = it.cardNumber,
                                        onClick = { shareText(context, it.cardNumber) }
                                    )
                                }
                            }
                        }
                    }

                }
            }
        }
    }

}

/**
 * Builds a plain-text ACTION_SEND intent carrying text. The default title is a fixed Persian label
 * shown on the chooser.
 */
fun shareText(context: Context, text: String, title: String = "شماره کارت") {
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    // Wrapping the intent in createChooser shows the app picker every time instead of reusing a
    // default share target.
    context.startActivity(Intent.createChooser(shareIntent, title))
}

@Preview
@Composable
private fun CardsSheetPreview() {
    HamrahPlusTheme {
    }
}
