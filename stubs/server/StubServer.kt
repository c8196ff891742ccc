// A stand-in for the app's REST API (services/AuthService and services/CoolnCampService), for the
// tests and the run entry: a MockWebServer on localhost whose state lives in memory as JSON trees,
// seeded from seed.json beside this file. Routes.kt answers each endpoint from that state.
package com.solvevan.coolncamp.stubserver

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.net.InetAddress
import java.nio.ByteBuffer
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.zip.CRC32
import java.util.logging.Level
import java.util.logging.Logger
import java.util.zip.DeflaterOutputStream
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

typealias Json = MutableMap<String, Any?>

object StubServer {

    /** The seeded guest: two stays (SEJOUR_EN_COURS under way today, SEJOUR_A_VENIR to come). */
    const val EMAIL = "camille.martin@example.fr"
    const val PASSWORD = "Camping2024!"
    const val COMPTE_ID = "c1"
    const val SEJOUR_EN_COURS = "s1"
    const val SEJOUR_A_VENIR = "s2"

    val port: Int = Integer.getInteger("stub.port", 8089)
    val baseUrl = "http://localhost:$port/"

    /** Everything the server knows: seed.json with its dates and URLs resolved, plus every write. */
    lateinit var state: Json
        private set

    /** Hosts per page of hotes/recherche (back to 10 at reset). */
    var hotesParPage = 10

    /** "METHOD path" of each API request received since the last reset (images and pages left out). */
    val calls: MutableList<String> = mutableListOf()

    private var server: MockWebServer? = null
    private val failures = mutableMapOf<String, Int>()
    private var expireNext = false
    internal val uploads = mutableMapOf<String, ByteArray>()
    private val moshi = Moshi.Builder().build()
    private val secret = SecretKeySpec("coolncamp-stub-secret".toByteArray(), "HmacSHA256")

    @Synchronized
    fun start() {
        if (server != null) return
        reset()
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
        server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
            }
            start(InetAddress.getByName("localhost"), this@StubServer.port)
        }
    }

    @Synchronized
    fun reset() {
        state = resolve(parse(seedFile().readText())) as Json
        // An activity's day and hours are those of its ISO start and end.
        state.objs("hotes").flatMap { it.objs("activites") }.forEach { a ->
            val debut = OffsetDateTime.parse(a.str("date_debut_iso"))
            a["date"] = debut.toLocalDate().toString()
            a["heure_debut"] = debut.toLocalTime().toString()
            a["heure_fin"] = OffsetDateTime.parse(a.str("date_fin_iso")).toLocalTime().toString()
        }
        calls.clear()
        failures.clear()
        uploads.clear()
        expireNext = false
        hotesParPage = 10
    }

    /** The next request on path (e.g. "customer/moi") answers code; 0 drops the connection instead. */
    @Synchronized
    fun failNext(path: String, code: Int = 500) {
        failures[path.trim('/')] = code
    }

    /** The next tokens issued (login, account creation or refresh) carry an id token already expired. */
    @Synchronized
    fun expireNextTokens() {
        expireNext = true
    }

    @Synchronized
    fun count(method: String, path: String): Int = calls.count { it == "$method ${path.trim('/')}" }

    @Synchronized
    fun compte(email: String): Json? = state.objs("comptes").firstOrNull { it.str("email").equals(email, true) }

    private fun seedFile() = File(System.getProperty("basedir", "."), "stubs/server/seed.json")

    internal fun parse(text: String): Any? = moshi.adapter(Any::class.java).fromJson(text)

    internal fun toJson(value: Any?): String = moshi.adapter(Any::class.java).toJson(value)

    // "@URL/x" becomes this server's URL, "@J+n" the date n days from today, "@J+nTHH:mm" that time.
    private fun resolve(node: Any?): Any? = when (node) {
        is MutableMap<*, *> -> node.apply { (this as Json).replaceAll { _, v -> resolve(v) } }
        is MutableList<*> -> node.apply { (this as MutableList<Any?>).replaceAll { resolve(it) } }
        is String -> Regex("@J([+-]\\d+)(T(\\d\\d:\\d\\d))?").matchEntire(node)?.let { m ->
            val jour = LocalDate.now().plusDays(m.groupValues[1].toLong())
            if (m.groupValues[3].isEmpty()) jour.toString()
            else iso(jour.atTime(LocalTime.parse(m.groupValues[3])).atZone(ZoneId.systemDefault()).toOffsetDateTime())
        } ?: if (node.startsWith("@URL/")) baseUrl + node.removePrefix("@URL/") else node
        else -> node
    }

    internal fun iso(t: OffsetDateTime): String = t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"))

    internal fun now(): String = iso(OffsetDateTime.now())

    internal fun nextId(prefix: String): String {
        val n = (state.num("compteur") ?: 0.0).toInt() + 1
        state["compteur"] = n
        return "$prefix-$n"
    }

    /* ---------- tokens: HS256 JWTs, sub = account id, sid = session ---------- */

    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun sign(data: String) = b64(Mac.getInstance("HmacSHA256").apply { init(secret) }.doFinal(data.toByteArray()))

    private fun jwt(claims: Map<String, Any?>): String {
        val body = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + b64(toJson(claims).toByteArray())
        return body + "." + sign(body)
    }

    /** A LoginContext for this account, in a new session unless sid (a refresh) is given. */
    internal fun tokens(compte: Json, sid: String? = null): Json {
        val session = sid ?: nextId("session")
        val t = System.currentTimeMillis() / 1000
        val expired = expireNext.also { expireNext = false }
        val claims = mapOf("sub" to compte["id"], "email" to compte["email"], "sid" to session)
        val id = jwt(claims + mapOf("typ" to "id", "iat" to if (expired) t - 3660 else t, "exp" to if (expired) t - 60 else t + 3600))
        val refresh = jwt(claims + mapOf("typ" to "refresh", "iat" to t, "exp" to t + 30 * 86400))
        return mutableMapOf("id" to id, "refresh" to refresh, "email" to compte["email"], "idOneSignal" to compte.obj("profil")["idOneSignal"])
    }

    /** The claims of a valid token of this type (signed, not expired, session open), else null. */
    internal fun claims(token: String?, typ: String): Json? {
        val parts = token?.split(".")?.takeIf { it.size == 3 } ?: return null
        if (sign(parts[0] + "." + parts[1]) != parts[2]) return null
        val c = parse(String(Base64.getUrlDecoder().decode(parts[1]))) as Json
        val open = c["sid"] !in state.list("sessions_fermees")
        return c.takeIf { it["typ"] == typ && it.num("exp")!! > System.currentTimeMillis() / 1000 && open }
    }

    internal fun bearer(request: RecordedRequest): String? = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()

    /* ---------- dispatch ---------- */

    @Synchronized
    private fun handle(request: RecordedRequest): MockResponse {
        val segs = request.requestUrl.pathSegments().filter { it.isNotEmpty() }
        val path = segs.joinToString("/")
        if (segs.firstOrNull() != "images" && segs.firstOrNull() != "pages") calls.add("${request.method} $path")
        failures.remove(path)?.let {
            return if (it <= 0) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
            else error(HttpError(it, "ECHEC_FORCE", "Échec demandé par le test"))
        }
        val route = routes.firstOrNull { it.method == request.method && it.matches(segs) }
            ?: return error(HttpError(404, "ROUTE_INCONNUE", "${request.method} $path"))
        return try {
            val compte = if (route.public) null else claims(bearer(request), "id")
                ?.let { c -> state.objs("comptes").firstOrNull { it["id"] == c["sub"] } }
                ?: fail(401, "NON_AUTORISE", "Jeton absent, invalide ou expiré")
            val args = route.segs.indices.filter { route.segs[it] == "*" }.map { segs[it] }
            when (val out = route.handler(Call(request, args, compte))) {
                is MockResponse -> out
                null, Unit -> MockResponse().setResponseCode(204)
                else -> MockResponse().addHeader("Content-Type", "application/json; charset=utf-8").setBody(toJson(out))
            }
        } catch (e: HttpError) {
            error(e)
        } catch (e: RuntimeException) {
            error(HttpError(500, "ERREUR_SERVEUR", e.toString()))
        }
    }

    private fun error(e: HttpError) = MockResponse().setResponseCode(e.code)
        .addHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(toJson(mapOf("code" to e.error, "message" to e.message)))

    /** A plain PNG of one colour, taken from the name: the hosts' photos and every picture served. */
    internal fun png(name: String): MockResponse {
        val rgb = name.hashCode().let { byteArrayOf((it shr 16).toByte(), (it shr 8).toByte(), it.toByte()) }
        val raw = ByteArrayOutputStream()
        DeflaterOutputStream(raw).use { z -> repeat(48) { z.write(0); repeat(64) { z.write(rgb) } } }
        val bytes = ByteArrayOutputStream()
        val out = DataOutputStream(bytes)
        fun chunk(type: String, data: ByteArray) {
            val td = type.toByteArray() + data
            out.writeInt(data.size)
            out.write(td)
            out.writeInt(CRC32().apply { update(td) }.value.toInt())
        }
        out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        chunk("IHDR", ByteBuffer.allocate(13).putInt(64).putInt(48).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", raw.toByteArray())
        chunk("IEND", ByteArray(0))
        return image(bytes.toByteArray(), "image/png")
    }

    internal fun image(bytes: ByteArray, type: String) =
        MockResponse().addHeader("Content-Type", type).setBody(Buffer().write(bytes))
}

internal class HttpError(val code: Int, val error: String, message: String) : RuntimeException(message)

internal fun fail(code: Int, error: String, message: String): Nothing = throw HttpError(code, error, message)

/** One request as a route sees it: args are the path's "*" segments, compte the caller's account. */
internal class Call(val request: RecordedRequest, val args: List<String>, private val compte: Json?) {
    val me: Json get() = compte!!
    val json: Any? by lazy { StubServer.parse(request.body.readUtf8()) }
    val body: Json get() = json.obj()
    fun query(name: String): String? = request.requestUrl.queryParameter(name)
}

internal class Route(val method: String, val segs: List<String>, val public: Boolean, val handler: Call.() -> Any?) {
    fun matches(path: List<String>) = path.size == segs.size && segs.indices.all { segs[it] == "*" || segs[it] == path[it] }
}

internal val routes: List<Route> = mutableListOf<Route>().apply { registerRoutes() }

/** Adds a route: spec is "VERB path", each "*" standing for one path segment. */
internal fun MutableList<Route>.route(spec: String, public: Boolean = false, handler: Call.() -> Any?) {
    val (method, path) = spec.split(" ")
    add(Route(method, path.split("/"), public, handler))
}

@Suppress("UNCHECKED_CAST")
internal fun Any?.obj(): Json = this as Json

@Suppress("UNCHECKED_CAST")
internal fun Json.objs(key: String): MutableList<Json> = getOrPut(key) { mutableListOf<Json>() } as MutableList<Json>

@Suppress("UNCHECKED_CAST")
internal fun Json.list(key: String): MutableList<Any?> = getOrPut(key) { mutableListOf<Any?>() } as MutableList<Any?>

internal fun Json.obj(key: String): Json = getOrPut(key) { linkedMapOf<String, Any?>() }.obj()

internal fun Json.str(key: String): String? = this[key] as String?

internal fun Json.num(key: String): Double? = (this[key] as Number?)?.toDouble()

internal fun Json.pick(vararg keys: String): Json = keys.associateWithTo(linkedMapOf()) { this[it] }

internal fun Json.without(vararg keys: String): Json = LinkedHashMap(this).apply { keys.forEach { remove(it) } }

internal fun List<Json>.byId(id: String, quoi: String): Json = firstOrNull { it["id"] == id } ?: fail(404, "INTROUVABLE", "$quoi introuvable")
