/*
 * Holds the same nesting for the whole screen. lambda$347711162 opens a SharedTransitionLayout,
 * and lambda$1598639864 adds an always-visible AnimatedVisibility and provides both scopes as
 * composition locals. lambda$-2144604528 then draws PersonalInfoScreenStateLess so that it fills
 * the available space.
 */
package co.calrato.feature.register.info

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

import co.calrato.hamrahplus.designsystem.utils.LocalTranstionScope
import co.calrato.hamrahplus.designsystem.utils.LocalVisibilityTransitionScope

@OptIn(ExperimentalSharedTransitionApi::class)
object `ComposableSingletons$PersonalInfoScreenKt` {
  internal val `lambda$-2144604528`: @Composable () -> Unit = {
    PersonalInfoScreenStateLess(Modifier.fillMaxSize())
  }

  internal val `lambda$1598639864`: @Composable SharedTransitionScope.() -> Unit = SharedTransitionLayout@{
    // Since visible is the constant true, nothing ever animates out; the AnimatedVisibility scope
    // exists only to be passed to the screen.
    AnimatedVisibility(true) {
      // Hands both transition scopes to the screen through composition locals.
      CompositionLocalProvider(
        LocalTranstionScope provides this@SharedTransitionLayout,
        LocalVisibilityTransitionScope provides this@AnimatedVisibility,
        content = `lambda$-2144604528`
      )
    }
  }

  internal val `lambda$347711162`: @Composable () -> Unit = {
    SharedTransitionLayout(content = `lambda$1598639864`)
  }
}
