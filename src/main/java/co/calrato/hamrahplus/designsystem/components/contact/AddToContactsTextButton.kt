/*
 * Shows a small text button with a leading add icon and a fixed label. Its text uses the theme's
 * medium typography at 14sp and the tertiary4 palette colour, and clicks go straight to the
 * caller's onClick.
 */
package co.calrato.hamrahplus.designsystem.components.contact

import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

import kotlin.Unit

@Composable
fun AddToContactsTextButton(modifier: Modifier, onClick: () -> Unit) {
    // copy keeps every other property of normalMedium and replaces only the font size.
    val textStyle = AppTheme.typography.normalMedium
        .copy(
            fontSize = 14.sp
        )
    SmallTextButton(
        modifier,
        onClick,
        colors = ButtonDefaults.textButtonColors(
            contentColor = AppTheme.palette.tertiary4
        ),
        text = "افزودن به لیست مخاطبین",
        leftIcon = painterResource(R.drawable.ic_add),
        textStyle = textStyle
    )
}
