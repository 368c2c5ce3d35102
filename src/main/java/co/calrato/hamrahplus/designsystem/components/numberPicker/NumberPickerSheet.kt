/*
 * Shows a modal bottom sheet where the user picks a count from a wheel of multiples of five and
 * confirms it with a button. The wheel's labels are strings, and the picker state's selected item
 * is parsed back to an Int when the button is tapped. Visibility is driven entirely by the caller
 * through isVisible. Tapping the button or dismissing the sheet only reports to the callbacks, so
 * the caller must hide the sheet itself.
 */
package co.calrato.hamrahplus.designsystem.components.numberPicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.datePicker.Picker
import co.calrato.hamrahplus.designsystem.components.datePicker.rememberPickerState
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NumberPickerSheet(
	modifier: Modifier = Modifier,
	sheetState: SheetState = rememberModalBottomSheetState(),
	isVisible: Boolean = true,
	onClickDone: (Int) -> Unit = {},
	onDismissed: () -> Unit = {},
	sheetGesturesEnabled: Boolean = false
) {
	
	// Choices 5, 10, ..., 50
	val items: MutableState<List<String>> = remember { mutableStateOf((1..10).map { (it * 5).toString() }) }
	// Called whether or not the sheet is visible, so the picker state stays with this composable
	// while the sheet is hidden rather than being created inside the sheet content.
	val pickerState = rememberPickerState()
	
	// When isVisible is false nothing is emitted, so onDismissed only reports the request and the
	// caller must flip isVisible to actually close the sheet.
	if (isVisible) {
		
		// With dragHandle empty and sheetGesturesEnabled false by default, the sheet cannot be
		// dragged down, leaving onDismissRequest (scrim tap or back) as the user's way out.
		ModalBottomSheet(
			onDismissRequest = onDismissed,
			modifier = modifier,
			sheetState = sheetState,
			sheetGesturesEnabled = sheetGesturesEnabled,
			containerColor = AppTheme.palette.background2,
			dragHandle = {}
		) {
			
			Box(
				modifier = Modifier
					.fillMaxWidth()
					.padding(top = 32.dp, bottom = 64.dp),
				contentAlignment = Alignment.Center
			) {
				
				Column(
					horizontalAlignment = Alignment.CenterHorizontally,
					verticalArrangement = Arrangement.Center,
				) {
					Regular14(
						text = "\u0644\u0637\u0641\u0627 \u062a\u0639\u062f\u0627\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f",
						modifier = Modifier
							.fillMaxWidth()
							.padding(horizontal = 8.dp),
						textAlign = TextAlign.Center
					)
					
					
					// Shows five of the ten labels at once in a 128dp column, with the selection
					// tracked in pickerState.
					Picker(
						modifier = Modifier
							.width(128.dp)
							.padding(top = 16.dp),
						items = items.value,
						state = pickerState,
						visibleItemsCount = 5
					)
					
					
					// The selected label is parsed to an Int, so choosing "25" reports 25, while a
					// null selection reports 0. The sheet stays open after the tap.
					PrimaryGradientButton(
						modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
						onClick = {
							onClickDone.invoke(pickerState.selectedItem?.toInt() ?: 0)
						},
						text = "\u062a\u0627\u06cc\u06cc\u062f",
						icon = {},
						isLoading = false
					)
				}
			
			}
		}
	}
}


@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun NumberPickerSheetPreview() {
	
	val sheetState = rememberModalBottomSheetState()
	
	
	LaunchedEffect(Unit) {
		sheetState.show()
	}
	
	// The theme wraps the sheet, and with the default isVisible of true the preview renders it
	// straight away.
	HamrahPlusTheme {
		NumberPickerSheet()
	}
	
}
