/*
 * Draws RegisterOtpScreenStateless full-size in three setups: bare, under an open DsDialog showing
 * the already-registered dialog, or under one showing the eKYC-done dialog, each with a no-op
 * callback. Each setup has a chain of three lambdas: a layout lambda opens SharedTransitionLayout,
 * and a content lambda, with that scope as receiver, wraps an AnimatedVisibility fixed at visible
 * = true. That content lambda supplies both scopes through LocalTranstionScope and
 * LocalVisibilityTransitionScope, then invokes the plain screen lambda. The chains share no state.
 */
package co.calrato.feature.register.otp

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import co.calrato.feature.register.dialogs.EkycDoneDialog
import co.calrato.feature.register.dialogs.UserAlreadyRegisteredDialog
import co.calrato.hamrahplus.designsystem.components.dialog.DsDialog
import co.calrato.hamrahplus.designsystem.utils.LocalTranstionScope
import co.calrato.hamrahplus.designsystem.utils.LocalVisibilityTransitionScope

/**
 * The ColumnScope receiver lets this run only where a ColumnScope is in scope, which DsDialog's
 * content block provides.
 */
val userAlreadyRegisteredDialogContent: @Composable (ColumnScope.() -> Unit) = @Composable {
    UserAlreadyRegisteredDialog(onClick = {})
}

val registerOtpScreenWithDialog: @Composable (() -> Unit) = @Composable {
    // The screen is composed first and the dialog after it, so the dialog is drawn over the
    // screen.
    RegisterOtpScreenStateless(modifier = Modifier.fillMaxSize())
    // Passing true shows the dialog from the first frame, and the empty dismiss handler keeps it
    // open.
    DsDialog(true, onDismissRequest = {}) {
        userAlreadyRegisteredDialogContent()
    }
}

@OptIn(ExperimentalSharedTransitionApi::class)
val registerOtpScreenTransitionContent: @Composable (SharedTransitionScope.() -> Unit) = @Composable {
    // Kept before AnimatedVisibility, where `this` becomes the visibility scope.
    val sharedTransitionScope = this
    // Fixed at true, so the content enters once and never runs an exit transition.
    AnimatedVisibility(visible = true) {
        CompositionLocalProvider(
            LocalTranstionScope provides sharedTransitionScope,
            LocalVisibilityTransitionScope provides this@AnimatedVisibility
        ) {
            registerOtpScreenWithDialog()
        }
    }
}

@OptIn(ExperimentalSharedTransitionApi::class)
val registerOtpScreenTransitionPreview: @Composable (() -> Unit) = @Composable {
    SharedTransitionLayout {
        registerOtpScreenTransitionContent()
    }
}

/**
 * The empty trailing lambda gives EkycDoneDialog a callback that does nothing.
 */
val ekycDoneDialogContent: @Composable (ColumnScope.() -> Unit) = @Composable {
    EkycDoneDialog {}
}

val registerOtpScreenEkycPreview: @Composable (() -> Unit) = @Composable {
    RegisterOtpScreenStateless(modifier = Modifier.fillMaxSize())
    DsDialog(true, onDismissRequest = {}) {
        ekycDoneDialogContent()
    }
}

@OptIn(ExperimentalSharedTransitionApi::class)
val registerOtpScreenEkycTransitionContent: @Composable (SharedTransitionScope.() -> Unit) = @Composable {
    val sharedTransitionScope = this
    AnimatedVisibility(visible = true) {
        CompositionLocalProvider(
            LocalTranstionScope provides sharedTransitionScope,
            LocalVisibilityTransitionScope provides this@AnimatedVisibility
        ) {
            registerOtpScreenEkycPreview()
        }
    }
}

@OptIn(ExperimentalSharedTransitionApi::class)
val registerOtpScreenEkycTransitionPreview: @Composable (() -> Unit) = @Composable {
    SharedTransitionLayout {
        registerOtpScreenEkycTransitionContent()
    }
}

/**
 * Same full-size screen without any dialog, used by the stateless transition chain below.
 */
val registerOtpScreenStatelessPreview: @Composable (() -> Unit) = @Composable {
    RegisterOtpScreenStateless(modifier = Modifier.fillMaxSize())
}

@OptIn(ExperimentalSharedTransitionApi::class)
val registerOtpScreenStatelessTransitionContent: @Composable (SharedTransitionScope.() -> Unit) = @Composable {
    // Same capture as in the other chains, needed for the shared-transition local.
    val sharedTransitionScope = this
    AnimatedVisibility(visible = true) {
        CompositionLocalProvider(
            LocalTranstionScope provides sharedTransitionScope,
            LocalVisibilityTransitionScope provides this@AnimatedVisibility
        ) {
            registerOtpScreenStatelessPreview()
        }
    }
}

@OptIn(ExperimentalSharedTransitionApi::class)
val registerOtpScreenStatelessTransitionPreview: @Composable (() -> Unit) = @Composable {
    SharedTransitionLayout {
        registerOtpScreenStatelessTransitionContent()
    }
}
