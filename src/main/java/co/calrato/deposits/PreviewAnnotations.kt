package co.calrato.deposits

import androidx.compose.ui.tooling.preview.Preview

/** The screen's previews, light and dark. */
@Preview(name = "light", showBackground = true)
@Preview(name = "dark", uiMode = 0x20, showBackground = true)
annotation class AppPreviewGroup
