/*
 * Shows a confirmation bottom sheet: a centred message above two equal-width buttons, positive on
 * the left and negative on the right. The caller supplies the text and the three callbacks. The
 * caller can pass its own SheetState to drive the sheet's animation, or use the default. Showing
 * the sheet depends only on isVisible, and the button clicks go straight to the caller's
 * callbacks.
 */
package co.calrato.hamrahplus.designsystem.components.baseSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.button.PrimaryButton
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * The default sheetState is remembered at the call site, so it survives recomposition but is lost
 * if BaseSheet leaves the composition. The click callbacks default to no-ops, so only the text
 * arguments are required.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = androidx.compose.material3.rememberModalBottomSheetState(),
    isVisible: Boolean = true,
    description: String,
    positiveButtonText: String,
    negativeButtonText: String,
    onclickPositive: () -> Unit = { },
    onclickNegative: () -> Unit = { },
    onDismissed: () -> Unit = {},
) {
    // When isVisible is false, the ModalBottomSheet is removed from the composition entirely
    // instead of being animated closed. The caller must set isVisible to false itself, for example
    // in onDismissed, because nothing here changes it.
    if (isVisible) {
        // A swipe down or a tap outside the sheet goes to onDismissRequest, which is onDismissed.
        // The button handlers do not call it.
        ModalBottomSheet(
            onDismissRequest = onDismissed,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            // The uneven padding, 32dp above and 64dp below, leaves extra space under the buttons.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp, bottom = 64.dp),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Regular14(
                        text = description,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        textAlign = TextAlign.Center
                    )
                    // Both buttons have weight 1f, so they split the row's inner width equally.
                    // For example, on a 360dp-wide sheet the row loses 32dp on each side, leaving
                    // 296dp, so each button gets 148dp including its own 4dp side insets.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 32.dp)
                            .padding(top = 32.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        PrimaryGradientButton(
                            onClick = onclickPositive, text = positiveButtonText,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp)
                                .weight(1f)
                                .padding(horizontal = 4.dp),
                            shape = RoundedCornerShape(10.dp)
                        )
                        // The container and content colours come from the theme palette so that
                        // the negative action looks plainer than the gradient positive one.
                        PrimaryButton(
                            text = negativeButtonText,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp)
                                .padding(horizontal = 4.dp)
                                .weight(1f),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = AppTheme.palette.background1,
                                contentColor = AppTheme.palette.tertiary4,
                            ),
                            onClick = onclickNegative
                        )
                    }

                }
            }

        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun BaseSheetPreview() {
    // The preview keeps its own SheetState so it can open the sheet.
    val sheetState = rememberModalBottomSheetState()

    // A LaunchedEffect keyed on Unit runs once, on the first composition. It calls show(), which
    // suspends while the sheet animates open.
    LaunchedEffect(Unit) {
        sheetState.show()
    }

    HamrahPlusTheme {
        BaseSheet(
            sheetState = sheetState,
            description = "Test Description",
            positiveButtonText = "Empty",
            negativeButtonText = "Empty"
        )
    }
}
