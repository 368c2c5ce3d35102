/*
 * Stand-in for the bank's mobile-banking server, which can't be had here. It answers the app's Retrofit
 * interfaces (data/api, data/auth, promissory/api, co/evraro/data/bill …) on 127.0.0.1 from in-memory
 * state seeded by seed.json. This file holds the HTTP plumbing: routing, sessions and tokens, the
 * app's error shape ({errorCode, errorMessage, errorData}) and the entry points.
 */
package co.calrato.stubs.bankserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.concurrent.Executors
import kotlinx.serialization.json.*
import kotlinx.serialization.serializer

/** An error the app shows: the HTTP status and the body that core/network/error/HttpError reads. */
class ApiError(val status: Int, val code: String, message: String) : Exception(message)

fun fail(code: String, message: String, status: Int = 400): Nothing = throw ApiError(status, code, message)

/** Who may call a route: nobody in particular, a user, a user awaiting the login OTP, the card-login
 *  session of a forgotten password, the registration (Basic) token, a guest, or a user or guest. */
enum class Access { PUBLIC, USER, PENDING, TEMP, REG, GUEST, USER_OR_GUEST }

enum class Kind { USER, PENDING, TEMP, GUEST }

class Session(val token: String, val kind: Kind, val customer: Customer?, val expires: Instant, val mobile: String = "", val nationalCode: String = "") {
    /** The loan last found by its IBAN: the app pays such a loan with an empty loan number. */
    var inquiredLoan: String? = null
}

class Part(val fileName: String?, val contentType: String?, val bytes: ByteArray)

class Download(val contentType: String, val bytes: ByteArray)

class Call(val bank: Bank, val host: String, val body: JsonObject, val parts: Map<String, Part>, val arg: String, val query: Map<String, String>, val session: Session?, val registration: Registration?) {
    val me: Customer get() = session?.customer ?: fail("SESSION_EXPIRED", "نشست شما منقضی شده است، دوباره وارد شوید", 401)
    fun str(key: String): String = body.s(key)?.takeIf { it.isNotBlank() } ?: fail("BAD_REQUEST", "مقدار $key وارد نشده است")
    fun date(key: String): String = isoInstant(str(key)) ?: fail("INVALID_DATE", "تاریخ وارد شده نامعتبر است")
    fun num(key: String): Double = body.s(key)?.replace(",", "")?.toDoubleOrNull() ?: fail("BAD_REQUEST", "مبلغ نامعتبر است")
}

fun JsonObject.s(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
fun JsonObject.list(key: String): List<JsonObject> = (this[key] as? JsonArray)?.mapNotNull { it as? JsonObject } ?: emptyList()
fun JsonObject.strings(key: String): List<String> = (this[key] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.takeIf { p -> p !is JsonNull }?.content } ?: emptyList()

val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

/** Turns the values handlers return into JSON: maps, lists, enums and the seed's @Serializable classes. */
fun js(v: Any?): JsonElement = when (v) {
    null, Unit -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Double -> if (v % 1.0 == 0.0 && kotlin.math.abs(v) < 1e15) JsonPrimitive(v.toLong()) else JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Enum<*> -> JsonPrimitive(v.name)
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to js(it.value) })
    is Iterable<*> -> JsonArray(v.map(::js))
    else -> json.encodeToJsonElement(serializer(v.javaClass), v)
}

fun o(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { it.first to js(it.second) })

fun <T> page(items: List<T>, body: JsonObject): List<T> {
    val size = body.s("pageSize")?.toIntOrNull()?.takeIf { it > 0 } ?: return items
    val from = (body.s("page")?.toIntOrNull() ?: 0) * size
    return items.drop(from).take(size)
}

class Route(val access: Access, val handler: Call.() -> Any?)

/** The routing table: "VERB path" (a trailing "*" takes the rest of the path as Call.arg). */
val routes = LinkedHashMap<String, Route>()
fun post(path: String, access: Access = Access.USER, handler: Call.() -> Any?) { routes["POST $path"] = Route(access, handler) }
fun get(path: String, access: Access = Access.USER, handler: Call.() -> Any?) { routes["GET $path"] = Route(access, handler) }

/**
 * The server as tests use it in-process: `BankServer.start()` on a free port, [url] for the app's base-URL
 * setting, [bank] to read or arrange state (balances, cheques, lastOtp, tokenLifetime, sessions), [stop].
 */
class BankServer private constructor(val bank: Bank, private val http: HttpServer) {
    val url: String get() = "http://127.0.0.1:${http.address.port}/"
    fun stop() = http.stop(0)

    companion object {
        init { authRoutes(); accountRoutes(); paymentRoutes(); chequeRoutes(); serviceRoutes() }

        fun start(port: Int = 0, bank: Bank = Bank.seeded()): BankServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "bankserver").apply { isDaemon = true } }
            http.createContext("/") { exchange -> exchange.use { serve(bank, it) } }
            http.start()
            return BankServer(bank, http)
        }

        private fun serve(bank: Bank, ex: HttpExchange) {
            val path = ex.requestURI.path.trim('/')
            val (status, payload) = try {
                val key = "${ex.requestMethod} $path"
                val match = routes[key]?.let { it to "" } ?: routes.entries.firstOrNull { (k, _) ->
                    k.endsWith("*") && key.startsWith(k.dropLast(1))
                }?.let { (k, r) -> r to URLDecoder.decode(key.removePrefix(k.dropLast(1)), "UTF-8") }
                    ?: fail("NOT_FOUND", "سرویس یافت نشد", 404)
                val raw = ex.requestBody.readBytes()
                val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
                val parts = if (type.startsWith("multipart/")) multipart(raw, type.substringAfter("boundary=").trim('"')) else emptyMap()
                val body = if (parts.isEmpty() && raw.isNotEmpty()) runCatching { json.parseToJsonElement(raw.decodeToString()) as? JsonObject }.getOrNull() else null
                val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                    .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                val auth = ex.requestHeaders["Authorization"].orEmpty()
                synchronized(bank) {
                    val session = bank.session(auth.firstOrNull { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim())
                    val registration = auth.firstOrNull { it.startsWith("Basic ") }?.removePrefix("Basic ")?.trim()?.let { bank.registrations[it] }
                    checkAccess(match.first.access, session, registration)
                    200 to match.first.handler(Call(bank, "http://${ex.requestHeaders.getFirst("Host")}/", body ?: JsonObject(emptyMap()), parts, match.second, query, session, registration))
                }
            } catch (e: ApiError) {
                e.status to o("errorCode" to e.code, "errorMessage" to e.message, "errorData" to null)
            } catch (e: Exception) {
                e.printStackTrace()
                500 to o("errorCode" to "INTERNAL", "errorMessage" to "خطای داخلی سرور", "errorData" to null)
            }
            println("${ex.requestMethod} /$path -> $status")
            val (type, bytes) = if (payload is Download) payload.contentType to payload.bytes
            else "application/json; charset=utf-8" to js(payload).let { if (it is JsonNull) "{}" else it.toString() }.encodeToByteArray()
            ex.responseHeaders.add("Content-Type", type)
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.write(bytes)
        }

        private fun checkAccess(access: Access, session: Session?, registration: Registration?) {
            val ok = when (access) {
                Access.PUBLIC -> true
                Access.USER -> session?.kind == Kind.USER
                Access.PENDING -> session?.kind == Kind.PENDING || session?.kind == Kind.USER
                Access.TEMP -> session?.kind == Kind.TEMP
                Access.REG -> registration != null
                Access.GUEST -> session?.kind == Kind.GUEST
                Access.USER_OR_GUEST -> session?.kind == Kind.USER || session?.kind == Kind.GUEST
            }
            // A login still awaiting its OTP (or a card-login session) is known but not yet allowed: 403, not the 401 of re-login.
            if (!ok && (session?.kind == Kind.PENDING || session?.kind == Kind.TEMP)) fail("OTP_REQUIRED", "ابتدا ورود خود را با رمز یکبار مصرف تایید کنید", 403)
            if (!ok) fail("SESSION_EXPIRED", "نشست شما منقضی شده است، دوباره وارد شوید", 401)
        }

        /** Splits a multipart/form-data body into its named parts. */
        private fun multipart(raw: ByteArray, boundary: String): Map<String, Part> {
            val text = String(raw, Charsets.ISO_8859_1)
            return text.split("--$boundary").mapNotNull { chunk ->
                val headerEnd = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
                val headers = chunk.substring(0, headerEnd)
                val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@mapNotNull null
                val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
                val type = Regex("Content-Type: *(\\S+)", RegexOption.IGNORE_CASE).find(headers)?.groupValues?.get(1)
                name to Part(fileName, type, chunk.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
            }.toMap()
        }
    }
}

/** Starts the server on 127.0.0.1 at the port given (default 0: any free port) and prints its URL. */
fun main(args: Array<String>) {
    val server = BankServer.start(args.firstOrNull()?.toInt() ?: 0)
    println("Bank server listening on ${server.url}")
    Thread.currentThread().join()
}
