/*
 * Saves a receipt's reference number, read from the navigation route, as a destination, either on
 * an existing contact picked from a searchable list or on a brand-new contact. The contact list is
 * a StateFlow that combines all contacts with the search field text. Screen flags such as sheet
 * visibility, the selected contact and the two loading states live in one MutableStateFlow and
 * change through copy. Both save paths build the same title and type from the route's type and
 * toggle their own loading flag. On success they emit a one-shot effect and a success snackbar; on
 * error they show the returned message.
 */
package co.calrato.feature.contact.addDestinationFromReceipt

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.contact.uscase.CreateContactUseCase
import co.calrato.domain.contact.uscase.CreateOrEditDestinationUseCase
import co.calrato.domain.contact.uscase.GetAllContactUseCase
import co.calrato.domain.model.contact.toContactDestinationType
import co.calrato.domain.model.contact.ContactResponse
import co.calrato.domain.model.contact.Destination
import co.calrato.feature.contact.AddDestinationFromReceiptRoute
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddDestinationFromReceiptVM @Inject constructor(
    getAllContactUseCase: GetAllContactUseCase,
    private val createContactUseCase: CreateContactUseCase,
    private val createOrEditDestinationUseCase: CreateOrEditDestinationUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _uiState = MutableStateFlow(AddDestinationFromReceiptUiState())
    val uiState: StateFlow<AddDestinationFromReceiptUiState>
        get() = _uiState.asStateFlow()

    /**
     * The conflated channel holds at most one pending signal, so send never suspends and several
     * successes that arrive before the UI collects show up as one signal; receiveAsFlow hands each
     * signal to a single collector.
     */
    private val _effect = Channel<Unit>(Channel.CONFLATED)
    val effect: Flow<Unit>
        get() = _effect.receiveAsFlow()

    /**
     * Decoded once when the ViewModel is built; both save paths read type and refNumber from it,
     * so these stay fixed for the life of this instance.
     */
    val addDestinationFromReceiptScreenRoute: AddDestinationFromReceiptRoute =
        savedStateHandle.toRoute<AddDestinationFromReceiptRoute>()

    val searchFieldState = TextFieldState()
    private val allContactsFlow = getAllContactUseCase.invoke()

    // 2. ترکیب دیتا (Contacts) و متن سرچ (SearchText) به صورت ری‌اکتیو
    val contacts: StateFlow<List<ContactResponse>> = combine(
        // سورس 1: لیست کل مخاطبین
        allContactsFlow,
        // سورس 2: تغییرات متن فیلد سرچ به صورت فلو
        snapshotFlow { searchFieldState.text }
    ) { contacts, searchQuery ->
        // منطق فیلتر کردن (Derived)
        if (searchQuery.isBlank()) {
            contacts
        } else {
            // A case-insensitive substring match on name, so the query "an" keeps a contact named
            // "Bank"; a blank query, including one of only spaces, keeps the whole list instead.
            contacts.filter { it.name.contains(searchQuery, ignoreCase = true) }
        }
    }
        // 3. تبدیل نهایی به StateFlow برای نمایش در کامپوز (کش کردن دیتا)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily, // فقط وقتی UI نمایش داده میشه دیتا رو لود کن
            initialValue = emptyList()      // مقدار اولیه موقع لودینگ
        )

    fun showSheet() {
        _uiState.update { it.copy(isShowSheet = true) }
    }

    fun hideSheet() {
        _uiState.update { it.copy(isShowSheet = false) }
    }

    fun selectContact(contact: ContactResponse) {
        _uiState.update { it.copy(selectedContact = contact) }
    }

    /**
     * With no selection the coroutine returns before any loading flag is set, so nothing happens
     * and no snackbar appears.
     */
    fun addDestination() {
        viewModelScope.launch {
            // ✅ اول چک می‌کنیم مخاطبی انتخاب شده یا نه
            val contactId = _uiState.value.selectedContact?.id ?: return@launch

            // شروع لودینگ
            _uiState.update { it.copy(isLoadingAddDestination = true) }

            // destinationId stays 0 (a new destination) and the selected contact goes in contactId.
            // An unmapped receipt type is sent as "Unknown".
            val result = createOrEditDestinationUseCase.invoke(
                destinationId = 0,
                contactId = contactId,
                title = "شماره ${addDestinationFromReceiptScreenRoute.type.toContactDestinationType()?.value ?: "Unknown"}",
                refNumber = addDestinationFromReceiptScreenRoute.refNumber.toString(),
                type = addDestinationFromReceiptScreenRoute.type.toContactDestinationType()?.apiName
                    ?: "Unknown",
            )

            // Both branches clear isLoadingAddDestination first, so the progress state ends
            // whether the call succeeds or fails.
            when (result) {
                is DataResponse.Success -> {
                    // موفقیت
                    _uiState.update { it.copy(isLoadingAddDestination = false) }
                    // The effect is sent only on success and only after the loading flag is
                    // cleared; the error branch emits no effect.
                    _effect.send(Unit)
                    SnackBarManager.showMessage(
                        UiText.DynamicString("مخاطب با موفقیت افزوده شد"),
                        SnackType.SUCCESS
                    )
                }

                is DataResponse.Error -> {
                    _uiState.update { it.copy(isLoadingAddDestination = false) }
                    SnackBarManager.showMessage(
                        UiText.DynamicString(result.message),
                        SnackType.ERROR
                    )
                }
            }
        }
    }

    /**
     * Creates a contact with id 0 that carries one Destination built from the route, with the same
     * "Unknown" fallbacks as addDestination. The sheet is closed in the same update that starts
     * loading, so both changes arrive in one state emission.
     */
    fun createNewContact(name: String) {
        viewModelScope.launch {
            // 1. استفاده از متغیر ظرفی (state) برای لودینگ جدید
            _uiState.update { it.copy(isLoadingAddContact = true, isShowSheet = false) }
            val result = createContactUseCase.invoke(
                0,
                name,
                destination = Destination(
                    0,
                    0,
                    "شماره ${addDestinationFromReceiptScreenRoute.type.toContactDestinationType()?.value ?: "Unknown"}",
                    addDestinationFromReceiptScreenRoute.refNumber.toString(),
                    addDestinationFromReceiptScreenRoute.type.toContactDestinationType()?.apiName
                        ?: "Unknown",
                )
            )

            // Handles the result like addDestination but resets isLoadingAddContact instead;
            // selectedContact is left unchanged on both paths.
            when (result) {
                is DataResponse.Success -> {
                    _uiState.update { it.copy(isLoadingAddContact = false) }
                    _effect.send(Unit)
                    SnackBarManager.showMessage(
                        UiText.DynamicString("مخاطب با موفقیت افزوده شد"),
                        SnackType.SUCCESS
                    )
                }

                is DataResponse.Error -> {
                    _uiState.update { it.copy(isLoadingAddContact = false) }
                    // result.message is shown as given, so the error text comes from the use case
                    // rather than from this class.
                    SnackBarManager.showMessage(
                        UiText.DynamicString(result.message),
                        SnackType.ERROR
                    )
                }
            }
        }
    }
}
