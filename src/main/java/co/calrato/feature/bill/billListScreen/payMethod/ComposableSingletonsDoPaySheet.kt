/*
 * Holds shared composable lambdas for the pay sheet: a 50 dp drag handle, the CVV2 and OTP field
 * labels, and the sheet itself showing an error message. Each is one object-level value reused by
 * every caller.
 */
package co.calrato.feature.bill.billListScreen.payMethod

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import co.calrato.feature.bill.R
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme

@StabilityInferred(parameters = 0)
object ComposableSingletonsDoPaySheet {
  internal val `lambda$1728861019`: @Composable () -> Unit = @Composable {
    // Only width and color are set; the handle's other settings keep BottomSheetDefaults values.
    BottomSheetDefaults.DragHandle(width = 50.dp, color = AppTheme.palette.tertiary3)
  }

  internal val `lambda$-655099556`: @Composable () -> Unit = @Composable {
    // The label comes from stringResource, so its text follows the app's current locale.
    Regular12(text = stringResource(R.string.cvv2), color = AppTheme.palette.tertiary3)
  }

  internal val `lambda$-1788034164`: @Composable () -> Unit = @Composable {
    Regular12(text = stringResource(R.string.otp_label), color = AppTheme.palette.tertiary3)
  }

  internal val `lambda$1589725675`: @Composable () -> Unit = @Composable {
    // Only errorMessage is given; every other parameter of the sheet takes its default.
    DoPaySheet(
      errorMessage = "مشکلی در نمایش اطلاعات"
    )
  }
}
