/*
 * Compose UI for two settings bottom sheets: a theme picker and a biometric on/off switch. Both
 * draw a ModalBottomSheet only while visible is true and report choices through callbacks instead
 * of keeping their own state, so the caller must feed back the new currentTheme or isFingerPrint
 * before the sheet shows the change. The theme sheet builds one ThemeSelectableItem per Theme
 * value, highlighting the one equal to currentTheme. The preview renders the theme sheet with all
 * defaults inside the app theme.
 */
package co.calrato.feature.sheet

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.domain.model.theme.Theme
import co.calrato.feature.profile.R
import co.calrato.hamrahplus.designsystem.components.text.Medium10
import co.calrato.hamrahplus.designsystem.components.switch_.TextSwitch
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R as UiR

/**
 * The sheetState default is remembered in the caller's composition, so pass one in to control or
 * observe expansion from outside.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
 fun ThemeSettingSheet(
    visible: Boolean = true,
    currentTheme: Theme = Theme.System,
    onChangeTheme: (Theme) -> Unit = {},
    onClosed: () -> Unit = {},
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
) {
    // When visible is false nothing is composed; a swipe-down or scrim tap only calls onClosed,
    // and the sheet stays until the caller sets visible to false.
    if (visible)
        ModalBottomSheet(
            onDismissRequest = onClosed,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp).padding(bottom = 50.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header is a hard-coded literal rather than a string resource.
                Regular12(text = ":حالت ظاهری برنامه را انتخاب نمایید")
                Row(
                    modifier = Modifier, horizontalArrangement = Arrangement.spacedBy(
                        16.dp, Alignment.CenterHorizontally
                    ), verticalAlignment = Alignment.CenterVertically
                ) {
                    // Tiles follow the enum's declaration order, so a new Theme value adds a tile
                    // here but also needs a branch in ThemeSelectableItem.
                    Theme.entries.forEach {

                        ThemeSelectableItem(
                            theme = it,
                            isSelected = it == currentTheme
                        ) { onChangeTheme(it) }

                    }
                }
            }
        }
}

@Composable
fun ThemeSelectableItem(
    modifier: Modifier = Modifier,
    theme: Theme,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Border, icon tint and label share this colour, which animates between primary and tertiary3
    // whenever isSelected flips.
    val color by animateColorAsState(
        targetValue = AppTheme.palette.let { if (isSelected) it.primary else it.tertiary3 }
    )
    // The when has no else branch, so adding a Theme value without a title and icon pair stops
    // compilation.
    val (title,icon) = when (theme) {
        Theme.Light -> R.string.theme_light to UiR.drawable.ic_theme_light
        Theme.Dark -> R.string.theme_dark to UiR.drawable.ic_theme_dark
        Theme.System -> R.string.theme_system to UiR.drawable.ic_theme_system
    }


    // Clipping before clickable keeps the ripple inside the 10dp rounded corners of the 80dp
    // square tile.
    Column(
        modifier = modifier.size(80.dp).clip(RoundedCornerShape(10.dp))
            .border(BorderStroke(1.dp, color), RoundedCornerShape(10.dp))
            .clickable { onClick() },
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally, ) {
        // The icon has no content description, so screen readers rely on the label below it.
        Icon(painter = painterResource(icon), contentDescription = null, tint = color)
        Medium10(text = stringResource(title), color = color)
    }

}

@Preview
@Composable
fun ThemeSettingSheetPreview() {
    HamrahPlusTheme {
        ThemeSettingSheet()
    }
}

/** Settings sheet with one switch that turns biometric login on ([onConfirm] true) or off. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BiometricBottomSheet(
    visible: Boolean = true,
    isFingerPrint: Boolean = false,
    onConfirm: (Boolean) -> Unit = {},
    onDismiss: () -> Unit = {},
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
) {
    // Same visibility rule as the theme sheet: dismissal calls onDismiss, and the caller decides
    // when to hide it.
    if (visible)
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp).padding(bottom = 50.dp)) {
                // The switch shows isFingerPrint and passes the requested new state straight to
                // onConfirm; it only moves once the caller updates isFingerPrint.
                TextSwitch(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.profile_biometric),
                    checked = isFingerPrint,
                    onCheckedChange = onConfirm
                )
            }
        }
}
