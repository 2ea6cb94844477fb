/*
 * Holds the mutable state of one match as flat fields and maps them to and from a single JSON
 * object. cloneFrom overwrites the fields from JSON, using a default for each missing key, and
 * serialize writes them back in the same layout: players and club nested under "a" and "b", each
 * game as an object with a and b, slot lists under courtPos, and the serving player under serveAt.
 * The derived helpers at the end only read these fields and treat any side other than "a" as side
 * b.
 */
package cc.solrotia.referee.model

import org.json.JSONArray
import org.json.JSONObject

/** 一场比赛 */
class Match {
    var id: String = ""
    var round: String = ""
    var court: Int = 0
    var event: String = ""
    var mno: String = ""
    var time: String = ""
    var doubles: Boolean = false
    var aPlayers: MutableList<String> = mutableListOf()
    var aClub: String = ""
    var bPlayers: MutableList<String> = mutableListOf()
    var bClub: String = ""
    var status: String = "wait"      // wait / play / done
    var g: MutableList<IntArray> = mutableListOf()   // 每局分 [a,b]
    var cur: Int = 0
    var server: String = "a"
    var serverIdx: Int = 0           // 双打里当前发球的是队内第几位
    var receiveIdx: Int = 0          // 接发球的索引
    var serveSide: String = "R"      // 当前发球方该发 R 区 / L 区
    var scoreA: Int = 0; var scoreB: Int = 0
    var gamesA: Int = 0; var gamesB: Int = 0
    var winner: String? = null       // "a" / "b" / null
    var pending: Boolean = false
    var intervalDone: Boolean = false
    var swapped: Boolean = false
    var swapNotice: Boolean = false
    var paused: Boolean = false
    var pauseLabel: String? = null
    var pauseRemain: Int? = null
    var pauseTotal: Int? = null
    /**
     * Slot indices [first, second] for each team; both lists start as [0, 1] and are stored
     * together under courtPos.
     */
    var courtPosA: MutableList<Int> = mutableListOf(0, 1)
    var courtPosB: MutableList<Int> = mutableListOf(0, 1)
    var sideFlipped: Boolean = false
    var serveAtSide: String? = null  // 发球方（"a" / "b"）
    var serveAtPid: Int = 0          // 发球球员的 pid
    var arrived: Boolean = false
    var aSigned: Boolean = false     // A 方已签字
    var bSigned: Boolean = false     // B 方已签字
    var stage: String = "checkin"    // checkin / ready / ...
    var toss: JSONObject? = null     // 挑边结果；picked 表示已选完
    /**
     * timerKind, timerRemain and timerTotal are not touched by cloneFrom or serialize, so
     * reloading from JSON leaves them unchanged.
     */
    var timerKind: String? = null    // interval / warmup / break，null 表示没有计时
    var timerRemain: Int = 0
    var timerTotal: Int = 0
    var log: MutableList<JSONObject> = mutableListOf() // 比赛记录

    /** 从 JSONObject 读入 */
    fun cloneFrom(d: JSONObject) {
        // Fields are assigned in place in this order, and each opt call falls back to its default
        // when the key is absent, so a partial object still loads.
        id = d.optString("id", ""); round = d.optString("round", ""); court = d.optInt("court", 0)
        event = d.optString("event", ""); mno = d.optString("mno", ""); time = d.optString("time", "")
        doubles = d.optBoolean("doubles", false)
        val a = d.optJSONObject("a") ?: JSONObject(); val b = d.optJSONObject("b") ?: JSONObject()
        aPlayers = arrStr(a.optJSONArray("players")); aClub = a.optString("club", "")
        bPlayers = arrStr(b.optJSONArray("players")); bClub = b.optString("club", "")
        status = d.optString("status", "wait")
        g = mutableListOf()
        // getJSONObject throws JSONException if an entry is not an object; fields assigned above
        // have already changed by then.
        d.optJSONArray("g")?.let { for (i in 0 until it.length()) { val gg = it.getJSONObject(i); g.add(intArrayOf(gg.optInt("a", 0), gg.optInt("b", 0))) } }
        cur = d.optInt("cur", 0); server = d.optString("server", "a")
        serverIdx = d.optInt("serverIdx", 0); receiveIdx = d.optInt("receiveIdx", 0)
        serveSide = d.optString("serveSide", "R")
        scoreA = d.optInt("scoreA", 0); scoreB = d.optInt("scoreB", 0)
        gamesA = d.optInt("gamesA", 0); gamesB = d.optInt("gamesB", 0)
        // isNull is true for a missing key as well as for JSON null, so both read as Kotlin null
        // instead of passing through optString.
        winner = if (d.isNull("winner")) null else d.optString("winner", null)
        pending = d.optBoolean("pending", false)
        intervalDone = d.optBoolean("intervalDone", false)
        swapped = d.optBoolean("swapped", false)
        swapNotice = d.optBoolean("swapNotice", false)
        paused = d.optBoolean("paused", false)
        pauseLabel = if (d.isNull("pauseLabel")) null else d.optString("pauseLabel", null)
        // A stored number gives its value; a missing or null key gives null, not 0.
        pauseRemain = if (d.isNull("pauseRemain")) null else d.optInt("pauseRemain", 0)
        pauseTotal = if (d.isNull("pauseTotal")) null else d.optInt("pauseTotal", 0)
        val cp = d.optJSONObject("courtPos"); courtPosA = slotList(cp, "a"); courtPosB = slotList(cp, "b")
        sideFlipped = d.optBoolean("sideFlipped", false)
        val sa = d.optJSONObject("serveAt")
        // serialize writes an empty object when serveAtSide is null, and that empty object is not
        // null here. So side falls back to server and pid to 0, not to serverIdx. serverIdx is
        // used only when the key is absent.
        if (sa != null) { serveAtSide = sa.optString("side", server); serveAtPid = sa.optInt("pid", 0) }
        else { serveAtSide = server; serveAtPid = serverIdx }
        arrived = d.optBoolean("arrived", false); aSigned = d.optBoolean("aSigned", false)
        bSigned = d.optBoolean("bSigned", false); stage = d.optString("stage", "checkin")
        // serialize writes JSON null for a null toss, so a match with no toss yet reads back as null.
        toss = if (d.isNull("toss")) null else d.optJSONObject("toss")
        // The log entries are the parsed objects themselves. A non-object entry throws here, just
        // as with g.
        log = mutableListOf(); d.optJSONArray("log")?.let { for (i in 0 until it.length()) log.add(it.getJSONObject(i)) }
    }

    private fun arrStr(arr: JSONArray?): MutableList<String> {
        val out = mutableListOf<String>()
        arr?.let { for (i in 0 until it.length()) out.add(it.optString(i)) }
        // A team with no players listed yet stays empty; serverName shows its side letter instead.
        return out
    }

    /** 读一队的 [first, second] 位置；缺省 [0,1] */
    private fun slotList(cp: JSONObject?, key: String): MutableList<Int> {
        val arr = cp?.optJSONArray(key)
        val out = mutableListOf(0, 1)
        // Only the first two entries count. [1, 0, 2] gives [1, 0], while [1] or a missing key
        // gives [0, 1].
        if (arr != null && arr.length() >= 2) { out[0] = arr.optInt(0, 0); out[1] = arr.optInt(1, 1) }
        return out
    }

    /** 序列化回 JSONObject */
    fun serialize(): JSONObject {
        val o = JSONObject()
        o.put("id", id); o.put("round", round); o.put("court", court); o.put("event", event)
        o.put("mno", mno); o.put("time", time)
        // The player lists go in as JSON string arrays, which cloneFrom reads back through arrStr.
        val ja = JSONObject().put("players", JSONArray(aPlayers)).put("club", aClub)
        val jb = JSONObject().put("players", JSONArray(bPlayers)).put("club", bClub)
        o.put("a", ja).put("b", jb); o.put("doubles", doubles)
        o.put("status", status)
        val jg = JSONArray(); for (ab in g) jg.put(JSONObject().put("a", ab[0]).put("b", ab[1]))
        o.put("g", jg)
        o.put("cur", cur); o.put("server", server); o.put("serverIdx", serverIdx); o.put("receiveIdx", receiveIdx); o.put("serveSide", serveSide)
        o.put("scoreA", scoreA); o.put("scoreB", scoreB); o.put("gamesA", gamesA); o.put("gamesB", gamesB)
        // JSONObject.put with a null value removes the key, so a null winner, pauseLabel,
        // pauseRemain or pauseTotal is left out. cloneFrom's isNull check turns the missing key
        // back into null.
        o.put("winner", winner); o.put("pending", pending)
        o.put("intervalDone", intervalDone); o.put("swapped", swapped); o.put("swapNotice", swapNotice)
        o.put("paused", paused); o.put("pauseLabel", pauseLabel); o.put("pauseRemain", pauseRemain); o.put("pauseTotal", pauseTotal)
        val cp = JSONObject(); cp.put("a", JSONArray(courtPosA)); cp.put("b", JSONArray(courtPosB)); o.put("courtPos", cp)
        o.put("sideFlipped", sideFlipped)
        val sa = JSONObject()
        // With no serving side, serveAt is written as an empty object, not left out.
        if (serveAtSide != null) { sa.put("side", serveAtSide).put("pid", serveAtPid); o.put("serveAt", sa) } else o.put("serveAt", JSONObject())
        o.put("arrived", arrived); o.put("aSigned", aSigned); o.put("bSigned", bSigned)
        o.put("stage", stage)
        // JSONObject.NULL keeps the toss key present even when there is no toss.
        o.put("toss", if (toss != null) toss else JSONObject.NULL)
        o.put("log", JSONArray(log))
        return o
    }

    // --- 派生 ---
    fun teamLabel(side: String): String = (if (side == "a") aPlayers else bPlayers).joinToString(" / ")
    fun teamPlayers(side: String): List<String> = if (side == "a") aPlayers else bPlayers
    /**
     * As with teamPlayers, only "a" selects scoreA; every other value returns scoreB.
     */
    fun teamScore(side: String): Int = if (side == "a") scoreA else scoreB
    /**
     * In singles, or when serverIdx is out of range, the first player serves. A team with no
     * players listed shows as its side letter.
     */
    fun serverName(): String { val t = teamPlayers(server); return t.getOrElse(if (doubles && serverIdx < t.size) serverIdx else 0) { server.uppercase() } }
    fun isReady(): Boolean = stage == "ready" || status == "done"
    fun bothSigned(): Boolean = aSigned && bSigned
    /**
     * A null toss, or one without picked set to true, counts as not done.
     */
    fun tossDone(): Boolean = toss?.optBoolean("picked", false) == true
    /**
     * The parity of the score picks the court: 0 or 6 gives "R", 3 gives "L".
     */
    fun serveSideOf(score: Int): String = if (score % 2 == 0) "R" else "L"
    /**
     * Any status other than play or done, including wait or an unknown value, shows as not
     * started.
     */
    fun statusText(): String = if (status == "play") "比赛中" else if (status == "done") "比赛结束" else "未开始"
    fun hasPlayers(side: String): Boolean = teamPlayers(side).isNotEmpty()
}
