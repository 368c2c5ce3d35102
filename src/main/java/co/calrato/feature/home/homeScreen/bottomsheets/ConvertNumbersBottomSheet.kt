/*
 * Renders a modal bottom sheet where the user types a number and asks for it to be converted. The
 * caller owns every piece of state: visibility, loading, the text state and the validation error.
 * The sheet stacks a fixed notice, an input field and a gradient convert button. The button runs
 * the current text through ShanConverter.convertToShanIfApplicable before handing the result to
 * onClickConvert. Dismissal is only reported through onDismissed, so the caller must set isVisible
 * to false to actually remove the sheet.
 */
package co.calrato.feature.home.homeScreen.bottomsheets

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.dalnono.core.utils.ShanConverter
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.sheet.SheetDragHandle
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.theme.sepahDarkPalette
import co.calrato.hamrahplus.ui.resouces.R

/**
 * isLoading defaults to true, so a caller that omits it gets a button in its loading state. The
 * sheet never validates input itself; numberError must come from the caller.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun ConvertNumbersSheet(
  modifier: Modifier = Modifier,
  sheetState: SheetState = rememberModalBottomSheetState(),
  isVisible: Boolean = true,
  isLoading: Boolean = true,
  numberState: TextFieldState = rememberTextFieldState(),
  numberError: String? = null,
  onDismissed: () -> Unit = {},
  onClickConvert: (number: String) -> Unit = { }
) {
  // When isVisible is false, nothing inside this block is composed at all.
  if (isVisible) {
    ModalBottomSheet(
      onDismissRequest = { onDismissed() },
      modifier = modifier,
      sheetState = sheetState,
      containerColor = AppTheme.palette.background2,
      dragHandle = { SheetDragHandle() },
      properties = ModalBottomSheetProperties(shouldDismissOnBackPress = true)
    ) {
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        SmallTextButton(
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
          colors = ButtonDefaults.textButtonColors(
            containerColor = AppTheme.palette.background1,
            contentColor = sepahDarkPalette.tertiary3
          ),
          shape = RoundedCornerShape(8.dp),
          text = "در حال حاضر، فقط تبدیل شماره های بانک سپه انجام پذیر است",
          leftIcon = painterResource(id = R.drawable.detail_icon),
        )
        InputText(
          modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 24.dp),
          state = numberState,
          isError = if (numberError.isNullOrBlank()) false else true,
          error = numberError,
          label = {
            Text(
              text = "Ø§Ø¹Ø¯Ù‹Ø§Ù…",
              color = sepahDarkPalette.neutral,
              style = AppTheme.typography.normalSmall
            )
          }
        )
        PrimaryGradientButton(
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 24.dp),
          onClick = { onClickConvert(ShanConverter.convertToShanIfApplicable(numberState.text.toString())) },
          text = "تبدیل",
          enable = (numberError.isNullOrBlank() && numberState.text.isNotBlank()),
          isLoading = isLoading
        )
      }
    }
  }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun ConvertNumbersSheet() {
  HamrahPlusTheme {
    // The private overload takes no parameters, so this call resolves to the internal sheet with
    // its remembered defaults and previews the loading button.
    ConvertNumbersSheet(isVisible = true)
  }
}
