package co.calrato.hamrahplus.designsystem.components.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import co.calrato.hamrahplus.ui.resouces.R

// Shared composable lambda instances for the small text button.
object `ComposableSingletons$SmallTextButtonKt` {

  /**
   * Here leftIcon takes a Painter resolved through painterResource, not a composable slot, and
   * no onClick is passed.
   */
  internal val `lambda$1680354934`: @Composable () -> Unit = {
    SmallTextButton(modifier = Modifier.fillMaxWidth(), text = "قبلی", leftIcon =
        painterResource(R.drawable.detail_icon))
  }
}
