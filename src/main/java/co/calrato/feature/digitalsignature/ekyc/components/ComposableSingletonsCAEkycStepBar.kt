/*
 * Holds a composable lambda that draws CAEkycStepBar limited to a 500 dp width.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint")
internal val `lambda-223191366`: @Composable () -> Unit = {
  CAEkycStepBar(
    Modifier.width(500.dp),
  )
}
