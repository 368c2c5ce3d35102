/*
 * Shows recorded-video playback controls as a centered column whose sole child is a 65 dp
 * play/pause button wired to onPlayPause and isPlaying.
 */
package co.calrato.feature.ekyc2.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

@Composable
fun RecordVideoActions(
    modifier: Modifier = Modifier,
    elapsedTime: String = "00:00",
    totalTime: String = "00:00",
    progress: () -> Float = { 0.3f },
    isPlaying: Boolean = false,
    onPlayPause: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // No playing state is kept here, so the caller must update isPlaying after onPlayPause
        // fires or the button will not change.
        PlayPauseButton(modifier = Modifier
            .size(65.dp), onClick = onPlayPause, isPlaying = isPlaying)
    }
}

private fun drawLinearProgress(linearProgress: DrawScope) {

}
