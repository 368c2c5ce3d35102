/*
 * Declares a Preferences DataStore extension on Context, backed by one named file, which holds the
 * encrypted guest token.
 */
package co.calrato.core.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.tokenDataStore: DataStore<Preferences> by preferencesDataStore(name = "secure_gust_token_store")
