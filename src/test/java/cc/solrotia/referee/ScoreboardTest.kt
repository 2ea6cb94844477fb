/*
 * Robolectric tests of the scoreboard page of MainActivity. Each test reaches a match through the
 * shared helpers in StandIn.kt, then presses the page's buttons, dialogs and court drawing as a
 * judge would. Results are read from the views, and from the current Match only where a view
 * cannot show them. Reports to the server are checked by waiting for the matching action line. The
 * local helpers score a side up to a target, reopen a match after a refetch, and read the game
 * score row.
 */
package cc.solrotia.referee

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.solrotia.referee.ui.CourtView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 3 to 13, each from the scoreboard's own buttons and dialogs, reading the views. */
@RunWith(RobolectricTestRunner::class)
class ScoreboardTest {
    @get:Rule val server = StandIn()

    /**
     * Action lines read "<match id> <action>". The worker may post the action after the click
     * returns, so this polls until the current match's line appears.
     */
    private fun MainActivity.waitForAction(action: String) =
        idleUntil(action) { server.actions.contains("${current!!.id} $action") }

    /** Scores for one side until it has `to` points, skipping the interval timer on the way. */
    private fun MainActivity.scoreTo(side: String, to: Int) {
        // The score is read through a lambda so that each pass of the loop sees the latest value.
        val (btn, score) = if (side == "a") R.id.btnPointA to { current!!.scoreA } else R.id.btnPointB to { current!!.scoreB }
        while (score() < to) {
            // Points are not taken while a timer runs, as at 11 points. The loop therefore skips
            // the timer rather than tapping a point button that would change nothing.
            if (v<View>(R.id.boxTimer).isShown) click(R.id.btnSkipTimer) else click(btn)
        }
    }

    /** Goes back to the pick page and opens mno again once the list has been fetched anew. */
    private fun MainActivity.reopen(mno: String) {
        // The list is fetched again on return. The loop re-picks until current is no longer the
        // old object, so later reads show what came back from the server, not the copy in memory.
        val old = current
        click(R.id.btnBackPick)
        idleUntil("refetched $mno") { pick(mno); current !== old }
    }

    /** The game score row under the court, cell by cell. */
    private fun MainActivity.games() =
        v<ViewGroup>(R.id.boxGames).let { row -> (0 until row.childCount).joinToString(" | ") { (row.getChildAt(it) as TextView).text } }

    @Test fun checkInTakesRegisteredTeamsOnlyAndOutlivesAReload() {
        val a = launch()
        a.openMatch("M003")
        a.click(R.id.cbSignB)
        // B of M003 is not registered in the server data, so the tick is refused with a toast and
        // the box stays unchecked.
        assertEquals("该队/运动员尚未报名，不能签到", ShadowToast.getTextOfLatestToast())
        assertFalse(a.v<CheckBox>(R.id.cbSignB).isChecked)
        assertEquals("未签到", a.text(R.id.tvSignBBadge))
        a.click(R.id.cbSignA)
        assertEquals("已签到", a.text(R.id.tvSignABadge))
        // Reopening before signin reaches the server could fetch the match back unsigned, hence
        // this wait.
        a.waitForAction("signin")
        a.reopen("M003")
        assertEquals("已签到", a.text(R.id.tvSignABadge))
        a.click(R.id.btnBackPick); a.pick("M001")
        a.signBoth()
        a.reopen("M001")
        // With both sides of M001 signed in and kept over a reload, the stage moves on to the
        // toss.
        assertEquals("挑边", a.text(R.id.tvTossTitle))
        assertTrue(a.v<View>(R.id.btnTossCoin).isShown)
    }

    @Test fun tossWinnerPicksSideAndTheOtherServes() {
        val a = launch()
        a.openMatch("M001")
        // The toss buttons stay hidden until both sides are signed in.
        assertFalse(a.v<View>(R.id.tossBtns).isShown)
        a.signBoth()
        a.click(R.id.btnTossCoin)
        // The coin is random, so the expected texts are derived from the winner stored in the
        // match.
        val w = a.current!!.toss!!.getString("winner")
        assertEquals("挑边结果：${w.uppercase()}方 获胜", a.text(R.id.tvTossTitle))
        a.click(R.id.btnTossSide)
        assertTrue(a.v<View>(R.id.btnTossLeft).isShown)
        a.click(R.id.btnTossLeft)
        assertEquals("挑边完成", a.text(R.id.tvTossTitle))
        val other = if (w == "a") "b" else "a"
        assertEquals(other, a.current!!.server)
        // Winner A taking left keeps the sides; winner B taking left swaps them.
        assertEquals(w == "b", a.current!!.sideFlipped)
        assertTrue(a.text(R.id.infoServer).endsWith("（${other.uppercase()}方）"))
    }

    @Test fun warmupCountsDownThenStartsTheMatch() {
        val a = launch()
        a.openMatch("M001")
        a.signBoth()
        // Warm-up stays disabled until the toss is settled.
        assertFalse(a.v<View>(R.id.btnStartWarmup).isEnabled)
        a.click(R.id.btnTossCoin); a.click(R.id.btnTossServe)
        a.click(R.id.btnStartWarmup)
        assertEquals("热身时间", a.text(R.id.tvTimerLabel))
        assertEquals("02:00", a.text(R.id.tvTimerClock))
        tickSeconds(1)
        assertEquals("01:59", a.text(R.id.tvTimerClock))
        // Only the hh:mm:ss form of the wall clock is checked, since its value varies.
        assertTrue(a.text(R.id.tvClock).matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        // 1 + 119 = 120 ticks run the two minutes down to zero, which toasts and hides the timer
        // box.
        tickSeconds(119)
        assertEquals("热身时间到，可正式开始", ShadowToast.getTextOfLatestToast())
        assertFalse(a.v<View>(R.id.boxTimer).isShown)
        a.click(R.id.btnFinishWarmup)
        assertFalse(a.v<View>(R.id.boxStage).isShown)
        assertEquals("状态：比赛中", a.text(R.id.infoStatus))
    }

    @Test fun serveChangesToTheRallyWinnerAndFollowsItsScore() {
        val a = ready("M001")
        val srv = a.current!!.server
        val other = if (srv == "a") "b" else "a"
        // The receiving side wins the rally and takes the serve. Its score of 1 is odd, so it
        // serves from the left; a second point makes it 2 and sends it right.
        a.click(if (other == "a") R.id.btnPointA else R.id.btnPointB)
        assertEquals(other, a.current!!.server)
        assertEquals("发球区：左区", a.text(R.id.infoServeSide))
        a.click(if (other == "a") R.id.btnPointA else R.id.btnPointB)
        assertEquals("发球区：右区", a.text(R.id.infoServeSide))
    }

    @Test fun threeGamesWithIntervalBreakSwapAndMatchEnd() {
        val a = ready("M001")
        a.scoreTo("a", 11)
        // The first side to reach 11 in a game starts the interval timer, which locks the point
        // buttons.
        assertEquals("局间间歇（先到11分）", a.text(R.id.tvTimerLabel))
        assertFalse(a.v<View>(R.id.btnPointA).isEnabled)
        a.scoreTo("a", 21)
        // At 21:0 the game waits for confirmation, and both point buttons stay off.
        assertTrue(a.text(R.id.tvAlert).startsWith("局结束待确认：21:0"))
        assertFalse(a.v<View>(R.id.btnPointB).isEnabled)
        a.click(R.id.btnConfirmGame)
        assertEquals("局间休息", a.text(R.id.tvTimerLabel))
        assertEquals("第1局 21:0 | 第2局 0:0", a.games())
        // An undo at 0:0 in the new game leaves game one's 21:0 in the row.
        a.click(R.id.btnSkipTimer); a.click(R.id.btnUndo)
        assertEquals("第1局 21:0 | 第2局 0:0", a.games())
        a.scoreTo("b", 21)
        assertEquals("第1局 21:0 | 第2局 0:21", a.games())
        a.click(R.id.btnConfirmGame)
        a.click(R.id.btnSkipTimer)
        // In the deciding game the ends change when the leader reaches 11. The swap waits for the
        // judge to confirm it.
        a.scoreTo("b", 11)
        assertTrue(a.v<View>(R.id.btnConfirmSwap).isShown)
        val flipped = a.current!!.sideFlipped
        a.click(R.id.btnConfirmSwap)
        assertEquals(!flipped, a.current!!.sideFlipped)
        assertFalse(a.v<View>(R.id.btnConfirmSwap).isShown)
        a.scoreTo("b", 21); a.click(R.id.btnConfirmGame)
        // B took games two and three, 2:1, so the match ends with B's player from the server data
        // as the winner.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("本场比赛结束！胜者：李娜"))
        assertEquals("✅ 本场结束，胜者：李娜", a.text(R.id.tvAlert))
        assertEquals("第1局 21:0 | 第2局 0:21 | 第3局 0:21", a.games())
        assertFalse(a.v<View>(R.id.btnPointA).isEnabled)
        a.waitForAction("match_done")
    }

    @Test fun letKeepsScoreAndUndoTakesBackTheRally() {
        val a = ready("M001")
        val srv = a.current!!.server
        a.click(R.id.btnLet)
        assertEquals("回合流水（1）", a.text(R.id.tvLogTitle))
        // A let adds a log row but changes neither score nor serve.
        assertEquals("重发", (a.v<RecyclerView>(R.id.rvLog).rows()[0].findViewById<TextView>(R.id.logResult)).text)
        // The receiver wins this rally and takes the serve; undo must hand the serve back to srv.
        a.click(if (srv == "a") R.id.btnPointB else R.id.btnPointA)
        assertEquals("回合流水（2）", a.text(R.id.tvLogTitle))
        a.click(R.id.btnUndo)
        assertEquals(srv, a.current!!.server)
        // The button shows its label and the side's score on two lines.
        assertEquals("A 得分\n0", a.v<TextView>(R.id.btnPointA).text.toString())
        assertEquals("B 得分\n0", a.v<TextView>(R.id.btnPointB).text.toString())
        // Undo removes only the rally; the let stays in the log.
        assertEquals("回合流水（1）", a.text(R.id.tvLogTitle))
        a.waitForAction("undo")
    }

    @Test fun violationGivesThePointToTheOtherSide() {
        val a = ready("M001")
        a.click(R.id.btnViolation)
        val d = ShadowDialog.getLatestDialog()
        // Choosing B as the side at fault, then the first violation in the list, scores for A.
        d.findViewById<View>(R.id.btnFaultB).performClick()
        // idle lets the scoreboard redraw after the dialog's choice.
        d.findViewById<RecyclerView>(R.id.rvViolations).rows()[0].performClick(); idle()
        assertEquals("A 得分\n1", a.v<TextView>(R.id.btnPointA).text.toString())
        val reason = a.v<RecyclerView>(R.id.rvLog).rows()[0].findViewById<TextView>(R.id.logReason).text
        assertEquals("违例:不合法发球（过腰/过手）（李娜犯规）", reason)
    }

    @Test fun medicalPauseEndsByItselfAndUnlimitedWaitsForResume() {
        val a = ready("M001")
        a.click(R.id.btnPause)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPauseMedical).performClick(); idle()
        assertEquals("⏸ 医疗暂停", a.text(R.id.tvPauseLabel))
        // The medical pause lasts 60 seconds, shown as 01:00, and locks points while it runs.
        assertEquals("01:00", a.text(R.id.tvPauseClock))
        assertFalse(a.v<View>(R.id.btnPointA).isEnabled)
        tickSeconds(60)
        assertEquals("医疗暂停结束，恢复比赛", ShadowToast.getTextOfLatestToast())
        assertFalse(a.v<View>(R.id.boxPause).isShown)
        a.click(R.id.btnPause)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPauseInfinite).performClick(); idle()
        // An unlimited pause shows ∞ and outlasts 120 ticks, lasting until Resume is pressed.
        assertEquals("∞", a.text(R.id.tvPauseClock))
        tickSeconds(120)
        assertTrue(a.v<View>(R.id.boxPause).isShown)
        a.click(R.id.btnResume)
        assertFalse(a.v<View>(R.id.boxPause).isShown)
        assertTrue(a.v<View>(R.id.btnPointA).isEnabled)
    }

    @Test fun courtSwapsSidesResetsAndSwapsTappedTeammates() {
        val a = launch()
        a.openMatch("M002")
        a.click(R.id.btnSwapSides)
        assertTrue(a.current!!.sideFlipped)
        a.click(R.id.btnSwapSides)
        val court = a.v<CourtView>(R.id.courtView)
        // The court is given an 800 by 400 size and drawn once before the tap, as a view on screen
        // would be.
        court.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        court.layout(0, 0, 800, 400)
        court.draw(Canvas(Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888)))
        court.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200f, 280f, 0)); idle()
        // Tapping at (200, 280) swaps A's two positions to [1, 0], and the server index follows,
        // to 1.
        assertEquals(listOf(1, 0), a.current!!.courtPosA)
        assertEquals(1, a.current!!.serverIdx)
        a.waitForAction("court_pos")
        // side_flip is waited for last; by then both side swaps have been clicked.
        a.click(R.id.btnResetCourt)
        assertEquals(listOf(0, 1), a.current!!.courtPosA)
        a.waitForAction("side_flip")
    }

    @Test fun whistleAndBellReportToTheServer() {
        val a = launch()
        a.openMatch("M001")
        // Whistle and bell change nothing checked on the page; only their reports are asserted.
        a.click(R.id.btnWhistle)
        a.click(R.id.btnBell)
        a.waitForAction("whistle")
        a.waitForAction("bell")
    }
}
