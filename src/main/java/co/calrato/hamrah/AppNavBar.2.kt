package co.calrato.hamrah

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.fillMaxWidth

@Preview(fontScale = 1.0f, showBackground = true)
@Composable
internal fun AppNavBarPreview() {
    // rememberSaveable keeps the chosen destination across recomposition and configuration
    // changes, so tapping an item in interactive preview moves the selection.
    var selectedNavBarDestination by rememberSaveable { mutableStateOf(NavBarDestination.Dashboard) }
    AppNavBar(
        modifier = Modifier.fillMaxWidth(),
        onNavigateToDestination = { selectedNavBarDestination = it },
        currentDestination = selectedNavBarDestination,
    )
}
