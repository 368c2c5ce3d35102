/*
 * Holds the state shared by the add-cheque screens: four Compose text fields, and a StateFlow with
 * field errors, the inquiry response, the due date and the receivers. In init, three of the fields
 * are bound to validators, and each result is written into its own error slot. Screens push data
 * through the setters and the receiver add and remove calls. getChequeIssueRequest then reads the
 * fields and the state together to build the request.
 */
package co.calrato.feature.cheque.addCheque

import androidx.compose.foundation.text.input.TextFieldState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.data.validators.ConvertNumberValidator
import co.calrato.data.validators.DetailValidator
import co.calrato.data.validators.SayadIdValidator
import co.calrato.domain.model.cheque.addCheque.ChequeInquiryIssuerResponse
import co.calrato.domain.model.cheque.addCheque.ChequeIssueRequest
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.feature.cheque.addCheque.addChequeReacivers.Receiver
import co.calrato.feature.cheque.addCheque.addChequeReacivers.toDomain
import co.calrato.feature.cheque.addCheque.model.AddChequeSharedUiState
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import co.calrato.hamrahplus.ui.core.ResourceProvider
import co.calrato.hamrahplus.ui.core.observeFieldValidation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AddChequeSharedViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sayadIdValidator: SayadIdValidator,
    private val resourceProvider: ResourceProvider
) : ViewModel() {
   /**
    * Every mutation goes through update, whose atomic compare-and-set retry keeps concurrent copy
    * calls from overwriting each other.
    */
   private val _uiState = MutableStateFlow(AddChequeSharedUiState())
   val uiState: StateFlow<AddChequeSharedUiState> get() = _uiState.asStateFlow()
   val sayadIdTextFieldState = TextFieldState()
   val dateState = TextFieldState()
   val balanceState = TextFieldState()
   val detailState = TextFieldState()

   /**
    * Kept outside uiState, so it is not observed; it stays null until setChequeIssueId runs.
    */
   private var referralId:String?=null

   init {
      // The mapper turns Valid into null, which clears the error. For Invalid it formats the
      // resource code with its args, and uses the raw message when there is no code.
      observeFieldValidation(
         sayadIdTextFieldState,
         validator = sayadIdValidator::validate,
         mapper = {
            when (it) {
               is ValidationResult.Valid -> null
               is ValidationResult.Invalid -> {
                  (it.code?.let { res ->
                     resourceProvider.getString(
                        res,
                        *it.args.toTypedArray()
                     )
                  }) ?: it.message
               }
            }
         },
         onError = { value ->
            _uiState.update { it.copy(sayadIdError = value) }
         }
      )

      // A new ConvertNumberValidator is created for each validation call. Its errors land in
      // balanceError.
      observeFieldValidation(
         balanceState,
         validator = { it -> ConvertNumberValidator().validate(it) },
         mapper = {
            when (it) {
               is ValidationResult.Valid -> null
               is ValidationResult.Invalid -> {
                  (it.code?.let { res ->
                     resourceProvider.getString(
                        res,
                        *it.args.toTypedArray()
                     )
                  }) ?: it.message
               }
            }
         }, onError = { value ->
            _uiState.update { it.copy(balanceError = value) }
         }
      )

      // Same mapping as above, with errors going to detailError.
      observeFieldValidation(
         detailState,
         validator = { it -> DetailValidator().validate(it) },
         mapper = {
            when (it) {
               is ValidationResult.Valid -> null
               is ValidationResult.Invalid -> {
                  (it.code?.let { res ->
                     resourceProvider.getString(
                        res,
                        *it.args.toTypedArray()
                     )
                  }) ?: it.message
               }
            }
         },
         onError = { value ->
            _uiState.update { it.copy(detailError = value) }
         }
      )
   }

   fun setSayadInquiry(data: ChequeInquiryIssuerResponse) {
      _uiState.update { it.copy(sayadInquiryResponse = data) }
   }

   fun setChequeIssueId(id: String) {
      referralId = id
   }


   fun getReferralId() = referralId
   fun addDueDate(date: JalaliDate) {
      _uiState.update {
         it.copy(dueDate = date)
      }
   }




   /**
    * Appends even when an equal receiver is already present, then shows a success snackbar in
    * viewModelScope.
    */
   fun onAddReceiver(receiver: Receiver) {
      _uiState.update {
         it.copy(
            receivers = it.receivers + receiver
         )
      }
      viewModelScope.launch {
         SnackBarManager.showMessage(
            UiText.DynamicString("گیرنده با موفقیت افزوده شد"),
            SnackType.SUCCESS
         )
      }
   }

   fun getChequeIssueRequest(): ChequeIssueRequest? {
      // Returns null when no due date has been chosen, so callers must handle a missing request.
      val date = uiState.value.dueDate?.asPersianDate() ?: return null
      // Gives a null amount for empty or non-numeric text; for example, "1,000" parses to null
      // because of the comma.
      val balance = balanceState.text.toString().toDoubleOrNull()
      val detail = detailState.text.toString()
      // The date's time value is treated as epoch milliseconds.
      val instant = Instant.fromEpochMilliseconds(date.time)
      return ChequeIssueRequest(
         amount = balance,
         description = detail,
         receivers = uiState.value.receivers.map {
            it.toDomain()
         },
         dueDate = instant,
         sayadId = sayadIdTextFieldState.text.toString()
      )
   }


   /**
    * List minus removes only the first element equal to receiver. If two equal receivers were
    * added, one remains.
    */
   fun onRemoveReceiver(receiver: Receiver) {
      _uiState.update { state ->
         state.copy(
            receivers = state.receivers - receiver
         )
      }
   }

}
