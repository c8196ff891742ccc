/*
 * Declares the guest HTTP API for Retrofit. Each method's annotation gives the verb and a path
 * relative to the base URL; @Path values fill the braced names, @Query values become URL
 * parameters, and @Body objects are written as JSON, with @Json giving the wire name wherever it
 * differs from the Kotlin field. Calls return an RxJava Single when there is a body to read and a
 * Completable when only success matters, so an HTTP error status arrives as the stream's error.
 * The nested data classes are the request and response bodies used by these methods, and
 * CoolnCampRepository forwards each method to an implementation of this interface.
 */
package com.solvevan.coolncamp.services

import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.data.ActiviteOverview
import com.solvevan.coolncamp.data.AvisClient
import com.solvevan.coolncamp.data.BagageCategory
import com.solvevan.coolncamp.data.Confort
import com.solvevan.coolncamp.data.Emplacement
import com.solvevan.coolncamp.data.EmplacementOverview
import com.solvevan.coolncamp.data.EtatDesLieux
import com.solvevan.coolncamp.data.FavoriInscription
import com.solvevan.coolncamp.data.GenericItem
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.data.GenreEnum
import com.solvevan.coolncamp.data.HeureArrivee
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.data.Incident
import com.solvevan.coolncamp.data.IndividuMoteurResa
import com.solvevan.coolncamp.data.InscriptionsActivite
import com.solvevan.coolncamp.data.Legal
import com.solvevan.coolncamp.data.Location
import com.solvevan.coolncamp.data.LocationOverview
import com.solvevan.coolncamp.data.Message
import com.solvevan.coolncamp.data.MonAvis
import com.solvevan.coolncamp.data.MoteurReservation
import com.solvevan.coolncamp.data.Proprete
import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.data.TicketsWrapper
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.data.Version
import com.squareup.moshi.Json
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The guest API. Dates are ISO text; a null @Query is left out of the URL. Single and Completable
 * results send the request only when subscribed.
 */
interface CoolnCampService {

    /* ---------- Startup, account, profile ---------- */

    @GET("versions")
    fun versions(): Single<Version>

    /**
     * legal, like versions, needs no path id, so it can be called before any host or stay is
     * known.
     */
    @GET("legal")
    fun legal(): Single<Legal>

    /**
     * Reads the same customer/moi path that modifierProfil writes with PUT.
     */
    @GET("customer/moi")
    fun moi(): Single<UserProfile>

    /**
     * Only ProfileConfig carries modifiable, and only CreationCompteConfig carries longueurMin;
     * otherwise the two rule lists have the same shape.
     */
    @GET("customer/regles")
    fun profilsRegles(): Single<List<ProfileConfig>>

    @GET("customer/new/regles")
    fun creationCompteRegles(): Single<List<CreationCompteConfig>>

    @Headers("Content-type: application/json")
    @PUT("customer/moi")
    fun modifierProfil(@Body payload: UserProfilePayload): Completable

    /**
     * Subscribes to the loyalty programme with these details; returns the updated profile.
     */
    @Headers("Content-type: application/json")
    @PUT("customer/fidelite")
    fun setAbonnementFidelite(@Body payload: UserProfilePayload): Single<UserProfile>

    /**
     * Sends only the newsletter flag, written on the wire as abonnement_newsletter.
     */
    @Headers("Content-type: application/json")
    @PUT("customer/newsletter")
    fun setAbonnementNewsletter(@Body payload: NewsletterPayload): Completable

    /**
     * The body wraps the plates as a list under immatriculations.
     */
    @Headers("Content-type: application/json")
    @PUT("customer/immatriculations")
    fun modifierImmatriculations(@Body payload: ImmatriculationsPayload): Completable

    /**
     * 400 when the password is wrong.
     */
    @Headers("Content-type: application/json")
    @POST("customer/suppression")
    fun suppressionCompte(@Body payload: SupprimerComptePayload): Completable

    /**
     * Works from typed details, with the campsite named as text and the dates as strings, rather
     * than from ids like the stay calls below.
     */
    @Headers("Content-type: application/json")
    @POST("customer/aide-sejour")
    fun demanderAideSejour(@Body payload: AideSejourPayload): Completable

    /* ---------- Hosts, promos, accommodations, reviews ---------- */

    @GET("hotes/noms")
    fun getHotesNames(): Single<List<HoteNom>>

    /**
     * This is a POST, so the HoteQuery, with its filter text and optional position, travels in the
     * body rather than as URL parameters.
     */
    @Headers("Content-type: application/json")
    @POST("hotes/recherche")
    fun searchHotes(@Body payload: SearchQueryPayload): Single<List<HoteOverview>>

    /**
     * 404 when the code is unknown.
     */
    @Headers("Content-type: application/json")
    @POST("customer/promos")
    fun ajouterMaPromo(@Body payload: CodePromo): Completable

    /**
     * ajouterMaPromo takes a code in the body, while this call takes an id in the path.
     */
    @DELETE("customer/promos/{id}")
    fun supprimerMaPromo(@Path("id") id: String): Completable

    @GET("hotes/{hoteId}")
    fun hote(@Path("hoteId") hoteId: String,
             @Query("type_hebergement") typeHebergement: String?,
             @Query("date_debut") dateDebut: String?,
             @Query("date_fin") dateFin: String?,
             @Query("personnes") personnes: Int?): Single<Hote>

    /**
     * locations and emplacements take the same date pair; with both dates null, the request is
     * just hotes/{hoteId}/locations.
     */
    @GET("hotes/{hoteId}/locations")
    fun locations(@Path("hoteId") hoteId: String,
                  @Query("date_debut") dateDebut: String?,
                  @Query("date_fin") dateFin: String?): Single<List<LocationOverview>>

    @GET("hotes/{hoteId}/emplacements")
    fun emplacements(@Path("hoteId") hoteId: String,
                     @Query("date_debut") dateDebut: String?,
                     @Query("date_fin") dateFin: String?): Single<List<EmplacementOverview>>

    @GET("hotes/{hoteId}/locations/{locationId}")
    fun locationById(@Path("hoteId") hoteId: String,
                     @Path("locationId") locationId: String,
                     @Query("date_debut") dateDebut: String?,
                     @Query("date_fin") dateFin: String?): Single<Location>

    @GET("hotes/{hoteId}/emplacements/{emplacementId}")
    fun emplacementById(@Path("hoteId") hoteId: String,
                        @Path("emplacementId") emplacementId: String,
                        @Query("date_debut") dateDebut: String?,
                        @Query("date_fin") dateFin: String?): Single<Emplacement>

    /**
     * page starts at 0; typeHebergement is "ALL", "LOCATION" or "EMPLACEMENT".
     */
    @GET("hotes/{hoteId}/avis")
    fun avisClients(@Path("hoteId") hoteId: String,
                    @Query("lang") lang: String,
                    @Query("page") page: Int,
                    @Query("limit") limit: Int,
                    @Query("type_hebergement") typeHebergement: String?): Single<AvisClient>

    /**
     * Takes only the host; no dates or party size are sent.
     */
    @GET("hotes/{hoteId}/moteur-reservation")
    fun moteurReservation(@Path("hoteId") hoteId: String): Single<MoteurReservation>

    /* ---------- Activities ---------- */

    /**
     * page counts from the given day: negative pages go back in time. filtre
     * "FILTRE_MES_ANIMATIONS" keeps the guest's registrations; categorie is a categorieId.
     */
    @GET("hotes/{hoteId}/activites")
    fun activites(@Path("hoteId") hoteId: String,
                  @Query("date") date: String,
                  @Query("page") page: Int,
                  @Query("limit") limit: Int,
                  @Query("filtre") filtre: String?,
                  @Query("categorie") categorie: String?): Single<List<ActiviteOverview>>

    /**
     * No date is sent; the activity is looked up by its two ids alone.
     */
    @GET("hotes/{hoteId}/activites/{activiteId}")
    fun activite(@Path("hoteId") hoteId: String,
                 @Path("activiteId") activiteId: String): Single<Activite>

    /**
     * Holds places until the token's validite; 400 when not enough places are left.
     */
    @POST("hotes/{hoteId}/activites/{activiteId}/pre-reservation")
    fun preReserverPlacesActivite(@Path("hoteId") hoteId: String,
                                  @Path("activiteId") activiteId: String,
                                  @Query("places") nbPlaces: Int): Single<TokenReservationActivite>

    /**
     * Targets the held reservation under the same pre-reservation path that
     * preReserverPlacesActivite posts to, adding the hold's id.
     */
    @DELETE("hotes/{hoteId}/activites/{activiteId}/pre-reservation/{preReservationId}")
    fun annulerPreReserverPlacesActivite(@Path("hoteId") hoteId: String,
                                         @Path("activiteId") activiteId: String,
                                         @Path("preReservationId") preReservationId: String): Completable

    /**
     * Confirms the participants of a pre-reservation (payload.token); 400 carries an error body
     * {"code", "message"}.
     */
    @Headers("Content-type: application/json")
    @PUT("hotes/{hoteId}/activites/{activiteId}/inscriptions")
    fun envoyerParticipantsPreReservationActivite(@Path("hoteId") hoteId: String,
                                                  @Path("activiteId") activiteId: String,
                                                  @Body payload: InscriptionsActivite): Completable

    /**
     * Rappel wraps a single boolean, so this one PUT both sets and clears the reminder.
     */
    @Headers("Content-type: application/json")
    @PUT("hotes/{hoteId}/activites/{activiteId}/rappel")
    fun mettreUnRappel(@Path("hoteId") hoteId: String,
                       @Path("activiteId") activiteId: String,
                       @Body payload: Rappel): Completable

    /**
     * Posts a MonAvis for one activity at one host and returns no value.
     */
    @Headers("Content-type: application/json")
    @POST("hotes/{hoteId}/activites/{activiteId}/avis")
    fun donnerMonAvis(@Path("hoteId") hoteId: String,
                      @Path("activiteId") activiteId: String,
                      @Body monAvis: MonAvis): Completable

    /* ---------- Generic lists; sejourId scopes a list to a stay ---------- */

    @GET("hotes/{hoteId}/infos")
    fun infos(@Path("hoteId") hoteId: String, @Query("sejour_id") sejourId: String?): Single<GenericListPayload>

    /**
     * Same shape as infos: a null sejourId yields hotes/{hoteId}/offres with no query string.
     */
    @GET("hotes/{hoteId}/offres")
    fun offres(@Path("hoteId") hoteId: String, @Query("sejour_id") sejourId: String?): Single<GenericListPayload>

    @GET("hotes/{hoteId}/services")
    fun services(@Path("hoteId") hoteId: String, @Query("sejour_id") sejourId: String?): Single<GenericListPayload>

    @GET("hotes/{hoteId}/tourisme")
    fun tourisme(@Path("hoteId") hoteId: String, @Query("sejour_id") sejourId: String?): Single<GenericListPayload>

    @GET("hotes/{hoteId}/restauration")
    fun restauration(@Path("hoteId") hoteId: String, @Query("sejour_id") sejourId: String?): Single<GenericListPayload>

    /**
     * Not nested under a host, so it takes no hoteId or sejourId.
     */
    @GET("marques")
    fun marques(): Single<GenericListPayload>

    /**
     * The item endpoints mirror the list endpoints one to one, adding {itemId} and keeping the
     * optional sejour_id.
     */
    @GET("hotes/{hoteId}/infos/{itemId}")
    fun infoById(@Path("hoteId") hoteId: String, @Path("itemId") itemId: String,
                 @Query("sejour_id") sejourId: String?): Single<GenericItem>

    @GET("hotes/{hoteId}/offres/{itemId}")
    fun offreById(@Path("hoteId") hoteId: String, @Path("itemId") itemId: String,
                  @Query("sejour_id") sejourId: String?): Single<GenericItem>

    @GET("hotes/{hoteId}/services/{itemId}")
    fun serviceById(@Path("hoteId") hoteId: String, @Path("itemId") itemId: String,
                    @Query("sejour_id") sejourId: String?): Single<GenericItem>

    @GET("hotes/{hoteId}/tourisme/{itemId}")
    fun tourismeById(@Path("hoteId") hoteId: String, @Path("itemId") itemId: String,
                     @Query("sejour_id") sejourId: String?): Single<GenericItem>

    @GET("hotes/{hoteId}/restauration/{itemId}")
    fun restaurationById(@Path("hoteId") hoteId: String, @Path("itemId") itemId: String,
                         @Query("sejour_id") sejourId: String?): Single<GenericItem>

    @GET("marques/{itemId}")
    fun marquesById(@Path("itemId") itemId: String): Single<GenericItem>

    /* ---------- Stays ---------- */

    @GET("customer/sejours")
    fun mesSejours(): Single<List<SejourOverview>>

    /**
     * 404 when no stay matches the name and file number.
     */
    @Headers("Content-type: application/json")
    @POST("customer/sejours")
    fun ajouterMonSejour(@Body payload: CodeSejour): Completable

    /**
     * 404 when the stay is unknown.
     */
    @GET("sejours/{sejourId}")
    fun sejour(@Path("sejourId") sejourId: String): Single<Sejour>

    /**
     * Returns the arrival slots and their description; the debut of the chosen slot goes back
     * through declarerEta.
     */
    @GET("sejours/{sejourId}/eta")
    fun eta(@Path("sejourId") sejourId: String): Single<EtaPayload>

    @Headers("Content-type: application/json")
    @PUT("sejours/{sejourId}/eta")
    fun declarerEta(@Path("sejourId") sejourId: String, @Body payload: DeclarationPayload): Completable

    @GET("sejours/{sejourId}/bagages")
    fun bagages(@Path("sejourId") sejourId: String): Single<List<BagageCategory>>

    /**
     * The body is a bare JSON array of {id, etat} objects, not wrapped in an object like the other
     * bodies.
     */
    @Headers("Content-type: application/json")
    @PUT("sejours/{sejourId}/bagages")
    fun majBagages(@Path("sejourId") sejourId: String, @Body bagages: List<BagagePayload>): Completable

    @GET("sejours/{sejourId}/confort")
    fun optionsConfort(@Path("sejourId") sejourId: String): Single<List<Confort>>

    /**
     * Both ids go in the path; only the comment travels in the body.
     */
    @Headers("Content-type: application/json")
    @POST("sejours/{sejourId}/confort/{confortId}")
    fun demanderOptionsConfort(@Path("sejourId") sejourId: String,
                               @Path("confortId") confortId: String,
                               @Body payload: ConfortPayload): Completable

    /**
     * 400 when the e-mail is already invited.
     */
    @Headers("Content-type: application/json")
    @POST("sejours/{sejourId}/sejournants")
    fun inviterSejournant(@Path("sejourId") sejourId: String, @Body payload: Email): Completable

    @Headers("Content-type: application/json")
    @HTTP(method = "DELETE", path = "sejours/{sejourId}/sejournants", hasBody = true)
    fun revoquerSejournant(@Path("sejourId") sejourId: String, @Body payload: Email): Completable

    @GET("sejours/{sejourId}/etat-des-lieux")
    fun etatDesLieux(@Path("sejourId") sejourId: String): Single<EtatDesLieux>

    /**
     * Unlike most writes, this answers with a ReponsePayload text instead of completing with no
     * value.
     */
    @Headers("Content-type: application/json")
    @POST("sejours/{sejourId}/etat-des-lieux")
    fun envoyerEtatDesLieux(@Path("sejourId") sejourId: String,
                            @Body payload: EtatDesLieuxPayload): Single<ReponsePayload>

    @GET("sejours/{sejourId}/tickets")
    fun tickets(@Path("sejourId") sejourId: String): Single<TicketsWrapper>

    /**
     * The images travel inside the JSON body as text, so each added photo makes the request
     * larger.
     */
    @Headers("Content-type: application/json")
    @POST("sejours/{sejourId}/tickets")
    fun signalerPb(@Path("sejourId") sejourId: String, @Body payload: TicketPayload): Single<ReponsePayload>

    /* ---------- Messages, favourite participants, booking-engine people ---------- */

    /**
     * Newest first.
     */
    @GET("customer/messages")
    fun mesMessages(): Single<List<Message>>

    @DELETE("customer/messages/{messageId}")
    fun supprimerMonMessage(@Path("messageId") messageId: String): Completable

    /**
     * Favourites arrive wrapped in an object under favoris, unlike the bare lists returned by
     * mesMessages and getIndividusMoteurResa.
     */
    @GET("customer/favoris")
    fun getAllFavoris(): Single<FavorisPayload>

    @GET("customer/favoris/{favoriId}")
    fun favori(@Path("favoriId") favoriId: String): Single<FavoriInscription>

    /**
     * Creation takes a CreateFavoriInscription, which has no id, and returns the stored
     * FavoriInscription.
     */
    @Headers("Content-type: application/json")
    @POST("customer/favoris")
    fun ajouterFavori(@Body favori: CreateFavoriInscription): Single<FavoriInscription>

    /**
     * A PUT with the whole FavoriInscription; patchFavori below is the call for a partial change.
     */
    @Headers("Content-type: application/json")
    @PUT("customer/favoris/{favoriId}")
    fun modifierFavori(@Path("favoriId") favoriId: String, @Body favori: FavoriInscription): Single<FavoriInscription>

    /**
     * Changes only the fields sent.
     */
    @Headers("Content-type: application/json")
    @PATCH("customer/favoris/{favoriId}")
    fun patchFavori(@Path("favoriId") favoriId: String, @Body favori: PatchFavoriInscription): Single<FavoriInscription>

    @DELETE("customer/favoris/{favoriId}")
    fun supprimerFavori(@Path("favoriId") favoriId: String): Completable

    @GET("customer/individus")
    fun getIndividusMoteurResa(): Single<List<IndividuMoteurResa>>

    /**
     * Adds a person and returns no value, so the new entry's id has to be read back through
     * getIndividusMoteurResa.
     */
    @Headers("Content-type: application/json")
    @POST("customer/individus")
    fun addIndividuMoteurResa(@Body payload: IndividuMoteurResaPayload): Completable

    /**
     * Reuses the creation payload, with the person's id in the path.
     */
    @Headers("Content-type: application/json")
    @PUT("customer/individus/{id}")
    fun updateIndividuMoteurResa(@Path("id") id: String, @Body payload: IndividuMoteurResaPayload): Completable

    @DELETE("customer/individus/{id}")
    fun removeIndividuMoteurResa(@Path("id") id: String): Completable


    /* ---------- Bodies sent ---------- */

    data class CodePromo(val code: String)

    /**
     * nom is the booking's name, dossier its file number.
     */
    data class CodeSejour(val nom: String, val dossier: String)

    /**
     * This one wrapper is the body for both inviterSejournant and revoquerSejournant.
     */
    data class Email(val email: String)

    data class Rappel(val rappel: Boolean)

    data class ConfortPayload(val commentaire: String)

    /**
     * etat is the flag for the baggage entry with this id; majBagages sends a list of these.
     */
    data class BagagePayload(val id: String, val etat: Boolean)

    /**
     * images are base64 photos.
     */
    data class TicketPayload(val message: String, val images: List<String>, val absence: Boolean)

    data class EtatDesLieuxPayload(val incident: Incident, val proprete: Proprete, val absence: Boolean)

    data class ImmatriculationsPayload(val immatriculations: List<String>)

    data class NewsletterPayload(@Json(name = "abonnement_newsletter") val abonnementNewsletter: Boolean)

    /**
     * playerId is the device's OneSignal id, when known.
     */
    data class SupprimerComptePayload(val password: String, @Json(name = "player_id") val playerId: String?)

    /**
     * hote is the campsite name typed by the guest.
     */
    data class AideSejourPayload(
        val nom: String,
        val prenom: String,
        val email: String,
        val hote: String,
        val debut: String,
        val fin: String
    )

    data class IndividuMoteurResaPayload(
        val nom: String,
        val prenom: String,
        @Json(name = "date_naissance") val dateNaissance: String
    )

    /**
     * Unlike IndividuMoteurResaPayload, this also carries sexe and langue.
     */
    data class CreateFavoriInscription(
        val nom: String,
        val prenom: String,
        val sexe: GenreEnum,
        @Json(name = "date_naissance") val dateNaissance: String,
        val langue: String
    )

    /**
     * The field defaults to null, so PatchFavoriInscription() builds a body with no date; whether
     * a null is written as null or left out depends on the JSON adapter's settings.
     */
    data class PatchFavoriInscription(
        @Json(name = "date_naissance") val dateDeNaissance: String? = null
    )

    /**
     * The contact details the guest edits, under the names UserProfile uses.
     */
    data class UserProfilePayload(
        val nom: String?,
        val prenom: String?,
        val sexe: GenreEnum?,
        @Json(name = "date_naissance") val dateNaissance: String?,
        @Json(name = "tel_fixe") val telephoneFixe: String?,
        @Json(name = "tel_mobile") val telephoneMobile: String?,
        val adresse: String?,
        val adresse2: String?,
        @Json(name = "code_postal") val codePostal: String?,
        val ville: String?,
        val pays: String?
    ) {
        companion object {
            /**
             * Copies the profile field by field, by position: the eleven arguments must stay in
             * the constructor's order, since most are String? and a swap such as adresse with
             * adresse2 would still compile.
             */
            fun from(profil: UserProfile) = UserProfilePayload(
                profil.nom,
                profil.prenom,
                profil.sexe,
                profil.dateNaissance,
                profil.telephoneFixe,
                profil.telephoneMobile,
                profil.adresse,
                profil.adresse2,
                profil.codePostal,
                profil.ville,
                profil.pays
            )
        }
    }

    /**
     * debut is the chosen HeureArrivee.debut.
     */
    data class DeclarationPayload(val debut: String) {
        companion object {
            /**
             * Builds the body from the chosen slot's debut without checking it.
             */
            fun from(debut: String) = DeclarationPayload(debut)
        }
    }

    /**
     * A page of the host search; page starts at 0. filters is the JSON text of the filter
     * statement (an AndFilter/OrFilter tree, as GsonHelper writes it).
     */
    data class HoteQuery(
        val page: Int,
        val personnes: Int?,
        @Json(name = "type_hebergement") val typeHebergement: String?,
        @Json(name = "hote_id") val hoteId: String?,
        @Json(name = "date_debut") val dateDebut: String?,
        @Json(name = "date_fin") val dateFin: String?,
        val filters: String?,
        val position: LatLong?
    )

    /**
     * Sent as latitude and longitude, whereas the received CampingLocation names them lat and lng.
     */
    data class LatLong(val latitude: Double, val longitude: Double)

    /**
     * Wraps the HoteQuery under query; this is the body that searchHotes posts.
     */
    data class SearchQueryPayload(val query: HoteQuery)

    /* ---------- Bodies received ---------- */

    data class HoteNom(val id: String?, val nom: String, val url: String?)

    /**
     * A rule on a profile field (attribut: "NOM", "PRENOM", "TEL_FIXE", ...).
     */
    data class ProfileConfig(
        val attribut: String,
        val modifiable: Boolean,
        val obligatoire: Boolean?,
        @Json(name = "longueur_max") val longueurMax: Int?
    )

    /**
     * A rule on an account-creation field (attribut: "EMAIL", "MOT_DE_PASSE", "NOM", ...).
     */
    data class CreationCompteConfig(
        val attribut: String,
        val obligatoire: Boolean?,
        @Json(name = "longueur_max") val longueurMax: Int?,
        @Json(name = "longueur_min") val longueurMin: Int?
    )

    /**
     * eta holds the arrival slots to choose from; description may be null.
     */
    data class EtaPayload(val description: String?, val eta: List<HeureArrivee>)

    /**
     * validite is the ISO date-time until which the places are held.
     */
    data class TokenReservationActivite(val id: String, val validite: String)

    data class CampingLocation(val lat: Double, val lng: Double)

    /**
     * A generic list and the campsite's position for its map.
     */
    data class GenericListPayload(val lists: List<GenericItemOverview>?, val camping: CampingLocation?)

    data class FavorisPayload(val favoris: List<FavoriInscription>)

    data class ReponsePayload(val reponse: String)
}
