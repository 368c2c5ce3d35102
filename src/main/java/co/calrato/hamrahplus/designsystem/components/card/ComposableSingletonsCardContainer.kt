/*
 * Builds a preview tree from three nested lambdas: a full-size MainSurface whose content centers a
 * CardContainer with 16 dp padding, and the card in turn holds an empty full-width box. Each
 * lambda uses the one declared above it, and the object sets its properties in declaration order,
 * so the order here must stay as it is.
 */
package co.calrato.hamrahplus.designsystem.components.card

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.surface.MainSurface

// Shared composable lambdas for the CardContainer preview.
object `ComposableSingletons$CardContainerKt` {
  /**
   * Gives the card body full width and a fixed height of 250 dp but draws no children.
   */
  internal val `lambda$-1094605546`: @Composable ColumnScope.() -> Unit = {
      Box(modifier = Modifier.fillMaxWidth().height(250.dp))
  }

  /**
   * Fills the surface and centers its child, so the padded card sits in the middle of the space.
   */
  internal val `lambda$1377684397`: @Composable BoxScope.() -> Unit = {
      Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
          CardContainer(modifier = Modifier.padding(all = 16.dp), content = `lambda$-1094605546`)
      }
  }

  /**
   * Outermost step of the chain; fills all the space it is given before passing on to the centered
   * card layout.
   */
  internal val `lambda$-2052848387`: @Composable () -> Unit = {
      MainSurface(modifier = Modifier.fillMaxSize(), content = `lambda$1377684397`)
  }
}
