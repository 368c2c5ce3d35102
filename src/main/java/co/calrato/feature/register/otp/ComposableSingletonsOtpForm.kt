/*
 * Renders OtpForm with a sample mobile number and a no-op action handler, either on its own or
 * inside a shared-transition setup. The lambdas nest outward: the layout lambda opens a
 * SharedTransitionLayout, and the content lambda wraps an always-visible AnimatedVisibility,
 * publishes both scopes through composition locals, then calls the plain form lambda.
 */
package co.calrato.feature.register.otp

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import co.calrato.hamrahplus.designsystem.utils.LocalTranstionScope
import co.calrato.hamrahplus.designsystem.utils.LocalVisibilityTransitionScope

val otpFormPreview: @Composable (() -> Unit) = @Composable {
    OtpForm(
        mobile = "09120000000",
        onAction = {}
    )
}

@OptIn(ExperimentalSharedTransitionApi::class)
val otpFormSharedTransitionContent: @Composable (SharedTransitionScope.() -> Unit) = @Composable {
    // Captured here because inside the AnimatedVisibility block `this` refers to the
    // AnimatedVisibilityScope instead.
    val sharedTransitionScope = this
    AnimatedVisibility(visible = true) {
        CompositionLocalProvider(
            LocalTranstionScope provides sharedTransitionScope,
            LocalVisibilityTransitionScope provides this@AnimatedVisibility
        ) {
            otpFormPreview()
        }
    }
}

@OptIn(ExperimentalSharedTransitionApi::class)
val otpFormSharedTransitionLayoutPreview: @Composable (() -> Unit) = @Composable {
    SharedTransitionLayout {
        otpFormSharedTransitionContent()
    }
}
