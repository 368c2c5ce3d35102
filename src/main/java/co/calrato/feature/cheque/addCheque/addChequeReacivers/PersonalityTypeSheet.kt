/*
 * Shows a modal bottom sheet with two tappable text rows, one for each personality type (actual
 * and legal), separated by a divider. The caller controls visibility through isVisible and is told
 * of dismissals through onDismissed. Tapping a row only passes the chosen PersonalityType to
 * onSelectPersonalityType and does not close the sheet, so the caller must set isVisible to false
 * itself.
 */
package co.calrato.feature.cheque.addCheque.addChequeReacivers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.calrato.feature.cheque.addCheque.model.PersonalityType
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PersonalityTypeSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    isVisible: Boolean = true,
    onDismissed: () -> Unit = {},
    onSelectPersonalityType: (PersonalityType) -> Unit,
) {

    // When isVisible is false nothing is composed, so the sheet vanishes as soon as the flag turns
    // false.
    if (isVisible) {
        ModalBottomSheet(
            onDismissRequest = { onDismissed() },
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            // The sheet is shown without a drag handle
            dragHandle = {},
            properties = ModalBottomSheetProperties(true, true),
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Because fillMaxWidth and padding come before clickable, the padded margins are
                // not tappable. With the column's 32dp plus this 32dp, the touch area starts 64dp
                // in from each sheet edge.
                Regular14(
                    PersonalityType.ACTUAL.persianTitle,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp)
                        .padding(top = 8.dp)
                        .clickable {
                            onSelectPersonalityType(PersonalityType.ACTUAL)
                        },
                    color = AppTheme.palette.tertiary4
                )
                // The divider is inset 28dp inside the column's 32dp, so it sits 60dp from each
                // sheet edge, 4dp wider per side than the rows, with 10dp space above and below.
                HorizontalDivider(
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .padding(horizontal = 28.dp)
                        .height(1.dp)
                        .fillMaxWidth(),
                    color = AppTheme.palette.tertiary2
                )
                // Mirrors the first row but uses bottom padding, so the 24dp gap under the last
                // option is outside its touch area.
                Regular14(
                    PersonalityType.LEGAL.persianTitle,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp)
                        .padding(bottom = 24.dp)
                        .clickable {
                            onSelectPersonalityType(PersonalityType.LEGAL)
                        },
                    color = AppTheme.palette.tertiary4
                )
            }
        }
    }
}
