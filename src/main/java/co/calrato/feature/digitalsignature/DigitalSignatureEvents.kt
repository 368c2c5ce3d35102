/*
 * Gives each digital-signature destination one suspend entry point that only sets its top bar.
 * Every function forwards its chrome controller and back action to one helper and returns when
 * that helper returns. The first function also passes its view model along; the rest take none.
 */
package co.calrato.feature.digitalsignature

import co.calrato.hamrahplus.ui.core.AppChromeController

/*
 * The chrome each digital-signature destination sets when it enters composition: its top bar
 * with the title and the back action, through the helpers beside this file.
 */

internal suspend fun collectDigitalSignatureEvents(
    viewModel: DigitalSignatureViewModel,
    appChromeController: AppChromeController,
    onBackPressed: () -> Unit,
) = showMyDigitalSignatures(viewModel, appChromeController, onBackPressed)

internal suspend fun collectDrawSignEvents(appChromeController: AppChromeController, onBackPressed: () -> Unit) =
    showPhysicalSignatureDraw(appChromeController, onBackPressed)

internal suspend fun collectNewDigitalSignEvents(appChromeController: AppChromeController, onBackPressed: () -> Unit) =
    showSignatureIssue(appChromeController, onBackPressed)

internal suspend fun collectTermsAndConditionEvents(appChromeController: AppChromeController, onBackPressed: () -> Unit) =
    showSignatureIssuance(appChromeController, onBackPressed)

internal suspend fun collectSubmitPhysicalSignatureEvents(appChromeController: AppChromeController, onBackPressed: () -> Unit) =
    showSignatureExport(appChromeController, onBackPressed)

internal suspend fun collectInquiryPaymentEvents(appChromeController: AppChromeController, onBackPressed: () -> Unit) =
    showBlankTitle(appChromeController, onBackPressed)

internal suspend fun collectPictureEkycEvents(appChromeController: AppChromeController, onBackPressed: () -> Unit) =
    showEkycVerification(appChromeController, onBackPressed)

/**
 * The class is built with the controller and the back action, and the trailing call runs its
 * operator invoke, which suspends on setScreenState.
 */
internal suspend fun collectIdCardSerialEkycEvents(appChromeController: AppChromeController, onBackPressed: () -> Unit) =
    IdCardSerialEkycTopBar(appChromeController, onBackPressed)()

/**
 * Built and invoked in one expression, like the serial-number step above, but with the video
 * step's top-bar class.
 */
internal suspend fun collectVideoEkycEvents(appChromeController: AppChromeController, onBackPressed: () -> Unit) =
    VideoEkycTopBar(appChromeController, onBackPressed)()

internal suspend fun collectEkycInitialDetailEvents(appChromeController: AppChromeController, onBackPressed: () -> Unit) =
    showIdentityVerification(appChromeController, onBackPressed)
