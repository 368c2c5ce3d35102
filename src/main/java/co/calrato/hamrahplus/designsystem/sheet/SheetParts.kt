package co.calrato.hamrahplus.designsystem.sheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.R
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/** The sheets' drag handle: 50dp wide in tertiary3, as the other sheets draw it. */
@Composable
fun SheetDragHandle() = BottomSheetDefaults.DragHandle(width = 50.dp, color = AppTheme.palette.tertiary3)

/** The cards sheet's heading: its title, centred. */
@Composable
fun TableSheetHeader() = Bold14(
    text = stringResource(R.string.cards_sheet_title),
    modifier = Modifier.fillMaxWidth(),
    color = AppTheme.palette.tertiary5,
    textAlign = TextAlign.Center,
)
