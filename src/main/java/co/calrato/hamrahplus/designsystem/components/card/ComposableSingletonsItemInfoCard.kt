/*
 * Holds composable lambdas used with ItemInfoCard: three that render nothing, one that draws the
 * ic_more icon tinted with the theme's tertiary4 color, and a preview sample that builds a card
 * from only a title and a right icon resource.
 */
package co.calrato.hamrahplus.designsystem.components.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

// Shared composable lambdas for ItemInfoCard defaults and its preview.
object `ComposableSingletons$ItemInfoCardKt` {
  /**
   * Renders nothing, so wherever it is passed the slot emits no content.
   */
  internal val `lambda$-1222782096`: @Composable () -> Unit = {}

  /**
   * Empty content that takes a RowScope receiver, so it fits only slots that expect row content.
   */
  internal val `lambda$-1537598521`: @Composable RowScope.() -> Unit = {}

  /**
   * The transparent circular background adds nothing visible, and because contentDescription is
   * null, accessibility services do not announce the icon.
   */
  internal val `lambda$1285650447`: @Composable () -> Unit = {
      Icon(
          painter = painterResource(id = R.drawable.ic_more),
          contentDescription = null,
          modifier = Modifier.background(color = Color.Transparent, shape = CircleShape),
          tint = AppTheme.palette.tertiary4
      )
  }

  /**
   * A second empty lambda with the same signature as the first.
   */
  internal val `lambda$999119699`: @Composable () -> Unit = {}

  /**
   * Preview sample with a fixed title and icon.
   */
  internal val `lambda$1839173232`: @Composable () -> Unit = {
      ItemInfoCard(
          title = "تایتل",
          rightIconRes = R.drawable.ic_sepah_trimmed,
      )
  }
}
