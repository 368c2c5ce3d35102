package co.calrato.hamrahplus.designsystem.components.successScreen

// Model برای هر آیتم در کارت
data class SuccessScreenItem(
    val key: String,
    val value: String,
    val imageRes: Int? = null,
    val isMultiLine: Boolean = false,
    val showSpacer: Boolean = false
)
