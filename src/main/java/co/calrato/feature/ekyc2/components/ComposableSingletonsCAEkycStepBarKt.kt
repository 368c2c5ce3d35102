/*
 * Holds a composable lambda that draws CAEkycStepBar at a fixed width of 500 dp.
 */
package co.calrato.feature.ekyc2.components

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@JvmField
var `lambda-254148734`: @Composable () -> Unit = @Composable {
  CAEkycStepBar(Modifier.width(500.dp))
}
