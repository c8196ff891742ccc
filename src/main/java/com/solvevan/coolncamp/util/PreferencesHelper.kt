/*
 * Stores the app's persistent state in CoolnCampApplication.sharedPref: onboarding and tutorial
 * flags, a dated MonSejour id, the user profile as JSON, legal document ids and links, the email,
 * an anonymous id and two JWT strings. Every read and write goes through the private put, get and
 * remove helpers at the bottom, so string reads never return null and a missing key reads as an
 * empty string or false. cleanUpAfterLogout clears the session keys and leaves the others, such as
 * onboarding, email and anonymous id, in place.
 */
package com.solvevan.coolncamp.util

import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.data.Legal
import com.solvevan.coolncamp.data.UserProfile
import org.joda.time.LocalDate

@Suppress("MemberVisibilityCanBePrivate")
object PreferencesHelper {

    private const val HAS_BEEN_ONBOARDED = "HAS_BEEN_ONBOARDED"
    private const val HAS_SEEN_CATEGORIES_TUTORIAL = "HAS_SEEN_CATEGORIES_TUTORIAL"
    private const val MON_SEJOUR_ID = "MON_SEJOUR_ID"
    private const val USER_PROFILE = "USER_PROFILE"
    private const val NEED_REDIRECT_AFTER_LOGIN = "NEED_REDIRECT_AFTER_LOGIN"
    private const val JWT_REFRESH_TOKEN = "JWT_REFRESH_TOKEN"
    private const val JWT_ID_TOKEN = "JWT_ID_TOKEN"
    private const val EMAIL = "EMAIL"
    private const val ANONYMOUS_ID = "ANONYMOUS_ID"
    private const val GEOLOC_PERM_REQUESTED = "GEOLOC_PERM_REQUESTED"
    private const val LAST_VIEW_MESSAGE_DATE = "LAST_VIEW_MESSAGE_DATE"
    private const val POLITIQUE_ID = "POLITIQUE_ID"
    private const val POLITIQUE_URL = "POLITIQUE_URL"
    private const val CONDITIONS_ID = "CONDITIONS_ID"
    private const val CONDITIONS_URL = "CONDITIONS_URL"

    /**
     * Each of these four reads an empty string until saveLegal has stored a value.
     */
    val politiqueId: String
        get() = getString(POLITIQUE_ID)

    val politiqueUrl: String
        get() = getString(POLITIQUE_URL)

    val conditionsId: String
        get() = getString(CONDITIONS_ID)

    val conditionsUrl: String
        get() = getString(CONDITIONS_URL)

    /**
     * Serialized with Moshi under MON_SEJOUR_ID; date holds LocalDate.toString() of the day it was
     * saved.
     */
    data class MonSejourMemory(val date: String, val sejourId: String)

    fun saveLegal(legal: Legal) {
        putString(POLITIQUE_ID, legal.politique)
        putString(POLITIQUE_URL, legal.urlPolitique)
        putString(CONDITIONS_ID, legal.conditions)
        putString(CONDITIONS_URL, legal.urlConditions)
    }

    /**
     * Keeps the id alive while it is read at least every other day: saved on day D and read on
     * D+1, it is returned and re-saved with D+1, while read on D+2 it is removed and null comes
     * back.
     */
    fun getMonSejourId(): String? {
        val jsonSejour: String = getString(MON_SEJOUR_ID)
        val monSejourId: String? = if (jsonSejour.isNotEmpty()) {
            // A stored JSON null makes fromJson return null and the !! throw; malformed JSON
            // throws from the Moshi adapter.
            val infoMonSejour: MonSejourMemory = JsonHelper.moshi.adapter(MonSejourMemory::class.java).fromJson(jsonSejour)!!
            val now = LocalDate.now()
            val yesterday = now.minusDays(1)
            // Dates are ISO strings from LocalDate.toString(), so plain string equality works.
            // Only a value saved today or yesterday is kept.
            if (infoMonSejour.date == now.toString() || infoMonSejour.date == yesterday.toString()) {
                saveMonSejourId(infoMonSejour.sejourId)
                infoMonSejour.sejourId
            } else {
                remove(MON_SEJOUR_ID)
                null
            }
        } else
            null

        return monSejourId
    }

    fun saveMonSejourId(sejourId: String) {
        val monSejourMemory = MonSejourMemory(LocalDate.now().toString(), sejourId)
        putString(MON_SEJOUR_ID, JsonHelper.toJson(monSejourMemory))
    }

    fun removeMonSejourId() {
        remove(MON_SEJOUR_ID)
    }

    fun saveUserProfile(profile: UserProfile) {
        putString(USER_PROFILE, JsonHelper.toJson(profile))
    }

    /**
     * Parses the stored JSON on each access; there is no cached profile, and an empty value means
     * no profile.
     */
    val userProfile: UserProfile? get() {
        val jsonProfile = getString(USER_PROFILE)
        return if (jsonProfile.isNotEmpty()) JsonHelper.moshi.adapter(UserProfile::class.java).fromJson(jsonProfile)!! else null
    }

    fun hasBeenOnboarded() = getBoolean(HAS_BEEN_ONBOARDED)

    fun onboardingTerminated() = putBoolean(HAS_BEEN_ONBOARDED, true)

    fun hasSeenCategoriesTutorial() = getBoolean(HAS_SEEN_CATEGORIES_TUTORIAL)

    fun categoriesTutorialTerminated() = putBoolean(HAS_SEEN_CATEGORIES_TUTORIAL, true)

    fun getNeedRedirectAfterLogin() = getBoolean(NEED_REDIRECT_AFTER_LOGIN)

    fun saveNeedRedirectAfterLogin(needRedirect: Boolean) = putBoolean(NEED_REDIRECT_AFTER_LOGIN, needRedirect)

    fun getHasGeolocPermissionRequested() = getBoolean(GEOLOC_PERM_REQUESTED)

    fun saveHasGeolocPermissionRequested(hasRequested: Boolean) = putBoolean(GEOLOC_PERM_REQUESTED, hasRequested)

    /**
     * An empty stored date is treated the same as no date.
     */
    fun getLastViewMessageDate(): String? {
        val date = getString(LAST_VIEW_MESSAGE_DATE)
        return if (date.isEmpty()) null else date
    }

    fun saveLastViewMessageDate(newDate: String) = putString(LAST_VIEW_MESSAGE_DATE, newDate)


    val email get() = getString(EMAIL)

    fun saveEmail(email: String) = putString(EMAIL, email)

    val anonymousId: String? get() {
        val anonymous = getString(ANONYMOUS_ID)
        return if (anonymous.isEmpty()) null else anonymous
    }

    fun saveAnonymousId(anonymous: String) = putString(ANONYMOUS_ID, anonymous)

    fun removeAnonymousId() = remove(ANONYMOUS_ID)

    /**
     * True only when a non-empty anonymous id is stored.
     */
    fun isAnonymousAccount(): Boolean {
        return anonymousId != null
    }

    /**
     * Reads an empty string when no token is stored; resetTokens and cleanUpAfterLogout remove
     * both tokens.
     */
    val idToken get() = getString(JWT_ID_TOKEN)

    fun getRefreshToken() = getString(JWT_REFRESH_TOKEN)

    fun resetTokens() {
        remove(JWT_ID_TOKEN)
        remove(JWT_REFRESH_TOKEN)
    }

    /**
     * If either string fails to decode, DecodeException skips both writes, so the previously
     * stored pair stays and the caller gets no error beyond the printed line.
     */
    fun saveTokens(id: String, refresh: String) {
        try {
            // Decoding validates both tokens before they are stored
            val idJwt = JWT(id)
            val refreshJwt = JWT(refresh)

            putString(JWT_ID_TOKEN, id)
            putString(JWT_REFRESH_TOKEN, refresh)

        } catch (error: DecodeException) {
            println("Invalid token received from the server : error : ${error.message}")
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following get sees the new value.
     */
    private fun putString(key : String, value : String) {
        CoolnCampApplication.sharedPref.edit().putString(key, value).apply()
    }

    private fun putBoolean(key : String, value : Boolean) {
        CoolnCampApplication.sharedPref.edit().putBoolean(key, value).apply()
    }

    private fun remove(key : String) {
        CoolnCampApplication.sharedPref.edit().remove(key).apply()
    }

    /**
     * The elvis fallback covers a null returned for the key, so callers always get a non-null
     * String.
     */
    private fun getString(key: String, defaultValue: String = "") = CoolnCampApplication.sharedPref.getString(key, defaultValue)  ?: ""

    private fun getBoolean(key : String, defaultValue: Boolean = false) = CoolnCampApplication.sharedPref.getBoolean(key, defaultValue)

    /**
     * Only the MonSejour id is dropped on login; profile and tokens are left as they are.
     */
    fun cleanUpAfterLogin() {
        remove(MON_SEJOUR_ID)
    }

    fun cleanUpAfterLogout() {
        remove(MON_SEJOUR_ID)
        remove(USER_PROFILE)
        remove(JWT_ID_TOKEN)
        remove(JWT_REFRESH_TOKEN)
        remove(HAS_SEEN_CATEGORIES_TUTORIAL)
    }
}
