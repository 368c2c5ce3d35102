/*
 * A composable lambda for an AnimatedContent keyed by whether a recorded video preview exists
 * shows recording help text. When a preview exists it shows one centred line about the recorded
 * video. Otherwise it shows three help paragraphs from string resources, separated by blank lines.
 * The text sits at the bottom centre of a full-width box with 24dp top padding.
 */
package co.calrato.feature.digitalsignature.ekyc.videoEkyc

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import co.calrato.feature.digitalsignature.R
import co.calrato.hamrahplus.designsystem.components.text.Regular12

@Suppress("ktlint")
internal val lambda808885718: @Composable AnimatedContentScope.(Boolean) -> Unit =
    @androidx.compose.runtime.Composable { videoPreviewExist ->
        Box(Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)) {
            if(videoPreviewExist){
                Regular12(
                    stringResource(R.string.recorded_video_help_message),
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    textAlign = TextAlign.Center
                )

            }else{
                // The strings are read here, inside the composable, because stringResource needs
                // composition. Once read, they are plain text for the builder.
                val helpMessage1 = stringResource(R.string.record_video_help_1)
                val helpMessage2 = stringResource(R.string.record_video_help_2)
                val helpMessage3 = stringResource(R.string.record_video_help_3)
                // The result is paragraph one, a blank line, paragraph two, a blank line,
                // paragraph three and a trailing newline.
                val helpMessageAnnotated = buildAnnotatedString {
                    append(helpMessage1)
                    append('\n')
                    append('\n')
                    append(helpMessage2)
                    append('\n')
                    append('\n')
                    append(helpMessage3)
                    append('\n')
                }

                // No textAlign is passed here, unlike the preview branch, so the text keeps the
                // component's default alignment.
                Regular12(
                    helpMessageAnnotated,
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                )
            }
        }
    }
