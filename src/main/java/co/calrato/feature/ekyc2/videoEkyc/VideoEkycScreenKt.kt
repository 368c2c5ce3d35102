/*
 * Holds fixed composable lambdas for the video eKYC screen. One is run by animated content with a
 * flag: it picks between a single recorded-video help line and three stacked recording tips. Two
 * others lay out the stateless screen full size with default states and empty submit and retry
 * callbacks. The last of these also opens a dialog whose body is the done-dialog lambda, so that
 * lambda must exist before it is passed in.
 */
package co.calrato.feature.ekyc2.videoEkyc

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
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
import co.calrato.feature.ekyc2.EkycUiState
import co.calrato.feature.ekyc2.model.RecordVideoUiState
import co.calrato.feature.register.dialogs.EkycDoneDialog
import co.calrato.hamrahplus.designsystem.components.dialog.DsDialog
import co.calrato.hamrahplus.designsystem.components.text.Regular12

object `ComposableSingletons$VideoEkycScreenKt` {

    /**
     * The Boolean is the animated content's target state, so changing it swaps the whole help
     * block.
     */
    internal val `lambda$1231411482`: @Composable AnimatedContentScope.(Boolean) -> Unit = { isInPreviewState: Boolean ->
        Box(modifier = Modifier.fillMaxWidth().padding(top = 24.0.dp), contentAlignment = Alignment.TopStart, content = {
            if (isInPreviewState) {
                Regular12(modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter), text = stringResource(R.string.recorded_video_help_message), textAlign = TextAlign.Center)
            } else {
                val help1 = stringResource(R.string.record_video_help_1)
                val help2 = stringResource(R.string.record_video_help_2)
                val help3 = stringResource(R.string.record_video_help_3)
                // Every tip is followed by a char newline and then a string newline, so a blank
                // line separates the tips. With tips A, B and C the text is "A\n\nB\n\nC\n", which
                // ends with a single newline.
                Regular12(modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter), text = buildAnnotatedString {
                    append(help1)
                    append('\n')
                    append("\n")
                    append(help2)
                    append('\n')
                    append("\n")
                    append(help3)
                    append('\n')
                },)

            }
        });
    }

    internal val `lambda$_2124067101`: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart, content = {
            VideoEkycScreenStateLess(null, Modifier.fillMaxSize(), uiState = RecordVideoUiState(), ekycUiState = EkycUiState(), onSubmit = { }, onRetry = { });
        });
    }

    internal val `lambda$_1687721294`: @Composable ColumnScope.() -> Unit = {
        EkycDoneDialog(onClick = { });
    }

    internal val `lambda$2082493269`: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart, content = {
            VideoEkycScreenStateLess(null, Modifier.fillMaxSize(), uiState = RecordVideoUiState(), ekycUiState = EkycUiState(showEkycDoneDialog = true), onSubmit = { }, onRetry = { });
            DsDialog(show = true, onDismissRequest = { }, content = `lambda$_1687721294`);
        });
    }
}
