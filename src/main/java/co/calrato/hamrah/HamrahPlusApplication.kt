/*
 * Hilt application entry point that installs MultiDex before other classes load and makes Bouncy
 * Castle the top-priority JCA security provider for the process.
 */
package co.calrato.hamrah

import android.content.Context

import androidx.multidex.MultiDex

import dagger.hilt.android.HiltAndroidApp

import java.security.Security

import org.bouncycastle.jce.provider.BouncyCastleProvider

@HiltAndroidApp
class HamrahPlusApplication : Hilt_HamrahPlusApplication() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex has to be installed here, right after super, before classes from secondary dex
        // files are loaded.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Register Bouncy Castle at position 1 once for the entire process
        if (Security.getProvider("BC") !is BouncyCastleProvider) {
            // Any existing provider named "BC", such as a platform-bundled one, is removed first,
            // because insertProviderAt does nothing when a provider with that name is already
            // registered.
            Security.removeProvider("BC")
            Security.insertProviderAt(BouncyCastleProvider(), 1)
        }
    }
}
