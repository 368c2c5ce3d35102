/*
 * Runs the camera permission check, the camera binding and the delivery of scan results for the
 * cheque QR step. A first effect checks the permission and requests it if missing. The launcher
 * writes its result back to the view model, and a refusal shows a message and closes the screen.
 * The camera view composes only once the view model reports the permission. Frames go to
 * BarcodeAnalyzer on a single background thread and its results reach the view model, while a
 * second effect collects the view model's events and calls the latest callback.
 */
package co.calrato.feature.cheque.scanner

import android.content.pm.PackageManager
import android.util.Log
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.hamrahplus.designsystem.components.scannerBox.ScannerBoxOverlay
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

/**
 * The QR step of the cheque flows: asks for the camera, shows the back camera with a square scan
 * box, and hands the first Sayad QR value that [BarcodeAnalyzer] reads to [onScanSuccess] through
 * [ScanViewModel.scannedEvent].
 */
@Composable
fun ScanScreen(
    modifier: Modifier,
    contentPadding: PaddingValues,
    viewModel: ScanViewModel,
    onScanSuccess: (String) -> Unit,
    onCloseScreen: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val permissionGranted by viewModel.permissionGranted.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    // rememberUpdatedState lets the collector, which starts once, call whichever onScanSuccess the
    // last recomposition passed.
    val onScanned by rememberUpdatedState(onScanSuccess)

    val permissionRequest = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            viewModel.setPermissionGranted(granted)
            if (!granted) {
                coroutineScope.launch {
                    SnackBarManager.showFailMessage(
                        "برای اسکن بارکد به دسترسی دوربین نیاز است",
                        duration = SnackbarDuration.Long
                    )
                }
                // The message is launched and the screen closed right away, without waiting for
                // the snackbar to finish.
                onCloseScreen()
            }
        }
    )

    // Keyed on Unit, this check runs once when the screen enters composition; a grant made in the
    // system dialog arrives through the launcher instead.
    LaunchedEffect(Unit) {
        val granted = ContextCompat.checkSelfPermission(
            context, android.Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        viewModel.setPermissionGranted(granted)
        if (!granted) permissionRequest.launch(android.Manifest.permission.CAMERA)
    }

    LaunchedEffect(viewModel) {
        viewModel.scannedEvent.collect { onScanned(it) }
    }

    // Until the permission is known to be granted, nothing below is composed, so no camera is
    // bound and no analyzer thread is created.
    if (!permissionGranted) return

    Box(modifier.padding(contentPadding).fillMaxSize(), contentAlignment = Alignment.Center) {
        val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(context) }
        // One remembered thread runs the analyzer, so frames are handled one at a time; with
        // KEEP_ONLY_LATEST, frames that arrive while it is busy are dropped in favor of the
        // newest.
        val executor = remember { Executors.newSingleThreadExecutor() }
        val analyzer = remember { BarcodeAnalyzer(onBarcodeDetected = viewModel::onBarcodeScanned) }
        // On leaving composition the analyzer is stopped and its thread shut down; the camera use
        // cases are bound to the lifecycle owner and are released with it.
        DisposableEffect(Unit) {
            onDispose {
                analyzer.stop()
                executor.shutdown()
            }
        }
        AndroidView(
            factory = {
                PreviewView(it).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { previewView ->
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(previewView.surfaceProvider)
                }
                val imageAnalysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                    .also { it.setAnalyzer(executor, analyzer) }
                try {
                    // get blocks until the provider is ready, and the update block runs on the
                    // main thread; unbindAll first clears any earlier binding so that a rerun of
                    // update does not stack use cases.
                    val provider = cameraProviderFuture.get()
                    provider.unbindAll()
                    provider.bindToLifecycle(
                        lifecycleOwner,
                        CameraSelector.DEFAULT_BACK_CAMERA,
                        preview,
                        imageAnalysis
                    )
                } catch (exc: Exception) {
                    // A binding failure is only logged, and the screen stays open.
                    Log.e("ChequeScan", "Camera binding failed", exc)
                }
            }
        )
        ScannerBoxOverlay(width = 240.dp, height = 240.dp)
    }
}
