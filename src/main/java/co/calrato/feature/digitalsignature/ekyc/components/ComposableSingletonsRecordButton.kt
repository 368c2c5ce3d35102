/*
 * Holds two composable lambdas, each showing a 100 dp button whose boolean input flips on every
 * click.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint")
internal val `lambda-1253758880`: @Composable () -> Unit = {
  var state by remember {
    // Remembered so the flag survives recomposition instead of going back to false on each redraw.
    mutableStateOf(false)
  }
  RecordButton(
    Modifier.size(100.dp),
    {
      // Flipping the flag recomposes this lambda, which then passes the new value as
      // RecordButton's third argument.
      state = !state
    },
    state,
    true,
  )
}

@Suppress("ktlint")
internal val `lambda-1782492303`: @Composable () -> Unit = {
  var state by remember {
    mutableStateOf(false)
  }
  PlayPauseButton(
    Modifier.size(100.dp),
    {
      state = !state
    },
    state,
  )
}
