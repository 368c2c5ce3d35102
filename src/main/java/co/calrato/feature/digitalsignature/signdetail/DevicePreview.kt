package co.calrato.feature.digitalsignature.signdetail

import androidx.compose.ui.tooling.preview.Preview

/** A preview on a phone-sized device, with its background. */
@Preview(device = "spec:width=411dp,height=891dp", showBackground = true)
annotation class DevicePreview
