/*
 * Shows the playback control for a recorded video in a column that centres its children
 * horizontally and spaces them 16dp apart. It keeps no state of its own: the caller passes
 * isPlaying and gets taps through onPlayPause.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RecordVideoActions(
    modifier: Modifier = Modifier,
    elapsedTime: String = "00:00",
    totalTime: String = "00:00",
    progress: () -> Float = { 0.3f },
    isPlaying: Boolean = false,
    onPlayPause: () -> Unit = {}
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // The caller must flip isPlaying inside onPlayPause, or the button will not change its look
    // after a tap.
    PlayPauseButton(
        modifier = Modifier.size(65.dp),
        onClick = onPlayPause,
        isPlaying = isPlaying
    )
}
