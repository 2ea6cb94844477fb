/*
 * Applies a referee's actions to a Match object in memory: rally points, faults, lets, undo, game
 * and match end, countdown timers, pauses, sign-in, toss, warmup and court positions. Most
 * state-changing methods first update the Match's fields, then send an action name, a small
 * payload and m.serialize() through report, then call onRefresh. The flags pending, timerKind,
 * paused and status "done" together block scoring through locked(). A won game is finished in two
 * steps: point runs triggerGameEnd, which sets pending, and the referee must then call
 * confirmGameEnd to clear it. Each log entry stores the score and server from before its rally, so
 * undo can roll one rally back.
 */
package cc.solrotia.referee.engine

import cc.solrotia.referee.api.ApiClient
import cc.solrotia.referee.model.Match
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * 本地裁判规则引擎。每次操作在本地生效后通过 ApiClient 上报。
 */
class RuleEngine(val api: ApiClient) {

    companion object {
        /**
         * Countdown lengths in ticks; tick decrements by one per call, so WARMUP_LIMIT of 120
         * means 120 calls before onFinish fires.
         */
        const val BREAK_LIMIT = 120
        const val INTERVAL_LIMIT = 60
        const val WARMUP_LIMIT = 120

        // 违例代码与说明
        val VIOLATIONS = listOf(
            "S01" to "不合法发球（过腰/过手）",
            "S02" to "发球脚移动/踩线",
            "S03" to "发球未先击球托/转球",
            "O01" to "球出界",
            "O02" to "球未过网/挂网",
            "N01" to "触网/网柱",
            "N02" to "过网击球",
            "H01" to "一人连击两次",
            "H02" to "同方两人连续击中",
            "F01" to "妨碍/阻挡对方",
            "F02" to "喊叫/手势分散注意力",
            "B01" to "球触身体/衣服"
        )
    }

    /**
     * teamRegistered reads each entry's "club" string and "players" array; nothing in this class
     * adds entries.
     */
    val registeredTeams = mutableListOf<JSONObject>()

    /**
     * Time of day only, in the device's default locale; a new formatter is built on each call.
     */
    private fun now(): String = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())

    /**
     * Normalization removes all whitespace and lowercases, so "Li Wei" and "liwei" compare equal.
     * A team counts as registered if its non-empty club matches an entry's club, or if every
     * non-blank player appears in one entry's players; extra players in the entry are allowed.
     * With an empty club and no players this always returns false.
     */
    fun teamRegistered(m: Match, side: String): Boolean {
        fun normalize(s: String) = s.replace(Regex("\\s+"), "").lowercase()
        val club = normalize(if (side == "a") m.aClub else m.bClub)
        val players = m.teamPlayers(side).map { normalize(it) }.filter { it.isNotEmpty() }
        return registeredTeams.any { r ->
            val clubHit = club.isNotEmpty() && normalize(r.optString("club", "")) == club
            val arr = r.optJSONArray("players")
            val rPlayers = if (arr != null) (0 until arr.length()).map { normalize(arr.optString(it)) } else emptyList()
            val playerHit = players.isNotEmpty() && players.all { rPlayers.contains(it) }
            clubHit || playerHit
        }
    }

    // ============== 日志 ==============
    private fun pushLog(m: Match, winner: String?, reason: String) {
        // n is the 1-based position at push time. winner null marks a let. undo reads type,
        // winner, prevServer, prevServerIdx and game back from this object.
        m.log.add(
            JSONObject()
                .put("n", m.log.size + 1)
                .put("type", if (winner != null) "pt" else "let")
                .put("winner", winner ?: JSONObject.NULL)
                .put("reason", reason)
                .put("scoreBefore", "${m.scoreA}:${m.scoreB}")
                .put("prevServer", m.server)
                .put("prevServerIdx", m.serverIdx)
                .put("game", m.cur)
                .put("time", now())
        )
    }

    /**
     * Each action carries the full serialized match state as well as its own payload.
     */
    private fun report(m: Match, action: String, payload: JSONObject) {
        api.postAction(m.id, action, payload, m.serialize())
    }

    fun locked(m: Match) = (m.status == "done" || m.pending || m.timerKind != null || m.paused)

    // ============== 得分 ==============
    /** 返回 null=成功；非空=阻断提示 */
    fun point(m: Match, winnerSide: String, reason: String = "得分", onRefresh: () -> Unit): String? {
        // A locked match returns null, which looks like success to the caller, but nothing is
        // logged, scored or reported.
        if (locked(m)) return null
        if (!m.isReady()) return "比赛尚未正式开始：请先完成签到与热身，点击「正式开始」"
        // Logging must come before the score and server change so that scoreBefore and prevServer
        // capture the state before the rally.
        pushLog(m, winnerSide, reason)
        if (winnerSide == "a") m.scoreA++ else m.scoreB++
        // 发球权交付
        if (m.server != winnerSide) {
            // The serve moves only when the receiving side wins. In doubles the new serverIdx is
            // the opposite of the old receiveIdx; for example, receiveIdx 0 gives serverIdx 1.
            // When the server keeps the serve, serverIdx stays the same.
            m.server = winnerSide
            if (m.doubles) m.serverIdx = if (m.receiveIdx == 0) 1 else 0
        }
        // In doubles the receiver is always the partner index opposite the server; in singles it
        // is 0.
        m.receiveIdx = if (m.doubles) 1 - m.serverIdx else 0
        // The serve court is recomputed from the serving team's score after this point.
        m.serveSide = m.serveSideOf(m.teamScore(m.server))
        m.serveAtSide = m.server; m.serveAtPid = m.serverIdx
        // 局末判定
        val win = gameEndCheck(m)
        // A game-ending rally reports "game_end_pending" instead of "point" and skips the swap and
        // interval checks.
        if (win != null) { triggerGameEnd(m, win, onRefresh); return null }
        // 换边
        if (m.cur == 2 && !m.swapped && (m.scoreA == 11 || m.scoreB == 11)) { m.swapped = true; m.swapNotice = true }
        // 11 分间歇
        if (!m.intervalDone && (m.scoreA == 11 || m.scoreB == 11)) {
            // The interval fires once per game, the first time either side reaches 11;
            // confirmGameEnd resets intervalDone. The timer sets timerKind, so locked() blocks
            // points until tick runs it out or skipTimer clears it.
            m.intervalDone = true
            startTimer(m, "interval", INTERVAL_LIMIT)
        }
        report(m, "point", JSONObject().put("winnerSide", winnerSide).put("reason", reason))
        onRefresh()
        return null
    }

    fun violation(m: Match, vCode: String, faultSide: String, onRefresh: () -> Unit): String? {
        val vText = VIOLATIONS.firstOrNull { it.first == vCode }?.second ?: vCode
        val faultText = m.teamLabel(faultSide)
        // The point goes to the side that did not commit the fault. For example, faultSide "a"
        // scores for "b". Any blocking message from point is passed back unchanged.
        return point(m, if (faultSide == "a") "b" else "a", "违例:$vText（${faultText}犯规）", onRefresh)
    }

    fun letServe(m: Match, onRefresh: () -> Unit) {
        // Returns silently when locked or not ready. A let is logged with a null winner and leaves
        // the score alone.
        if (locked(m) || !m.isReady()) return
        pushLog(m, null, "重发球（不计分）")
        report(m, "let", JSONObject())
        onRefresh()
    }

    // ============== 局末判定 ==============
    fun gameEndCheck(m: Match): String? {
        val a = m.scoreA; val b = m.scoreB
        // Reaching 30 wins outright whatever the margin, and this check runs before the two-point
        // rule.
        if (a >= 30) return "a"; if (b >= 30) return "b"
        // 21:19 returns "a", 21:20 returns null, and 29:29 followed by 30:29 returns "a".
        if (a >= 21 && a - b >= 2) return "a"
        if (b >= 21 && b - a >= 2) return "b"
        return null
    }

    private fun triggerGameEnd(m: Match, win: String, onRefresh: () -> Unit) {
        // Any running interval or warmup timer is cancelled, so only pending locks the match while
        // it waits for confirmation.
        stopTimer(m)
        m.pending = true
        // g is indexed by game number; a slot is added when the current game has none yet, then
        // the final score overwrites it.
        if (m.g.size <= m.cur) m.g.add(IntArray(2))
        m.g[m.cur] = intArrayOf(m.scoreA, m.scoreB)
        report(m, "game_end_pending", JSONObject().put("win", win))
        onRefresh() // pending 期间 locked() 为真，操作被锁定
    }

    /** 裁判确认结束本局。返回 null=继续下一局；非空=整场结束提示 */
    fun confirmGameEnd(m: Match, onRefresh: () -> Unit): String? {
        // The winner is recomputed from the scores rather than stored. If no winner shows, this
        // returns null and pending stays set.
        val win = gameEndCheck(m) ?: return null
        if (win == "a") m.gamesA++ else m.gamesB++
        m.pending = false
        // Two games win the match; for example, games at 1:1 become 2:1 and the match is done.
        if (m.gamesA == 2 || m.gamesB == 2) {
            stopTimer(m); m.status = "done"; m.winner = if (m.gamesA == 2) "a" else "b"
            report(m, "match_done", JSONObject().put("winner", m.winner))
            onRefresh()
            return "本场比赛结束！胜者：${m.teamLabel(m.winner!!)}  大比分 ${m.gamesA}:${m.gamesB}"
        }
        // The next game starts at 0:0. The previous game's winner serves first with player 0 from
        // the "R" court, the interval and swap flags reset, and the break timer locks scoring
        // until it ends.
        m.cur++
        m.g.add(intArrayOf(0, 0))
        m.scoreA = 0; m.scoreB = 0
        m.server = win
        m.serverIdx = 0; m.receiveIdx = 1
        m.serveSide = "R"; m.serveAtSide = m.server; m.serveAtPid = 0
        m.intervalDone = false; m.swapped = false; m.swapNotice = false
        startTimer(m, "break", BREAK_LIMIT)
        report(m, "next_game", JSONObject().put("winner", win))
        onRefresh()
        return null
    }

    // ============== 撤销 ==============
    fun undo(m: Match, onRefresh: () -> Unit) {
        // Undo is refused while locked (pending, timing, paused or done), before the match is ready,
        // and when the last entry belongs to an earlier game. The popped entry is reported before
        // it is applied. A let entry only leaves the log.
        if (m.log.isEmpty() || m.log.last().optInt("game", m.cur) != m.cur || locked(m) || !m.isReady()) return
        // The entry is removed before it is reported, so the payload holds exactly the rally being
        // undone.
        val last = m.log.removeAt(m.log.size - 1)
        report(m, "undo", JSONObject().put("popped", last))
        if (last.optString("type") == "let") { onRefresh(); return }
        // A point entry's winner is "a" or "b"; that side's score is reduced by one.
        val winner = last.optString("winner", "")
        if (winner == "a") m.scoreA-- else if (winner == "b") m.scoreB--
        m.server = last.optString("prevServer", "a")
        m.serverIdx = last.optInt("prevServerIdx", 0)
        // The serve court is recomputed from the restored score, just as point does after scoring.
        m.serveSide = m.serveSideOf(m.teamScore(m.server))
        m.serveAtSide = m.server; m.serveAtPid = m.serverIdx
        onRefresh()
    }

    // ============== 倒计时 ==============
    fun startTimer(m: Match, kind: String, limit: Int) { m.timerKind = kind; m.timerRemain = limit; m.timerTotal = limit }
    /**
     * Clearing timerKind releases locked() unless pending or paused still hold it.
     */
    fun stopTimer(m: Match) { m.timerKind = null; m.timerRemain = 0; m.timerTotal = 0 }

    /** 倒计时节拍，每次减一秒。返回 true=需刷新UI；到0回调 onFinish */
    fun tick(m: Match, onFinish: (String) -> Unit, onRefresh: () -> Unit): Boolean {
        // A running timer takes priority over a pause countdown; at most one of them advances per
        // call.
        if (m.timerKind != null && m.timerRemain > 0) {
            m.timerRemain--
            if (m.timerRemain <= 0) {
                m.timerRemain = 0
                // The kind is saved before stopTimer clears it. For example, timerRemain 1 becomes
                // 0, and onFinish then receives "interval".
                val kind = m.timerKind!!
                stopTimer(m)
                onFinish(kind)
            }
            onRefresh(); return true
        }
        // A pause with a null duration never counts down and stays until resume is called
        // directly.
        if (m.paused && m.pauseRemain != null && m.pauseRemain!! > 0) {
            m.pauseRemain = m.pauseRemain!! - 1
            if (m.pauseRemain!! <= 0) {
                m.pauseRemain = 0
                // resume runs before onFinish("pause_end"), so the callback sees the match already
                // unpaused; onRefresh then runs a second time below.
                resume(m, onRefresh)
                onFinish("pause_end")
            }
            onRefresh(); return true
        }
        return false
    }

    // ============== 中断 ==============
    fun pickPause(m: Match, label: String, sec: Int?, onRefresh: () -> Unit) {
        // A null sec means an open-ended pause; the payload sends JSON null for it.
        m.paused = true; m.pauseLabel = label; m.pauseTotal = sec; m.pauseRemain = sec
        report(m, "pause", JSONObject().put("label", label).put("sec", sec ?: JSONObject.NULL))
        onRefresh()
    }

    fun resume(m: Match, onRefresh: () -> Unit) {
        if (!m.paused) return
        m.paused = false; m.pauseLabel = null; m.pauseRemain = null; m.pauseTotal = null
        report(m, "resume", JSONObject())
        onRefresh()
    }

    // ============== 檢录/热身/赛前 ==============
    fun signin(m: Match, side: String, onRefresh: () -> Unit): String? {
        // Each call toggles the flag, so a second call signs the team out; the registration check
        // applies in both directions.
        if (!teamRegistered(m, side)) return "该队/运动员尚未报名，不能签到"
        if (side == "a") m.aSigned = !m.aSigned else m.bSigned = !m.bSigned
        report(m, "signin", JSONObject().put("side", side).put("signed", if (side == "a") m.aSigned else m.bSigned))
        onRefresh(); return null
    }

    fun startWarmup(m: Match, onRefresh: () -> Unit): String? {
        if (!m.bothSigned()) return "请先完成双方现场签到"
        if (!m.tossDone()) return "请先完成挑边（选发球权/选边）"
        m.stage = "warmup"
        startTimer(m, "warmup", WARMUP_LIMIT)
        report(m, "warmup_start", JSONObject())
        onRefresh(); return null
    }

    /**
     * Sets stage "ready" but does not itself check sign-in or toss; status moves only from "wait"
     * to "play".
     */
    fun beginMatch(m: Match, onRefresh: () -> Unit) {
        m.stage = "ready"
        if (m.status == "wait") m.status = "play"
        report(m, "match_begin", JSONObject())
        onRefresh()
    }

    fun finishWarmup(m: Match, onRefresh: () -> Unit) {
        if (m.timerKind == "warmup") stopTimer(m)
        beginMatch(m, onRefresh)
    }

    /**
     * Starts play without warmup and cancels a warmup timer that is still running.
     */
    fun beginDirect(m: Match, onRefresh: () -> Unit): String? {
        if (!m.bothSigned()) return "请先完成双方现场签到"
        if (!m.tossDone()) return "请先完成挑边（选发球权/选边）"
        if (m.timerKind == "warmup") stopTimer(m)
        beginMatch(m, onRefresh)
        return null
    }

    fun tossCoin(m: Match, onRefresh: () -> Unit): String? {
        if (!m.bothSigned()) return "请先完成双方现场签到"
        // Each side has a 50% chance; face records the same side as winner.
        val winner = if (Math.random() < 0.5) "a" else "b"
        m.toss = JSONObject().put("winner", winner).put("choice", JSONObject.NULL).put("picked", false).put("face", winner)
        report(m, "toss", JSONObject().put("winner", winner))
        onRefresh(); return null
    }

    fun tossChoose(m: Match, choice: String, onRefresh: () -> Unit) {
        val t = m.toss ?: return
        val w = t.optString("winner", "a")
        // Choosing serve gives the toss winner the first serve from player 0 on the "R" court,
        // with sides not flipped, and completes the toss.
        if (choice == "serve") {
            m.server = w; m.serverIdx = 0; m.sideFlipped = false
            m.serveSide = "R"; m.serveAtSide = w; m.serveAtPid = 0
            m.toss = JSONObject().put("winner", w).put("choice", "serve").put("picked", true)
                .put("serverSide", w).put("flipped", false)
        } else if (choice == "side") {
            // Choosing side leaves picked false until tossPickSide records the court.
            m.toss = JSONObject().put("winner", w).put("choice", "side").put("picked", false).put("pickingSide", true)
        }
        report(m, "toss_choose", JSONObject().put("choice", choice).put("toss", m.toss))
        onRefresh()
    }

    fun tossPickSide(m: Match, side: String, onRefresh: () -> Unit) {
        val t = m.toss ?: return
        val w = t.optString("winner", "a")
        // 挑边胜者选场地，发球权归另一方
        val flipped = if (side == "left") (w == "b") else (w == "a")
        m.server = if (w == "a") "b" else "a"
        m.serverIdx = 0; m.sideFlipped = flipped
        m.serveSide = "R"; m.serveAtSide = m.server; m.serveAtPid = 0
        m.toss = JSONObject().put("winner", w).put("choice", "side").put("picked", true)
            .put("serverSide", m.server).put("flipped", flipped).put("side", side)
        report(m, "toss_choose", JSONObject().put("choice", "side").put("side", side).put("toss", m.toss))
        onRefresh()
    }

    fun confirmSwap(m: Match, onRefresh: () -> Unit) {
        // Acknowledges the 11-point swap notice from point and flips the sides.
        m.swapNotice = false; m.swapped = true; m.sideFlipped = !m.sideFlipped
        report(m, "swap_confirmed", JSONObject().put("sideFlipped", m.sideFlipped))
        onRefresh()
    }

    fun swapSides(m: Match, onRefresh: () -> Unit) {
        // A manual flip that touches only the swap and notice flags indirectly, since it changes
        // sideFlipped alone.
        m.sideFlipped = !m.sideFlipped
        report(m, "side_flip", JSONObject().put("sideFlipped", m.sideFlipped))
        onRefresh()
    }

    fun resetCourtPos(m: Match, onRefresh: () -> Unit) {
        // Both teams return to the order [0, 1], and the serve marker is cleared; an empty serveAt
        // object reports that.
        m.courtPosA = mutableListOf(0, 1); m.courtPosB = mutableListOf(0, 1); m.serveAtSide = null
        report(m, "court_pos", JSONObject()
            .put("courtPos", JSONObject().put("a", JSONArray(m.courtPosA)).put("b", JSONArray(m.courtPosB)))
            .put("serveAt", JSONObject()))
        onRefresh()
    }

    /** CourtView has already swapped the tapped team's positions and moved the serve; this reports them. */
    fun swapSameTeam(m: Match) {
        // Sends only the current positions and serve marker; it changes nothing and does not
        // refresh.
        report(m, "court_pos", JSONObject()
            .put("courtPos", JSONObject().put("a", JSONArray(m.courtPosA)).put("b", JSONArray(m.courtPosB)))
            .put("serveAt", JSONObject().put("side", m.serveAtSide).put("pid", m.serveAtPid)))
    }

    fun skipTimer(m: Match, onRefresh: () -> Unit) {
        // With no timer running this does nothing and sends no report.
        val kind = m.timerKind ?: return
        stopTimer(m)
        report(m, "timer_skip", JSONObject().put("kind", kind))
        onRefresh()
    }

    fun whistle(m: Match) { report(m, "whistle", JSONObject().put("at", now())) }
    fun ringBell(m: Match) { report(m, "bell", JSONObject().put("at", now())) }
}
