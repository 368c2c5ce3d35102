/*
 * Tests how a cartable transfer handles PDF attachments in KartablTransferInfoCompletionViewModel
 * and how signatories change in KartablFinalConfirmationViewModel. Repositories are reflection
 * proxies: they answer only the methods each test expects, log those calls into calls, and fail on
 * any other method. The view models' flows are collected into lists on the main dispatcher. until
 * then drives the main looper and sleeps between passes, because the uploads read their files on
 * other threads. Each test asserts on the collected lists and on calls once its condition holds.
 */
package co.calrato.moneytransfer.kartabl

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.kartabl.repository.KartablRepository
import co.calrato.domain.kartabl.useCase.AssignUsersUseCase
import co.calrato.domain.kartabl.useCase.GetApproversUseCase
import co.calrato.domain.kartabl.useCase.GetExecutersUseCase
import co.calrato.domain.kartabl.useCase.RemoveUsersUseCase
import co.calrato.domain.model.kartabl.AssignableUser
import co.calrato.domain.model.kartabl.ChangeUserRequest
import co.calrato.domain.model.kartabl.KartablUserRole
import co.calrato.domain.model.transfer.KartablTransferRequest
import co.calrato.domain.model.transfer.KartablTransferResponse
import co.calrato.domain.moneytransfer.TransferRepository
import co.calrato.domain.moneytransfer.usecase.GetDepositOwnerInfoUseCase
import co.calrato.domain.moneytransfer.usecase.SubmitKartablTransferUseCase
import co.calrato.domain.moneytransfer.usecase.UploadFileUseCase
import co.calrato.moneytransfer.NavAssignableUser
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The cartable submission's rules: which attachments go with it, and how signatories are changed. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CartableSubmissionRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The proxies log their calls here, and until prints this log when its condition never holds.
     */
    private val calls = mutableListOf<String>()

    /** Runs the main looper until [condition] holds, with real time for the uploads' IO. */
    private fun until(condition: () -> Boolean) {
        // There are at most 200 passes with a 20 ms sleep after each, so the test waits about four
        // seconds of sleep before it fails.
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (condition()) return; Thread.sleep(20) }
        error("the condition never held; calls: $calls")
    }

    /**
     * The collector starts on the main looper, and one idle lets it subscribe before any event;
     * the list keeps filling during later idles.
     */
    private fun <T> Flow<T>.collected(): List<T> = mutableListOf<T>().also { into ->
        CoroutineScope(Dispatchers.Main).launch { collect { into += it } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Writes a file of exactly size bytes into filesDir, so the tests can probe sizes on either
     * side of the upload limit.
     */
    private fun file(name: String, size: Int) = Uri.fromFile(File(context.filesDir, name).apply { writeBytes(ByteArray(size) { '%'.code.toByte() }) })

    @Test
    fun aFileOfTenMegabytesIsNotSent_aRefusedUploadIsDropped_onlyAcceptedFilesGoWithTheRequest() {
        var submitted: KartablTransferRequest? = null
        // uploadFile refuses scan.pdf and answers every other file with the id "F-" plus its name;
        // submitKartablTransfer keeps the request it is given.
        val transfers = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TransferRepository::class.java)) { _, method, args ->
            when (method.name) {
                "uploadFile" -> (args[0] as File).name.let { name ->
                    calls += name
                    if (name == "scan.pdf") DataResponse.Error(message = "فایل قابل پذیرش نیست") else DataResponse.Success("F-$name")
                }
                "submitKartablTransfer" -> DataResponse.Success(KartablTransferResponse("K9")).also { submitted = args[0] as KartablTransferRequest }
                else -> error("unexpected call ${method.name}")
            }
        } as TransferRepository
        val form = KartablTransferInfoCompletionViewModel(UploadFileUseCase(transfers), SubmitKartablTransferUseCase(transfers), GetDepositOwnerInfoUseCase(transfers))
        // failures collects the Uris of uploads that did not go through, and errors collects their
        // messages.
        val failures = form.uploadFailures.collected()
        val errors = form.uploadError.collected()

        // A file of 10,000,000 bytes is refused before any upload call, so calls stays empty.
        val large = file("large.pdf", 10_000_000)
        form.uploadPdfFromUri(context, large)
        until { failures == listOf(large) }
        assertEquals(listOf("حجم فایل نباید بیش از ۱۰ مگابایت باشد"), errors)
        assertTrue(calls.isEmpty())

        val scan = file("scan.pdf", 100)
        // This file reaches uploadFile; the repository's refusal message becomes the latest error,
        // and its Uri joins failures.
        form.uploadPdfFromUri(context, scan)
        until { failures == listOf(large, scan) }
        assertEquals("فایل قابل پذیرش نیست", errors.last())

        // One byte less than the large file: this upload is allowed and succeeds.
        val contract = file("contract.pdf", 9_999_999)
        form.uploadPdfFromUri(context, contract)
        // The upload is finished once its Uri string shows progress 100f and no Uri is still
        // uploading.
        until { form.uploadProgress.value[contract.toString()] == 100f && form.uploadingUris.value.isEmpty() }
        form.submitKartablTransfer(4_000_000.0, "100200500", "1003001000027", "", "DRPA", "اجاره", null)
        until { submitted != null }
        // Only the accepted file's id goes with the request; the refused and the oversized files
        // are left out.
        assertEquals(listOf("F-contract.pdf"), submitted!!.fileIds)
    }

    @Test
    fun aRefusedRemovalOfTheUnselectedSignatoriesAssignsNobody() {
        // 1001 can be both approver and executor; every removal or assignment is refused.
        val signatories = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(KartablRepository::class.java)) { _, method, args ->
            when (method.name) {
                "getAssignableUsers" -> DataResponse.Success(listOf(
                    AssignableUser("1001", true, "علی رضایی", KartablUserRole.APPROVER), AssignableUser("1002", true, "سارا احمدی", KartablUserRole.APPROVER),
                    AssignableUser("1001", true, "علی رضایی", KartablUserRole.EXECUTOR)))
                "removeUsers", "assignUsers" -> {
                    // The list's toString turns each call into a string such as "removeUsers[1001
                    // APPROVER]".
                    calls += method.name + (args[0] as ChangeUserRequest).users.map { "${it.userId} ${it.userRole}" }
                    DataResponse.Error(message = "کاربران این درخواست قابل تغییر نیستند")
                }
                else -> error("unexpected call ${method.name}")
            }
        } as KartablRepository
        val final = KartablFinalConfirmationViewModel(GetApproversUseCase(signatories), GetExecutersUseCase(signatories), AssignUsersUseCase(signatories), RemoveUsersUseCase(signatories))
        val errors = final.submitError.collected()
        val successes = final.submitSuccess.collected()
        // Keeping 1002 as approver and 1001 as executor leaves 1001's approver role unselected, so
        // that role is the one to remove.
        final.confirmAndApplyAssignments("K9", listOf(NavAssignableUser("1002", "APPROVER", "سارا احمدی")), listOf(NavAssignableUser("1001", "EXECUTOR", "علی رضایی")))
        until { errors.isNotEmpty() && !final.isSubmitting.value }
        assertEquals(listOf("کاربران این درخواست قابل تغییر نیستند"), errors)
        // The refused removal stops the flow: assignUsers is never called, and no success is
        // emitted.
        assertEquals(listOf("removeUsers[1001 APPROVER]"), calls)
        assertTrue(successes.isEmpty())
    }
}
