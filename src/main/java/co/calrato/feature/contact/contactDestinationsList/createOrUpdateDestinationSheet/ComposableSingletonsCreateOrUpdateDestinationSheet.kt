/*
 * Holds two shared composables for the create-or-update sheet, each built once as an object
 * property: a text field label drawn with Regular11 and a 50 dp drag handle, both in the theme's
 * tertiary3 color.
 */
package co.calrato.feature.contact.contactDestinationsList.createOrUpdateDestinationSheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme

internal object ComposableSingletonsCreateOrUpdateDestinationSheet {
  
  /**
   * The TextFieldLabelScope receiver lets this lambda go straight into a Material3 text field's
   * label slot.
   */
  val titleLabel: @Composable TextFieldLabelScope.() -> Unit = 
      {
        Regular11(
          text = "عنوان",
          color = AppTheme.palette.tertiary3,
        )
      }
  
  val dragHandle: @Composable () -> Unit =       {
    
    BottomSheetDefaults.DragHandle(
      width = 50.dp,
      color = AppTheme.palette.tertiary3,
    )
  }
  
}
