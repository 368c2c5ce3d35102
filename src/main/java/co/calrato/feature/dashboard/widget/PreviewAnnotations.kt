package co.calrato.feature.dashboard.widget

import androidx.compose.ui.tooling.preview.Preview

/** The widgets' previews on a phone, light and dark. */
@Preview(name = "phone", device = "spec:width=411dp,height=891dp", showBackground = true)
@Preview(name = "phone dark", device = "spec:width=411dp,height=891dp", uiMode = 0x20, showBackground = true)
annotation class DevicesPreview
