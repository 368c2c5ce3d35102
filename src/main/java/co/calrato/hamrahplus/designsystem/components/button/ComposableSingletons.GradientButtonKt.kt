package co.calrato.hamrahplus.designsystem.components.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import co.calrato.hamrahplus.ui.resouces.R

// Shared composable lambda instances for the gradient buttons.
object `ComposableSingletons$GradientButtonKt` {

  internal val `lambda$1843843031`: @Composable () -> Unit = {}

  internal val `lambda$1502899605`: @Composable () -> Unit = {}

  internal val `lambda$1656766904`: @Composable () -> Unit = {}

  /**
   * Enabled and not loading, with an empty leading icon: the baseline state the other gradient
   * instances vary from.
   */
  internal val `lambda$236050958`: @Composable () -> Unit = {
    PrimaryGradientButton(modifier = Modifier.fillMaxWidth(), onClick = {}, text =
    "ورود", icon = `lambda$1656766904`, isLoading = false)
  }

  internal val `lambda$_1214659910`: @Composable () -> Unit = {}

  /**
   * The only instance with isLoading = true, and the only one given loadingText; it is also disabled
   * at the same time.
   */
  internal val `lambda$2003975588`: @Composable () -> Unit = {
    PrimaryGradientButton(modifier = Modifier.fillMaxWidth(), onClick = {}, text =
    "ورود", icon = `lambda$_1214659910`, isLoading = true, loadingText =
    "در حال ورود", enable = false)
  }

  internal val `lambda$1614711964`: @Composable () -> Unit = {}

  /**
   * Differs from the baseline instance only in enable = false, so the disabled look is shown
   * without the loading state.
   */
  internal val `lambda$_1686802702`: @Composable () -> Unit = {
    PrimaryGradientButton(modifier = Modifier.fillMaxWidth(), onClick = {}, text =
    "ورود", icon = `lambda$1614711964`, isLoading = false, enable = false)
  }

  internal val `lambda$1324523288`: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_arror2_left), contentDescription = null, tint = Color.White)
  }

  /**
   * The icon is tinted white, and a null contentDescription lets accessibility services skip it as
   * decorative.
   */
  internal val `lambda$_503101809`: @Composable () -> Unit = {
    SuccessGradientButton(modifier = Modifier.fillMaxWidth(), onClick = {}, text =
    "ورود", icon = `lambda$1324523288`)
  }
}
