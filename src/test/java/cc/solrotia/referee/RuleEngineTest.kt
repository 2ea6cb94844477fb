/*
 * Unit tests of RuleEngine on Match objects built in memory, with no activity. They cover scoring
 * and game end, serve order, undo, locks, violations, toss, pauses, check-in and serialization.
 * The engine gets a real ApiClient, so its reports reach the StandIn server, but no test waits for
 * them. Callbacks are passed as noop, and every result is read straight from the Match after each
 * call.
 */
package cc.solrotia.referee

import cc.solrotia.referee.api.ApiClient
import cc.solrotia.referee.engine.RuleEngine
import cc.solrotia.referee.model.Match
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/** The rules the scoreboard jobs rest on; the engine reports to the stand-in server. */
class RuleEngineTest {
    @get:Rule val server = StandIn()
    /**
     * Lazy so that ApiClient is built inside the test, after the rule has set referee.api. A plain
     * initializer would run when JUnit creates the test instance, which is before the rule's
     * before.
     */
    private val engine by lazy { RuleEngine(ApiClient()) }
    private val noop = {}

    /**
     * Singles by default, already at stage ready and status play, so points are taken at once.
     * Both sides carry two players even in singles.
     */
    private fun match(doubles: Boolean = false) = Match().apply {
        cloneFrom(JSONObject().put("id", "m1").put("doubles", doubles).put("stage", "ready").put("status", "play")
            .put("a", JSONObject().put("players", JSONArray(listOf("A1", "A2"))).put("club", "甲"))
            .put("b", JSONObject().put("players", JSONArray(listOf("B1", "B2"))).put("club", "乙")))
    }

    @Test fun gameEndsAt21ByTwoOrAt30() {
        val m = match()
        // Sets both scores directly and asks only the end check, with no rally played.
        fun end(a: Int, b: Int): String? { m.scoreA = a; m.scoreB = b; return engine.gameEndCheck(m) }
        assertEquals("a", end(21, 19))
        // 21:20 is a one-point lead, so play goes on. 22:20 ends the game with a two-point lead,
        // and 29:30 ends it at 30 whatever the lead.
        assertNull(end(21, 20))
        assertEquals("a", end(22, 20))
        assertEquals("b", end(29, 30))
    }

    @Test fun bestOfThreeEndsTheMatchAtTwoGames() {
        val m = match()
        // With B serving at 20:0, A's rally win both reaches 21 and takes the serve for A.
        m.server = "b"; m.scoreA = 20
        engine.point(m, "a", onRefresh = noop)
        // Reaching 21 only sets pending, which locks the engine until confirmGameEnd closes the
        // game.
        assertTrue(m.pending && engine.locked(m))
        assertNull(engine.confirmGameEnd(m, noop))
        // g[0] keeps game one as [A, B]. The running score restarts at 0 and a break timer starts,
        // which skipTimer clears below.
        assertEquals(1, m.cur); assertEquals(1, m.gamesA); assertEquals(listOf(21, 0), m.g[0].toList())
        assertEquals("a", m.server); assertEquals("break", m.timerKind); assertEquals(0, m.scoreA)
        engine.skipTimer(m, noop)
        m.scoreA = 20
        engine.point(m, "a", onRefresh = noop)
        // A second game won by A makes it 2:0 in games. That ends best of three, so confirmGameEnd
        // returns the end message instead of null.
        assertEquals("本场比赛结束！胜者：A1 / A2  大比分 2:0", engine.confirmGameEnd(m, noop))
        assertEquals("done", m.status); assertEquals("a", m.winner)
        // Undo after the match has ended brings back the 21 points of the last rally.
        engine.undo(m, noop)
        assertEquals(21, m.scoreA)
    }

    @Test fun serveGoesToTheRallyWinnerAndCourtFollowsItsScore() {
        val m = match(doubles = true)
        // In doubles with A serving first, B's rally win gives B the serve with player index 1 and
        // receiver 0. At 1 point, an odd score, B serves from the left; at 2, an even score, from
        // the right.
        engine.point(m, "b", onRefresh = noop)
        assertEquals("b", m.server); assertEquals(1, m.serverIdx); assertEquals(0, m.receiveIdx); assertEquals("L", m.serveSide)
        engine.point(m, "b", onRefresh = noop)
        assertEquals(1, m.serverIdx); assertEquals("R", m.serveSide)
    }

    @Test fun undoRestoresScoreAndServer() {
        val m = match(doubles = true)
        engine.point(m, "b", onRefresh = noop)
        engine.undo(m, noop)
        // Undo puts back the score, server, server index and side held before the point, and
        // removes the point's log entry.
        assertEquals(0, m.scoreB); assertEquals("a", m.server); assertEquals(0, m.serverIdx); assertEquals("R", m.serveSide)
        assertTrue(m.log.isEmpty())
    }

    @Test fun lockedOrUnstartedMatchTakesNoPoint() {
        // Four locks: a pending game end, a running interval timer, a pause and a finished match.
        // Each must make point return null and leave the score at 0.
        val locks = listOf<(Match) -> Unit>({ it.pending = true }, { engine.startTimer(it, "interval", 60) },
            { it.paused = true }, { it.status = "done" })
        for (lock in locks) {
            val m = match().also(lock)
            assertNull(engine.point(m, "a", onRefresh = noop))
            assertEquals(0, m.scoreA)
        }
        val m = match().apply { stage = "checkin" }
        // A match still at check-in refuses points with a message rather than null.
        assertEquals("比赛尚未正式开始：请先完成签到与热身，点击「正式开始」", engine.point(m, "a", onRefresh = noop))
        assertEquals(0, m.scoreA)
    }

    @Test fun violationScoresForTheOtherSide() {
        val m = match()
        // A fault by A scores for B. The log reason gives the fault's text and names the side at
        // fault by its players.
        engine.violation(m, "O01", "a", noop)
        assertEquals(1, m.scoreB)
        assertEquals("违例:球出界（A1 / A2犯规）", m.log[0].getString("reason"))
    }

    @Test fun tossSidePickGivesServeToTheOtherSide() {
        // Each case is winner, side picked, expected flip. Picking a side leaves the serve to the
        // loser, and the sides flip when B takes left or A takes right.
        for ((winner, side, flipped) in listOf(Triple("a", "left", false), Triple("b", "left", true), Triple("a", "right", true))) {
            val m = match().apply { aSigned = true; bSigned = true }
            m.toss = JSONObject().put("winner", winner)
            engine.tossChoose(m, "side", noop)
            engine.tossPickSide(m, side, noop)
            assertEquals(if (winner == "a") "b" else "a", m.server)
            assertEquals(flipped, m.sideFlipped)
            assertTrue(m.tossDone())
        }
        // Without both sides signed in, the toss is refused with a message.
        assertEquals("请先完成双方现场签到", engine.tossCoin(match(), noop))
    }

    @Test fun medicalPauseResumesByItself() {
        val m = match()
        val finished = mutableListOf<String>()
        // A 2-second pause: the first tick leaves it running at 1, and the second ends it and
        // reports pause_end exactly once.
        engine.pickPause(m, "医疗暂停", 2, noop)
        engine.tick(m, { finished.add(it) }, noop)
        assertTrue(m.paused)
        engine.tick(m, { finished.add(it) }, noop)
        assertFalse(m.paused)
        assertEquals(listOf("pause_end"), finished)
    }

    @Test fun signinTakesTeamsRegisteredByClubOrPlayers() {
        val m = match()
        // With B's club blank, B can only match a registered team by its players. A matches the
        // team registered by club 甲. B's players [B1, B2] are not covered by the team with ["b
        // 1"], but [B1] alone is, so "b 1" and "B1" count as the same name.
        m.bClub = ""
        engine.registeredTeams.add(JSONObject().put("club", "甲").put("players", JSONArray()))
        engine.registeredTeams.add(JSONObject().put("club", "丙").put("players", JSONArray(listOf("b 1"))))
        assertNull(engine.signin(m, "a", noop))
        assertTrue(m.aSigned)
        assertEquals("该队/运动员尚未报名，不能签到", engine.signin(m, "b", noop))
        m.bPlayers = mutableListOf("B1")
        assertNull(engine.signin(m, "b", noop))
        assertTrue(m.bSigned)
    }

    @Test fun matchSurvivesSerializeAndCloneFrom() {
        val m = match(doubles = true)
        engine.point(m, "b", onRefresh = noop)
        // Court positions are set by hand so that the round trip checks them too.
        m.courtPosA = mutableListOf(1, 0)
        val copy = Match().apply { cloneFrom(m.serialize()) }
        assertEquals(m.serialize().toString(), copy.serialize().toString())
        // No toss was made, and the copy keeps none.
        assertNull(copy.toss)
        assertEquals(1, copy.log.size)
        // An object holding only server still serializes a b side with an empty players array.
        // serverName gives "B" when there are no player names.
        val noPlayers = Match().apply { cloneFrom(JSONObject().put("server", "b")) }
        assertEquals(0, noPlayers.serialize().getJSONObject("b").getJSONArray("players").length())
        assertEquals("B", noPlayers.serverName())
    }
}
