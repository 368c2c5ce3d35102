package co.calrato.feature.branches

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.testing.BankSession
import co.calrato.testing.Screen
import org.neshan.common.model.LatLng
import org.neshan.mapsdk.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Branches found by province and city, as a list and on the map, called and reached, as a guest and after login. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class BranchesJobTest {
    private fun find(province: String, city: String) {
        Screen.tapPicker("استان")
        Screen.click(province)
        Screen.tapPicker("شهر")
        Screen.click(city)
        Screen.click("جستجو")
    }

    @Test
    fun aGuestFindsABranch_seesItOnTheMap_callsIt_andAsksForDirections() = BankSession.run { session ->
        session.signInAsGuest()
        Screen.click(Screen.string("branches_list"))
        find("تهران", "تهران")
        Screen.waitFor("شعبه ونک")
        // Vanak is closed in the seed, Azadi open: each row shows its own state.
        Screen.waitFor("تعطیل")
        Screen.waitFor("بازاست تا 16:00")
        Screen.click("شعبه میدان آزادی")
        Screen.waitFor("تماس با شعبه")
        session.scenario.onActivity { activity ->
            fun maps(view: View): List<MapView> = listOfNotNull(view as? MapView) + ((view as? ViewGroup)?.children?.flatMap(::maps) ?: emptySequence())
            val map = maps(activity.window.decorView).single()
            assertEquals(listOf(LatLng(35.6997, 51.338)), map.markers.map { marker -> marker.latLng })
            assertEquals(LatLng(35.6997, 51.338), map.cameraTargetPosition)
        }
        val started = shadowOf(session.context as Application)
        Screen.click("تماس با شعبه")
        val dial = started.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:02166001000", dial.dataString)
        Screen.click("مسیریابی")
        val directions = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        assertEquals("geo:35.6997,51.338?q=35.6997,51.338", directions.dataString)
        // On a phone with no map app, the app says so.
        started.checkActivities(true)
        Screen.click("مسیریابی")
        Screen.waitFor("برنامه نقشه\u200cای برای باز کردن مسیر نصب نیست")
        // The closed branch shows closed on the map too.
        session.pressBack()
        Screen.click("شعبه ونک")
        Screen.pumpUntil { Screen.find("تماس با شعبه") != null && Screen.find("تعطیل") != null }
        assertNull(Screen.find("باز است تا 16:00"))
    }

    @Test
    fun afterLoginTheBranchesAreFoundWithTheUsersSession() = BankSession.run { session ->
        session.signIn()
        // The drop-down's loading indicator animates endlessly: frames follow the test's clock.
        ShadowChoreographer.setPaused(true)
        Screen.click(Screen.string("nav_bar_home"))
        Screen.click(Screen.string("branches_list"))
        find("اصفهان", "اصفهان")
        Screen.waitFor("شعبه چهارباغ")
    }
}
