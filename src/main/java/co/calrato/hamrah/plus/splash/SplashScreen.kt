/*
 * Renders the splash screen, asks for notification permission on newer Android versions and drives
 * the force update check in SplashScreenViewModel. An effect keyed on isNeedForeUpdate runs
 * checkForceUpdate each time it starts, and a false result leads to onFinish after one second. A
 * true result shows ForceUpdateDialog, whose button opens the server's download link. A failed
 * check leaves the flag unchanged and shows the error text with a retry button under the version
 * label.
 */
package co.calrato.hamrah.plus.splash

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.hamrah.plus.R
import co.calrato.hamrahplus.designsystem.components.button.PrimaryStrokeButton
import co.calrato.hamrahplus.designsystem.components.forceTheme.ForceLightStatusBar
import co.calrato.hamrahplus.designsystem.components.surface.MainSurfaceAnimated
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Light12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.theme.LocalPalette
import co.calrato.hamrahplus.designsystem.theme.SepahDarkPalette
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

@Serializable
public data object SplashScreen

/**
 * onFinish runs only after a successful check reports no forced update; appVersion is only
 * displayed and plays no part in the version comparison.
 */
@Composable
fun SplashScreen(
    modifier: Modifier = Modifier,
    appVersion: String = "Version: 1.0.0",
    onFinish: () -> Unit = { }
) {
    val context = LocalContext.current
    val splashScreenViewModel: SplashScreenViewModel = hiltViewModel()
    val uiState by splashScreenViewModel.uiState.collectAsStateWithLifecycle()
    //if uiState.isNeedForeUpdate is null , dont show dialog for splash screen update check time
    //if uiState.isNeedForeUpdate  is true, show dialog for splash screen update check time
    //if uiState.isNeedForeUpdate  is false, forceUpdateDialogOpen = false, close the dialog and do the onFinish behaviour
    val forceUpdateDialogOpen = uiState.isNeedForeUpdate
    //if android is 13 or higher, we need to ask notification permission
    val permissionResultLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        // The grant result is only logged; the splash flow goes on whether or not permission is
        // given.
        Log.e("permision", "SplashScreen: $it")
    }
    // Keyed on Unit, so the permission check runs once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions and already granted cases skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            permissionResultLauncher.launch(
                Manifest.permission.POST_NOTIFICATIONS
            )
        }
    }

    ForceLightStatusBar(true)

    // Restarts whenever isNeedForeUpdate changes, cancelling the previous run. On the first run
    // the value is null and checkForceUpdate is called. If that check succeeds with false, the
    // effect restarts, calls checkForceUpdate again, waits one second and calls onFinish. A true
    // value never reaches onFinish, and an error leaves null, so navigation waits for a retry.
    LaunchedEffect(forceUpdateDialogOpen) {
        splashScreenViewModel.checkForceUpdate()
        if (forceUpdateDialogOpen == false) {                                   // wait for 1 second and close the splash
            delay(1.seconds)
            onFinish()
        }
    }

    // Both null (check not finished or failed) and false skip the dialog; only a confirmed forced
    // update shows it.
    if (forceUpdateDialogOpen == true) {
        // let, not ?.let, also runs when the value is null, so a missing banner and a blank
        // message both fall back to the string resource.
        val msg = uiState.forceUpdateResult?.banner?.message.let {
            if (it.isNullOrBlank()) {
                stringResource(R.string.new_version_update_it)
            } else it
        }
        ForceUpdateDialog(
            onButtonClick = {
                val downloadLink = uiState.forceUpdateResult?.version?.downloadLink ?: ""
                if (downloadLink.length > 0) {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink))
                    context.startActivity(browserIntent)
                }
            },
            bodyMessage = msg
        )
    }

    // Overrides LocalPalette with the dark palette for the whole splash tree, whatever palette the
    // surrounding theme provides.
    CompositionLocalProvider(LocalPalette provides SepahDarkPalette) {
        MainSurfaceAnimated(
            modifier = modifier
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The logo spans the full width minus 28dp on each side; the null
                    // contentDescription marks it as decorative for accessibility.
                    Image(
                        painter = painterResource(id = co.calrato.hamrahplus.ui.resouces.R.drawable.app_icon),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(28.dp),
                        contentDescription = null
                    )
                    Bold14(
                        text = "سامانه همراه پلاس بانک سپه",
                        color = AppTheme.palette.tertiary4,
                    )
                }
                Box(
                    modifier = Modifier
                        .align(alignment = Alignment.BottomCenter)
                        .padding(bottom = 16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Light12(
                            text = appVersion,
                            modifier = Modifier.padding(horizontal = 0.dp, vertical = 24.dp),
                            color = AppTheme.palette.tertiary4
                        )
                        // The error block appears only once a check has failed and set
                        // forceUpdateError.
                        uiState.forceUpdateError?.let { err ->
                            Column(
                                modifier = Modifier.padding(16.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // While a retry is in flight, the message is hidden and the button
                                // shows its loading state instead.
                                if (uiState.isLoading.not()) {
                                    Light12(
                                        text = err,
                                        color = AppTheme.palette.tertiary4,
                                    )
                                }
                                Spacer(modifier = Modifier.height(16.dp))
                                // checkForceUpdate is a suspend function, so the click launches it
                                // in a scope tied to this block's composition; leaving composition
                                // cancels it.
                                val coroutineScope = rememberCoroutineScope()
                                PrimaryStrokeButton(
                                    text = "تلاش مجدد",
                                    isLoading = uiState.isLoading,
                                    onClick = {
                                        coroutineScope.launch { splashScreenViewModel.checkForceUpdate() }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun SplashScreenPreview() {
    HamrahPlusTheme {
    }
}
