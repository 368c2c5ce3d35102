/*
 * Builds a success-colored button by fixing a success color set and passing every other setting
 * unchanged to PrimaryButton.
 */
package co.calrato.hamrahplus.designsystem.components.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun SuccessButton(
    modifier: Modifier = Modifier,
    text: String,
    isLoading: Boolean = false,
    shape: Shape = RoundedCornerShape(14.dp),
    onClick: () -> Unit,
    enable: Boolean = true,
    icon: @Composable () -> Unit = {},
    contentPadding: PaddingValues = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
) {
    // When enabled, the button uses the success container color. When disabled, the container
    // switches to tertiary3, while the content stays onPrimary in both states.
    val colors = ButtonDefaults.buttonColors(
        containerColor = AppTheme.palette.success,
        contentColor = AppTheme.palette.onPrimary,
        disabledContainerColor = AppTheme.palette.tertiary3,
        disabledContentColor = AppTheme.palette.onPrimary,
    )
    // Arguments are passed by position, so this list must keep PrimaryButton's parameter order.
    // Swapping isLoading and enable would still compile, because both are Boolean.
    PrimaryButton(
        modifier,
        text,
        colors,
        isLoading,
        shape,
        onClick,
        enable,
        icon,
        contentPadding
    )
}

@Preview
@Composable
private fun SuccessButtonPreview() {
    HamrahPlusTheme {
        // With enable = false, the preview shows the disabled tertiary3 container.
        SuccessButton(text = "Success Button", onClick = { }, enable = false,)
    }
}
