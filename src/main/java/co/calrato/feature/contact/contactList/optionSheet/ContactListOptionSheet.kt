/*
 * Shows a modal bottom sheet that lists every ContactListAction as a tappable row and passes the
 * tapped action to the caller. The sheet overload is composed only while isVisible is true. It
 * builds one row per enum entry through the row overload. Each row places its title and icon at
 * the end side and draws a divider along its bottom. Tapping a row does not close the sheet;
 * visibility stays with the caller through isVisible and onDismissed.
 */
package co.calrato.feature.contact.contactList.optionSheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/** A single action row of the option sheet: title and icon, with a divider at the bottom. */
@Composable
fun ContactListOptionSheet(
    modifier: Modifier = Modifier,
    contactListAction: ContactListAction,
) {
    // The Box lets the divider be aligned to the bottom edge over the row, instead of stacking it
    // below and adding height.
    Box(
        modifier = modifier, contentAlignment = Alignment.Center
    ) {
        // Arrangement.End follows layout direction, so the pair sits on the trailing side, with
        // the title before the icon.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Regular11(
                text = contactListAction.title,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = AppTheme.palette.tertiary4
            )
            // Only DELETE gets the error tint and every other action uses tertiary3; the null
            // contentDescription leaves the title as the row's only label.
            Icon(
                painter = painterResource(contactListAction.imageRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = if (contactListAction == ContactListAction.DELETE)
                    AppTheme.palette.error else AppTheme.palette.tertiary3
            )
        }
        // Drawn at BottomCenter inside the row's 12dp vertical padding, the 1dp divider doesn't
        // change the row height.
        HorizontalDivider(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(1.dp)
                .fillMaxWidth(),
            color = AppTheme.palette.tertiary2
        )
    }
}

/**
 * sheetState defaults to a state remembered here, so a caller that wants to animate the sheet
 * closed must pass in its own state.
 */
@Composable
fun ContactListOptionSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    isVisible: Boolean = true,
    onDismissed: () -> Unit = {},
    onClickAction: (ContactListAction) -> Unit = {}
) {
    // When false, the sheet leaves composition at once, without any hide animation run through
    // sheetState.
    if (isVisible) {
        val properties =
            ModalBottomSheetProperties(shouldDismissOnBackPress = true, shouldDismissOnClickOutside = true)
        // onDismissRequest fires on back press, outside taps or dragging the sheet down, as the
        // properties allow; hiding still depends on the caller clearing isVisible.
        ModalBottomSheet(
            onDismissRequest = { onDismissed() },
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = { BottomSheetDefaults.DragHandle() },
            properties = properties
        ) {
            Column(
                modifier = Modifier
                    .padding(bottom = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Rows follow enum declaration order, so a new ContactListAction entry gets a row
                // here with no other change.
                ContactListAction.entries.forEach { action ->
                    ContactListOptionSheet(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .clickable {
                                // Because clip comes before clickable, the press ripple stays
                                // inside the 8dp rounded shape, within the 24dp side padding.
                                onClickAction(action)
                            },
                        contactListAction = action
                    )
                }
            }
        }
    }
}

@Composable
private fun CardsSheetPreview() {
    HamrahPlusTheme {
    }
}
