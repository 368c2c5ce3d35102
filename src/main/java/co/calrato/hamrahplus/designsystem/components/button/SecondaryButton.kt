/*
 * Defines a secondary-styled button that passes every argument straight to PrimaryButton and
 * differs from it only in its default colors, plus a preview that renders it in the app theme.
 */
package co.calrato.hamrahplus.designsystem.components.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * The four default colors are read from AppTheme.palette where the button is called, so they
 * follow the active palette; passing colors replaces all four at once.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    isLoading: Boolean = false,
    shape: Shape = RoundedCornerShape(14.dp),
    onClick: () -> Unit,
    enable: Boolean = true,
    icon: @Composable () -> Unit = {},
    contentPadding: PaddingValues = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
    minHeight: Dp = 54.dp,
    colors: ButtonColors = ButtonDefaults.buttonColors(
            containerColor = AppTheme.palette.background1,
            contentColor = AppTheme.palette.tertiary4,
            disabledContainerColor = AppTheme.palette.tertiary3,
            disabledContentColor = AppTheme.palette.onPrimary
        )
) {

    // Loading, enabled state, the icon and sizing are all handled by PrimaryButton, and this
    // wrapper adds no logic of its own.
    PrimaryButton(
        modifier = modifier,
        text = text,
        colors = colors,
        isLoading = isLoading,
        shape = shape,
        onClick = onClick,
        enable = enable,
        icon = icon,
        contentPadding = contentPadding,
        minHeight = minHeight
        )

}

@Preview
@Composable
private fun SecondaryButtonPreview(){
    HamrahPlusTheme {
        // With isLoading set to true, the preview shows PrimaryButton's loading state in the
        // default secondary colors.
        SecondaryButton(
            text =  "Continue",
            isLoading = true,
            onClick = {},
            enable = true)
    }
}
