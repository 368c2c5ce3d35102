/*
 * Builds the form that completes a kartabl transfer: expiry date, transfer reason, two
 * descriptions and optional PDF attachments. The stateful screen owns the text field states, the
 * picked date and reason, and the attachment list. It wires view model flows to navigation,
 * snackbars and list cleanup through LaunchedEffect collectors, then hands everything to the
 * stateless layout. Submitting first stores the pending form data in the view model and then
 * requests the destination deposit owner. The arrival of that owner result, not the button press,
 * triggers navigation to the first confirmation.
 */
package co.calrato.moneytransfer.kartabl

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliCalendar
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDatePickerSheet
import co.calrato.hamrahplus.designsystem.components.input.SelectableInput
import co.calrato.hamrahplus.designsystem.components.progress.ProgressIndicator
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.LocalSheetNavigator
import co.calrato.hamrahplus.ui.resouces.R
import co.calrato.moneytransfer.TransactionReasonModel
import co.calrato.moneytransfer.sheet.TransferReasonsRoute
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Closes the date picker bottom sheet.
private suspend fun hideDateSheet(dateSheetState: SheetState) {
    dateSheetState.hide()
}

/**
 * Submit saves the typed description, the reason code (empty string if none was picked), the
 * source description and the picked date, then calls fetchDepositOwnerInfo with
 * destinationDeposit. The callbacks receive strings from the view model flows, paired with the
 * picked date's toString, or empty when no date is set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KartablTransferInfoCompletionScreen(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    amount: Double = 0.0,
    sourceDeposit: String = "",
    destinationDeposit: String = "",
    viewModel: KartablTransferInfoCompletionViewModel,
    onSubmit: (String, String) -> Unit = { _, _ -> },
    onNavigateToFirstConfirmation: (String, String) -> Unit = { _, _ -> }
) {
    // These states survive recomposition only; the expire date and reason fields hold display text
    // built from the picked values, while the two description fields hold what the user types.
    val descriptionState = rememberTextFieldState()
    val sourceDescriptionState = rememberTextFieldState()
    val expireDateState = rememberTextFieldState()
    val transferReasonState = rememberTextFieldState()
    // Shared with the stateless layout so the date picker's done handler can animate this sheet
    // closed.
    val dateSheetState = rememberModalBottomSheetState()
    // Scope tied to this composition; passed down to launch the sheet hide animation.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Used to show the reason list as a sheet and to dismiss it once a reason is picked.
    val navigator = LocalSheetNavigator.current

    // True makes the date picker sheet visible; the date field's action sets it and dismissal
    // clears it.
    var visibleModalState by remember {
        mutableStateOf(false)
    }

    // محاسبه تاریخ‌ها
    val todayJalaliDate = remember {
        // Computed once while the screen stays composed, so a screen left open past midnight keeps
        // the earlier day as the minimum date.
        val calendar = Calendar.getInstance()
        val gregorianYear = calendar.get(Calendar.YEAR)
        val gregorianMonth = calendar.get(Calendar.MONTH) + 1 // Calendar.MONTH starts from 0
        val gregorianDay = calendar.get(Calendar.DAY_OF_MONTH)
        // Converts the Gregorian year, month and day into the Jalali date that the picker works
        // with.
        JalaliCalendar.gregorianToJalali(gregorianYear, gregorianMonth, gregorianDay)
    }

    // Default expiry is seven days ahead; adding to DAY_OF_YEAR rolls the month and year over,
    // e.g. 28 December plus 7 gives 4 January of the next year.
    val defaultExpireDateJalaliDate = remember {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, 7)
        val gregorianYear = calendar.get(Calendar.YEAR)
        val gregorianMonth = calendar.get(Calendar.MONTH) + 1
        val gregorianDay = calendar.get(Calendar.DAY_OF_MONTH)
        JalaliCalendar.gregorianToJalali(gregorianYear, gregorianMonth, gregorianDay)
    }

    // Upper bound of the picker, twenty years from today; adding to YEAR keeps month and day,
    // except 29 February, which Calendar pins to 28 February in a non-leap year.
    val maxSelectableDateJalaliDate = remember {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, 20)
        val gregorianYear = calendar.get(Calendar.YEAR)
        val gregorianMonth = calendar.get(Calendar.MONTH) + 1
        val gregorianDay = calendar.get(Calendar.DAY_OF_MONTH)
        JalaliCalendar.gregorianToJalali(gregorianYear, gregorianMonth, gregorianDay)
    }

    // Starts at the default expiry, so the date needs no user action; the effect below fills the
    // field text to match.
    var selectedDate by remember {
        mutableStateOf<JalaliDate?>(defaultExpireDateJalaliDate)
    }

    // Plain remember, so this object is lost on configuration change while its code survives in
    // selectedReasonCode.
    var selectedReason by remember {
        mutableStateOf<TransactionReasonModel?>(null)
    }

    // The code of the picked reason is kept across configuration changes, since submit sends it.
    var selectedReasonCode by rememberSaveable {
        // The initial value is always null because selectedReason starts as null; only the reason
        // sheet callback sets a code.
        mutableStateOf(selectedReason?.code)
    }

    // Attachments picked on this screen
    val attachments = remember { mutableStateListOf<AttachmentItem>() }
    // Progress per attachment, keyed by the Uri's string form; each chip reads its own entry.
    val uploadProgress by viewModel.uploadProgress.collectAsStateWithLifecycle()
    // Uri strings still uploading; matched against the listed attachments to compute
    // isUploadingAny.
    val uploadingUris by viewModel.uploadingUris.collectAsStateWithLifecycle()
    // True while the view model submits; it disables the button and shows its loading state.
    val isSubmitting by viewModel.isSubmitting.collectAsStateWithLifecycle()
    
    // Collect FAILED upload items and remove them from the UI list
    LaunchedEffect(viewModel) {
        // Only the first matching item is removed here, unlike AttachmentRemovalCollector, which
        // removes every match; the view model is told even when the list no longer had the item.
        viewModel.uploadFailures.collect { failedUri ->
            val index = attachments.indexOfFirst { it.uri == failedUri }
            if (index != -1) {
                attachments.removeAt(index)
            }
            viewModel.removeAttachment(failedUri)
        }
    }
    // Upload errors show their message (SnackErrorCollector)
    LaunchedEffect(viewModel) {
        viewModel.uploadError.collect(SnackErrorCollector)
    }

    // Navigate to the first confirmation once the deposit owner info arrives
    LaunchedEffect(viewModel) {
        // selectedDate is read when a result arrives, so a later pick is the one sent; the date
        // goes as JalaliDate.toString, not the padded year / MM / DD form that
        // NavigateConfirmationCollector builds.
        viewModel.depositOwnerInfoResult.collect { result ->
            onNavigateToFirstConfirmation(result.fullName, selectedDate?.toString().orEmpty())
        }
    }
    // A refused owner look-up shows its message (SnackErrorCollector), and the form stays
    LaunchedEffect(viewModel) {
        viewModel.depositOwnerInfoError.collect(SnackErrorCollector)
    }

    // Initialize the expire date field state on first composition
    LaunchedEffect(defaultExpireDateJalaliDate) {
        // Keyed on a remembered value, so it runs once per composition; replacing the whole
        // current text overwrites the field, and a null conversion leaves it blank and the form
        // invalid.
        defaultExpireDateJalaliDate?.let { date ->
            expireDateState.edit { this.replace(0, expireDateState.text.length, "تاریخ انقضا: $date") }
        }
    }

    // Forward the submit result to the caller
    LaunchedEffect(viewModel) {
        // The view model's result string goes first and the current picked date's toString second.
        viewModel.submitResult.collect { result ->
            onSubmit(
                result,
                selectedDate?.toString().orEmpty()
            )
        }
    }

    // Recomputed on each recomposition: true when any listed attachment's Uri string is in
    // uploadingUris, so uploads for Uris no longer listed are not counted.
    val isUploadingAny = attachments.any { uploadingUris.contains(it.uri.toString()) }

//region PDF Picker
    val pdfLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument()
    ) { uri: Uri? ->
        uri?.let {
            // فقط فایل‌های PDF را قبول کن
            val type = context.contentResolver.getType(uri)?.lowercase()
            // Accepts the file when the resolver reports application/pdf or, failing that, when
            // the last path segment ends in .pdf ignoring case; e.g. a null type with segment
            // Report.PDF passes.
            val isPdf = type == "application/pdf" || uri.lastPathSegment?.lowercase()?.endsWith(".pdf") == true
            // A non-PDF pick is dropped without any message to the user.
            if (!isPdf) return@let

            // بهبود نام فایل با متد viewModel
            val displayName = viewModel.getDisplayName(context, it)
                ?: it.lastPathSegment?.substringAfterLast('/')
                ?: "attachment.pdf"
            // A Uri already listed is ignored, so re-picking the same file neither duplicates the
            // chip nor uploads it again.
            if (attachments.none { a -> a.uri == it }) {
                attachments.add(AttachmentItem(name = displayName, uri = it))
                // Also try to resolve and upload file right away
                viewModel.addAttachment(it)
                // The upload starts at pick time, not at submit; while it runs, isUploadingAny
                // keeps the submit button disabled.
                viewModel.uploadPdfFromUri(context, it)
            }
        }
    }
//endregion

    KartablTransferCompletionScreenStateLess(
        modifier = modifier,
        contentPaddingValues = contentPaddingValues,
        descriptionFieldState = descriptionState,
        sourceDescriptionFieldState = sourceDescriptionState,
        dateFieldState = expireDateState,
        reasonFieldState = transferReasonState,
        dateSheetState = dateSheetState,
        scope = scope,
        isVisibleDateSheet = visibleModalState,
        selectedDate = selectedDate,
        minDate = todayJalaliDate,
        maxDate = maxSelectableDateJalaliDate,
        onSelectedDate = { date ->
            selectedDate = date
            expireDateState.edit { this.replace(0, expireDateState.text.length, "تاریخ انقضا: $date") }
        },
        onShowDateSheet = { visibleModalState = true },
        onDismissDateSheet = {
            visibleModalState = false
        },
        onShowReasonSheet = {
            navigator.show(TransferReasonsRoute { reason ->
                navigator.dismiss()
                // The sheet is dismissed first, then the object, its code and the field text are
                // all set, so both submit and form validation see the choice.
                selectedReason = reason
                selectedReasonCode = reason.code
                transferReasonState.edit {
                    // The field shows a prefixed title, so the reason field becomes non-blank, and
                    // the form can become valid, only after a pick.
                    replace(0, transferReasonState.text.length, "بابت: ${reason.title}")
                }
            })
        },
        selectedReason = selectedReason,
        onSubmit = {
            val typedDesc=descriptionState.text.toString()
            val code = selectedReasonCode?:""

            viewModel.savePendingSubmissionInfo(
                description = typedDesc,
                reasonCode = code,
                sourceComment = sourceDescriptionState.text.toString(),
                expirationDate = selectedDate
            )
            viewModel.fetchDepositOwnerInfo(destinationDeposit, null)
        },
        attachments = attachments.toList(),
        uploadProgress = uploadProgress,
        isUploadsInProgress = isUploadingAny,
        onOpenAttachmentPicker = { pdfLauncher.launch(arrayOf("application/pdf")) },
        onAddAttachment = { item -> 
            if (attachments.none { it.uri == item.uri }) attachments.add(item) 
        },
        onRemoveAttachment = { item -> 
            attachments.remove(item)
            viewModel.removeAttachment(item.uri)
        },
        isSubmitting = isSubmitting,
    )


}

/**
 * Renders the fields, attachment chips, submit button and date picker purely from its parameters
 * and reports every action through callbacks. The form counts as valid when the date, reason and
 * description texts are non-blank; the source description is optional.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun KartablTransferCompletionScreenStateLess(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    descriptionFieldState: TextFieldState = rememberTextFieldState(),
    sourceDescriptionFieldState: TextFieldState = rememberTextFieldState(),
    dateFieldState: TextFieldState = rememberTextFieldState(),
    reasonFieldState: TextFieldState = rememberTextFieldState(),
    dateSheetState: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    isVisibleDateSheet: Boolean = false,
    selectedDate: JalaliDate? = null,
    minDate: JalaliDate? = null,
    maxDate: JalaliDate? = null,
    onSelectedDate: (JalaliDate) -> Unit = {},
    onShowDateSheet: () -> Unit = {},
    onDismissDateSheet: () -> Unit = {},
    onShowReasonSheet: () -> Unit = {},
    selectedReason: TransactionReasonModel? = null,
    onReasonSelected: (TransactionReasonModel) -> Unit = {},
    attachments: List<AttachmentItem> = emptyList(),
    uploadProgress: Map<String, Float> = emptyMap(),
    isUploadsInProgress: Boolean = false,
    onOpenAttachmentPicker: () -> Unit = {},
    onAddAttachment: (AttachmentItem) -> Unit = {},
    onRemoveAttachment: (AttachmentItem) -> Unit = {},
    onSubmit: () -> Unit = {},
    isSubmitting:Boolean=false
) {
    // Validate mandatory fields before enabling action button
    val isFormValid = dateFieldState.text.isNotBlank() &&
        reasonFieldState.text.isNotBlank() &&
        descriptionFieldState.text.isNotBlank()

    // When done is tapped in the date picker, the date is reported first, then the sheet animates
    // closed, and only after the hide completes does onDismissDateSheet run to clear visibility.
    Box(
        modifier = modifier
            .padding(contentPaddingValues)
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.TopStart ) {
        // The extra 110dp of bottom padding keeps room for the submit area, which is drawn in the
        // same box aligned to the bottom.
        CardContainer(modifier = Modifier.padding(16.dp).padding(bottom = 110.dp)) {
            // expire date of transfer instruction
            SelectableInput(
                modifier = Modifier.fillMaxWidth(),
                state = dateFieldState,
                placeholderText = "تاریخ انقضا را انتخاب کنید",
                actionPainter = painterResource(R.drawable.ic_calendar),
                onClickAction = onShowDateSheet,
                direction = LayoutDirection.Rtl,
                textDirectionForInput = TextDirection.Rtl
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Transfer reason selection
            SelectableInput(
                modifier = Modifier.fillMaxWidth(),
                state = reasonFieldState,
                placeholderText = "بابت را انتخاب کنید",
                actionPainter = painterResource(R.drawable.ic_arrow_down),
                onClickAction = onShowReasonSheet,
                direction = LayoutDirection.Rtl,
                textDirectionForInput = TextDirection.Rtl
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The description is required: if its text is blank, isFormValid stays false.
            InputText(
                modifier = Modifier.fillMaxWidth(),
                direction = LayoutDirection.Rtl,
                textDirectionForInput = TextDirection.Rtl,
                label = {
                    Text(stringResource(R.string.description), style = AppTheme.typography.boldMedium, color = AppTheme.palette.gray300)
                },
                state = descriptionFieldState
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The source description is not checked by isFormValid; its text is sent as
            // sourceComment on submit.
            InputText(
                modifier = Modifier.fillMaxWidth(),
                direction = LayoutDirection.Rtl,
                textDirectionForInput = TextDirection.Rtl,
                label = {
                    Text(stringResource(R.string.source_description), style = AppTheme.typography.boldMedium, color = AppTheme.palette.gray300)
                },
                state = sourceDescriptionFieldState
            )

            // attachments
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The whole text row is clickable and opens the PDF picker; picked files arrive
                // through the screen's launcher.
                Regular14(
                    text = "افزودن فایل پیوست  (اختیاری) +",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 16.dp)
                        .clickable(onClick = onOpenAttachmentPicker),
                    color = AppTheme.palette.blue,
                    textAlign = TextAlign.End
                )
                // The chip row is composed only when at least one attachment exists.
                if (attachments.isNotEmpty()){
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        val layoutDirection= LayoutDirection.Rtl
                        // Forces right-to-left for the chip row's content, so Start and End swap
                        // in its arrangement.
                        CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
                            Row(
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .wrapContentHeight()
                                    .horizontalScroll(rememberScrollState())
                                    .padding(horizontal = 4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)
                            ) {
                                // One chip per attachment, in list order.
                                attachments.forEach { item ->

                                    fun isUploadsInProgressOf(path:Uri): Boolean {
                                        // Reads item from the loop rather than path; callers pass
                                        // item.uri, so both refer to the same attachment. A chip
                                        // counts as uploading only while some upload runs, its Uri
                                        // has a progress entry and that value is below 100; e.g.
                                        // 42 shows the ring, while 100 or no entry shows the
                                        // remove button.
                                        return isUploadsInProgress && (uploadProgress.containsKey(item.uri.toString()) && (uploadProgress[item.uri.toString()] ?: 0f) < 100f)
                                    }
                                    Row(
                                        modifier = Modifier
                                            .wrapContentWidth()
                                            .border(
                                                border = BorderStroke(1.dp, AppTheme.palette.tertiary2),
                                                shape = RoundedCornerShape(32.dp)
                                            )
                                            .padding(horizontal = 12.dp, vertical = 4.dp),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {

                                        // A missing progress entry is shown as 0.
                                        val progress = uploadProgress[item.uri.toString()] ?: 0f
                                        val showLottie = isUploadsInProgressOf(item.uri)

                                        // While uploading, the ring replaces the close button, so
                                        // the chip cannot be removed.
                                        if (showLottie) {
                                            // Show progress as a small box/ring instead of X button while uploading
                                            ProgressIndicator(
                                                modifier = Modifier.size(18.dp),
                                                percentage = progress,
                                            )
                                        } else {
                                            // In the stateful screen, this callback drops the item
                                            // from the list and tells the view model.
                                            IconButton(
                                                onClick = { onRemoveAttachment(item) },
                                                modifier = Modifier.size(16.dp)
                                            ) {
                                                Icon(
                                                    ImageVector.vectorResource(R.drawable.ic_close),
                                                    contentDescription = "Remove",
                                                    tint = AppTheme.palette.error
                                                )
                                            }
                                        }
                                        Regular11(
                                            text = item.name,
                                            modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                                            color = AppTheme.palette.tertiary4,
                                            fontStyle = FontStyle.Normal
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        // Submit Button
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 80.dp)
                .align(Alignment.BottomCenter)
                .background(AppTheme.palette.background2)
        ) {
            // Enabled only when no upload runs, no submit is in flight and the form is valid.
            // Loading shows during either activity, and the upload label takes precedence, e.g.
            // uploading while submitting shows the file-upload text.
            PrimaryGradientButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, top = 24.dp, end = 32.dp, bottom = 40.dp)
                    .height(48.dp),
                enable = !isUploadsInProgress && !isSubmitting && isFormValid,
                onClick = onSubmit,
                text = "تایید و ارسال",
                isLoading = isSubmitting || isUploadsInProgress,
                loadingText = if (isUploadsInProgress) "در حال ارسال فایل"
                              else "در حال ارسال...",
            )
        }

        // Date Picker Sheet
        JalaliDatePickerSheet(
            sheetState = dateSheetState,
            isVisible = isVisibleDateSheet,
            selectedDate = selectedDate,
            maxDate = maxDate,
            minDate = minDate,
            onClickDone = { date ->
                onSelectedDate(date)
                scope.launch { dateSheetState.hide() }.invokeOnCompletion { onDismissDateSheet() }
            },
            onDismissed = onDismissDateSheet
        )
    }
}

/**
 * The preview renders only an empty themed box, not the form.
 */
@Preview
@Composable
private fun KartablTransferCompletionScreenPreview() {
    HamrahPlusTheme {
        Box(modifier = Modifier.fillMaxSize())
    }
}
