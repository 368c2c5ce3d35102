package co.calrato.moneytransfer.sheet.reasons

import androidx.compose.runtime.Composable
import co.calrato.moneytransfer.TransactionReasonModel

/**
 * The getter builds a new lambda on each read and shows ReasonsSheetContent with its default
 * arguments.
 */
val ReasonsSheetContentDefault: @Composable () -> Unit
    get() = {
        ReasonsSheetContent()
    }

/**
 * Five active reasons and one with isActive false, so both states render in one list. The getter
 * rebuilds the list on each read.
 */
val ReasonsSheetContentWithReasons: @Composable () -> Unit
    get() = {
        ReasonsSheetContent(
            transactionReasons = listOf(
                TransactionReasonModel(
                    isActive = true,
                    label = "پرداخت قبض برق",
                    id = "ELECTRICITY_BILL"
                ),
                TransactionReasonModel(
                    isActive = true,
                    label = "پرداخت قبض آب",
                    id = "WATER_BILL"
                ),
                TransactionReasonModel(
                    isActive = true,
                    label = "پرداخت قبض گاز",
                    id = "GAS_BILL"
                ),
                TransactionReasonModel(
                    isActive = true,
                    label = "پرداخت قبض تلفن",
                    id = "PHONE_BILL"
                ),
                TransactionReasonModel(
                    isActive = true,
                    label = "انتقال وجه شخصی",
                    id = "PERSONAL_TRANSFER"
                ),
                TransactionReasonModel(
                    isActive = false,
                    label = "غیر فعال - جاری نیست",
                    id = "INACTIVE_REASON"
                ),
            )
        )
    }
