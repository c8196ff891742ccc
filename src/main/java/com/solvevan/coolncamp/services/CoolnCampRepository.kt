/*
 * Wraps a CoolnCampService and implements the same interface by passing each call to the wrapped
 * instance, with its arguments unchanged and in the same order, and returning that instance's
 * Single or Completable as is. Nothing is cached, retried, mapped or scheduled here, so threading,
 * error types and the moment a request goes out all come from the wrapped service. A caller that
 * holds the interface type gets the same results from this class as from the service itself. When
 * a signature changes in CoolnCampService, the matching override here has to change too, or the
 * class no longer compiles.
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
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.data.IndividuMoteurResa
import com.solvevan.coolncamp.data.InscriptionsActivite
import com.solvevan.coolncamp.data.Legal
import com.solvevan.coolncamp.data.Location
import com.solvevan.coolncamp.data.LocationOverview
import com.solvevan.coolncamp.data.Message
import com.solvevan.coolncamp.data.MonAvis
import com.solvevan.coolncamp.data.MoteurReservation
import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.data.TicketsWrapper
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.data.Version
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Forwards every call unchanged to the wrapped service, so it can be used wherever a
 * CoolnCampService is expected.
 */
class CoolnCampRepository(val service: CoolnCampService) : CoolnCampService {

    /**
     * Like every member below, this returns the wrapped Single itself, so two subscriptions mean
     * two requests, and a failure arrives through the Single's error path rather than as a thrown
     * exception.
     */
    override fun versions(): Single<Version> = this.service.versions()

    override fun legal(): Single<Legal> = this.service.legal()

    override fun moi(): Single<UserProfile> = this.service.moi()

    /**
     * The rule list is passed on exactly as the service gives it: an empty list stays empty and no
     * default rules are added.
     */
    override fun profilsRegles(): Single<List<CoolnCampService.ProfileConfig>> = this.service.profilsRegles()

    override fun creationCompteRegles(): Single<List<CoolnCampService.CreationCompteConfig>> =
        this.service.creationCompteRegles()

    /**
     * A Completable carries no value, so after this call the new profile has to be read with moi;
     * setAbonnementFidelite takes the same payload type but returns the profile.
     */
    override fun modifierProfil(payload: CoolnCampService.UserProfilePayload): Completable =
        this.service.modifierProfil(payload)

    override fun setAbonnementFidelite(payload: CoolnCampService.UserProfilePayload): Single<UserProfile> =
        this.service.setAbonnementFidelite(payload)

    override fun setAbonnementNewsletter(payload: CoolnCampService.NewsletterPayload): Completable =
        this.service.setAbonnementNewsletter(payload)

    override fun modifierImmatriculations(payload: CoolnCampService.ImmatriculationsPayload): Completable =
        this.service.modifierImmatriculations(payload)

    /**
     * A rejected deletion, such as one with a wrong password, reaches the caller as the
     * Completable's error, unchanged by this layer.
     */
    override fun suppressionCompte(payload: CoolnCampService.SupprimerComptePayload): Completable =
        this.service.suppressionCompte(payload)

    override fun demanderAideSejour(payload: CoolnCampService.AideSejourPayload): Completable =
        this.service.demanderAideSejour(payload)

    override fun getHotesNames(): Single<List<CoolnCampService.HoteNom>> = this.service.getHotesNames()

    override fun searchHotes(payload: CoolnCampService.SearchQueryPayload): Single<List<HoteOverview>> =
        this.service.searchHotes(payload)

    override fun ajouterMaPromo(payload: CoolnCampService.CodePromo): Completable = this.service.ajouterMaPromo(payload)

    override fun supprimerMaPromo(id: String): Completable = this.service.supprimerMaPromo(id)

    /**
     * All four filters are nullable and passed through as they are, so hote(id, null, null, null,
     * null) asks for the host with no type, date or party-size narrowing.
     */
    override fun hote(hoteId: String, typeHebergement: String?, dateDebut: String?, dateFin: String?, personnes: Int?): Single<Hote> =
        this.service.hote(hoteId, typeHebergement, dateDebut, dateFin, personnes)

    /**
     * dateDebut and dateFin are forwarded separately; nothing here checks that both are set or
     * that the start comes before the end.
     */
    override fun locations(hoteId: String, dateDebut: String?, dateFin: String?): Single<List<LocationOverview>> =
        this.service.locations(hoteId, dateDebut, dateFin)

    override fun emplacements(hoteId: String, dateDebut: String?, dateFin: String?): Single<List<EmplacementOverview>> =
        this.service.emplacements(hoteId, dateDebut, dateFin)

    override fun locationById(hoteId: String, locationId: String, dateDebut: String?, dateFin: String?): Single<Location> =
        this.service.locationById(hoteId, locationId, dateDebut, dateFin)

    override fun emplacementById(hoteId: String, emplacementId: String, dateDebut: String?, dateFin: String?): Single<Emplacement> =
        this.service.emplacementById(hoteId, emplacementId, dateDebut, dateFin)

    /**
     * page and limit are forwarded without bounds checks, so a negative page or a zero limit
     * reaches the service as given.
     */
    override fun avisClients(hoteId: String, lang: String, page: Int, limit: Int, typeHebergement: String?): Single<AvisClient> =
        this.service.avisClients(hoteId, lang, page, limit, typeHebergement)

    override fun moteurReservation(hoteId: String): Single<MoteurReservation> = this.service.moteurReservation(hoteId)

    /**
     * Unlike avisClients, page may be negative here, and the repository adds no paging of its own:
     * page -1 asks for the page before the given date.
     */
    override fun activites(hoteId: String, date: String, page: Int, limit: Int, filtre: String?, categorie: String?): Single<List<ActiviteOverview>> =
        this.service.activites(hoteId, date, page, limit, filtre, categorie)

    override fun activite(hoteId: String, activiteId: String): Single<Activite> =
        this.service.activite(hoteId, activiteId)

    /**
     * The returned token identifies the hold for the later cancel and confirm calls. As the
     * interface states for its results, the request is sent only when the Single is subscribed.
     */
    override fun preReserverPlacesActivite(hoteId: String, activiteId: String, nbPlaces: Int): Single<CoolnCampService.TokenReservationActivite> =
        this.service.preReserverPlacesActivite(hoteId, activiteId, nbPlaces)

    /**
     * Both path ids are forwarded unchecked, so a wrong hoteId or activiteId fails at the service,
     * not here.
     */
    override fun annulerPreReserverPlacesActivite(hoteId: String, activiteId: String, preReservationId: String): Completable =
        this.service.annulerPreReserverPlacesActivite(hoteId, activiteId, preReservationId)

    override fun envoyerParticipantsPreReservationActivite(hoteId: String, activiteId: String, payload: InscriptionsActivite): Completable =
        this.service.envoyerParticipantsPreReservationActivite(hoteId, activiteId, payload)

    override fun mettreUnRappel(hoteId: String, activiteId: String, payload: CoolnCampService.Rappel): Completable =
        this.service.mettreUnRappel(hoteId, activiteId, payload)

    override fun donnerMonAvis(hoteId: String, activiteId: String, monAvis: MonAvis): Completable =
        this.service.donnerMonAvis(hoteId, activiteId, monAvis)

    /**
     * infos, offres, services, tourisme and restauration all share this shape: a null sejourId
     * gives the host-wide list, and a set one gives the list for that stay.
     */
    override fun infos(hoteId: String, sejourId: String?): Single<CoolnCampService.GenericListPayload> =
        this.service.infos(hoteId, sejourId)

    override fun offres(hoteId: String, sejourId: String?): Single<CoolnCampService.GenericListPayload> =
        this.service.offres(hoteId, sejourId)

    override fun services(hoteId: String, sejourId: String?): Single<CoolnCampService.GenericListPayload> =
        this.service.services(hoteId, sejourId)

    override fun tourisme(hoteId: String, sejourId: String?): Single<CoolnCampService.GenericListPayload> =
        this.service.tourisme(hoteId, sejourId)

    override fun restauration(hoteId: String, sejourId: String?): Single<CoolnCampService.GenericListPayload> =
        this.service.restauration(hoteId, sejourId)

    /**
     * marques and marquesById take no host id, unlike the other generic lists.
     */
    override fun marques(): Single<CoolnCampService.GenericListPayload> = this.service.marques()

    override fun infoById(hoteId: String, itemId: String, sejourId: String?): Single<GenericItem> =
        this.service.infoById(hoteId, itemId, sejourId)

    override fun offreById(hoteId: String, itemId: String, sejourId: String?): Single<GenericItem> =
        this.service.offreById(hoteId, itemId, sejourId)

    override fun serviceById(hoteId: String, itemId: String, sejourId: String?): Single<GenericItem> =
        this.service.serviceById(hoteId, itemId, sejourId)

    override fun tourismeById(hoteId: String, itemId: String, sejourId: String?): Single<GenericItem> =
        this.service.tourismeById(hoteId, itemId, sejourId)

    override fun restaurationById(hoteId: String, itemId: String, sejourId: String?): Single<GenericItem> =
        this.service.restaurationById(hoteId, itemId, sejourId)

    override fun marquesById(itemId: String): Single<GenericItem> = this.service.marquesById(itemId)

    override fun mesSejours(): Single<List<SejourOverview>> = this.service.mesSejours()

    override fun ajouterMonSejour(payload: CoolnCampService.CodeSejour): Completable =
        this.service.ajouterMonSejour(payload)

    override fun sejour(sejourId: String): Single<Sejour> = this.service.sejour(sejourId)

    override fun eta(sejourId: String): Single<CoolnCampService.EtaPayload> = this.service.eta(sejourId)

    override fun declarerEta(sejourId: String, payload: CoolnCampService.DeclarationPayload): Completable =
        this.service.declarerEta(sejourId, payload)

    override fun bagages(sejourId: String): Single<List<BagageCategory>> = this.service.bagages(sejourId)

    /**
     * The whole list of BagagePayload entries goes out in one call; an empty list is forwarded as
     * empty.
     */
    override fun majBagages(sejourId: String, bagages: List<CoolnCampService.BagagePayload>): Completable =
        this.service.majBagages(sejourId, bagages)

    override fun optionsConfort(sejourId: String): Single<List<Confort>> = this.service.optionsConfort(sejourId)

    override fun demanderOptionsConfort(sejourId: String, confortId: String, payload: CoolnCampService.ConfortPayload): Completable =
        this.service.demanderOptionsConfort(sejourId, confortId, payload)

    override fun inviterSejournant(sejourId: String, payload: CoolnCampService.Email): Completable =
        this.service.inviterSejournant(sejourId, payload)

    override fun revoquerSejournant(sejourId: String, payload: CoolnCampService.Email): Completable =
        this.service.revoquerSejournant(sejourId, payload)

    override fun etatDesLieux(sejourId: String): Single<EtatDesLieux> = this.service.etatDesLieux(sejourId)

    /**
     * This call and signalerPb are the stay writes that answer with a ReponsePayload instead of
     * completing with no value.
     */
    override fun envoyerEtatDesLieux(sejourId: String, payload: CoolnCampService.EtatDesLieuxPayload): Single<CoolnCampService.ReponsePayload> =
        this.service.envoyerEtatDesLieux(sejourId, payload)

    override fun tickets(sejourId: String): Single<TicketsWrapper> = this.service.tickets(sejourId)

    override fun signalerPb(sejourId: String, payload: CoolnCampService.TicketPayload): Single<CoolnCampService.ReponsePayload> =
        this.service.signalerPb(sejourId, payload)

    override fun mesMessages(): Single<List<Message>> = this.service.mesMessages()

    override fun supprimerMonMessage(messageId: String): Completable = this.service.supprimerMonMessage(messageId)

    override fun getAllFavoris(): Single<CoolnCampService.FavorisPayload> = this.service.getAllFavoris()

    override fun favori(favoriId: String): Single<FavoriInscription> = this.service.favori(favoriId)

    override fun ajouterFavori(favori: CoolnCampService.CreateFavoriInscription): Single<FavoriInscription> =
        this.service.ajouterFavori(favori)

    /**
     * modifierFavori sends a full FavoriInscription, while patchFavori sends only the
     * PatchFavoriInscription fields; both return the favourite as the service now holds it.
     */
    override fun modifierFavori(favoriId: String, favori: FavoriInscription): Single<FavoriInscription> =
        this.service.modifierFavori(favoriId, favori)

    override fun patchFavori(favoriId: String, favori: CoolnCampService.PatchFavoriInscription): Single<FavoriInscription> =
        this.service.patchFavori(favoriId, favori)

    override fun supprimerFavori(favoriId: String): Completable = this.service.supprimerFavori(favoriId)

    override fun getIndividusMoteurResa(): Single<List<IndividuMoteurResa>> = this.service.getIndividusMoteurResa()

    override fun addIndividuMoteurResa(payload: CoolnCampService.IndividuMoteurResaPayload): Completable =
        this.service.addIndividuMoteurResa(payload)

    override fun updateIndividuMoteurResa(id: String, payload: CoolnCampService.IndividuMoteurResaPayload): Completable =
        this.service.updateIndividuMoteurResa(id, payload)

    override fun removeIndividuMoteurResa(id: String): Completable = this.service.removeIndividuMoteurResa(id)
}
