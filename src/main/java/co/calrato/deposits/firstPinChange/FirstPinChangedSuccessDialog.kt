/*
 * Shows a modal success dialog with a close icon, an image that springs into view, a fixed message
 * and a single acknowledgement button. The image scale comes from a flag held in remembered state.
 * The flag starts false, and a one-time effect sets it to true after the dialog enters
 * composition, which starts the spring animation. Every exit from the dialog goes through the
 * caller's onDismissRequest.
 */
package co.calrato.deposits.firstPinChange

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.button.PrimaryStrokeButton
import co.calrato.hamrahplus.designsystem.components.text.Medium12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * onDismissRequest defaults to a no-op. With that default, a tap outside the dialog, the close
 * icon and the button all do nothing. The caller must hide the dialog itself in this callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FirstPinChangedSuccessDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = {}
) {

    // The flag starts false so the first frame targets 0.8. Switching it later is what gives
    // animateFloatAsState a change to animate.
    var animateTrigger by remember { mutableStateOf(false) }

    // The medium-bouncy, low-stiffness spring lets the scale run past 1 before it settles, for a
    // visible pop. On later recompositions the target stays 1, so the animation does not replay.
    val scale by animateFloatAsState(
        targetValue = if (animateTrigger) 1f else 0.8f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessLow
        ),
        label = "ImageScaleAnimation"
    )

    // Keyed on Unit, this effect runs once each time the dialog enters composition. If the flag
    // started true, the image would appear at full size with no animation.
    LaunchedEffect(Unit) {
        animateTrigger = true
    }

    BasicAlertDialog(
        onDismissRequest = { onDismissRequest() },
        modifier = modifier
    ) {
        // clip comes before background so the fill takes the rounded corners. padding comes after
        // both, so the content is inset inside the coloured card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(AppTheme.palette.background2)
                .padding(22.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Alignment.End overrides the column's centring for this child only. It follows layout
            // direction, so the icon sits on the left in right-to-left locales.
            IconButton(
                onClick = {
                    onDismissRequest()
                },
                modifier = Modifier
                    .align(alignment = Alignment.End)
            ) {
                Icon(
                    imageVector = Icons.Rounded.Close,
                    contentDescription = null,
                    tint = AppTheme.palette.tertiary7
                )
            }
            // graphicsLayer scales only the drawing, not the layout. The image keeps its 90dp
            // slot, so the text below does not move while the image bounces.
            Image(
                painter = painterResource(id = R.drawable.ic_activce_signature),
                contentDescription = null,
                modifier = Modifier
                    .size(90.dp)
                    .graphicsLayer(
                        scaleX = scale,
                        scaleY = scale
                    )
            )

            Medium12(
                text = "رمز اول کارت شما با موفقیت تغییر یافت",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                color = AppTheme.palette.tertiary4,
                textAlign = TextAlign.Center
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 26.dp, bottom = 30.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The callback is passed as is, so this button behaves like the close icon.
                PrimaryStrokeButton(
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth(),
                    text = "متوجه شدم",
                    onClick = onDismissRequest
                )
            }
        }
    }
}
