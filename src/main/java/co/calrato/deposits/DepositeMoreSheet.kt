/*
 * Shows a modal bottom sheet of actions for one deposit, composed only while the caller marks it
 * visible and supplies a model. The sheet shows the deposit number at the top, then a list of menu
 * rows: two share rows, a row passed enable = false, and a favorite switch. The share rows call
 * shareText directly with the composition's Context, while dismissal and favorite changes are
 * handed back to the caller through callbacks.
 */
package co.calrato.deposits

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.calrato.DepositModel
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.sheetsItem.MenuItemRow
import co.calrato.hamrahplus.designsystem.sheet.SheetDragHandle
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * Visibility is driven only by isVisible, so onDismissed must clear it in the caller or the sheet
 * is composed again on the next pass. context defaults to LocalContext.current and is captured by
 * the share row lambdas.
 */
@Composable
fun DepositMoreSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    depositModel: DepositModel?,
    isVisible: Boolean = false,
    onDismissed: () -> Unit = {},
    onFavoriteChanged: (String, Boolean) -> Unit,
    onShareCardNumber: () -> Unit = {},
    onBlockCard: () -> Unit = {},
    context: Context = LocalContext.current,
) {

    // Both checks are needed: inside the block depositModel is smart-cast to non-null, which lets
    // the rows below read its fields without null handling.
    if (isVisible && depositModel != null)
        ModalBottomSheet(
            onDismissRequest = onDismissed,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = { SheetDragHandle() }) {

            LazyColumn() {
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // No onClick is passed here, so this button serves as a styled label
                        // showing depositModel.number.
                        SmallTextButton(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            colors = ButtonDefaults.textButtonColors(
                                containerColor = AppTheme.palette.primary.copy(0.2f),
                                contentColor = AppTheme.palette.primary
                            ),
                            shape = RoundedCornerShape(8.dp),
                            text = depositModel.number,
                            enable = true,
                            textStyle = AppTheme.typography.semiBoldMedium,
                        )
                    }
                }

                item {
                    MenuItemRow(
                        title = "اشتراک گذاری شماره حساب",
                        icon = painterResource(R.drawable.copy_in_sheet),
                        onClick = { shareText(context, depositModel.number) },
                    )
                    HorizontalDivider(color = AppTheme.palette.tertiary2)
                }
                item {
                    MenuItemRow(
                        title = "اشتراک گذاری شماره شبا",
                        icon = painterResource(R.drawable.copy_in_sheet),
                        onClick = { shareText(context, depositModel.ibanNumber) },
                    )
                    HorizontalDivider(color = AppTheme.palette.tertiary2)

                }
                item {
                    MenuItemRow(
                        title = "جزئیات حساب",
                        icon = painterResource(R.drawable.ic_more_solid),
                        onClick = onBlockCard,
                        enable = false
                    )
                    HorizontalDivider(color = AppTheme.palette.tertiary2)
                }
                item {
                    val icon = painterResource(id = R.drawable.ic_deposit_star_outline)
                    // The switch state is read from the model on each composition.
                    val isAddedToFav = depositModel.isFavorite
                    MenuItemRowWithSwitch(
                        text = "اضافه به موردعلاقه ها",
                        icon = icon,
                        checked = isAddedToFav,
                        onCheckedChange = { checked -> onFavoriteChanged(depositModel.number, checked) },
                    )
                    HorizontalDivider(color = AppTheme.palette.tertiary2)
                }
            }
        }

}
