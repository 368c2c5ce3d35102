/*
 * Builds a fixed success screen: two SuccessScreenCard lists of key/value rows are wrapped in a
 * SuccessScreenConfig and handed to ModularSuccessScreen, together with a separate text shown
 * above the first card. Data flows one way, from the lists into the config and then to the screen.
 * Nothing is remembered across recompositions, so the lists are rebuilt each time the lambda runs.
 */
package co.calrato.hamrahplus.designsystem.components.successScreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {
    /**
     * Kept as a val so the same composable lambda instance is reused wherever it is referenced; it
     * takes no parameters and reads no state.
     */
    internal val lambda1403657393: @Composable () -> Unit = @Composable {
        // In each card only the last item sets showSpacer to false, and the approvers row sets
        // isMultiLine because its value holds newline-separated lines.
        val successScreenCards = listOf(
            SuccessScreenCard(items = listOf(
                SuccessScreenItem(
                    key = "شناسه کارپوشه",
                    value = "4556346",
                    showSpacer = true
                ),
                SuccessScreenItem(
                    key = "حساب مبدا",
                    value = "0578963407986334",
                    showSpacer = true
                ),
                SuccessScreenItem(
                    key = "حساب مقصد",
                    value = "310-110842142-3",
                    showSpacer = true
                ),
                SuccessScreenItem(
                    key = "نوع انتقال",
                    value = "درون بانکی",
                    showSpacer = true
                ),
                SuccessScreenItem(
                    key = "تاریخ و ساعت",
                    value = "1402/03/25 - 14:30",
                    showSpacer = false
                )
            )),
            SuccessScreenCard(items = listOf(
                SuccessScreenItem(
                    key = "ثبت کننده",
                    value = "رضا کامرانی",
                    showSpacer = true
                ),
                SuccessScreenItem(
                    key = "مبلغ",
                    value = "330000000 ریال",
                    showSpacer = true
                ),
                SuccessScreenItem(
                    key = "تایید کنندگان",
                    value = "رضا کامرانی\nسارا نیکزاد\nعلی رستمی",
                    isMultiLine = true,
                    showSpacer = true
                ),
                SuccessScreenItem(
                    key = "اجرا کننده",
                    value = "رضا کامرانی",
                    showSpacer = true
                ),
                SuccessScreenItem(
                    key = "تاریخ انقضا",
                    value = "1402/03/25 - 14:30",
                    showSpacer = false
                )
            ))
        )
        // The empty onReturnClick makes the return button do nothing, and onShareClick stays at
        // its null default.
        ModularSuccessScreen(
            firstCardTopText = "اجرای عملیات و مشاهده فرآیند، پس از تایید همه تاییدکنندگان مجاز، از طریق منوی کارپوشه امکان‌پذیر می‌باشد",
            config = SuccessScreenConfig(
                successMessage = "کارپوشه با موفقیت ایجاد شد",
                cards = successScreenCards,
                returnButtonText = "بازگشت به صفحه همه خدمات",
        onReturnClick = { }
    )
)
    }
}
