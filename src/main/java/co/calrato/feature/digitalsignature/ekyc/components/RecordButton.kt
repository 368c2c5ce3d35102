/*
 * Draws two circular, outlined controls for a recording flow: a play/pause toggle and a record
 * button. Both are stateless. The caller owns `isPlaying` or `isRecording` and must flip it in
 * `onClick`; the components only reflect the flag they are given. `RecordButton` also fades and
 * expands in or out according to `isVisible`, animates its inner shape, and shows the elapsed time
 * only while recording.
 */
package co.calrato.feature.digitalsignature.ekyc.components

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
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PlayArrow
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
 * The icon follows `isPlaying` only, so tapping changes nothing on screen until the caller updates
 * the flag; the icon stays 32dp whatever `size` is.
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
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .clickable {
                    onClick()
                }
                .border(
                    width = 2.dp,
                    color = AppTheme.palette.tertiary3,
                    shape = CircleShape
                ), contentAlignment = Alignment.Center
        ) {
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
 * `isVisible` defaults to false, so a call that leaves it out renders nothing.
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
    // The caller's `modifier` goes on the animated container; showing fades in while expanding
    // vertically, hiding fades out while shrinking.
    AnimatedVisibility(
        isVisible, modifier, enter = fadeIn() + expandVertically(), exit = fadeOut() + shrinkVertically()
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(size)
                    .clip(CircleShape)
                    .clickable {
                        onClick()
                    }
                    .border(
                        width = 2.dp,
                        color = AppTheme.palette.tertiary3,
                        shape = CircleShape
                    ), contentAlignment = Alignment.Center
            ) {
                // Animates between the two inner shapes when `isRecording` changes. True gives a
                // square of `size / 2` with 6dp corners (30dp for the default 60dp). False gives a
                // filled circle inset 4dp inside the outline (52dp for 60dp).
                AnimatedContent(isRecording) {
                    if (it) Box(
                        modifier = Modifier
                            .size(size / 2)
                            .clip(RoundedCornerShape(6.dp))
                            .background(color = AppTheme.palette.error)
                    )
                    else Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(4.dp)
                            .clip(CircleShape)
                            .background(color = AppTheme.palette.error, shape = CircleShape)
                    )
                }
            }
            // `recordedTime` is shown as given, already formatted, and appears and disappears
            // without animation, which changes the column's height.
            if (isRecording) {
                Regular11(text = recordedTime, color = AppTheme.palette.tertiary3)
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun RecordButtonPreview() {
    HamrahPlusTheme {
        // Uses the defaults, so `isVisible` is false and the preview shows no button.
        RecordButton()
    }
}

@Preview(showBackground = true)
@Composable
private fun PlayPauseButtonPreview() {
    HamrahPlusTheme {
        // With the default `isPlaying` of false, the preview shows the play arrow.
        PlayPauseButton()
    }
}
