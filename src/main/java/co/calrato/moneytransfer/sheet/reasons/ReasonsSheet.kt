/*
 * Shows a sheet for picking a transaction reason. ReasonsSheet gets its view model through Hilt,
 * collects the UI state in a lifecycle-aware way, and passes the reason list and loading flag to
 * the stateless ReasonsSheetContent. That content shows a loading indicator, a fixed message for
 * an empty list, or a lazy list of ReasonItem rows. Picking a row first calls the caller's
 * callback with the chosen model, then dismisses the sheet through SheetNavigator.
 */
package co.calrato.moneytransfer.sheet.reasons

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.hamrahplus.designsystem.components.loading.AppLoading
import co.calrato.hamrahplus.designsystem.components.text.Medium12
import co.calrato.hamrahplus.designsystem.components.text.SemiBold12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.moneytransfer.TransactionReasonModel
import co.calrato.sheet.api.SheetNavigator

@Composable
fun ReasonsSheet(onSelectedReason: (TransactionReasonModel) -> Unit, sheetNavigator: SheetNavigator) {
    val model = hiltViewModel<ReasonsSheetViewModel>()
    // Collection pauses while the lifecycle is below STARTED, so state updates made in the
    // background appear when the sheet becomes visible again.
    val state by model.uiState.collectAsStateWithLifecycle()

    // The caller's callback runs before dismiss, so the caller receives the selection while the
    // sheet is still open.
    ReasonsSheetContent(
        onSelectedReason = {
            onSelectedReason.invoke(it)
            sheetNavigator.dismiss()
        },
        reasons = state.transactionReasons,
        isLoading = state.isLoading,
    )
}

@Composable
fun ReasonsSheetContent(
    onSelectedReason: (TransactionReasonModel) -> Unit = { },
    reasons: List<TransactionReasonModel> = emptyList(),
    isLoading: Boolean = false,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Loading takes precedence, so while it is true no reasons are shown, even if the list is
        // not empty.
        if (isLoading) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                AppLoading()
            }
        } else {
            // The animation target is only the emptiness flag, so it animates when the list
            // switches between empty and non-empty, not when the items change.
            AnimatedContent(targetState = reasons.isEmpty()) { emptyState ->
                if (emptyState) {
                    // A fixed message is shown when the reasons list is empty.
                    SemiBold12(
                        text = "\u0645\u0648\u0631\u062f\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f",
                        color = AppTheme.palette.tertiary5,
                    )
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(bottom = 20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Each key joins code and title, for example "7title 7". LazyColumn
                        // requires keys to be unique, so two reasons that build the same string
                        // would make it throw.
                        items(
                            items = reasons,
                            key = {
                                it.code + it.title
                            },
                        ) { model ->
                            ReasonItem(
                                modifier = Modifier.fillMaxWidth(),
                                reasonTitle = model.title,
                                reasonCode = model.code,
                                onClick = { onSelectedReason(model) },
                                isActive = model.isActive,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one reason as a title over a divider. Only an active row accepts clicks, and its title
 * uses tertiary5. An inactive title uses tertiary2, the same color as the divider.
 */
@Composable
fun ReasonItem(
    modifier: Modifier = Modifier,
    reasonTitle: String = "",
    reasonCode: String = "",
    onClick: () -> Unit = {},
    isActive: Boolean,
) {
    Surface(
        onClick = onClick,
        enabled = isActive,
        shape = RoundedCornerShape(8.dp),
        color = Color.Unspecified,
    ) {
        val color =
            if (isActive) AppTheme.palette.tertiary5 else AppTheme.palette.tertiary2
        // The caller's modifier goes on this inner Column, not on the Surface. The title's own
        // 16dp padding adds to the Column's 8dp, so the text sits 24dp in from each side.
        Column(
            modifier = modifier
                .padding(horizontal = 8.dp)
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Bottom),
            horizontalAlignment = Alignment.Start,
        ) {
            Medium12(
                text = reasonTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = color,
            )

            HorizontalDivider(
                Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                color = AppTheme.palette.tertiary2,
            )
        }
    }
}

@Composable
private fun ReasonsSheetContentPreview() {
    HamrahPlusTheme {
        // With the defaults, isLoading is false and the list is empty, so only the empty-state
        // message renders.
        ReasonsSheetContent()
    }
}

@Composable
private fun ReasonsSheetContentWithDataPreview() {
    HamrahPlusTheme {
        ReasonsSheetContent(
            reasons = (1..10).map {
                TransactionReasonModel(isActive = true, title = "title $it", code = "$it")
            },
        )
    }
}
