package com.solvevan.coolncamp.util

import android.util.Log
import com.solvevan.coolncamp.CoolnCampApplication
import org.koin.core.error.MissingPropertyException

object PropertiesStateHelper {

    val TAG = PropertiesStateHelper::class.java.simpleName

    /**
     * This is an in-memory cache in front of the same shared preferences that PreferencesHelper
     * uses, so keys here must not collide with its key names.
     */
    private val properties = HashMap<String, String>()

    /**
     * Saves a property (key) in memory and in shared preferences.
     */
    fun saveProperty(key: String, value: String) {
        Log.d(TAG, "Save $key property")
        // Memory is written first, so a read that follows returns the value even before the
        // background write finishes.
        properties[key] = value
        CoolnCampApplication.sharedPref.edit().putString(key, value).apply()
    }

    /**
     * Restores a property (key) you previously saved, from memory or else from shared preferences.
     *
     * @return last property saved for key
     * @throws MissingPropertyException if there is no property for key.
     */
    @Throws(MissingPropertyException::class)
    fun restoreProperty(key: String): String {
        val property = properties[key]
        return if (property == null) {
            // A value read from shared preferences is not copied into memory, so every later miss
            // reads the preferences again.
            CoolnCampApplication.sharedPref.getString(key, null)?.let {
                Log.d(TAG, "Restored $key property from sharedPreferences")
                it
            } ?: run {
                Log.d(TAG, "Can't find property '$key'")
                throw MissingPropertyException("Can't find property '$key'")
            }
        } else {
            Log.d(TAG, "Restored $key property from memory")
            property
        }
    }

    /**
     * Restores a property (key) you previously saved.
     *
     * @return last property saved for key, or the default value if there is none
     */
    fun restoreProperty(key: String, default: String): String {
        return try {
            restoreProperty(key)
        } catch(error: MissingPropertyException) {
            // A stored empty string counts as present and is returned instead of the default.
            default
        }
    }

    /**
     * Restores a property (key) you previously saved.
     *
     * @return last property saved for key, or null if there is none
     */
    fun restorePropertyOrNull(key: String): String? {
        return try {
            restoreProperty(key)
        } catch(error: MissingPropertyException) {
            null
        }
    }

    /**
     * Removes a property (key) from memory and from shared preferences.
     */
    fun removeProperty(key: String) {
        Log.d(TAG, "Remove $key property")
        properties.remove(key)
        CoolnCampApplication.sharedPref.edit().remove(key).apply()
    }

}
