/*
 * Keeps a signature stroke path in composition state and hands it to SignatureBox to draw, with
 * buttons below for clearing and saving. The path lives only in remembered state, so it is lost
 * when the screen leaves composition.
 */
package co.calrato.feature.digitalsignature.submitPhysicalSignature

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.copy
import androidx.compose.ui.unit.dp
import co.calrato.feature.digitalsignature.component.SignatureBox
import co.calrato.hamrahplus.designsystem.components.card.CardContainer

/**
 * The physical signature drawn in a box, with the clear and save-signature actions under it.
 */
@Composable
fun SubmitPhysicalSignatureScreen(
    modifier: Modifier = Modifier,
    viewModel: SubmitPhysicalSignatureViewModel,
    mainContentPaddingValues: PaddingValues = PaddingValues(),
) {
    // A new Path object for every stroke step, so the box redraws.
    var path by remember { mutableStateOf(Path()) }
    CardContainer(modifier = modifier.padding(mainContentPaddingValues).padding(12.dp)) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // onStart copies the path and moves to the touch point, starting a new sub-path so a
            // second stroke is not joined to the first; onUpdatePath copies the path and adds a
            // line to each new point.
            SignatureBox(
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                path = path,
                onStart = { path = path.copy().apply { moveTo(it.x, it.y) } },
                onUpdatePath = { path = path.copy().apply { lineTo(it.x, it.y) } },
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Clearing swaps in a fresh empty Path, which is a new object and so makes the box
                // redraw.
                OutlinedButton(onClick = { path = Path() }, content = lambda1)
                OutlinedButton(onClick = {}, content = lambda2)
            }
        }
    }
}
