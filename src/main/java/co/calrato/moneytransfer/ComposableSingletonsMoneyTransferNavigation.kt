/*
 * Holds two fixed composable lambdas that each render one constant Text.
 */
package co.calrato.moneytransfer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsMoneyTransferNavigation {
    val lambda_1208104252: @Composable () -> Unit = {
        Text("حساب خود را انتخاب نمایید")
    }

    /**
     * The RowScope receiver lets this lambda fill content slots that expect row-scoped
     * composables.
     */
    val lambda_1829589028: @Composable (RowScope.() -> Unit) = {
        Text("انصراف")
    }
}
