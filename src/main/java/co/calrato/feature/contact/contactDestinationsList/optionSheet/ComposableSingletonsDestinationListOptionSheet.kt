/*
 * Holds the option sheet's drag handle, 50 dp wide in tertiary3, which DestinationListOptionSheet
 * passes to its ModalBottomSheet; as an object property it is created once and reused.
 */
package co.calrato.feature.contact.contactDestinationsList.optionSheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.theme.AppTheme

internal object ComposableSingletonsDestinationListOptionSheet {
  
  val dragHandle: @Composable () -> Unit =       {
    
    BottomSheetDefaults.DragHandle(
      width = 50.dp,
      color = AppTheme.palette.tertiary3,
    )
  }
  
}
