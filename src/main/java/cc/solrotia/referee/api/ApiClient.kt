/*
 * Talks JSON over HTTP to the scoring server. login stores a bearer token and a user object that
 * every later call sends. The two fetches read this event's match and team lists, and postAction
 * reports each scoreboard action together with the full match state. Every public call queues its
 * work on one worker thread, so requests run one at a time in the order they were made. A login
 * queued before a fetch has therefore finished, token included, before that fetch starts. All
 * requests go through call, which opens, sends, reads and disconnects one connection.
 */
package cc.solrotia.referee.api

import cc.solrotia.referee.BuildConfig
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import org.json.JSONObject

/**
 * 记分服务器客户端。请求在一条后台线程上按顺序执行，回调也在那条线程上调用（失败时同样调用），
 * 调用方自行切回 UI 线程。
 */
class ApiClient {
    /** The system property referee.api points the app at another server, such as the stand-in on this machine. */
    private val base = System.getProperty("referee.api", BuildConfig.API_BASE).trimEnd('/')
    /**
     * The single thread is what keeps requests in order. Daemon threads keep a pending request
     * from holding the process open.
     */
    private val worker = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }
    /**
     * Written on the worker thread and cleared by logout on the caller's thread, hence volatile.
     */
    @Volatile private var token: String? = null
    @Volatile private var user: JSONObject? = null

    fun getUser(): JSONObject? = user

    /** done(true, "") on success; done(false, the server's error or a short one) otherwise. */
    fun login(username: String, password: String, done: (Boolean, String) -> Unit) {
        worker.execute {
            try {
                val r = call("POST", "/login", JSONObject().put("username", username).put("password", password))
                // Both fields are set before done runs. A reply lacking token or user throws into
                // the catch below and reports failure. If token is present but user is not, the
                // new token is already stored when the failure is reported.
                token = r.getString("token"); user = r.getJSONObject("user")
                done(true, "")
            } catch (e: Exception) {
                done(false, e.message ?: "登录失败")
            }
        }
    }

    fun logout() { token = null; user = null }

    fun fetchMatches(done: (List<JSONObject>) -> Unit) = fetchList("matches", done)

    fun fetchTeams(done: (List<JSONObject>) -> Unit) = fetchList("teams", done)

    /** An empty list on failure. */
    private fun fetchList(what: String, done: (List<JSONObject>) -> Unit) {
        worker.execute {
            val list = try {
                // For what = "matches" the path is /events/<EVENT_KEY>/matches, and the reply must
                // hold a "matches" array. If any element is not an object, the whole result
                // becomes the empty list.
                val arr = call("GET", "/events/${BuildConfig.EVENT_KEY}/$what", null).getJSONArray(what)
                (0 until arr.length()).map { arr.getJSONObject(it) }
            } catch (e: Exception) {
                emptyList()
            }
            done(list)
        }
    }

    /** Reports one action with the whole match state; a failed post is dropped. */
    fun postAction(matchId: String, action: String, payload: JSONObject, state: JSONObject) {
        worker.execute {
            try {
                call("POST", "/matches/$matchId/actions", JSONObject().put("event", BuildConfig.EVENT_KEY)
                    .put("action", action).put("payload", payload).put("state", state))
            } catch (e: Exception) {
            }
        }
    }

    /** One JSON request; an answer outside 2xx throws with the server's "error" text. */
    private fun call(method: String, path: String, body: JSONObject?): JSONObject {
        val c = URL(base + path).openConnection() as HttpURLConnection
        try {
            c.requestMethod = method
            c.connectTimeout = 10000; c.readTimeout = 10000
            // Present only after a successful login; logout clears it, so later calls go out
            // without it.
            token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) {
                c.doOutput = true
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                // The body must be written before responseCode is read, because reading the status
                // sends the request.
                c.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val ok = c.responseCode in 200..299
            // errorStream may be null, which gives an empty text. A 404 with {"error":"x"} becomes
            // IOException("x"); a 500 with an empty body becomes "HTTP 500".
            val text = (if (ok) c.inputStream else c.errorStream)?.bufferedReader()?.use { it.readText() } ?: ""
            // A body that is not a JSON object makes this constructor throw instead of returning.
            val json = if (text.isBlank()) JSONObject() else JSONObject(text)
            if (!ok) throw IOException(json.optString("error", "HTTP ${c.responseCode}"))
            return json
        } finally {
            c.disconnect()
        }
    }
}
