/*
 * Wraps a Material 3 modal bottom sheet so that one showSheet flag controls it. The sheet sits
 * inside an AnimatedVisibility that fades and slides it in and out, and an effect animates the
 * sheet state down whenever the flag turns false. Dismiss gestures only call onClose, and the
 * sheet stays composed until the caller sets showSheet to false. An optional header replaces the
 * default drag handle and is placed above the content.
 */
package co.calrato.hamrahplus.designsystem.sheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
public fun Sheet(
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
    dismissOnBackPress: Boolean = true,
    dismissClickOutside: Boolean = true,
    showSheet: Boolean = false,
    header: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Leaving skipPartiallyExpanded false keeps the half-expanded resting state available to the
    // sheet.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // Keyed on showSheet, so it reruns on each change but acts only on false, hiding the sheet as
    // AnimatedVisibility starts its exit.
    LaunchedEffect(showSheet) {
        if (!showSheet) {
            sheetState.hide()
        }
    }
    // The fade and the slide are joined with plus so both run together on enter, and likewise on
    // exit.
    val enter = fadeIn(initialAlpha = 0f).plus(slideInVertically())
    val exit = fadeOut(targetAlpha = 0f).plus(slideOutVertically())
    // The caller's modifier goes on this animated wrapper, not on ModalBottomSheet itself.
    AnimatedVisibility(
        visible = showSheet,
        enter = enter,
        exit = exit,
        modifier = modifier
    ) {
        ModalBottomSheet(
            onDismissRequest = onClose,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2_0d7,
            dragHandle = {
                // The default drag handle is drawn only when no custom header is given
                if (header == null) {
                    BottomSheetDefaults.DragHandle(width = 50.dp, color = AppTheme.palette.tertiary3_0d7)
                }
            },

            properties = ModalBottomSheetProperties(
                shouldDismissOnBackPress = dismissOnBackPress,
                shouldDismissOnClickOutside = dismissClickOutside
            )
        ) {
            // The header is emitted first inside the sheet's content column, so it sits above
            // content.
            if (header != null) {
                header()
            }
            content()
        }
    }
}

@Composable
@Preview
private fun SheetPreview() {
    // The preview starts open, and both the dismiss path and the header's close button set the
    // flag to false.
    var showSheet by remember { mutableStateOf(true) }
    HamrahPlusTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            Sheet(
                modifier = Modifier.fillMaxSize(),
                onClose = { showSheet = false },
                showSheet = showSheet,
                header = {
                    SheetDefaults.SheetClosableHeader(
                        onCloseClick = { showSheet = false },
                        title = "عنوان"
                    )
                }
            ) {

            }

        }
    }
}
