/*
 * Shows a modal dialog confirming a username change, with an icon that springs from 0.8 to full
 * size when the dialog first appears. A remembered boolean flips to true in a one-time effect.
 * That moves the animated scale target, which drives the image's graphics layer. The close icon,
 * dismissing from outside the dialog and the single primary button all call the same
 * onDismissRequest, so the caller is responsible for hiding the dialog; with the default no-op it
 * stays on screen.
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
import co.calrato.hamrahplus.designsystem.components.text.Medium12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun UsernameChangedSuccessDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = {}
) {
    // Starts false so the first frame draws the image at 0.8 scale; flipping it afterwards gives
    // the spring a new target to animate toward.
    var animateTrigger by remember { mutableStateOf(false) }
    // Re-animates whenever animateTrigger changes; with a damping ratio of 0.5 the scale
    // overshoots past 1.0 before settling, which makes the icon bounce.
    val imageScale by animateFloatAsState(
        targetValue = if (animateTrigger) 1.0f else 0.8f, animationSpec = spring(
            dampingRatio = 0.5f, // Controls the "bounciness" (0 = very bouncy, 1 = no bounce)
            stiffness = 200f, // Controls how fast the animation starts
        ), label = "ImageScaleAnimation"
    )

    // Keyed on Unit, so it runs once when the dialog enters composition and not on recomposition;
    // the dialog must leave composition and be shown again to replay the bounce.
    LaunchedEffect(Unit) {
        animateTrigger = true
    }

    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            // Aligned to End within the column, which is the left edge in a right-to-left layout.
            IconButton(
                onClick = onDismissRequest,
                modifier = Modifier
                    .align(Alignment.End),
                content = { Icon(imageVector = Icons.Default.Close, contentDescription = null) }
            )
            // Scaling through graphicsLayer changes only drawing, so the 90dp layout slot stays
            // fixed and the text below does not shift during the bounce.
            Image(
                painter = painterResource(R.drawable.ic_activce_signature),
                contentDescription = null,
                modifier = Modifier
                    .size(90.dp)
                    .graphicsLayer(
                        scaleX = imageScale, scaleY = imageScale
                    )
            )
            Medium12(
                text = "نام کاربری شما با موفقیت تغییر یافت",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                color = AppTheme.palette.tertiary4,
                textAlign = TextAlign.Center,
            )

            // The 8dp spacedBy gap applies only between children, so with a single button it has
            // no visible effect.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 26.dp, bottom = 30.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                PrimaryButton(
                    text = "متوجه شدم", onClick = onDismissRequest, modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Renders the dialog inside HamrahPlusTheme with the default no-op dismiss, so tapping its buttons
 * in an interactive preview does nothing.
 */
@Preview(showSystemUi = true, device = "spec:width=360dp,height=780dp,dpi=400,isRound=false")
@Composable
private fun UsernameChangedSuccessDialogPreview() {
    HamrahPlusTheme {
        UsernameChangedSuccessDialog()
    }
}
