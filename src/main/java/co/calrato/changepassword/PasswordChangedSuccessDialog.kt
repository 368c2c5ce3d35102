/*
 * Shows a modal confirming that a password change succeeded, with a close icon, an image that
 * springs up in scale, a centered message and one confirm button. The dialog never hides itself:
 * the close icon, the confirm button and the platform's dismiss gestures all call
 * onDismissRequest, and the caller must stop composing the dialog to remove it. The image scale is
 * driven by a local visibility flag that flips once after the first composition.
 */
package co.calrato.changepassword

import androidx.compose.animation.core.Spring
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
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.button.PrimaryButton
import co.calrato.hamrahplus.designsystem.components.text.Medium12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * BasicAlertDialog is an experimental Material3 API, so the opt-in is needed to call it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PasswordChangedSuccessDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = {}
) {
    // Starting at false makes the first frame use the 0.8 target, so the spring has something to
    // animate from.
    var isVisible by remember { mutableStateOf(false) }
    // The spring runs from 0.8 to 1; medium-bouncy damping lets it overshoot past 1 before it
    // settles, and low stiffness slows the motion.
    val scale by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0.8f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessLow
        ),
        label = "ImageScaleAnimation"
    )

    // Trigger the scale-in animation once the dialog enters composition
    LaunchedEffect(Unit) {
        // Because the effect is keyed on Unit and the flag is remembered, the animation replays
        // only when the dialog leaves composition and is shown again.
        isVisible = true
    }

    // Besides the two buttons, a back press or a tap outside the dialog also calls
    // onDismissRequest.
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        content = {
            Column(
                modifier = Modifier.Companion.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Companion.CenterHorizontally
            ) {
                // Alignment.End follows layout direction, so in a right-to-left locale the close
                // icon sits on the left.
                IconButton(
                    onClick = onDismissRequest,
                    modifier = Modifier.Companion.align(Alignment.Companion.End)
                ) { Icon(Icons.Default.Close, null) }
                // graphicsLayer scales only the drawing, so the 90dp layout box stays fixed and
                // the bounce does not push the text below.
                Image(
                    painterResource(R.drawable.ic_activce_signature),
                    null,
                    Modifier.Companion
                        .size(90.dp)
                        .graphicsLayer(scaleX = scale, scaleY = scale)
                )
                Medium12(
                    text = "رمز ورود به سامانه شما با موفقیت تغییر یافت",
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(vertical = 20.dp),
                    color = AppTheme.palette.tertiary4,
                    textAlign = TextAlign.Center
                )
                Row(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(top = 26.dp, bottom = 30.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    // Reuses the same callback as the close icon, so the caller cannot tell which
                    // control closed the dialog.
                    PrimaryButton(
                        modifier = Modifier.Companion
                            .height(48.dp)
                            .fillMaxWidth(),
                        text = "متوجه شدم",
                        onClick = onDismissRequest
                    )
                }
            }
        }
    )
}

/**
 * The preview uses the fa locale.
 */
@Preview(
    locale = "fa",
)
@Composable
private fun PasswordChangedSuccessDialogPreview() {
    HamrahPlusTheme {
        // The preview keeps the default empty dismiss callback, so tapping any control in it does
        // nothing.
        PasswordChangedSuccessDialog()
    }
}
