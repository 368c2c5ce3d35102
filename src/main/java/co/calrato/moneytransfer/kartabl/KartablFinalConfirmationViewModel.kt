/*
 * Reconciles a kartabl's approver and executor assignments with the user's final selection.
 * confirmAndApplyAssignments fetches who is currently assigned, removes anyone no longer selected,
 * and then assigns every selected user. It reports progress through isSubmitting and the outcome
 * through one-shot success or error events. On success it emits a Persian-formatted creation date
 * taken from the assignment response.
 */
package co.calrato.moneytransfer.kartabl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.calrato.core.domain.model.DataResponse
import co.calrato.core.persiandate.PersianDate
import co.calrato.domain.kartabl.useCase.AssignUsersUseCase
import co.calrato.domain.kartabl.useCase.GetApproversUseCase
import co.calrato.domain.kartabl.useCase.GetExecutersUseCase
import co.calrato.domain.kartabl.useCase.RemoveUsersUseCase
import co.calrato.domain.model.kartabl.ChangeUserRequest
import co.calrato.domain.model.kartabl.KartablAction
import co.calrato.domain.model.kartabl.KartablUser
import co.calrato.domain.model.kartabl.KartablUserRole
import co.calrato.moneytransfer.NavAssignableUser

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class KartablFinalConfirmationViewModel @Inject constructor(
    private val getApproversUseCase: GetApproversUseCase,
    private val getExecutersUseCase: GetExecutersUseCase,
    private val assignUsersUseCase: AssignUsersUseCase,
    private val removeUsersUseCase: RemoveUsersUseCase
) : ViewModel() {

    /**
     * True from coroutine start until the finally block; the UI can observe it, and
     * confirmAndApplyAssignments uses it to refuse overlapping submissions.
     */
    private val _isSubmitting = MutableStateFlow(false)
    val isSubmitting: StateFlow<Boolean> = _isSubmitting.asStateFlow()

    /**
     * Success events carry the formatted creation date, or an empty string when none is found.
     * There is no replay, so an event emitted while nothing is collecting is not delivered later.
     */
    private val _submitSuccess = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val submitSuccess: SharedFlow<String> = _submitSuccess.asSharedFlow()

    /**
     * Carries either the backend message or, when that message is blank, a fixed fallback text.
     */
    private val _submitError = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val submitError: SharedFlow<String> = _submitError.asSharedFlow()

    fun confirmAndApplyAssignments(
        kartablId: String,
        selectedApprovers: List<NavAssignableUser>,
        selectedExecuters: List<NavAssignableUser>
    ) {
        // Ignores the call while an earlier submission is still running.
        if (_isSubmitting.value) return

        viewModelScope.launch {
            _isSubmitting.value = true
            try {
                // The assign list holds every selected user, including those already assigned,
                // with approvers first and executors after.
                val assignRequests = buildList {
                    selectedApprovers.forEach { user ->
                        val role = try {
                            // valueOf throws on a name that is not an enum constant, so the role
                            // falls back by list. For example, an approver with role "FOO" is sent
                            // as APPROVER.
                            KartablUserRole.valueOf(user.role)
                        } catch (e: Exception) {
                            KartablUserRole.APPROVER
                        }
                        add(KartablUser(userId = user.userId, userRole = role))
                    }
                    selectedExecuters.forEach { user ->
                        val role = try {
                            KartablUserRole.valueOf(user.role)
                        } catch (e: Exception) {
                            KartablUserRole.EXECUTOR
                        }
                        add(KartablUser(userId = user.userId, userRole = role))
                    }
                }

                // A failed fetch counts as "nobody assigned", so no one of that role is revoked.
                val currentApprovers = when (val response = getApproversUseCase(kartablId)) {
                    is DataResponse.Success -> response.data
                    is DataResponse.Error -> emptyList()
                }

                val currentExecuters = when (val response = getExecutersUseCase(kartablId)) {
                    is DataResponse.Success -> response.data
                    is DataResponse.Error -> emptyList()
                }

                // Membership is by userId only; a user's role in the selection does not affect
                // revocation.
                val selectedApproverIds = selectedApprovers.map { it.userId }.toSet()
                val selectedExecuterIds = selectedExecuters.map { it.userId }.toSet()

                // Users currently assigned but no longer selected are removed before assigning
                val revokeRequests = buildList {
                    // Example: current approvers {a, b} and selected approvers {b, c} revoke a as
                    // APPROVER. The later assign call then sends b and c.
                    currentApprovers.forEach { assignedUser ->
                        if (assignedUser.userId !in selectedApproverIds) {
                            add(
                                KartablUser(
                                    userId = assignedUser.userId,
                                    userRole = KartablUserRole.APPROVER
                                )
                            )
                        }
                    }

                    currentExecuters.forEach { assignedUser ->
                        if (assignedUser.userId !in selectedExecuterIds) {
                            add(
                                KartablUser(
                                    userId = assignedUser.userId,
                                    userRole = KartablUserRole.EXECUTOR
                                )
                            )
                        }
                    }
                }

                // The remove call is skipped entirely when nobody needs revoking.
                if (revokeRequests.isNotEmpty()) {
                    val removeResponse = removeUsersUseCase(
                        ChangeUserRequest(
                            kartablId = kartablId,
                            users = revokeRequests
                        )
                    )
                    // A failed removal aborts before assigning. The finally block still resets
                    // isSubmitting.
                    if (removeResponse is DataResponse.Error) {
                        _submitError.emit(removeResponse.message.ifBlank { "حذف کاربران با خطا مواجه شد" })
                        return@launch
                    }
                }

                val assignResponse = assignUsersUseCase(
                    ChangeUserRequest(
                        kartablId = kartablId,
                        users = assignRequests
                    )
                )

                when (assignResponse) {
                    is DataResponse.Success -> {
                        // Uses the first CREATOR entry whose last action is CREATE and whose date
                        // is non-blank. If there is no such entry, or its date cannot be parsed,
                        // the success event carries an empty string.
                        val successDate = assignResponse.data
                            .firstOrNull {
                                it.userRole == KartablUserRole.CREATOR &&
                                    it.lastAction == KartablAction.CREATE &&
                                    !it.lastActionDate.isNullOrBlank()
                            }
                            ?.lastActionDate
                            ?.let { formatSuccessDate(it) }
                            .orEmpty()
                        _submitSuccess.emit(successDate)
                    }

                    is DataResponse.Error -> {
                        _submitError.emit(assignResponse.message.ifBlank { "افزودن کاربران با خطا مواجه شد" })
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown inside the try, including one from the use cases, ends the
                // submission with its message or a fixed fallback text.
                _submitError.emit(e.message ?: "خطای غیرمنتظره")
            } finally {
                _isSubmitting.value = false
            }
        }
    }

    // Formats an ISO-like timestamp as a Persian (Shamsi) date "yyyy/MM/dd - HH:mm"
    private fun formatSuccessDate(rawDate: String): String {
        val normalizedDate = rawDate.substringBeforeLast("T")
        // Searches the text before the last "T" for a leading yyyy-MM-ddTHH:mm:ss match. When
        // nothing matches, the whole raw string is parsed instead.
        val datePart = Regex("^(\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2})")
            .find(normalizedDate)
            ?.value
            ?: rawDate

        val parsedDate = runCatching {
            // The pattern has no zone, so the time is read in the device's default time zone.
            // parse reads from the start and ignores trailing text; a ParseException is caught by
            // runCatching and produces "".
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(datePart)
        }.getOrNull() ?: return ""

        val persianDate = PersianDate(parsedDate.time)
        val year = persianDate.shYear.toString()
        // Pads each field to two digits. For example, month 3 becomes "03" and minute 5 becomes
        // "05".
        val month = persianDate.shMonth.toString().padStart(2, '0')
        val day = persianDate.shDay.toString().padStart(2, '0')
        val hour = persianDate.hour.toString().padStart(2, '0')
        val minute = persianDate.minute.toString().padStart(2, '0')

        return "$year/$month/$day - $hour:$minute"
    }
}
