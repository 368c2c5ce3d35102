/*
 * Renders the profile page and connects it to ProfileViewModel. The stateful ProfileScreen
 * overload reads user info and UI state from a Hilt view model, owns the three bottom sheet states
 * and the change-username alert, and passes plain callbacks to the stateless overload. The
 * stateless overload lays out a header and two ProfileSection cards. Row taps go back up: some
 * call the caller's navigation lambdas directly, and others set view model flags, such as the
 * logout sheet or the username alert, whose state changes then show that sheet or alert. Logout
 * finishes only when viewModel.effect emits, which calls onLogout.
 */
package co.calrato.feature.profile

import kotlinx.serialization.Serializable
import android.content.pm.PackageInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.changeusername.ChangeUsernameAlertMessage
import co.calrato.core.network.TokenManager
import co.calrato.feature.sheet.BiometricBottomSheet
import co.calrato.feature.sheet.ThemeSettingSheet
import co.calrato.hamrahplus.designsystem.components.baseSheet.BaseSheet
import co.calrato.hamrahplus.designsystem.components.chip.Badge
import co.calrato.hamrahplus.designsystem.components.text.Bold32
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.components.text.Regular16
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import kotlinx.coroutines.launch

/**
 * Serializable, field-less object with the same name as the composables; Kotlin keeps the type and
 * the functions apart.
 */
@Serializable
data object ProfileScreen

/**
 * Stateful entry point. It gets ProfileViewModel through Hilt, collects its StateFlows as
 * lifecycle-aware state, and maps row actions either to caller lambdas or to view model calls.
 * Layout is left to the stateless overload below.
 */
@Composable
fun ProfileScreen(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    onLogout: () -> Unit = {},
    onContact: () -> Unit = {},
    onChangePassword: () -> Unit = {},
    onChangeUsername: () -> Unit = {},
    onShowChangelog: () -> Unit = {}
) {
    val viewModel: ProfileViewModel = hiltViewModel()
    val profileInfo by viewModel.userInfo.collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    
    // Get app version
    val appVersion = remember(context) {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
    
    // Trigger changelog refresh when screen is shown with app version
    LaunchedEffect(appVersion) {
        viewModel.refreshChangelog(appVersion)
    }
    // The theme and biometric sheets skip the half-expanded state. The logout sheet below keeps
    // it, so it can rest partly open.
    val biometricSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val themeSettingSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val logoutSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // Saved flags, so a theme or biometric sheet that was requested stays requested after a
    // configuration change.
    var showThemeBottomSheet by rememberSaveable { mutableStateOf(false) }
    var showBiometricBottomSheet by rememberSaveable { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Every emission of viewModel.effect calls onLogout without checking its type; the shown
    // ProfileEffect has only UserLoggedOut. Because the effect is keyed on the flow, collection
    // restarts only if the flow instance changes.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collect {
            onLogout()
        }
    }
    // Only a change to true animates the sheet open. Closing goes through the cancel path and
    // onDismissed below, which clear the flag.
    LaunchedEffect(uiState.isVisibleLogoutSheet) {
        if (uiState.isVisibleLogoutSheet) {
            logoutSheetState.show()
        }
    }
    LaunchedEffect(uiState.showChangeUsernameAlert) {

    }

    Box(modifier = modifier) {
        // The username row does not navigate directly: it only asks the view model to show the
        // alert, and the caller's onChangeUsername runs later from the alert's accept button. The
        // logout row likewise only raises the sheet flag.
        ProfileScreen(
            modifier = Modifier.fillMaxSize(),
            profileUiModel = profileInfo,
            contentPaddingValues = contentPaddingValues,
            showChangelogUpdateBadge = uiState.isChangelogUpdateAvailable,
            changelogUpdateUrl = uiState.changelogUpdateUrl,
            onBiometric = {
                scope.launch {
                    // show() suspends until the opening animation ends, so the visible flag turns
                    // true only afterwards. If the scope is cancelled first, the flag stays false.
                    biometricSheetState.show()
                    showBiometricBottomSheet = true
                }
            },
            onContact = onContact,
            onChangeTheme = {
                scope.launch {
                    // Same order as the biometric sheet: animate first, then set the flag that
                    // ThemeSettingSheet reads.
                    themeSettingSheetState.show()
                    showThemeBottomSheet = true
                }
            },
            onLogout = viewModel::showLogoutSheet,
            onChangePassword = onChangePassword,
            onChangeUsername = viewModel::showChangeUsernameAlert,
            onShowChangelog = onShowChangelog,
            onChangelogBadgeClick = {
                // Open changelog URL in browser
                if (uiState.changelogUpdateUrl.isNotBlank()) {
                    // Reads uiState at click time, and a blank URL makes the badge tap do nothing.
                    uriHandler.openUri(uiState.changelogUpdateUrl)
                }
            }
        )
        // The sheet sends the chosen theme to the view model and clears the local flag when it
        // closes; the current theme comes back through uiState.
        ThemeSettingSheet(
            visible = showThemeBottomSheet,
            currentTheme = uiState.currentTheme,
            onChangeTheme = { viewModel.onSelectTheme(it) },
            onClosed = { showThemeBottomSheet = false },
            themeSettingSheetState
        )
        // Positional arguments, in order: the visibility flag, the current biometric setting, a
        // toggle that maps true to enableBiometric and false to disableBiometric, a close callback
        // that clears the flag, and the sheet state.
        BiometricBottomSheet(
            showBiometricBottomSheet,
            uiState.isEnableBiometric,
            { if (it) viewModel.enableBiometric() else viewModel.disableBiometric() },
            { showBiometricBottomSheet = false },
            biometricSheetState
        )
        // Logout confirmation. The positive button only calls viewModel.logout(); leaving the
        // screen happens through the effect collector above. Cancel animates the sheet closed
        // before clearing the flag, while onDismissed only clears the flag.
        BaseSheet(
            sheetState = logoutSheetState,
            isVisible = uiState.isVisibleLogoutSheet,
            description = stringResource(R.string.logout_description),
            positiveButtonText = stringResource(R.string.logout),
            negativeButtonText = stringResource(R.string.cancel),
            onclickPositive = {
                viewModel.logout()
            },
            onclickNegative = {
                scope.launch {
                    logoutSheetState.hide()
                    viewModel.hideLogoutSheet()
                }
            },
            onDismissed = {
                viewModel.hideLogoutSheet()
            }
        )
        // Shown while the flag is set. Dismissing clears the flag, and accepting clears it before
        // calling the caller's onChangeUsername, the same order that dismissChangeUsernameAlert
        // uses.
        if (uiState.showChangeUsernameAlert) {
            ChangeUsernameAlertMessage(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(40.dp))
                    .background(AppTheme.palette.background2)
                    .padding(22.dp),
                onDismissRequest = { viewModel.hideChangeUsernameAlert() },
                onAccept = {
                    scope.launch {
                        viewModel.hideChangeUsernameAlert()
                        onChangeUsername()
                    }
                }
            )
        }
    }
}

/**
 * Stateless layout overload that draws only from its parameters, so it needs no view model. By
 * default every callback is a no-op and the model is ProfileUiModel.empty.
 */
@Composable
fun ProfileScreen(
    modifier: Modifier = Modifier,
    profileUiModel: ProfileUiModel = ProfileUiModel.empty,
    contentPaddingValues: PaddingValues = PaddingValues(),
    showChangelogUpdateBadge: Boolean = false,
    changelogUpdateUrl: String = "",
    onBiometric: () -> Unit = {},
    onContact: () -> Unit = {},
    onChangeTheme: () -> Unit = {},
    onLogout: () -> Unit = {},
    onChangePassword: () -> Unit = {},
    onChangeUsername: () -> Unit = {},
    onShowChangelog: () -> Unit = {},
    onChangelogBadgeClick: () -> Unit = {}
) {
    val context = LocalContext.current
    val appVersion = remember(context) {
        val pInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        pInfo.versionName
    }

    Box(modifier = modifier) {
        // The top inset is applied as outer padding, so the list never scrolls under it. The
        // bottom inset goes into contentPadding plus 16dp, so an 80dp bottom bar gives 96dp of
        // trailing space. Items are spaced 18dp apart.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = contentPaddingValues.calculateTopPadding()),
            contentPadding = PaddingValues(
                start = 15.dp,
                end = 15.dp,
                bottom = contentPaddingValues.calculateBottomPadding() + 16.dp
            ),
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Three fixed items, in order: the header, the MainSection card, then the
            // SecondarySection card.
            item {
                Header(
                    modifier = Modifier.fillMaxWidth(),
                    username = profileUiModel.username,
                    mobileNumber = profileUiModel.phoneNumber,
                    fullName = profileUiModel.fullName,
                    customerNumber = profileUiModel.customerNumber
                )

            }
            // The when has no branch for UpgradeAccount or RemoveAccount. ProfileSection renders
            // those rows with clicks disabled, so they never reach here.
            item {
                ProfileSection(
                    modifier = Modifier.fillMaxWidth(),
                    items = MainSection.entries,
                    onItemClick = { item ->
                        when (item) {
                            MainSection.Biometric -> onBiometric()
                            MainSection.CONTACTS -> onContact()
                            MainSection.PasswordChange -> onChangePassword()
                            MainSection.UsernameChange -> onChangeUsername()
                        }
                    }
                )

            }
            // Only Logout, ChangeTheme and Changelog trigger callbacks, and any other
            // SecondarySection entry is ignored. The badge flag and its click handler are passed
            // only to this card.
            item {
                ProfileSection(
                    modifier = Modifier.fillMaxWidth(),
                    items = SecondarySection.entries,
                    showChangelogUpdateBadge = showChangelogUpdateBadge,
                    onChangelogBadgeClick = onChangelogBadgeClick,
                    onItemClick = {
                        if (it == SecondarySection.Logout) onLogout.invoke() else if (it == SecondarySection.ChangeTheme)
                            onChangeTheme.invoke() else if (it == SecondarySection.Changelog) onShowChangelog()
                    }
                )
            }
        }
    }
}

/**
 * Draws one row: an optional update badge, then the title text and icon aligned to the end edge.
 * enabled only switches colors between tertiary4 and tertiary2; taps are handled by the modifier
 * the caller passes in.
 */
@Composable
fun ProfileRowItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    section: ProfileSection,
    enabled: Boolean = true,
    showBadge: Boolean = false,
    badgeClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)
            ) {
                if (showBadge) {
                    // With weights 0.5 and 1, the badge takes a third of the free width and the
                    // title row two thirds. Without the badge, the title row takes all of it.
                    Box(modifier = Modifier.weight(0.5f)) {
                        Badge(
                            "بروزرسانی",
                            Modifier
                                .align(Alignment.CenterStart)
                                .clickable(enabled = badgeClick != null) {
                                    badgeClick?.invoke()
                                },
                            Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                            color = AppTheme.palette.label01,
                            textColor = Color.White
                        )
                    }
                }
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End
                ) {
                    Regular14(
                        text = stringResource(section.titleRes),
                        modifier = Modifier.padding(end = 8.dp),
                        color = if (enabled) AppTheme.palette.tertiary4
                        else AppTheme.palette.tertiary2
                    )
                    Icon(
                        painter = painterResource(section.iconRes),
                        contentDescription = null,
                        tint = if (enabled) AppTheme.palette.tertiary4
                        else AppTheme.palette.tertiary2,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        }
    }
}

/**
 * Draws a list of ProfileSection entries in one rounded card, with dividers between them, and
 * reports taps through onItemClick. It shares its name with the ProfileSection interface; Kotlin
 * resolves the function and the type separately.
 */
@Composable
fun ProfileSection(
    modifier: Modifier = Modifier,
    items: List<ProfileSection> = MainSection.entries,
    showChangelogUpdateBadge: Boolean = false,
    onChangelogBadgeClick: (() -> Unit)? = {},
    onItemClick: (ProfileSection) -> Unit = {}
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(17.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.palette.background2)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // A row is enabled only if its entry is in this fixed list. Entries outside it, such
            // as MainSection.UpgradeAccount and RemoveAccount, draw in the disabled color and
            // ignore taps.
            items.forEachIndexed { index, item ->
                val isInteractionEnabled: Boolean = item == MainSection.UsernameChange ||
                        item == MainSection.PasswordChange
                        || item == MainSection.CONTACTS
                        || item == MainSection.Biometric
                        || item == SecondarySection.Changelog
                        || item == SecondarySection.ChangeTheme
                        || item == SecondarySection.Logout
                // Clipping comes before clickable, so the ripple stays inside the 10dp rounded
                // shape. The badge appears only on the Changelog row, and only when
                // showChangelogUpdateBadge is true.
                ProfileRowItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(enabled = isInteractionEnabled) {
                            onItemClick(item)
                        },
                    section = item,
                    enabled = isInteractionEnabled,
                    showBadge = showChangelogUpdateBadge && item == SecondarySection.Changelog,
                    badgeClick = onChangelogBadgeClick
                )
                // A divider follows every row except the last. Three items give two dividers, and
                // an empty list draws none.
                if (index != items.lastIndex)
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = 2.dp),
                        color = AppTheme.palette.tertiary2
                    )
            }
        }
    }
}

/**
 * Two nested circles: the outer one is primary at 40% alpha, and the 4dp padding leaves it showing
 * as a ring around the solid primary inner circle. clickable sits before the padding, so the ring
 * is part of the tap area.
 */
@Composable
fun EditButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(AppTheme.palette.primary.copy(alpha = 0.4f))
            .clickable {
                onClick()
            }
            .padding(4.dp)
            .clip(CircleShape)
            .background(AppTheme.palette.primary),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.ic_profile_edit),
            contentDescription =
            null
        )
    }
}

/**
 * Builds the avatar with its edit button, the title, the full name, the formatted number and the
 * customer-number chip, stacked and centered 6dp apart.
 */
@Composable
private fun Header(
    username: String,
    mobileNumber: String,
    fullName: String,
    customerNumber: String,
    modifier: Modifier = Modifier
) {
    // A number of 11 or more characters gets a space after its fourth character, so "01234567890"
    // becomes "0123 4567890". Shorter strings, including empty ones, are shown unchanged. The
    // result is recomputed only when mobileNumber changes.
    val fullNumber: String = remember(mobileNumber) {
        if (mobileNumber.length >= 11) {
            val part1 = mobileNumber.substring(0, 4)
            val part2 = mobileNumber.substring(4)
            "$part1 $part2"
        } else {
            mobileNumber
        }
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Box(modifier = Modifier) {
            Image(
                painter = painterResource(co.calrato.hamrahplus.ui.resouces.R.drawable.male_gender_profile),
                contentDescription = null,
                modifier = Modifier.size(110.dp)
            )
            // The edit button overlaps the avatar at its bottom end corner. No onClick is passed,
            // so it uses the default no-op.
            EditButton(Modifier.size(42.dp).align(Alignment.BottomEnd))
        }
        // The title reads TokenManager.username directly and shows "---" when it is null.
        Bold32(
            text = TokenManager.username ?: "---",
            color = AppTheme.palette.tertiary5
        )
        Regular16(text = fullName, color = AppTheme.palette.tertiary5)
        Regular14(text = fullNumber, color = AppTheme.palette.tertiary4)
        // background is applied before padding, so the chip's rounded fill also covers the 15dp by
        // 6dp padding.
        Regular12(
            text = "شماره مشتری: $customerNumber",
            color = AppTheme.palette.tertiary4,
            modifier = Modifier
                .background(
                    AppTheme.palette.background3,
                    RoundedCornerShape(6.dp)
                )
                .padding(
                    horizontal = 15.dp,
                    vertical = 6.dp
                )
        )
    }
}


/**
 * Naming profileUiModel selects the stateless overload, since the stateful one has no such
 * parameter and would need Hilt.
 */
@Preview(showBackground = true, locale = "fa")
@Composable
private fun ProfileScreenPreview() {
    HamrahPlusTheme {
        ProfileScreen(profileUiModel = ProfileUiModel.empty)
    }
}
