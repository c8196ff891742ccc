// The endpoints of the API stand-in (see StubServer.kt), for the tests and the run entry: each
// answer is computed from StubServer.state and the request, and every write is kept in that state.
package com.solvevan.coolncamp.stubserver

import okhttp3.mockwebserver.MockResponse
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.Base64
import java.util.Locale

private val state get() = StubServer.state
private const val NOTE_MAX = 10
private val CHAMPS_PROFIL = arrayOf("nom", "prenom", "sexe", "date_naissance", "tel_fixe", "tel_mobile", "adresse", "adresse2", "code_postal", "ville", "pays")
private val CHAMPS_FAVORI = arrayOf("nom", "prenom", "sexe", "date_naissance", "langue")
private val INTERNES_HOTE = arrayOf("criteres", "locations", "emplacements", "avis", "activites", "listes", "moteur_reservation")
private val INTERNES_SEJOUR = arrayOf("hote_id", "nom", "comptes", "titulaire", "eta_description", "eta_creneaux", "bagages",
    "confort", "demandes_confort", "etat_des_lieux", "tickets", "tickets_description")
private val APERCU_HEBERGEMENT = arrayOf("id", "groupe", "nom", "complement", "qualite_logo", "slogan_nouveaute", "image", "surface", "equipements")
private val LISTES = listOf("infos", "offres", "services", "tourisme", "restauration")

internal fun MutableList<Route>.registerRoutes() {
    authRoutes()
    compteRoutes()
    hoteRoutes()
    activiteRoutes()
    listeRoutes()
    sejourRoutes()
    route("GET images/*", public = true) {
        StubServer.uploads[args[0]]?.let { StubServer.image(it, if (it[0] == 0x89.toByte()) "image/png" else "image/jpeg") }
            ?: StubServer.png(args[0])
    }
    route("GET pages/*", public = true) {
        MockResponse().addHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body><h1>${args[0]}</h1></body></html>")
    }
}

private fun date(text: String?): LocalDate? = text?.let { LocalDate.parse(it.take(10)) }

private fun instant(text: String?): OffsetDateTime = OffsetDateTime.parse(text)

private fun moyenne(notes: List<Json>) = if (notes.isEmpty()) 0.0 else Math.round(notes.sumOf { it.num("note")!! } / notes.size * 10) / 10.0

/* ---------- auth, account ---------- */

private fun checkPassword(password: String?, code: Int) {
    val min = state.objs("regles_creation").firstOrNull { it["attribut"] == "MOT_DE_PASSE" }?.num("longueur_min")?.toInt() ?: 0
    if ((password?.length ?: 0) < min) fail(code, "MOT_DE_PASSE_INVALIDE", "Le mot de passe doit compter au moins $min caractères")
}

private fun MutableList<Route>.authRoutes() {
    route("GET versions", public = true) { state["versions"] }
    route("GET legal", public = true) { state["legal"] }
    route("GET customer/new/regles", public = true) { state["regles_creation"] }
    route("POST customer/new", public = true) {
        val login = body.str("login").orEmpty().trim()
        if (StubServer.compte(login) != null) fail(400, "COMPTE_EXISTANT", "Un compte existe déjà pour $login")
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(login)) fail(422, "IDENTIFIANT_INVALIDE", "Adresse e-mail invalide")
        checkPassword(body.str("password"), 418)
        val id = StubServer.nextId("c")
        val profil = body.pick(*CHAMPS_PROFIL)
        profil.putAll(mapOf("email" to login, "abonnement_fidelite" to false, "abonnement_newsletter" to false,
            "immatriculations" to mutableListOf<String>(), "idOneSignal" to "os-$id"))
        val compte = mutableMapOf("id" to id, "email" to login, "password" to body["password"], "statut" to "ACTIF",
            "anonyme" to (body["nom"] == "anonymous" && body["prenom"] == "anonymous"),
            "politique" to body["politique"], "conditions" to body["conditions"], "profil" to profil)
        state.objs("comptes").add(compte)
        StubServer.tokens(compte)
    }
    route("POST auth/connexion", public = true) {
        val compte = StubServer.compte(body.str("login").orEmpty().trim())?.takeIf { it["password"] == body["password"] }
            ?: fail(401, "IDENTIFIANTS_INCORRECTS", "Identifiant ou mot de passe incorrect")
        when (compte["statut"]) {
            "SUPPRESSION_EN_COURS" -> fail(403, "SUPPRESSION_EN_COURS", "La suppression de ce compte est en cours")
            "EMAIL_A_VALIDER" -> {
                if (body["resend_email"] == true) compte.list("emails_validation").add(StubServer.now())
                fail(428, "EMAIL_A_VALIDER", "Validez votre adresse e-mail pour vous connecter")
            }
        }
        StubServer.tokens(compte)
    }
    route("POST auth/refresh", public = true) {
        val c = StubServer.claims(body.str("refresh"), "refresh") ?: fail(401, "NON_AUTORISE", "Jeton de rafraîchissement invalide ou expiré")
        StubServer.tokens(state.objs("comptes").byId(c.str("sub")!!, "Compte"), c.str("sid"))
    }
    route("PUT auth/update-pwd") {
        if (body["old_password"] != me["password"]) fail(403, "MOT_DE_PASSE_INCORRECT", "L'ancien mot de passe est incorrect")
        checkPassword(body.str("new_password"), 400)
        me["password"] = body["new_password"]
    }
    route("POST auth/demande-raz-mdp", public = true) {
        val compte = StubServer.compte(body.str("login").orEmpty().trim())?.takeIf { it["anonyme"] != true }
            ?: fail(400, "UTILISATEUR_INCONNU", "Aucun compte pour cet identifiant")
        if (compte["statut"] == "SUPPRESSION_EN_COURS") fail(403, "SUPPRESSION_EN_COURS", "La suppression de ce compte est en cours")
        state.objs("demandes_raz_mdp").add(mutableMapOf("login" to compte["email"], "date" to StubServer.now()))
        Unit
    }
    route("GET auth/out", public = true) {
        val c = StubServer.claims(StubServer.bearer(request), "refresh") ?: fail(401, "NON_AUTORISE", "Session inconnue")
        state.list("sessions_fermees").add(c["sid"])
        Unit
    }
}

private fun MutableList<Route>.compteRoutes() {
    route("GET customer/moi") { me.obj("profil") }
    route("GET customer/regles") { state["regles_profil"] }
    route("PUT customer/moi") { me.obj("profil").putAll(body.pick(*CHAMPS_PROFIL).filterValues { it != null }) }
    route("PUT customer/fidelite") {
        me.obj("profil").apply {
            putAll(body.pick(*CHAMPS_PROFIL).filterValues { it != null })
            put("abonnement_fidelite", true)
            putIfAbsent("fidelite_id", "FID-" + me["id"].toString().uppercase())
        }
    }
    route("PUT customer/newsletter") { me.obj("profil")["abonnement_newsletter"] = body["abonnement_newsletter"] }
    route("PUT customer/immatriculations") { me.obj("profil")["immatriculations"] = body["immatriculations"] }
    route("POST customer/suppression") {
        if (body["password"] != me["password"]) fail(400, "MOT_DE_PASSE_INCORRECT", "Mot de passe incorrect")
        me["statut"] = "SUPPRESSION_EN_COURS"
        me["player_id"] = body["player_id"]
    }
    route("POST customer/aide-sejour") {
        me.objs("demandes_aide").add(body.apply { put("date", StubServer.now()) })
        Unit
    }
    route("POST customer/promos") {
        val promo = state.objs("promos").firstOrNull { it.str("code").equals(body.str("code")?.trim(), true) }
            ?: fail(404, "CODE_INCONNU", "Ce code est inconnu")
        if (me.objs("promos").none { it["code"] == promo["code"] }) {
            me.objs("promos").add(mutableMapOf("id" to StubServer.nextId("promo"), "code" to promo["code"]))
        }
        Unit
    }
    // Removes one of my promos, or hides a host from my discover list.
    route("DELETE customer/promos/*") {
        when {
            me.objs("promos").removeAll { it["id"] == args[0] } -> Unit
            state.objs("hotes").any { it["id"] == args[0] } -> me.list("masques").add(args[0])
            else -> fail(404, "INTROUVABLE", "Entrée introuvable")
        }
        Unit
    }
    route("GET customer/messages") { me.objs("messages").sortedByDescending { instant(it.str("date")) } }
    route("DELETE customer/messages/*") { me.objs("messages").remove(me.objs("messages").byId(args[0], "Message")); Unit }
    route("GET customer/favoris") { mapOf("favoris" to me.objs("favoris")) }
    route("GET customer/favoris/*") { me.objs("favoris").byId(args[0], "Participant") }
    route("POST customer/favoris") {
        body.pick(*CHAMPS_FAVORI).apply { put("id", StubServer.nextId("fav")); me.objs("favoris").add(this) }
    }
    route("PUT customer/favoris/*") { me.objs("favoris").byId(args[0], "Participant").apply { putAll(body.pick(*CHAMPS_FAVORI)) } }
    route("PATCH customer/favoris/*") {
        me.objs("favoris").byId(args[0], "Participant").apply { putAll(body.pick(*CHAMPS_FAVORI).filterValues { it != null }) }
    }
    route("DELETE customer/favoris/*") { me.objs("favoris").remove(me.objs("favoris").byId(args[0], "Participant")); Unit }
    route("GET customer/individus") { me.objs("individus") }
    route("POST customer/individus") {
        me.objs("individus").add(body.pick("nom", "prenom", "date_naissance").apply { put("id", StubServer.nextId("ind")) })
        Unit
    }
    route("PUT customer/individus/*") { me.objs("individus").byId(args[0], "Personne").putAll(body.pick("nom", "prenom", "date_naissance")) }
    route("DELETE customer/individus/*") { me.objs("individus").remove(me.objs("individus").byId(args[0], "Personne")); Unit }
}

/* ---------- hosts, search, accommodations, prices, reviews ---------- */

private fun hote(id: String?) = state.objs("hotes").byId(id.orEmpty(), "Hôte")

private fun hebergements(h: Json, type: String?): List<Json> =
    (if (type == "EMPLACEMENT") listOf() else h.objs("locations")) + (if (type == "LOCATION") listOf() else h.objs("emplacements"))

private fun accueille(hb: Json, personnes: Int?) = personnes == null || (hb.num("capacite") ?: 0.0) >= personnes

private fun tarif(hb: Json, debut: LocalDate, fin: LocalDate): Pair<Double, Json>? {
    val nuits = generateSequence(debut) { it.plusDays(1) }.takeWhile { it.isBefore(fin) }.map { jour ->
        hb.objs("prix").firstOrNull { !jour.isBefore(date(it.str("debut"))) && jour.isBefore(date(it.str("fin"))) }?.num("nuit")
    }.toList()
    if (nuits.isEmpty() || null in nuits) return null
    val total = nuits.sumOf { it!! }
    return total to mutableMapOf("date_debut" to debut.toString(), "date_fin" to fin.toString(),
        "tarif_total" to String.format(Locale.FRANCE, "%.2f €", total), "personnes" to hb["capacite"],
        "tarif_libelle" to hb["tarif_libelle"], "url" to "${StubServer.baseUrl}pages/reservation-${hb["id"]}.html",
        "nom" to hb["nom"], "qualite" to hb["qualite_logo"])
}

/**
 * The prices of these accommodations for the dates searched, cheapest first; when none is free then,
 * the same number of nights from the first later day that has prices (a counter-proposal).
 */
private fun proposition(hbs: List<Json>, debut: LocalDate?, fin: LocalDate?, personnes: Int?): Json? {
    if (debut == null || fin == null) return null
    val tarifs = (0L..180L).asSequence()
        .map { d -> hbs.filter { accueille(it, personnes) }.mapNotNull { tarif(it, debut.plusDays(d), fin.plusDays(d)) } }
        .firstOrNull { it.isNotEmpty() }.orEmpty()
    return mutableMapOf("tarifs" to tarifs.sortedBy { it.first }.map { it.second },
        "periode_recherche" to mapOf("date_debut" to debut.toString(), "date_fin" to fin.toString()),
        "personnes_recherche" to personnes, "statut" to if (tarifs.isEmpty()) "Aucune disponibilité" else null)
}

private fun ouvert(h: Json, debut: LocalDate, fin: LocalDate) = h["ouverture_annuelle"] == true || (1..2).any { i ->
    val o = date(h.str("date_ouverture$i"))
    val f = date(h.str("date_fermeture$i"))
    o != null && f != null && !debut.isBefore(o) && !fin.isAfter(f)
}

/** The filter statement as the app sends it: JSON text ({"and": [...]} / {"or": [...]}). */
private fun filtre(value: Any?): Any? = when (value) {
    is String -> StubServer.parse(value)
    else -> value
}

private fun correspond(f: Any?, criteres: List<Any?>): Boolean = when (f) {
    is String -> f in criteres
    is Map<*, *> -> (f["and"] as List<*>?)?.all { correspond(it, criteres) } ?: (f["or"] as List<*>?)?.any { correspond(it, criteres) } ?: true
    else -> true
}

private fun apercuHote(h: Json, id: Any?, proposition: Any?): Json =
    h.pick("nom", "etoiles", "qualite", "ambiance", "ville", "departement", "pays", "ouverture_annuelle",
        "date_ouverture1", "date_fermeture1", "date_ouverture2", "date_fermeture2").apply {
        put("id", id)
        put("hote_id", h["id"])
        put("image", h.obj("media").list("images").firstOrNull())
        put("proposition", proposition)
        put("latitude", h.obj("itineraire")["latitude"])
        put("longitude", h.obj("itineraire")["longitude"])
    }

/** My promos first, then the hosts I did not hide; nearest first when a position is sent. */
private fun recherche(me: Json, q: Json): List<Json> {
    val debut = date(q.str("date_debut"))
    val fin = date(q.str("date_fin"))
    val personnes = q.num("personnes")?.toInt()
    val type = q.str("type_hebergement")
    val statement = filtre(q["filters"])
    val position = q["position"] as Json?
    fun retenu(h: Json) = (q["hote_id"] == null || h["id"] == q["hote_id"]) &&
        hebergements(h, type).any { accueille(it, personnes) } &&
        (debut == null || fin == null || ouvert(h, debut, fin)) && correspond(statement, h.list("criteres"))
    fun distance(h: Json) = position?.let {
        val lat = h.obj("itineraire").num("latitude")!! - it.num("latitude")!!
        val lng = h.obj("itineraire").num("longitude")!! - it.num("longitude")!!
        lat * lat + lng * lng
    } ?: 0.0
    val promos = me.objs("promos").mapNotNull { p ->
        val promo = state.objs("promos").first { it["code"] == p["code"] }
        hote(promo.str("hote_id")).takeIf { retenu(it) }?.let { apercuHote(it, p["id"], promo["proposition"]) }
    }
    val hotes = state.objs("hotes").filter { it["id"] !in me.list("masques") && retenu(it) }.sortedBy { distance(it) }
        .map { apercuHote(it, it["id"], proposition(hebergements(it, type), debut, fin, personnes)) }
    val taille = StubServer.hotesParPage
    return (promos + hotes).drop(q.num("page")!!.toInt() * taille).take(taille)
}

private fun avis(h: Json, lang: String?, page: Int, limit: Int, type: String?): Json {
    val tous = h.objs("avis")
        .filter { (lang == null || it.str("langue").equals(lang, true)) && (type == null || type == "ALL" || it["type_hebergement"] == type) }
        .sortedByDescending { it.str("date_commentaire") }
    return mutableMapOf("note" to moyenne(tous), "note_max" to NOTE_MAX, "nb_notes" to tous.size, "commentaires" to tous.drop(page * limit).take(limit))
}

private fun Call.hebergement(type: String): Json {
    val hb = hote(args[0]).objs(type).byId(args[1], "Hébergement")
    return hb.without("capacite", "prix", "tarif_libelle")
        .apply { put("proposition", proposition(listOf(hb), date(query("date_debut")), date(query("date_fin")), null)) }
}

private fun MutableList<Route>.hoteRoutes() {
    route("GET hotes/noms") { state.objs("hotes").map { it.pick("id", "nom", "url") } }
    route("POST hotes/recherche") { recherche(me, body.obj("query")) }
    route("GET hotes/*") {
        val h = hote(args[0])
        val hbs = hebergements(h, query("type_hebergement"))
        h.without(*INTERNES_HOTE).apply {
            put("proposition", proposition(hbs, date(query("date_debut")), date(query("date_fin")), query("personnes")?.toInt()))
            put("avis_client", avis(h, null, 0, 3, null))
        }
    }
    route("GET hotes/*/locations") { hote(args[0]).objs("locations").map { it.pick(*APERCU_HEBERGEMENT) } }
    route("GET hotes/*/emplacements") { hote(args[0]).objs("emplacements").map { it.pick(*APERCU_HEBERGEMENT) } }
    route("GET hotes/*/locations/*") { hebergement("locations") }
    route("GET hotes/*/emplacements/*") { hebergement("emplacements") }
    route("GET hotes/*/avis") {
        avis(hote(args[0]), query("lang"), query("page")!!.toInt(), query("limit")!!.toInt(), query("type_hebergement"))
    }
    route("GET hotes/*/moteur-reservation") { hote(args[0])["moteur_reservation"] ?: fail(404, "INTROUVABLE", "Pas de moteur de réservation") }
}

/* ---------- activities: places held by pre-reservations, then confirmed with participants ---------- */

private fun activite(args: List<String>): Json = hote(args[0]).objs("activites").byId(args[1], "Activité").also { purge(it) }

/** Releases the places of pre-reservations whose validite has passed. */
private fun purge(a: Json) {
    val t = OffsetDateTime.now()
    a.objs("reservations").removeAll { it["confirmee"] != true && instant(it.str("validite")).isBefore(t) }
}

private fun inscrits(a: Json) = (a.num("autres_inscrits") ?: 0.0).toInt() + a.objs("reservations").sumOf { it.num("places")!!.toInt() }

private fun maResa(a: Json, me: Json) = a.objs("reservations").firstOrNull { it["compte"] == me["id"] }

private fun terminee(a: Json) = instant(a.str("date_fin_iso")).isBefore(OffsetDateTime.now())

private fun noteAvis(a: Json) = a.objs("avis_recus").takeIf { it.isNotEmpty() }?.let { mapOf("total" to it.size, "note" to moyenne(it)) }

private fun apercuActivite(a: Json, me: Json): Json =
    a.pick("id", "titre", "date_debut_iso", "date_fin_iso", "date", "heure_debut", "timezone_hote", "picto", "lieu", "categorie", "categorie_id").apply {
        put("avis", noteAvis(a))
        put("rappel", me["id"] in a.list("rappels"))
        put("mes_inscriptions", maResa(a, me)?.let { r -> mapOf("inscriptions" to r.objs("inscriptions").map { it.pick("prenom") }) })
        put("reservation", (a["reservation"] as Json?)?.let { it.pick("places", "date_debut_iso", "date_fin_iso") + ("inscrits" to inscrits(a)) })
    }

private fun detailActivite(a: Json, me: Json): Json = a.without("autres_inscrits", "reservations", "rappels", "avis_recus").apply {
    put("reservation", (a["reservation"] as Json?)?.let { it + ("inscrits" to inscrits(a)) })
    put("mes_inscriptions", maResa(a, me)?.pick("token", "places", "referent", "inscriptions"))
    put("rappel", me["id"] in a.list("rappels"))
    put("avis", noteAvis(a))
    put("mon_avis", a.objs("avis_recus").firstOrNull { it["compte"] == me["id"] }?.pick("commentaire", "note"))
    put("avis_autorise", terminee(a))
}

private fun MutableList<Route>.activiteRoutes() {
    // page >= 0 pages forward from the given day, page < 0 backwards before it.
    route("GET hotes/*/activites") {
        val jour = LocalDate.parse(query("date"))
        val page = query("page")!!.toInt()
        val limit = query("limit")!!.toInt()
        val liste = hote(args[0]).objs("activites").onEach { purge(it) }.filter { a ->
            (query("categorie") == null || a["categorie_id"] == query("categorie")) &&
                (query("filtre") != "FILTRE_MES_ANIMATIONS" || maResa(a, me) != null)
        }.sortedBy { instant(it.str("date_debut_iso")) }
        val (avant, apres) = liste.partition { LocalDate.parse(it.str("date")).isBefore(jour) }
        val pageListe = if (page >= 0) apres.drop(page * limit).take(limit) else avant.reversed().drop((-page - 1) * limit).take(limit).reversed()
        pageListe.map { apercuActivite(it, me) }
    }
    route("GET hotes/*/activites/*") { detailActivite(activite(args), me) }
    route("POST hotes/*/activites/*/pre-reservation") {
        val a = activite(args)
        val r = a["reservation"] as Json? ?: fail(400, "SANS_INSCRIPTION", "Cette activité se fait sans inscription")
        val t = OffsetDateTime.now()
        if (t.isBefore(instant(r.str("date_debut_iso"))) || t.isAfter(instant(r.str("date_fin_iso")))) {
            fail(400, "INSCRIPTIONS_FERMEES", "Les inscriptions sont fermées")
        }
        if (maResa(a, me)?.get("confirmee") == true) fail(400, "DEJA_INSCRIT", "Vous êtes déjà inscrit")
        a.objs("reservations").removeAll { it["compte"] == me["id"] }
        val places = query("places")!!.toInt()
        val libres = r.num("places")?.let { it.toInt() - inscrits(a) }
        if (places < 1 || (libres != null && places > libres)) fail(400, "PLACES_INSUFFISANTES", "Il ne reste pas assez de places")
        val token = mutableMapOf<String, Any?>("id" to StubServer.nextId("resa"), "validite" to StubServer.iso(t.plusMinutes(10)))
        a.objs("reservations").add(mutableMapOf("compte" to me["id"], "token" to token["id"], "places" to places,
            "validite" to token["validite"], "confirmee" to false, "referent" to null, "inscriptions" to mutableListOf<Json>()))
        token
    }
    route("DELETE hotes/*/activites/*/pre-reservation/*") {
        if (!activite(args).objs("reservations").removeAll { it["compte"] == me["id"] && it["token"] == args[2] }) {
            fail(400, "JETON_INCONNU", "Pré-réservation inconnue ou expirée")
        }
        Unit
    }
    // Confirms (or changes) the participants of my pre-reservation: no more than the places held.
    route("PUT hotes/*/activites/*/inscriptions") {
        val a = activite(args)
        val resa = a.objs("reservations").firstOrNull { it["compte"] == me["id"] && it["token"] == body["token"] }
            ?: fail(400, "JETON_EXPIRE", "Votre pré-réservation a expiré : recommencez votre inscription.")
        val inscriptions = body.objs("inscriptions")
        val places = resa.num("places")!!.toInt()
        if (inscriptions.size > places) fail(400, "PLACES_INSUFFISANTES", "Vous avez réservé $places place(s) : retirez des participants.")
        if (inscriptions.isEmpty()) a.objs("reservations").remove(resa)
        resa.putAll(mapOf("inscriptions" to inscriptions, "referent" to body["referent"], "places" to inscriptions.size, "confirmee" to true))
    }
    route("PUT hotes/*/activites/*/rappel") {
        val rappels = activite(args).list("rappels")
        rappels.remove(me["id"])
        if (body["rappel"] == true) rappels.add(me["id"])
        Unit
    }
    route("POST hotes/*/activites/*/avis") {
        val a = activite(args)
        if (!terminee(a)) fail(400, "AVIS_NON_AUTORISE", "L'activité n'a pas encore eu lieu")
        a.objs("avis_recus").removeAll { it["compte"] == me["id"] }
        a.objs("avis_recus").add(body.pick("commentaire", "note").apply { put("compte", me["id"]) })
        Unit
    }
}

/* ---------- generic lists; an item with "sejours" shows only for those stays ---------- */

private fun visible(item: Json, sejourId: String?) = item["sejours"] == null || sejourId in item.list("sejours")

private fun apercuItem(item: Json) = item.pick("id", "titre", "soustitre", "image", "latitude", "longitude", "categorie")

private fun MutableList<Route>.listeRoutes() {
    for (liste in LISTES) {
        route("GET hotes/*/$liste") {
            val h = hote(args[0])
            mapOf("lists" to h.obj("listes").objs(liste).filter { visible(it, query("sejour_id")) }.map(::apercuItem),
                "camping" to h.obj("itineraire").let { mapOf("lat" to it["latitude"], "lng" to it["longitude"]) })
        }
        route("GET hotes/*/$liste/*") {
            hote(args[0]).obj("listes").objs(liste).byId(args[1], "Élément").takeIf { visible(it, query("sejour_id")) }
                ?.without("sejours") ?: fail(404, "INTROUVABLE", "Élément introuvable")
        }
    }
    route("GET marques") { mapOf("lists" to state.objs("marques").map(::apercuItem)) }
    route("GET marques/*") { state.objs("marques").byId(args[0], "Marque") }
}

/* ---------- stays: mine by booking or by invitation (my e-mail among the sejournants) ---------- */

private fun visibles(me: Json) = state.objs("sejours").filter { s ->
    me["id"] in s.list("comptes") || s.objs("sejournants").any { it.str("email").equals(me.str("email"), true) }
}

private fun Call.sejour(): Json = visibles(me).firstOrNull { it["id"] == args[0] } ?: fail(404, "SEJOUR_INTROUVABLE", "Séjour introuvable")

private fun hoteSejour(h: Json): Json = h.pick("id", "nom", "etoiles", "qualite", "ambiance", "ville", "departement", "pays",
    "email", "tel", "url", "itineraire", "rs").apply {
    val images = h.obj("media").list("images")
    put("images", images)
    put("image", images.firstOrNull() ?: "")
}

/** A photo sent as base64 (or a data URI) is kept and served at images/<id>; a URL stays as it is. */
private fun photo(value: Any?): String {
    val text = value as String
    if (text.startsWith("http")) return text
    val id = StubServer.nextId("upload")
    StubServer.uploads[id] = Base64.getMimeDecoder().decode(text.substringAfter("base64,"))
    return "${StubServer.baseUrl}images/$id"
}

private fun MutableList<Route>.sejourRoutes() {
    route("GET customer/sejours") {
        visibles(me).map { s ->
            s.pick("id", "hebergement", "numero_dossier", "nb_personnes", "date_debut", "date_fin").apply { put("hote", hoteSejour(hote(s.str("hote_id")))) }
        }
    }
    route("POST customer/sejours") {
        val s = state.objs("sejours").firstOrNull {
            it.str("numero_dossier").equals(body.str("dossier")?.trim(), true) && it.str("nom").equals(body.str("nom")?.trim(), true)
        } ?: fail(404, "SEJOUR_INTROUVABLE", "Aucun séjour ne correspond à ce nom et ce numéro de dossier")
        if (me["id"] !in s.list("comptes")) s.list("comptes").add(me["id"])
        s.putIfAbsent("titulaire", me["id"])
        Unit
    }
    route("GET sejours/*") {
        val s = sejour()
        s.without(*INTERNES_SEJOUR).apply {
            put("hote", hoteSejour(hote(s.str("hote_id"))))
            put("proprietaire", s["titulaire"] == me["id"])
        }
    }
    route("GET sejours/*/eta") { sejour().let { mapOf("description" to it["eta_description"], "eta" to it["eta_creneaux"]) } }
    route("PUT sejours/*/eta") {
        val s = sejour()
        s["eta"] = s.objs("eta_creneaux").firstOrNull { it["debut"] == body["debut"] } ?: fail(400, "CRENEAU_INCONNU", "Créneau inconnu")
    }
    route("GET sejours/*/bagages") { sejour().objs("bagages") }
    route("PUT sejours/*/bagages") {
        val bagages = sejour().objs("bagages").flatMap { it.objs("bagages") }
        (json as List<*>).map { it.obj() }.forEach { p -> bagages.firstOrNull { it["id"] == p["id"] }?.set("etat", p["etat"]) }
    }
    route("GET sejours/*/confort") { sejour().objs("confort") }
    route("POST sejours/*/confort/*") {
        val s = sejour()
        val option = s.objs("confort").byId(args[1], "Option")
        if (option["commandable"] == false) fail(400, "NON_COMMANDABLE", "Cette option ne peut pas être commandée")
        option["date_derniere_demande"] = StubServer.now()
        s.objs("demandes_confort").add(mutableMapOf("confort_id" to option["id"], "commentaire" to body["commentaire"], "date" to option["date_derniere_demande"]))
        Unit
    }
    route("POST sejours/*/sejournants") {
        val sejournants = sejour().objs("sejournants")
        val email = body.str("email").orEmpty().trim()
        if (sejournants.any { it.str("email").equals(email, true) }) fail(400, "EMAIL_DEJA_INVITE", "Cette adresse est déjà invitée")
        sejournants.add(mutableMapOf("email" to email))
        Unit
    }
    route("DELETE sejours/*/sejournants") {
        if (!sejour().objs("sejournants").removeAll { it.str("email").equals(body.str("email")?.trim(), true) }) {
            fail(404, "INTROUVABLE", "Cette adresse n'est pas invitée")
        }
        Unit
    }
    route("GET sejours/*/etat-des-lieux") { sejour().obj("etat_des_lieux") }
    route("POST sejours/*/etat-des-lieux") {
        val edl = sejour().obj("etat_des_lieux")
        if (edl["date_limite"] != null && instant(edl.str("date_limite")).isBefore(OffsetDateTime.now())) {
            fail(400, "DELAI_DEPASSE", "Le délai de déclaration est dépassé")
        }
        val declares = listOf(body.obj("incident"), body.obj("proprete"))
        declares.forEach { it["images"] = (it["images"] as List<*>?)?.map(::photo) }
        edl.putAll(mapOf("incident" to declares[0], "proprete" to declares[1], "absence" to body["absence"], "date_declaration" to StubServer.now()))
        val ko = declares.any { it["etat"] == true }
        mapOf("reponse" to if (ko) "Merci, l'équipe du camping a bien reçu votre déclaration et reviendra vers vous."
            else "Merci, votre état des lieux a bien été enregistré.")
    }
    route("GET sejours/*/tickets") {
        val s = sejour()
        mapOf("tickets" to s.objs("tickets").sortedByDescending { instant(it.str("date")) }, "description" to s["tickets_description"])
    }
    route("POST sejours/*/tickets") {
        val profil = me.obj("profil")
        sejour().objs("tickets").add(mutableMapOf("emetteur" to listOfNotNull(profil["prenom"], profil["nom"]).joinToString(" "),
            "message" to body["message"], "absence" to body["absence"], "images" to body.list("images").map(::photo), "date" to StubServer.now()))
        mapOf("reponse" to "Votre signalement a bien été transmis à l'équipe du camping.")
    }
}
