/*
 * Stores a close icon and a wrapped UsernameChangedSuccessDialog as top-level composable lambdas,
 * so each instance is created once. Both take their colours from AppTheme.palette when they run,
 * not when they are defined.
 */
package co.calrato.changeusername

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * The icon has no content description, so it has no label of its own, and it is tinted with the
 * theme's tertiary3 colour.
 */
internal val successDialogCloseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close), contentDescription = null,
        tint = AppTheme.palette.tertiary3
    )
}
/**
 * The modifier order matters: clipping to 40dp corners first keeps the background2 fill rounded,
 * and padding applied after the fill puts the 22dp space inside it.
 */
internal val successDialogPreviewContent: @Composable () -> Unit = {
    UsernameChangedSuccessDialog(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(40.dp))
            .background(AppTheme.palette.background2)
            .padding(22.dp),
    )
}
