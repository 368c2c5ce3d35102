/*
 * Defines the default header composable that SignatureListViewModel puts in its header flow during
 * init.
 */
package co.calrato.feature.digitalsignature.signatureList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import co.calrato.hamrahplus.designsystem.components.text.Medium12
import co.calrato.hamrahplus.ui.resouces.R

/** The list's header: one label for each status a signature can have. */
@Composable
fun TabButtonRow() {
    // SpaceEvenly puts equal gaps between the three labels and at both edges across the full
    // width.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        // The labels follow SignatureStatus declaration order: active, canceled, then expired.
        // Text comes from shared string resources.
        Medium12(stringResource(R.string.active))
        Medium12(stringResource(R.string.signature_canceled))
        Medium12(stringResource(R.string.expired))
    }
}
