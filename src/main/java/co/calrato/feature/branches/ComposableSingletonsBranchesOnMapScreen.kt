/*
 * Holds two 20 dp action icons and a sample of the on-map branch content. Both call and route
 * flags are true, with a long title and address. Each icon is a separate lambda, so it can be
 * passed wherever a composable slot is expected.
 */
package co.calrato.feature.branches

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

internal object ComposableSingletonsBranchesOnMapScreen {

    /**
     * Call and route icons share the same size and have a null content description, so
     * accessibility services skip them. They differ only in drawable and tint: tertiary4 here,
     * onPrimary for the route icon.
     */
    internal val callIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_call),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppTheme.palette.tertiary4,
        )
    }

    internal val routeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_route),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppTheme.palette.onPrimary,
        )
    }

    /**
     * Turns on both buttons, so the content is drawn with call and route actions present. The code
     * here is written in Latin digits.
     */
    internal val branchesOnMapContent: @Composable () -> Unit = {
        BranchesOnMapScreenContent(
            title = "خزانه و پولرسانی منطقه مرکزی تهران شعبه سعادت\u200cآباد",
            code = "252",
            address = " میدان سعادت\u200cآباد، نبش ضلع جنوب غربی میدان، پلاک تهران تهران تهران تهاران تهران تهران تهرنا تهران تهران تهران ۱۶",
            showCallButton = true,
            showRouteButton = true,
        )
    }
}
