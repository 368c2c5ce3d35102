/*
 * Wraps the stateless block-cheque success screen in a reusable, argument-free composable lambda.
 */
package co.calrato.feature.cheque.chequeBooks.blockCheque

import androidx.compose.runtime.Composable

internal val blockChequeSuccessScreenLambda = @Composable {
    BlockChequeSuccessScreenStateLess()
}
