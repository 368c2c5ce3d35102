/*
 * Holds composable lambdas as properties of one object, so every use reads the same lambda
 * instance: a themed drag handle, a centered loading row for lazy lists, and a preview that
 * renders the sheet with fixed sample data.
 */
package co.calrato.feature.loan.loanList.payLoanTypeSheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.loan.LoanDetailResponse
import co.calrato.domain.model.loan.LoanPaymentType
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/**
 * Shared composable lambdas used by the pay-loan-type sheet and its preview.
 */
object PayLoanTypeSheetSingletons {

    /**
     * Replaces the default bottom-sheet handle width and color with a 50 dp handle in the theme's
     * tertiary3 color.
     */
    val dragHandleLambda: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle(
            width = 50.dp,
            color = AppTheme.palette.tertiary3
        )
    }

    /**
     * The LazyItemScope receiver means this can only be passed where a lazy list item body is
     * expected, such as a loading row.
     */
    val progressLambda: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.size(40.dp), strokeWidth = 4.dp)
        }
    }

    /**
     * Renders the sheet with DEBT preselected; every response value here is fixed sample text, not
     * loaded data.
     */
    val previewLambda: @Composable () -> Unit = {
        PayLoanTypeSheet(
            modifier = Modifier.fillMaxWidth(),
            selectedType = LoanPaymentType.DEBT,
            loanDetailResponse = LoanDetailResponse(
                "603799********45",
                "2",
                10,
                "---",
                3,
                "1_250_000.0",
                "320_000.0",
                "8_500_000.0",
                "45_000_000.0",
                "12_000_000.0",
                "19_570_000.0",
                "20_800_000.0",
                "مینا رستگار"
            )
        )
    }
}
