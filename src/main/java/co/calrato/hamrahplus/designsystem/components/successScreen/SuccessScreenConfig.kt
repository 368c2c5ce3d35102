package co.calrato.hamrahplus.designsystem.components.successScreen

// Configuration کلی صفحه موفقیت
data class SuccessScreenConfig(
    val successMessage: String,
    val cards: List<SuccessScreenCard>,
    val returnButtonText: String = "بازگشت به صفحه همه خدمات",
    val onReturnClick: () -> Unit,
    val onShareClick: (() -> Unit)? = null
)
