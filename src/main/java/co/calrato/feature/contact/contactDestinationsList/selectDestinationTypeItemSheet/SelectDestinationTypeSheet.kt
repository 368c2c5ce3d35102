/*
 * Shows a modal bottom sheet that lists every ContactDestinationsType as a tappable row and
 * reports the chosen type to the caller. The caller owns visibility through isVisible, and back
 * press, an outside tap or a swipe reach it through onDismissed. Selecting a row only invokes the
 * callback, so closing the sheet afterwards is left to the caller.
 */
package co.calrato.feature.contact.contactDestinationsList.selectDestinationTypeItemSheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.contact.ContactDestinationsType
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun SelectDestinationTypeSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    isVisible: Boolean = true,
    onDismissed: () -> Unit = {},
    onClickContactDestinationsType: (ContactDestinationsType) -> Unit = {},
) {
    // When false, the sheet is dropped from composition entirely rather than animated closed
    // through sheetState.
    if (isVisible) {
        val properties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = true,
            shouldDismissOnClickOutside = true
        )
        // onDismissRequest is the only signal the caller gets that the user closed the sheet
        // without picking a type.
        ModalBottomSheet(
            onDismissRequest = { onDismissed() },
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = {},
            properties = properties
        ) {
            LazyColumn {
                item {
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // All rows share one lazy item, so they are composed together rather than lazily;
                // this suits the small, fixed set of enum entries.
                item {
                    // One row per destination type
                    for (item in ContactDestinationsType.entries) {
                        DestinationTypeItem(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            contactDestinationsType = item,
                            onclickDestinationType = {
                                onClickContactDestinationsType(item)
                            }
                        )
                    }

                }
            }
        }
    }
}

/**
 * With every default in place, the sheet renders visible and its taps do nothing.
 */
@Preview
@Composable
private fun CreateOrUpdateContactDestinationsSheetPreview() {
    HamrahPlusTheme {
        SelectDestinationTypeSheet()
    }
}
