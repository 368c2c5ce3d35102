/*
 * Each click shrinks the element to scaleDown and back in two tweens of duration milliseconds, so
 * with the defaults it dips to 85% and is whole again after 160 ms.
 */
package co.calrato.hamrahplus.ui.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import kotlinx.coroutines.launch

fun Modifier.animateClickWithAction(
    scaleDown: Float = 0.85f,
    duration: Int = 80,
    onClick: () -> Unit
) = composed {

    val scale = remember { Animatable(1f) }
    val coroutineScope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }

    val onClickAction = remember(coroutineScope, scale, scaleDown, duration, onClick) {
        {
            coroutineScope.launch {
                // A click during the animation cancels the running animateTo and starts the dip
                // again from the current scale.
                scale.animateTo(scaleDown, animationSpec = tween(duration))
                scale.animateTo(1f, animationSpec = tween(duration))
            }
            // Runs at once, since launch does not wait for the animation.
            onClick()
        }
    }

    this
        .graphicsLayer(
            scaleX = scale.value,
            scaleY = scale.value
        )
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClickAction
        )
}
