/*
 * Draws two circular outlined buttons: a play/pause toggle and a record button that shows an
 * elapsed-time label. Neither holds any state. The caller keeps the playing or recording flag,
 * changes it in onClick, and the button redraws from the new value. RecordButton can also be
 * hidden, and it animates its own appearance and the change between its idle and recording looks.
 */
package co.calrato.feature.ekyc2.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * Shows the pause icon while isPlaying is true and the play arrow otherwise, so the caller decides
 * what a tap means.
 */
@Composable
fun PlayPauseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    isPlaying: Boolean = false,
    size: Dp = 60.dp,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The clip comes before clickable, so the touch area and its ripple stay inside the
        // circle. The 2dp border is drawn on top of that.
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .clickable { onClick() }
                .border(
                    width = 2.dp,
                    color = AppTheme.palette.tertiary3,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The icon stays 32dp whatever the size is. With the default 60dp it leaves a 14dp
            // margin on each side.
            Icon(
                imageVector = if (isPlaying) Icons.Rounded.Pause else Icons.Rounded.PlayArrow,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = AppTheme.palette.tertiary3
            )
        }
    }
}

/**
 * The default isVisible of false draws nothing, so callers must set it to true to show the button.
 * recordedTime is displayed exactly as given and is never formatted here.
 */
@Composable
fun RecordButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    isRecording: Boolean = false,
    isVisible: Boolean = false,
    recordedTime: String = "00:00",
    size: Dp = 60.dp,
) {
    // Hiding fades the content out and collapses its height, so the layout around it closes the
    // gap instead of keeping empty space.
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .size(size)
                    .clip(CircleShape)
                    .clickable { onClick() }
                    .border(
                        width = 2.dp,
                        color = AppTheme.palette.tertiary3,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Rounded square while recording, filled circle otherwise
                AnimatedContent(isRecording) { recording ->
                    if (recording) {
                        // Half the button size, so the default 60dp gives a 30dp red square with
                        // 6dp corners.
                        Box(
                            modifier = Modifier
                                .size(size / 2f)
                                .clip(RoundedCornerShape(6.dp))
                                .background(AppTheme.palette.error)
                        )
                    } else {
                        // The 4dp padding keeps the fill off the 2dp border. With the default 60dp
                        // the red disc is 52dp across.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(4.dp)
                                .clip(CircleShape)
                                .background(AppTheme.palette.error, CircleShape)
                        )
                    }
                }
            }

            // The time label appears only while recording, and spacedBy puts 4dp between it and
            // the circle.
            if (isRecording) {
                Regular11(
                    text = recordedTime,
                    color = AppTheme.palette.tertiary3,
                )
            }
        }
    }
}

@Preview
@Composable
private fun RecordButtonPreview() {
    HamrahPlusTheme {
        // isVisible must be true here, or the default would render an empty preview.
        RecordButton(isVisible = true)
    }
}

@Preview
@Composable
private fun PlayPauseButtonPreview() {
    HamrahPlusTheme {
        PlayPauseButton()
    }
}
