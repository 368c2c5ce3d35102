/*
 * Supplies two composable lambdas that render ReasonsSheetContent: one with its default arguments
 * and one with a fixed list of six reasons, five active and one inactive. Each property getter
 * builds a new lambda every time it is read.
 */
package co.calrato.moneytransfer.sheet.reasons

import androidx.compose.runtime.Composable
import co.calrato.moneytransfer.TransactionReasonModel

/**
 * Calls ReasonsSheetContent with no arguments, so any defaults that function declares apply.
 */
val ReasonsSheetContentDefault: @Composable () -> Unit
    get() = {
        ReasonsSheetContent()
    }

/**
 * The last entry has isActive = false, which puts an inactive reason beside the active ones; the
 * titles are right-to-left text.
 */
val ReasonsSheetContentWithReasons: @Composable () -> Unit
    get() = {
        ReasonsSheetContent(
            reasons = listOf(
                TransactionReasonModel(
                    isActive = true,
                    title = "پرداخت قبض برق",
                    code = "ELECTRICITY_BILL"
                ),
                TransactionReasonModel(
                    isActive = true,
                    title = "پرداخت قبض آب",
                    code = "WATER_BILL"
                ),
                TransactionReasonModel(
                    isActive = true,
                    title = "پرداخت قبض گاز",
                    code = "GAS_BILL"
                ),
                TransactionReasonModel(
                    isActive = true,
                    title = "پرداخت قبض تلفن",
                    code = "PHONE_BILL"
                ),
                TransactionReasonModel(
                    isActive = true,
                    title = "انتقال وجه شخصی",
                    code = "PERSONAL_TRANSFER"
                ),
                TransactionReasonModel(
                    isActive = false,
                    title = "غیر فعال - جاری نیست",
                    code = "INACTIVE_REASON"
                ),
            )
        )
    }
