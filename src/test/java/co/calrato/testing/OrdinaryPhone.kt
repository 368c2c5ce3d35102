package co.calrato.testing

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import co.calrato.stubs.device.AndroidKeyStoreStandIn
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowBuild

/**
 * Gives Robolectric's simulated device the Build properties and ANDROID_ID of an ordinary retail
 * phone, and its key store (the host has none), and starts what its system starts with the app. The app's device checks stay as they are.
 */
object OrdinaryPhone {
    fun apply() {
        ShadowBuild.setFingerprint("samsung/a52qnsxx/a52q:14/UP1A.231005.007/A525FXXS8FXA1:user/release-keys")
        ShadowBuild.setBrand("samsung")
        ShadowBuild.setManufacturer("samsung")
        ShadowBuild.setModel("SM-A525F")
        ShadowBuild.setDevice("a52q")
        ShadowBuild.setProduct("a52qnsxx")
        ShadowBuild.setHardware("qcom")
        ShadowBuild.setTags("release-keys")
        ShadowBuild.setType("user")
        val resolver = ApplicationProvider.getApplicationContext<Context>().contentResolver
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5f3c9a1b7d2e4c60")
        AndroidKeyStoreStandIn.install()
        // A phone's system creates the manifest's FirebaseInitProvider when the process starts;
        // Robolectric creates no providers, so the host does it here.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "co.calrato.hamrah.plus.firebaseinitprovider")
    }
}
