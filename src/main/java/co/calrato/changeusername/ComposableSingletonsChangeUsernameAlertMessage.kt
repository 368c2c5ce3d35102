/*
 * Keeps composable lambdas as top-level values, so each is built once and the same instance is
 * reused: a close icon, and a block that draws ChangeUsernameAlertMessage in a rounded, filled and
 * padded container.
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
 * The null content description leaves the icon with no label of its own. The tint is read from
 * AppTheme.palette each time the lambda runs.
 */
internal val alertMessageCloseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close), contentDescription = null,
        tint = AppTheme.palette.tertiary3
    )
}
/**
 * Clip comes before background so the fill is cut to the 40dp corners, and padding comes last so
 * the 22dp gap falls inside the fill.
 */
internal val alertMessagePreviewContent: @Composable () -> Unit = {
    ChangeUsernameAlertMessage(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(40.dp))
            .background(AppTheme.palette.background2)
            .padding(22.dp),
    )
}
