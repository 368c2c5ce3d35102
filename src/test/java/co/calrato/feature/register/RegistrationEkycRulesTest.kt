/*
 * Drives EkycViewModel's selfie and video uploads against a RegistrationRepository proxy that logs
 * each call as the method name plus the uploaded file's name, and returns the current `answer`.
 * Each test first uploads with no path set to show that nothing is sent. It then sets a path and
 * lets a failing reply and then a successful one come back, checking that only the success calls
 * the step callback or emits the navigation event.
 */
package co.calrato.feature.register

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.core.domain.model.DataResponse
import co.calrato.data.validators.NationalCardSerialValidator
import co.calrato.domain.auth.RegistrationRepository
import co.calrato.domain.auth.usecase.RegistrationUploadImageUseCase
import co.calrato.domain.auth.usecase.RegistrationUploadVideoUseCase
import co.calrato.domain.model.auth.register.SubmitDetailResponse
import co.calrato.feature.ekyc2.EkycViewModel
import co.calrato.feature.ekyc2.navigation.NavBarEvent
import co.calrato.hamrah.plus.di.ResourceModule
import java.io.File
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

/** The registration e-KYC's uploads: nothing goes out without a capture, and only an accepted upload moves on. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class RegistrationEkycRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Entries read as the method name, a space and the file name; the directory part of the path
     * is dropped, so only the file name is compared.
     */
    private val sent = mutableListOf<String>()
    /**
     * Starts as an error, so the first upload that has a path is refused.
     */
    private var answer: DataResponse<SubmitDetailResponse> = DataResponse.Error(message = "فایل ارسال نشده است")
    /**
     * The first argument is cast to File, so every repository call through this proxy must pass a
     * File first.
     */
    private val registration = Proxy.newProxyInstance(RegistrationRepository::class.java.classLoader, arrayOf(RegistrationRepository::class.java)) { _, method, args ->
        sent += "${method.name} ${(args.first() as File).name}"
        answer
    } as RegistrationRepository
    private val ekyc = EkycViewModel(
        NationalCardSerialValidator(), ResourceModule.provideResourceProvider(context),
        RegistrationUploadImageUseCase(registration), RegistrationUploadVideoUseCase(registration),
    )

    /**
     * Runs all tasks already due on the main looper, without moving its clock.
     */
    private fun run() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theSelfieGoesOutOnlyOnceTakenAndTheStepMovesOnOnlyWhenTheServerTakesIt() {
        var movedOn = 0
        // No selfie path is set yet, so the upload neither calls the repository nor moves on.
        ekyc.uploadSelfieImage { movedOn++ }
        run()
        assertEquals(emptyList<String>(), sent)
        ekyc.onChangeSelfiePath("/data/SelfiePicture/selfie.jpg")
        ekyc.uploadSelfieImage { movedOn++ }
        run()
        // The refused reply leaves the callback uncalled.
        assertEquals(0, movedOn)
        answer = DataResponse.Success(SubmitDetailResponse(isDone = true, id = 1))
        ekyc.uploadSelfieImage { movedOn++ }
        run()
        // Both the refused and the accepted upload reached the repository; the first attempt,
        // without a path, sent nothing.
        assertEquals(listOf("uploadImage selfie.jpg", "uploadImage selfie.jpg"), sent)
        assertEquals(1, movedOn)
    }

    @Test
    fun onlyAnAcceptedVideoEndsTheFlow() {
        val events = mutableListOf<NavBarEvent>()
        // The collector runs on Main, so the looper idling in run() delivers its events; it is
        // cancelled at the end so it does not outlive the test.
        val collector = CoroutineScope(Dispatchers.Main).launch { ekyc.triggerNavigation.collect { events += it } }
        // Without a video path this sends nothing.
        ekyc.changeVideoStatus()
        run()
        assertEquals(emptyList<String>(), sent)
        ekyc.onChangeVideoPath("/data/SelfieVideo/video.mp4")
        ekyc.changeVideoStatus()
        run()
        assertFalse(ekyc.uiState.value.showEkycDoneDialog)
        // A refused video shows no done dialog and emits no navigation event.
        assertEquals(emptyList<NavBarEvent>(), events)
        answer = DataResponse.Success(SubmitDetailResponse(isDone = true, id = 1))
        ekyc.changeVideoStatus()
        run()
        assertTrue(ekyc.uiState.value.showEkycDoneDialog)
        // Acceptance both shows the dialog and emits PASSED_EVENT exactly once.
        assertEquals(listOf(NavBarEvent.PASSED_EVENT), events)
        collector.cancel()
    }
}
