package co.teltania.sheet.impl

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import co.calrato.hamrahplus.designsystem.theme.AppTheme

/**
 * Bottom-sheet host. Place this single composable once in the app's
 * top-level layout. It renders nothing until a route is pushed.
 */
@Composable
fun AppSheetHost(
    model: SheetViewModel = hiltViewModel(),
) {
    // Pending events hide the sheet first and only then change the stack,
    // so the hide animation finishes before the entry is dropped.
    val sheetState = rememberModalBottomSheetState()
    val topRoute = model.topRoute

    // Keyed on Unit so the collector starts once and lives as long as the host; each event runs to
    // completion, animations included, before the next is taken.
    LaunchedEffect(Unit) {
        model.pendingEvent.collect { event ->
            sheetState.hide()
            when (event) {
                is SheetEvent.PopTop -> model.stackState.pop()
                is SheetEvent.ReplaceTop -> model.stackState.replace(event.next)
                SheetEvent.ClearAll -> model.stackState.clear()
            }

            // show next sheet if exist, to have smooth animation between two sheets
            if (model.stackState.isNotEmpty) {
                sheetState.show()
            }
        }
    }

    if (topRoute != null) {
        // Looked up again only when the top route changes; an unregistered route throws here,
        // during composition.
        val factory = remember(topRoute) { model.resolve(topRoute) }
        // Stable lambda; swipe or scrim dismissal goes through the event flow, so the pop waits
        // for the hide.
        val onDismiss = remember(model) { { model.dismiss() } }

        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = { BottomSheetDefaults.DragHandle(
                width = 50.dp,
                color = AppTheme.palette.tertiary3,
            )},

        ){
            // Pass the *concrete* model instance as the navigator so feature
            // composables can call .show()/.dismiss() to push the next entry.
            factory.Content(topRoute, model)
        }
    }
}
