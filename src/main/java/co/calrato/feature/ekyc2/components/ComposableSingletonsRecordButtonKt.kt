/*
 * Holds two composable lambdas that each show a 100 dp control, RecordButton or PlayPauseButton,
 * fed by a remembered boolean that the callback passed to the control flips.
 */
package co.calrato.feature.ekyc2.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size

@JvmField
var `lambda-1049970012`: @Composable () -> Unit = @Composable {
  // remember keeps the flag across recompositions, starting at false, so each toggle persists
  // between redraws.
  val whatsIconToDisplay = remember { mutableStateOf(false) }
  RecordButton(
    Modifier.size(100.dp),
    {
      whatsIconToDisplay.value = !whatsIconToDisplay.value
    },
    whatsIconToDisplay.value,
    true
  )
}

@JvmField
var `lambda-253306805`: @Composable () -> Unit = @Composable {
  val whatsIconToDisplay = remember { mutableStateOf(false) }
  PlayPauseButton(
    Modifier.size(100.dp),
    {
      whatsIconToDisplay.value = !whatsIconToDisplay.value
    },
    whatsIconToDisplay.value
  )
}
