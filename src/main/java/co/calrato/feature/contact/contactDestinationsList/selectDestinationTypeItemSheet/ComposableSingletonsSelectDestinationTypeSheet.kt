/*
 * Keeps three composable lambdas as fields of one object, so each is built once and every caller
 * reuses the same instance: the sheet shown as visible, a bold title and a drag handle.
 */
package co.calrato.feature.contact.contactDestinationsList.selectDestinationTypeItemSheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import co.calrato.feature.contact.R
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.theme.AppTheme

internal object ComposableSingletonsSelectDestinationTypeSheet {
  val sheetPreview: @Composable () -> Unit = {
    SelectDestinationTypeSheet(isVisible = true)
  }

  /**
   * The LazyItemScope receiver means this title can only be passed where a lazy-list item block is
   * expected.
   */
  val selectTypeTitle: @Composable LazyItemScope.() -> Unit = {
    Bold14(text = stringResource(R.string.select_type),
        modifier = Modifier.fillMaxWidth().padding(16.dp))
  }

  /**
   * Sets the handle width to 50 dp and its colour to the theme's tertiary3.
   */
  val dragHandle: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(color = AppTheme.palette.tertiary3,
        width = 50.dp)
  }
}
