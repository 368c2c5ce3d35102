/*
 * Holds a picker's selected item as observable Compose state, starting as null.
 */
package co.calrato.hamrahplus.designsystem.components.datePicker

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class PickerState {
    var selectedItem by mutableStateOf<String?>(null)
}
