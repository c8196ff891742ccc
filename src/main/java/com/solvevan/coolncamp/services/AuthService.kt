/*
 * Declares the Retrofit endpoints for sign-in, token refresh, password change and reset, logout
 * and account creation, along with the request bodies they send. The request bodies go out as
 * JSON, and Moshi @Json names map the camelCase properties to the server's snake_case fields.
 * Sign-in and account creation each emit one LoginContext, while the password and logout calls
 * only signal completion.
 */
package com.solvevan.coolncamp.services

import com.solvevan.coolncamp.data.GenreEnum
import com.solvevan.coolncamp.data.LoginContext
import com.squareup.moshi.Json
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

interface AuthService {

    @Headers("Content-type: application/json")
    @POST("auth/connexion")
    fun connexion(@Body payload: LoginCredentials): Single<LoginContext>

    @Headers("Content-type: application/json")
    @POST("auth/refresh")
    fun refresh(@Body payload: RefreshCredentials): Call<LoginContext>

    @Headers("Content-type: application/json")
    @PUT("auth/update-pwd")
    fun updatePassword(@Body payload: UpdateCredentials): Completable

    @Headers("Content-type: application/json")
    @POST("auth/demande-raz-mdp")
    fun forgotPassword(@Body payload: ForgotCredentials): Completable

    /**
     * Logout sends no body and has no fixed headers, so the caller must put every needed header,
     * including any authorization header, into the map.
     */
    @GET("auth/out")
    fun logout(@HeaderMap headers: Map<String, String>): Completable

    @Headers("Content-type: application/json")
    @POST("customer/new")
    fun createAccount(@Body payload: CreateCredentials): Single<LoginContext>


    data class LoginCredentials(
            val login: String,
            val password: String,
            val issuer: String,
            val anonymous: String?,
            val resend_email: Boolean = false
    )

    data class RefreshCredentials(
            val refresh: String
    )

    data class UpdateCredentials(
            @Json(name = "old_password") val oldPassword: String,
            @Json(name = "new_password") val newPassord: String
    )

    data class ForgotCredentials(
            val login: String,
            val issuer: String
    )

    /**
     * Only login, password, nom, prenom and issuer are required. The optional profile fields
     * default to null, and the var ones can be set after construction.
     */
    data class CreateCredentials(
            val login: String,
            val password: String,
            val nom: String,
            val prenom: String,
            val issuer: String,
            val anonymous: String? = null,
            val politique: String? = null,
            val conditions: String? = null,
            val pays: String? = null,
            var sexe: GenreEnum? = null,
            @Json(name = "date_naissance")
            var dateNaissance: String? = null,
            @Json(name = "tel_fixe")
            var telephoneFixe: String? = null,
            @Json(name = "tel_mobile")
            var telephoneMobile: String? = null,
            var adresse: String? = null,
            var adresse2: String? = null,
            @Json(name = "code_postal")
            var codePostal: String? = null,
            var ville: String? = null,
            val resend_email: Boolean = false
    )
}
