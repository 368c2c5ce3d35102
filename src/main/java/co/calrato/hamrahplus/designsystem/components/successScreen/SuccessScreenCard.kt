package co.calrato.hamrahplus.designsystem.components.successScreen

// Model برای هر کارت در صفحه موفقیت
data class SuccessScreenCard(
    val items: List<SuccessScreenItem>
)
