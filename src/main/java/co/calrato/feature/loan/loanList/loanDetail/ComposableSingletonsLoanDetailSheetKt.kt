/*
 * Holds ready-made composable lambdas as singleton values for the loan detail sheet. They are a
 * drag handle, a 16 dp spacer for lazy list items, and a sample that renders LoanDetailSheet with
 * fixed loan data. The last lambda draws that sample inside MainSurface.
 */
package co.calrato.feature.loan.loanList.loanDetail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.loan.LoanDetailResponse
import co.calrato.domain.model.loan.LoanResponse
import co.calrato.domain.model.loan.LoanStatus
import co.calrato.domain.model.loan.LoanType
import co.calrato.hamrahplus.designsystem.components.surface.MainSurface
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/**
 * The backtick names with dollar signs break the function naming rule, so that check is suppressed
 * for the object.
 */
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsLoanDetailSheetKt {
    /**
     * Draws a 50 dp wide drag handle in the theme's tertiary3 color.
     */
    internal val `lambda$423807552`: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle(
            width = 50.dp,
            color = AppTheme.palette.tertiary3,
        )
    }

    /**
     * The LazyItemScope receiver lets this be passed as a lazy list item body that adds a fixed 16
     * dp gap.
     */
    internal val `lambda$_1224161997`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.size(16.dp),
        )
    }

    /**
     * Sample sheet with loading off, an ACTIVE JOALE loan and a detail object built from
     * positional arguments, one of them null.
     */
    internal val `lambda$1988533683`: @Composable BoxScope.() -> Unit = {
        LoanDetailSheet(
            isLoading = false,
            loan =
                LoanResponse(
                    beginDate = "1402/01/01",
                    amount = "100000000",
                    payNumber = "12",
                    endDate = "1403/01/01",
                    state = LoanStatus.ACTIVE,
                    loanNumber = "123456789",
                    type = LoanType.JOALE,
                ),
            loanDetail =
                LoanDetailResponse(
                    "1234567890",
                    "0",
                    5,
                    null,
                    7,
                    "0",
                    "0",
                    "0",
                    "50000000",
                    "50000000",
                    "45000000",
                    "50000000",
                    "نام صاحب تسهیلات",
                ),
        )
    }

    /**
     * Passes the sample above as the BoxScope content of MainSurface.
     */
    internal val `lambda$951098115`: @Composable () -> Unit = {
        MainSurface(
            content = `lambda$1988533683`,
        )
    }
}
