/*
 * Shows branches as markers on a Neshan map, with a bottom panel that describes the selected
 * branch and offers call and route actions. BranchesOnMapScreen collects the selection, the branch
 * list and a show-selected-only flag from BranchesSharedViewModel, asks the view model which
 * branches to draw, and passes plain values to BranchesOnMapScreenContent. NeshanMap hosts a
 * remembered MapView inside AndroidView. Its update lambda redraws every marker and moves the
 * camera whenever its inputs change. A marker click goes back through onBranchClick to
 * selectBranch, which updates the flows and so triggers the next redraw. The buttons hand off to
 * the dialer or to a geo URI handler through intents, and failures are logged or shown through
 * SnackBarManager.
 */
package co.calrato.feature.branches

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.components.button.PrimaryButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.chip.Badge
import co.calrato.hamrahplus.designsystem.components.surface.MainSurface
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import co.calrato.hamrahplus.ui.resouces.R
import com.carto.styles.AnimationStyleBuilder
import com.carto.styles.AnimationType
import com.carto.styles.MarkerStyle
import com.carto.styles.MarkerStyleBuilder
import com.carto.utils.BitmapUtils
import kotlinx.coroutines.delay
import org.neshan.common.model.LatLng
import org.neshan.mapsdk.MapView
import org.neshan.mapsdk.model.Marker
import kotlin.time.Duration.Companion.milliseconds

/**
 * Stateful entry point: collects the three view-model flows with lifecycle awareness and maps the
 * nullable selection onto the non-null parameters that the stateless content expects.
 */
@Composable
fun BranchesOnMapScreen(
    modifier: Modifier = Modifier,
    sharedViewModel: BranchesSharedViewModel,
    contentPaddingValues: PaddingValues = PaddingValues()
) {
    val selectedBranch by sharedViewModel.selectedBranch.collectAsStateWithLifecycle()
    val branches by sharedViewModel.branches.collectAsStateWithLifecycle()
    val showSelectedBranchOnlyOnMap by sharedViewModel.showSelectedBranchOnlyOnMap.collectAsStateWithLifecycle()
    // Recomputed on every recomposition from the three collected values; the filtering is done in
    // the view model, so this screen draws whatever list it returns.
    val visibleBranches: List<BranchItemModel> =
        sharedViewModel.getVisibleBranchesForMap(branches, selectedBranch, showSelectedBranchOnlyOnMap)
    // With no selection the panel shows empty strings and an open badge, because isOpen falls back
    // to true, and both buttons are disabled through isEnabled.
    BranchesOnMapScreenContent(
        modifier = modifier,
        contentPaddingValues = contentPaddingValues,
        branchName = selectedBranch?.branchName ?: "",
        branchCode = selectedBranch?.branchCode ?: "",
        branchAddress = selectedBranch?.branchAddress ?: "",
        isOpen = selectedBranch?.isOpen ?: true,
        isEnabled = selectedBranch != null,
        branches = visibleBranches,
        selectedBranch = selectedBranch,
        onBranchClick = remember(sharedViewModel) { { branch: BranchItemModel -> sharedViewModel.selectBranch(branch) } }
    )
}

/**
 * Stateless layout in which every shown value comes from parameters, so the preview can call it
 * with only the three strings. The panel overlays the bottom of the map rather than shrinking it.
 */
@Composable
fun BranchesOnMapScreenContent(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    branchName: String,
    branchCode: String,
    branchAddress: String,
    isOpen: Boolean = true,
    isEnabled: Boolean = true,
    branches: List<BranchItemModel> = emptyList(),
    selectedBranch: BranchItemModel? = null,
    onBranchClick: (BranchItemModel) -> Unit = {}
) {
    MainSurface(
        modifier = modifier
            .fillMaxSize()
            .padding(contentPaddingValues)
    ) {
        // Read here so the button lambdas below can start intents; it is also a remember key, so
        // those lambdas are rebuilt if the context changes.
        val context = LocalContext.current
        // Box draws its children in order, so the map lies underneath and the bottom panel is
        // drawn on top of it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
        ) {

            // ✅ Neshan map
            NeshanMap(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                branches = branches,
                selectedBranch = selectedBranch,
                onBranchClick = onBranchClick
            )

            // ✅ Bottom sheet
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(
                        AppTheme.palette.background2,
                        RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp)
                    )
                    .padding(top = 16.dp)
            ) {

                Column(Modifier) {

                    /* ---------- Header ---------- */
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The text column takes 0.8 of the header row by weight and the logo box
                        // the remaining 0.2, so both scale with the screen width.
                        Column(
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .weight(0.8f)
                        ) {
                            // Forces left-to-right order for this row only, so the badge stays at
                            // the start edge and the name follows it even when the app lays out
                            // right-to-left.
                            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // Open uses label01 and closed uses label02; the background is
                                    // the same colour at 20% alpha, so the text keeps the
                                    // full-strength colour on a tinted pill.
                                    val bgColor =
                                        if (isOpen) AppTheme.palette.label01.copy(0.2f)
                                        else AppTheme.palette.label02.copy(0.2f)

                                    val fgColor =
                                        if (isOpen) AppTheme.palette.label01
                                        else AppTheme.palette.label02

                                    Badge(
                                        text = if (isOpen) "باز است تا 16:00" else "تعطیل",
                                        modifier = Modifier
                                            .padding(horizontal = 12.dp, vertical = 2.dp),
                                        color = bgColor,
                                        textColor = fgColor
                                    )
                                    // weight(1f) gives the name all the width the badge and the 8
                                    // dp spacing leave in the row.
                                    Bold14(
                                        text = branchName,
                                        modifier = Modifier.weight(1f),
                                        color = AppTheme.palette.tertiary5
                                    )
                                }
                            }
                            Regular12(
                                text = "$branchCode کد ",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 4.dp),
                                color = AppTheme.palette.primary
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            Regular12(
                                text = branchAddress,
                                modifier = Modifier.fillMaxWidth(),
                                color = AppTheme.palette.tertiary3
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                        }

                        Box(
                            modifier = Modifier
                                .weight(0.2f)
                                .clip(RoundedCornerShape(20.dp))
                                .background(AppTheme.palette.background1),
                            contentAlignment = Alignment.Center
                        ) {
                            // Color.Unspecified keeps the drawable's own colours instead of
                            // tinting it with the content colour.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_sepah_trimmed),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(72.dp)
                                    .padding(8.dp),
                                tint = Color.Unspecified
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    /* ---------- Buttons ---------- */
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Min)
                            .padding(horizontal = 24.dp),
                        horizontalArrangement = Arrangement.Absolute.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {

                        // Keyed on selectedBranch and context, so the lambda captures the current
                        // branch; without the keys, a branch selected earlier would still be
                        // dialled after the selection changes.
                        val onCallClicked: () -> Unit = remember(selectedBranch, context) {
                            {
                                if (selectedBranch != null) {
                                    dialBranchPhone(context, selectedBranch)
                                }
                            }
                        }
                        // Both buttons use weight 0.5 and fillMaxHeight, and the row's
                        // IntrinsicSize.Min height makes the two buttons equal to the taller one.
                        SecondaryButton(
                            text = "تماس با شعبه",
                            enable = isEnabled,
                            onClick = onCallClicked,
                            icon = {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_call),
                                    contentDescription = null
                                )
                            },
                            modifier = Modifier
                                .weight(0.5f)
                                .fillMaxHeight()
                        )
                        // Unlike the call action, a missing selection here shows an error snack
                        // instead of doing nothing; missing coordinates are reported inside
                        // openNavigationApp.
                        val onNavigationClicked: () -> Unit = remember(selectedBranch, context) {
                            {
                                if (selectedBranch != null) {
                                    openNavigationApp(context, selectedBranch)
                                } else {
                                    SnackBarManager.showMessageAsync(
                                        UiText.DynamicString("اطلاعات موقعیت شعبه برای مسیریابی موجود نیست"),
                                        SnackType.ERROR
                                    )
                                }
                            }
                        }
                        PrimaryButton(
                            text = "مسیریابی",
                            enable = isEnabled,
                            onClick = onNavigationClicked,
                            icon = {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_route),
                                    contentDescription = null
                                )
                            },
                            modifier = Modifier
                                .weight(0.5f)
                                .fillMaxHeight()
                        )
                    }

                    Spacer(modifier = Modifier.height(24.dp))
                }
            }

        }
    }
}

/**
 * Log tag shared by the dialer and navigation helpers; the map update logs under its own literal
 * tag.
 */
private const val TAG_MAP = "BranchesOnMapScreen"

/**
 * Builds a tel: URI from the state prefix and the telephone number and opens the dialer without
 * placing the call. It returns silently when the trimmed number is empty. Example: prefix "021"
 * and number " 1234 567" trim to "1234 567", concatenate to "0211234 567", and whitespace removal
 * gives "0211234567".
 */
private fun dialBranchPhone(context: Context, branch: BranchItemModel) {
    val number = branch.telephone.trim().ifEmpty { null } ?: return
    val prefix = branch.statePrefixCode.trim().ifBlank { branch.statePrefixCode }
    val rawEnding = if (prefix.isNotEmpty()) "$prefix$number" else number
    val sanitized = rawEnding.replace(Regex("\\s+"), "")
    // Uri.encode escapes characters such as + or # so they survive inside the URI.
    // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a context that is not an Activity.
    val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${Uri.encode(sanitized)}")).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    // An Activity context is used as it is; any other context is replaced by the application
    // context before the start.
    val safeContext =
        if (context is Activity) context else context.applicationContext
    // Failures here are only logged, so the user sees no message when no dialer exists, unlike in
    // openNavigationApp.
    try {
        safeContext.startActivity(dialIntent)
    } catch (e: ActivityNotFoundException) {
        Log.e(TAG_MAP, "Dialer not found", e)
    } catch (e: Exception) {
        Log.e(TAG_MAP, "Failed to launch dialer", e)
    }
}

/**
 * Opens whatever app handles a geo: URI, both centred on and querying the branch coordinates.
 * Example: latitude 35.7 and longitude 51.4 give geo:35.7,51.4?q=35.7,51.4. A missing coordinate,
 * a missing handler or any other launch error ends in an error snack rather than an exception.
 */
private fun openNavigationApp(context: Context, branch: BranchItemModel) {
    val lat = branch.branchLatitude
    val lon = branch.branchLongitude
    
    if (lat == null || lon == null) {
        SnackBarManager.showMessageAsync(
            UiText.DynamicString("اطلاعات موقعیت شعبه برای مسیریابی موجود نیست"),
            SnackType.ERROR
        )
        return
    }
    
    // Geo URI intent, handled by an installed map application
    val uri = Uri.parse("geo:$lat,$lon?q=$lat,$lon")
    
    // NEW_TASK is needed because the composition context is passed straight through here, not
    // swapped for an Activity as in dialBranchPhone.
    val mapIntent = Intent(Intent.ACTION_VIEW, uri).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    
    // The ActivityNotFoundException catch must stay before the generic Exception catch; otherwise
    // the message about no installed map app could never be shown.
    try {
        context.startActivity(mapIntent)
    } catch (e: ActivityNotFoundException) {
        SnackBarManager.showMessageAsync(
            UiText.DynamicString("برنامه نقشه\u200cای برای باز کردن مسیر نصب نیست"),
            SnackType.ERROR
        )
    } catch (e: Exception) {
        Log.e(TAG_MAP, "Failed to launch navigation", e)
        SnackBarManager.showMessageAsync(
            UiText.DynamicString("امکان باز کردن برنامه مسیریابی وجود ندارد"),
            SnackType.ERROR
        )
    }
}

/**
 * Drawn in place of the map under inspection mode, so previews never construct a MapView.
 */
@Composable
fun MapPlaceholder(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.palette.background1),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_route),
                contentDescription = "Map placeholder",
                modifier = Modifier.size(64.dp),
                tint = AppTheme.palette.tertiary3
            )
            Spacer(modifier = Modifier.height(16.dp))
            Regular14(
                text = "نقشه در پیش\u200cنمایش نمایش داده نمی\u200cشود",
                color = AppTheme.palette.tertiary3
            )
        }
    }
}

/**
 * Shows the content with empty texts and default parameters: no branches, no selection, an open
 * badge and enabled buttons; NeshanMap draws MapPlaceholder here.
 */
@Composable
@PreviewLightDark
fun BranchesOnMapScreenPreview() {
    HamrahPlusTheme {
        BranchesOnMapScreenContent(
            branchName = "",
            branchCode = "",
            branchAddress = ""
        )
    }
}

/* ------------------- Neshan Map Composable ------------------- */

@Composable
fun rememberNeshanMapView(): MapView {
    val ctx = LocalContext.current

    // One MapView per context, kept across recompositions; a new context creates a new view.
    val view = remember(ctx) { MapView(ctx) }

    // When the view leaves composition or the key changes, the only cleanup done here is
    // clearMarkers.
    DisposableEffect(view) {
        onDispose {
            view.clearMarkers()
        }
    }

    return view
}

/**
 * Turns a drawable resource into a Carto marker style of the given size. The style uses a
 * smoothstep fade and a spring size animation, with phase-in and phase-out durations of 0.5.
 */
private fun createMarkerStyle(
    context: Context,
    drawableRes: Int,
    markerSize: Float
): MarkerStyle {
    val bmp = createBitmapFromDrawable(context, drawableRes)
    val carto = BitmapUtils.createBitmapFromAndroidBitmap(bmp)

    val styleBuilder = MarkerStyleBuilder().apply {
        setSize(markerSize)
        setBitmap(carto)
    }
    val animBuilder = AnimationStyleBuilder().apply {
        setFadeAnimationType(AnimationType.ANIMATION_TYPE_SMOOTHSTEP)
        setSizeAnimationType(AnimationType.ANIMATION_TYPE_SPRING)
        setPhaseInDuration(0.5f)
        setPhaseOutDuration(0.5f)
    }

    // The animation style has to be attached before buildStyle, because the built MarkerStyle is
    // what each Marker keeps.
    styleBuilder.setAnimationStyle(animBuilder.buildStyle())
    return styleBuilder.buildStyle()
}

/**
 * Returns the drawable's own bitmap when it is a BitmapDrawable. Anything else, such as a vector,
 * is rendered into a new ARGB_8888 bitmap at its intrinsic size. A null drawable or a non-positive
 * intrinsic size, for example -1, falls back to 1 pixel, so createBitmap never receives zero.
 */
private fun createBitmapFromDrawable(
    ctx: Context,
    drawableRes: Int
): android.graphics.Bitmap {
    val drawable = ContextCompat.getDrawable(ctx, drawableRes)
    if (drawable is BitmapDrawable) {
        drawable.bitmap?.let { return it }
    }

    val width = drawable?.intrinsicWidth?.takeIf { it > 0 } ?: 1
    val height = drawable?.intrinsicHeight?.takeIf { it > 0 } ?: 1

    val bmp = android.graphics.Bitmap.createBitmap(
        width,
        height,
        android.graphics.Bitmap.Config.ARGB_8888
    )

    val canvas = Canvas(bmp)
    // Bounds are set before draw because a drawable's default bounds are empty and it would paint
    // nothing.
    drawable?.setBounds(0, 0, width, height)
    drawable?.draw(canvas)

    return bmp
}
/**
 * Hosts the MapView and redraws the markers and camera whenever its inputs change.
 * hasLayoutOccurred becomes true after the view's first layout; a LaunchedEffect then waits 300 ms
 * and sets isMapReady. Until that flag is set, a dimmed overlay with a spinner covers the map.
 */
@Composable
fun NeshanMap(
    modifier: Modifier = Modifier,
    branches: List<BranchItemModel> = emptyList(),
    selectedBranch: BranchItemModel? = null,
    onBranchClick: (BranchItemModel) -> Unit = {}
) {
    // The early return comes before any remember call, so previews never create a MapView or
    // decode marker bitmaps.
    if (LocalInspectionMode.current) {
        MapPlaceholder(modifier = modifier)
        return
    }

    val context = LocalContext.current
    val mapView = rememberNeshanMapView()
    // Both flags are plain remembered state, so they reset to false if NeshanMap leaves
    // composition and returns.
    val hasLayoutOccurred = remember { mutableStateOf(false) }
    val isMapReady = remember { mutableStateOf(false) }

    // Built once per context because each style decodes a drawable into a bitmap; the selected
    // marker has size 60 and the others size 40.
    val selectedMarkerStyle = remember(context) {
        createMarkerStyle(
            context = context,
            drawableRes = R.drawable.map_marker_selected_png,
            markerSize = 60f
        )
    }

    val unselectedMarkerStyle = remember(context) {
        createMarkerStyle(
            context = context,
            drawableRes = R.drawable.map_marker_unselected_png,
            markerSize = 40f
        )
    }

    // Keyed on the layout flag, so the effect restarts when the flag turns true; the first run,
    // with false, does nothing.
    LaunchedEffect(hasLayoutOccurred.value) {
        if (hasLayoutOccurred.value) {
            delay(300.milliseconds)
            isMapReady.value = true
        }
    }

    // Keyed on every outside value it reads, so AndroidView receives a new update lambda and runs
    // it again when the branches, selection, styles or callback change. Each run rebuilds the
    // whole marker set.
    val updateMap: (MapView) -> Unit = remember(branches, selectedBranch, selectedMarkerStyle, unselectedMarkerStyle, onBranchClick) {
        { updatedMapView: MapView ->
            updatedMapView.doOnLayout {
                // doOnLayout runs at once if the view is already laid out and otherwise after the
                // next layout; the guard makes only the first call write the state.
                if (!hasLayoutOccurred.value) {
                    hasLayoutOccurred.value = true
                }
            }

            try {
                // Clearing first stops markers from piling up across repeated update runs.
                updatedMapView.clearMarkers()
                updatedMapView.setMyLocationEnabled(false)
                // Prepare markers for all branches
                val markers = ArrayList<Marker>()
                // A branch missing either coordinate gets no marker, so the marker list can be
                // shorter than the branch list.
                for (branch in branches) {
                    branch.branchLatitude?.let { lat ->
                        branch.branchLongitude?.let { lon ->
                            val latLng = LatLng(lat, lon)
                            // Use different marker style for selected branch
                            val style = if (branch == selectedBranch) {
                                // The selected style goes only to a branch equal to selectedBranch
                                // under BranchItemModel's equals.
                                selectedMarkerStyle
                            } else {
                                unselectedMarkerStyle
                            }
                            markers.add(Marker(latLng, style))
                        }
                    }
                }
                
                // Get selected branch coordinates
                val selectedBranchLatLng = selectedBranch?.let { branch ->
                    branch.branchLatitude?.let { lat ->
                        branch.branchLongitude?.let { lon ->
                            LatLng(lat, lon)
                        }
                    }
                }
                
                // With no markers, the camera goes to a fixed coordinate and no click listener is
                // set during this run.
                if (markers.isNotEmpty()) {
                    // Add all markers to the map
                    updatedMapView.addMarkers(markers)
                    
                    // Set marker click listener
                    updatedMapView.setOnMarkerClickListener { clickedMarker ->
                        val clickedLatLng = clickedMarker.latLng
                        // The clicked branch is found by exact coordinate equality with the marker
                        // position, so two branches at the same point resolve to the first one in
                        // list order.
                        val clickedBranch = branches.find { branch ->
                            branch.branchLatitude == clickedLatLng?.latitude && 
                            branch.branchLongitude == clickedLatLng?.longitude
                        }
                        if (clickedBranch != null) {
                            onBranchClick(clickedBranch)

                            // Zoom to marker animation when marker is clicked
                            clickedMarker.latLng?.let { position ->
                                val zoomAnimationDuration = 0.5f
                                // This moves the camera to the clicked marker. The selection
                                // change made through onBranchClick also reruns update, which
                                // centres on the selected branch again.
                                updatedMapView.moveCamera(position, zoomAnimationDuration)
                            }
                        }
                    }
                    
                    // Zoom to selected branch if it exists
                    if (selectedBranch != null && selectedBranchLatLng != null) {
                        val zoomAnimationDuration = 0.5f
                        updatedMapView.moveCamera(selectedBranchLatLng, zoomAnimationDuration)
                    } else if (selectedBranch != null) {
                        // If we have a selectedBranch but no coordinates, just focus on Tehran
                        val defaultLatLng = LatLng(35.6892, 51.389)
                        // Reached when a branch is selected but has no coordinates; the camera
                        // goes to the same fixed coordinate used when there are no markers.
                        updatedMapView.moveCamera(defaultLatLng, 0.5f)
                    } else {
                        // If no selection, focus on the first branch
                        val firstBranchLatLng = markers.first().latLng
                        // markers is non-empty in this branch, so first() cannot throw; it is the
                        // first branch in list order that has both coordinates.
                        firstBranchLatLng?.let { position ->
                            val zoomAnimationDuration = 0.5f
                            updatedMapView.moveCamera(position, zoomAnimationDuration)
                        }
                    }
                } else {
                    // Fallback location when no branches are available
                    val fallback = LatLng(35.6892, 51.389)
                    val zoomAnimationDuration = 0.5f
                    updatedMapView.moveCamera(fallback, zoomAnimationDuration)
                }
            } catch (e: Exception) {
                // Any failure while redrawing is logged and swallowed, so composition continues;
                // the map keeps whatever state the run had reached.
                Log.e("NeshanMap", "map render failed", e)
            }
        }
    }

    Box(modifier) {
        // factory returns the view that is already remembered, so AndroidView does not create the
        // map itself; update runs after factory and again whenever updateMap changes.
        AndroidView(
            factory = { mapView },
            update = updateMap,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(24.dp))
        )

        // The overlay is drawn above the map by zIndex until isMapReady is set, about 300 ms after
        // the first layout.
        if (!isMapReady.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(1f)
                    .background(Color.Black.copy(alpha = 0.25f))
                    .pointerInput(Unit) { /* absorb touches */ },
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = Color.White)
            }
        }
    }
}
