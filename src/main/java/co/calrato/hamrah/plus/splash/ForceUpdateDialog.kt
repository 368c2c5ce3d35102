/*
 * Shows a modal update prompt that cannot be dismissed by the back button or by tapping outside,
 * so its single button is the only way out. On first composition, a state flag flips to true and
 * drives a spring animation that scales the illustration from 0.8 to full size. Below the
 * illustration sit a title from string resources, a caller-supplied message in a tinted box, and a
 * full-width button that runs the caller's onButtonClick. The dialog keeps no visibility state of
 * its own, so the caller closes it by no longer composing it.
 */
package co.calrato.hamrah.plus.splash

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import co.calrato.hamrah.plus.R
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.text.Medium12
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun ForceUpdateDialog(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit = {},
    bodyMessage: String = "---"
) {
    // Starts false so the first frame draws the image at 0.8 and the animation has a starting
    // value to move from once the flag flips.
    var animateTrigger by remember { mutableStateOf(false) }

    // Medium-bouncy damping is below critical, so with stiffness 200 the scale overshoots past 1f
    // before it settles at 1f.
    val scale by animateFloatAsState(
        targetValue = if (animateTrigger) 1f else 0.8f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = 200f
        ),
        label = "ImageScaleAnimation"
    )
    // Keyed on Unit, so this runs once each time the dialog enters composition, and a later
    // recomposition with a new bodyMessage does not replay the scale-in.
    LaunchedEffect(Unit) {
        animateTrigger = true
    }
    // The empty onDismissRequest and both dismiss flags set to false leave no system gesture that
    // closes the dialog. The two paddings on the column add up, giving 42dp at the top and 22dp on
    // the other sides.
    BasicAlertDialog(onDismissRequest = { }, modifier = modifier, properties = DialogProperties(
        dismissOnBackPress = false, dismissOnClickOutside = false
    ), content = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(AppTheme.palette.background2)
                .padding(22.dp)
                .padding(top = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Scaling through graphicsLayer changes only drawing, so the 90dp layout slot stays
            // fixed and the text below does not shift during the bounce. The null
            // contentDescription keeps accessibility services from announcing the art.
            Image(
                painter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.force_update_art),
                contentDescription = null,
                modifier = Modifier
                    .size(90.dp)
                    .graphicsLayer(
                        scaleX = scale,
                        scaleY = scale
                    ))

            Medium12(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 32.dp), color = AppTheme.palette.tertiary4,
                textAlign = TextAlign.Center,
                text = stringResource(R.string.force_update)

            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        AppTheme.palette.background4,
                        RoundedCornerShape(8.dp)
                    )
            )
            {
                // Shows bodyMessage unchanged and centered in the tinted box; when the caller
                // passes nothing, the default "---" appears, as in the preview.
                Regular12(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 12.dp, vertical = 16.dp),
                    text = bodyMessage
                )

            }

            // The row's top and bottom padding set the gap between the message box and the button,
            // and below the button.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 26.dp, bottom = 18.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The click is forwarded straight to the caller, and the dialog does not hide
                // itself afterwards.
                PrimaryGradientButton(text = "بروزرسانی",
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth(),
                    onClick = onButtonClick
                )
            }
        }
    })
}

@Composable
@Preview(showBackground = true)
fun ForceUpdateDialogPreview() {
    HamrahPlusTheme {
        // Uses all default arguments inside the app theme so AppTheme.palette resolves in the
        // preview.
        ForceUpdateDialog()
    }
}
