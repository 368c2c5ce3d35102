/*
 * Shows a modal warning before a username change, with a close icon, a bouncing image, a centered
 * message and two buttons. The accept button calls onAccept. The close icon, the secondary button
 * and any outside dismissal call onDismissRequest. The composable keeps no open or closed state of
 * its own, so the caller decides when the dialog is shown. A one-shot effect flips a flag after
 * the first composition, and a spring animates the image scale from 0.8 to 1.
 */
package co.calrato.changeusername

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.button.PrimaryButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * Both callbacks default to no-ops, so the dialog can be placed without wiring, as the preview
 * does. The caller must stop composing it when dismissed.
 */
@Composable
fun ChangeUsernameAlertMessage(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = {},
    onAccept: () -> Unit = {}
)
{
    // Starts false, so the first frame draws the image at 0.8 scale. Flipping it to true gives the
    // spring a change to animate.
    var visible by remember { mutableStateOf(false) }
    // A damping ratio of 0.5 is below 1, so the scale overshoots past 1f and settles back, giving
    // a bounce. The low stiffness of 200 slows it.
    val scale by animateFloatAsState(
        targetValue = if (visible) 1f else 0.8f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
        label = "ImageScaleAnimation"
    )

    // Trigger the image scale-in animation once the dialog is shown
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once per entry into composition. Re-adding the dialog resets
        // the remembered flag and replays the bounce.
        visible = true
    }
    // The caller's modifier goes on the dialog itself, not on the inner column.
    BasicAlertDialog(
        modifier = modifier,
        onDismissRequest = onDismissRequest
    ) {
        Column(
            modifier = Modifier .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Aligning to End moves only the close button to the trailing edge, which follows
            // layout direction. It shares the dismiss callback with the secondary button.
            IconButton(
                modifier = Modifier.align(Alignment.End),
                onClick = onDismissRequest,
                content = { Icon(imageVector = Icons.Filled.Close, contentDescription = null) }
            )
            // graphicsLayer scales only the drawing, so layout still reserves 90dp and nearby
            // items don't shift during the bounce.
            Image(
                painter = painterResource(id = R.drawable.img_alert),
                contentDescription = null,
                modifier = Modifier
                    .size(90.dp)
                    .graphicsLayer(scaleX = scale, scaleY = scale),
            )
            Regular12(
                text = "مشتری گرامی، در صورت تغییر نام کاربری، " +
                        "نام کاربری جدید جایگزین نام کاربری فعلی در همراه بانک و اینترنت بانک خود خواهد شد",
                color = AppTheme.palette.tertiary4,
                modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
                textAlign = TextAlign.Center
            )
            // Both buttons use weight(1f), so they split the width left after the 8dp gap equally.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 26.dp,  bottom = 30.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // This is the only control that calls onAccept.
                PrimaryButton(
                    modifier = Modifier.height(48.dp).weight(1f),
                    text = "متوجه شدم",
                    onClick = onAccept
                )
                SecondaryButton(
                    modifier = Modifier.height(48.dp).weight(1f),
                    text = "انصراف",
                    shape = RoundedCornerShape(10.dp),
                    onClick = onDismissRequest
                )
            }
        }
    }
}

/**
 * No callbacks are passed, so the buttons and close icon do nothing here.
 */
@Preview
@Composable
private fun PasswordChangedSuccessDialogPreview() {
    HamrahPlusTheme {
        ChangeUsernameAlertMessage()
    }
}
