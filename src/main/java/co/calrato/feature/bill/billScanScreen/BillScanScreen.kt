/*
 * Shows a camera screen that reads a bill barcode and hands back two ids. BillScanScreen checks
 * the camera permission, asks for it if needed, stores the outcome in the view model and renders
 * nothing until the view model's permissionGranted flow is true. BillScanScreenStateLess then lays
 * a fixed scanner frame over a live preview and splits each detected string into a bill id and a
 * payment id for onScanResult. CameraPreviewWithAnalyzer binds a back-camera preview and an
 * ImageAnalysis use case to the given lifecycle owner, feeds frames to BarcodeAnalyzer on one
 * background thread, and stops both when it leaves composition.
 */
package co.calrato.feature.bill.billScanScreen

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
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.components.scannerBox.ScannerBoxOverlay
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun BillScanScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    billScanViewModel: BillScanViewModel,
    onScanResult: (billId: String, paymentId: String) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collected with the lifecycle so the screen redraws when either the initial check or the
    // permission dialog sets the flag.
    val permissionGranted = billScanViewModel.permissionGranted.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()

    // The dialog result goes straight to the view model. On denial, a long failure snackbar is
    // launched and onBack is called at once, without waiting for the snackbar to finish.
    val permissionRequest = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = {
            billScanViewModel.setPermissionGranted(it)
            if (!it) {
                coroutineScope.launch {
                    SnackBarManager.showFailMessage(
                        "برای اسکن بارکد به دسترسی دوربین نیاز است",
                        duration = SnackbarDuration.Long
                    )
                }
                onBack.invoke()
            }
        }
    )

    // Keyed on Unit, so it runs once when the screen enters composition. The system dialog is
    // launched only when the permission is not already held.
    LaunchedEffect(Unit) {
        val granted = ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        billScanViewModel.setPermissionGranted(granted)
        if (!granted) {
            permissionRequest.launch(android.Manifest.permission.CAMERA)
        }
    }

    // While permission is pending or denied, this early return leaves the screen empty, so the
    // camera is never bound without the permission.
    if (!permissionGranted.value) return

    BillScanScreenStateLess(
        modifier = modifier.padding(contentPaddingValues),
        onScanResult = onScanResult,
        lifecycleOwner = lifecycleOwner
    )
}

@Composable
fun BillScanScreenStateLess(
    modifier: Modifier = Modifier,
    onScanResult: (billId: String, paymentId: String) -> Unit,
    lifecycleOwner: LifecycleOwner
) {
    // This scope is tied to this composable, so a parse still waiting on its delay is cancelled if
    // the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        CameraPreviewWithAnalyzer(
            modifier = Modifier.fillMaxSize(),
            lifecycleOwner = lifecycleOwner,
            onBarcodeDetected = { value ->
                // value: concatenated barcode string
                coroutineScope.launch {
                    // Waits 700 ms before parsing. Each call of the callback launches its own
                    // coroutine, so every detection that arrives is parsed and reported
                    // separately.
                    delay(700)
                    try {
                        // first 13 chars = billId, remaining = paymentId
                        val billIdRaw = value.take(13)
                        val paymentIdRaw = value.drop(13)
                        // Remove leading zeros but keep the values as strings
                        val billId = billIdRaw.trimStart('0')
                        val paymentId = paymentIdRaw.trimStart('0')
                        onScanResult(billId, paymentId)
                    }catch (e:Exception){
                        SnackBarManager.showMessage(UiText.DynamicString("مشکلی در اسکن بارکد به وجود آمد"),
                            SnackType.ERROR
                        )
                    }

                }
            }
        )

        // Drawn after the preview so it sits on top of it, with the 296 by 84 dp frame centred
        // over the full area.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            ScannerBoxOverlay(
                width = 296.dp,
                height = 84.dp
            )
        }

    }
}

/**
 * CameraX preview with an ImageAnalysis use case that passes frames to [BarcodeAnalyzer].
 */
@Composable
private fun CameraPreviewWithAnalyzer(
    modifier: Modifier = Modifier,
    lifecycleOwner: LifecycleOwner,
    onBarcodeDetected: (String) -> Unit
) {
    val context = LocalContext.current
    // remember keeps one provider future, view, executor and analyzer across recompositions. The
    // analyzer keeps the onBarcodeDetected lambda from the first composition.
    val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(context) }
    val previewView = remember { PreviewView(context) }
    // A single thread means the analyzer receives frames one at a time.
    val executor: ExecutorService = remember { Executors.newSingleThreadExecutor() }
    val analyzer = remember { BarcodeAnalyzer(onBarcodeDetected = onBarcodeDetected) }

    // The throwable is swallowed so that executor.shutdown still runs even if stopping the
    // analyzer fails.
    DisposableEffect(Unit) {
        onDispose {
            try {
                analyzer.stop()
            } catch (_: Throwable) { /* safe close */ }
            executor.shutdown()
        }
    }

    // factory returns the remembered PreviewView, sized to fill its parent.
    AndroidView(
        factory = {
            previewView.apply {
                layoutParams = ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        },
        modifier = modifier,
        update = { pv ->
            cameraProviderFuture.addListener({
                // The listener runs on the main executor only after the future completes, so get
                // returns without blocking.
                val provider = cameraProviderFuture.get()

                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(pv.surfaceProvider)
                }

                // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so each
                // analysis works on the newest frame.
                val imageAnalysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
                    .build()
                    .also {
                        it.setAnalyzer(executor, analyzer)
                    }

                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                // Rebind use-cases
                try {
                    // unbindAll clears any use cases bound by an earlier run of update before
                    // binding preview and analysis again. A binding failure is only logged under
                    // the tag "BillScan".
                    provider.unbindAll()
                    provider.bindToLifecycle(
                        lifecycleOwner,
                        cameraSelector,
                        preview,
                        imageAnalysis
                    )
                } catch (exc: Exception) {
                    Log.e("BillScan", "Camera binding failed", exc)
                }
            }, ContextCompat.getMainExecutor(context))
        }
    )
}
