/*
 * Holds one user's profile: identity, birth date, loyalty points and subscription flags, phone
 * numbers, postal address and vehicle registrations. Moshi's @Json annotations map snake_case JSON
 * keys onto the camelCase properties. The birth date stays a raw string and is parsed only when
 * read through dateFormatted. Omitted constructor arguments default to zero points and to false
 * for both subscription flags.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.LocalDate

/**
 * Manage user information.
 */
data class UserProfile(
  val email: String,
  var nom: String?,
  var prenom: String?,
  var sexe: GenreEnum?,
  @Json(name = "date_naissance")
  var dateNaissance: String?,
  var avatar: String?,
  @Json(name = "fidelite_id")
  val fideliteId: String?,
  @Json(name = "points_fidelite")
  val pointFidelite: Int = 0,
  @Json(name = "date_validite_points_fidelite")
  val dateValiditePointFidelite: String?,
  @Json(name = "points_fidelite_consommes")
  val pointFideliteConsommes: Int?,
  @Json(name = "abonnement_fidelite_cgu")
  var abonnementFideliteCGU: String?,
  @Json(name = "abonnement_fidelite_description")
  var abonnementFideliteDescription: String?,
  @Json(name = "abonnement_fidelite")
  var abonnementFidelite: Boolean = false,
  @Json(name = "abonnement_newsletter")
  var abonnementNewsletter: Boolean = false,
  @Json(name = "tel_fixe")
  var telephoneFixe: String?,
  @Json(name = "tel_mobile")
  var telephoneMobile: String?,
  var adresse: String?,
  var adresse2: String?,
  @Json(name = "code_postal")
  var codePostal: String?,
  var ville: String?,
  var pays: String?,
  var immatriculations: List<String>?,
  val idOneSignal: String?,
) {

  /**
   * Recomputed on every read with no caching, so it reflects any later change to the mutable
   * dateNaissance. It is null when dateNaissance is null; otherwise it returns whatever
   * DateHelper.parseLocalDate produces.
   */
  val dateFormatted: LocalDate?
    get() = dateNaissance?.let { DateHelper.parseLocalDate(it) }
}
