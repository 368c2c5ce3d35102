/*
 * Tests the cartable detail view model on its own, over a reflective proxy repository. The proxy
 * answers the detail request with a fixed detail and the four actions with a fixed done flag. It
 * also records each action's name and request in order. The view model's work waits on
 * Robolectric's main looper, so the test idles that looper after building the view model and after
 * each action before it reads state or events. One test checks which actions and receipt flags
 * each status yields. The other checks what an approval and a refused denial send and report.
 */
package co.calrato.feature.kartabl

import android.app.Application
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.kartabl.repository.KartablRepository
import co.calrato.domain.kartabl.useCase.ApproveKartablUseCase
import co.calrato.domain.kartabl.useCase.CancelKartablUseCase
import co.calrato.domain.kartabl.useCase.DenyKartablUseCase
import co.calrato.domain.kartabl.useCase.ExecuteKartablUseCase
import co.calrato.domain.kartabl.useCase.GetKartablDetailUseCase
import co.calrato.domain.model.kartabl.KartablActionRequest
import co.calrato.domain.model.kartabl.KartablActionResponse
import co.calrato.domain.model.kartabl.KartablDetail
import co.calrato.domain.model.kartabl.KartablServiceName
import co.calrato.domain.model.kartabl.KartablStatus
import co.calrato.feature.kartabl.sheet.detail.KartablAction
import co.calrato.feature.kartabl.sheet.detail.KartablDetailEvent
import co.calrato.feature.kartabl.sheet.detail.KartablDetailViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The cartable detail: the actions a state offers, and what an action sends and reports. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CartableRulesTest {
    /**
     * Is shared by every sheet built in one test and fills in call order. JUnit makes a new test
     * instance per test, so each test starts with an empty list.
     */
    private val sent = mutableListOf<Pair<String, KartablActionRequest>>()

    /**
     * Editable follows approvable, and executable, userAssignable and userRemovable stay false, so
     * only the status and the two arguments vary between cases.
     */
    private fun detail(status: KartablStatus, approvable: Boolean = false, cancellable: Boolean = false) = KartablDetail(
        kartablId = "K1", approvable = approvable, cancellable = cancellable, editable = approvable, executable = false,
        userAssignable = false, userRemovable = false, amount = 2_500_000.0, sourceDeposit = "0101234567001", description = null,
        referenceId = null, serviceName = KartablServiceName.NORMAL_TRANSFER, status = status, creationDate = "1404/05/01",
        expirationDate = "1404/06/01", lastStatusChangeDate = "1404/05/01", failureCode = null, failureReason = null, viewed = true,
        kartablUsers = emptyList(),
    )

    /** The cartable as the server reports it: this detail, and actions answered with done. */
    private fun sheet(detail: KartablDetail, done: Boolean = true): KartablDetailViewModel {
        // Dispatches on the method name alone. Any repository method other than these five errors,
        // so an unexpected request fails the test.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(KartablRepository::class.java)) { _, method, args ->
            when (method.name) {
                "kartablDetail" -> DataResponse.Success(detail)
                "approve", "deny", "cancel", "execute" -> {
                    // The request is the action's first argument, recorded with the action's name.
                    sent += method.name to args[0] as KartablActionRequest
                    // Is the server's answer to the action: false makes the action count as
                    // refused.
                    DataResponse.Success(KartablActionResponse(done))
                }
                else -> error("unexpected call ${method.name}")
            }
        } as KartablRepository
        // The id "K1" matches the detail's kartablId. Idling here lets the initial detail load
        // finish before the caller reads uiState.
        return KartablDetailViewModel(
            GetKartablDetailUseCase(repository), ApproveKartablUseCase(repository), DenyKartablUseCase(repository),
            CancelKartablUseCase(repository), ExecuteKartablUseCase(repository), "K1",
        ).also { idle() }
    }

    /**
     * Runs every task queued on the main looper, so work the view model posted there has finished.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aWaitingItemOffersApprovalAndNoReceipt_anExecutedOneOffersItsReceipt() {
        val waiting = sheet(detail(KartablStatus.WAITING_OR_CREATED, approvable = true, cancellable = true)).uiState.value
        // Editable is true only because detail() copies approvable into it.
        assertTrue(waiting.approvable && waiting.cancellable && waiting.editable)
        assertFalse(waiting.hasReceipt)
        assertEquals(KartablStatus.WAITING_OR_CREATED, waiting.kartablStatus)
        val denied = sheet(detail(KartablStatus.DENIED)).uiState.value
        // A denied item with the default flags offers no action and no receipt.
        assertFalse(denied.approvable || denied.cancellable || denied.executable || denied.hasReceipt)
        // Both an execute-ordered and a successful item are expected to offer a receipt.
        assertTrue(sheet(detail(KartablStatus.EXECUTE_ORDERED)).uiState.value.hasReceipt)
        assertTrue(sheet(detail(KartablStatus.SUCCESSFUL)).uiState.value.hasReceipt)
    }

    @Test
    fun anActionSendsItsNote_aRefusedOneReportsAnError() {
        // Collects the events of both sheets into one list, in the order they arrive.
        val events = mutableListOf<KartablDetailEvent>()
        val accepted = sheet(detail(KartablStatus.WAITING_OR_CREATED, approvable = true))
        val refused = sheet(detail(KartablStatus.WAITING_OR_CREATED, approvable = true), done = false)
        // The collectors are launched before any action, so both are listening when the actions
        // emit their events.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { accepted.events.collect { events += it } }
        scope.launch { refused.events.collect { events += it } }
        accepted.doKartablAction(KartablAction.APPROVE, "K1", "تایید شد")
        // Idling between the two actions puts the approval's event at index 0, ahead of the
        // refused denial's event.
        idle()
        // An empty note is still sent as-is in the request.
        refused.doKartablAction(KartablAction.DENY, "K1", "")
        idle()
        assertEquals(listOf("approve" to KartablActionRequest("K1", "تایید شد"), "deny" to KartablActionRequest("K1", "")), sent)
        assertEquals(KartablDetailEvent.ActionSuccess, events[0])
        assertTrue(events[1] is KartablDetailEvent.ActionError)
        // After a refused action, the negative-action loading flag is expected to be cleared.
        assertFalse(refused.uiState.value.isLoadingNegativeAction)
    }
}
