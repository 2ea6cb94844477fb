/*
 * Robolectric tests that drive MainActivity through its login and match-pick pages. Each test runs
 * against a fresh score server process started by the StandIn rule. Tests act only through real
 * views. They use idleUntil to wait for answers, which come back on the ApiClient worker thread.
 */
package cc.solrotia.referee

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 1, 2 and 14: log in, pick a match, log out, and an action reaching the server. */
@RunWith(RobolectricTestRunner::class)
class LoginAndPickTest {
    /**
     * JUnit runs the rule's before ahead of each test, so referee.api is already set when the test
     * launches the activity.
     */
    @get:Rule val server = StandIn()

    @Test fun startShowsLoginAndAsksForBothFields() {
        val a = launch()
        assertTrue(a.v<View>(R.id.btnLogin).isShown)
        assertFalse(a.v<View>(R.id.rvPicks).isShown)
        assertFalse(a.v<View>(R.id.courtView).isShown)
        // The assertion right after the click does not wait for the server, so this message must
        // come from the activity itself.
        a.login("judge1", "")
        assertEquals("请输入账号和密码", a.text(R.id.loginError))
        assertEquals(View.VISIBLE, a.v<View>(R.id.loginError).visibility)
    }

    @Test fun wrongPasswordShowsServerErrorAndAllowsRetry() {
        val a = launch()
        a.login("judge1", "wrong")
        // The server's error arrives from the worker thread, so the test polls until the error
        // view turns visible.
        idleUntil("login error") { a.v<View>(R.id.loginError).visibility == View.VISIBLE }
        assertEquals("账号或密码错误", a.text(R.id.loginError))
        assertTrue(a.v<View>(R.id.btnLogin).isEnabled)
    }

    @Test fun loginShowsMatchesByRoundAndTheUser() {
        val a = launch()
        a.login("judge2", "court2")
        val rv = a.v<RecyclerView>(R.id.rvPicks)
        idleUntil("matches") { rv.adapter!!.itemCount > 0 }
        assertEquals("李裁判", a.text(R.id.chipUser))
        val headers = rv.rows().mapNotNull { it.findViewById<TextView>(R.id.roundStat)?.text?.toString() }
        // One header per round, taken from the rows that have a roundStat view. The expected text
        // depends on the server data holding two matches per round, with one finished in the
        // second round.
        assertEquals(listOf("2 场 · 已结束 0", "2 场 · 已结束 1"), headers)
        // Teams come from their own fetch, so they get a wait of their own.
        idleUntil("registered teams") { a.engine.registeredTeams.size == 5 }
    }

    @Test fun pullToRefreshReloads() {
        val a = launch()
        a.login("judge1", "pass123")
        val swipe = a.v<SwipeRefreshLayout>(R.id.swipePick)
        idleUntil("matches") { a.v<RecyclerView>(R.id.rvPicks).adapter!!.itemCount > 0 }
        swipe.isRefreshing = true
        // The listener is reached through the private mListener field by reflection, and onRefresh
        // is called on it as a swipe would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idleUntil("refresh") { !swipe.isRefreshing }
        // Six rows: two round headers plus the 2 + 2 match cards they count.
        assertEquals(6, a.v<RecyclerView>(R.id.rvPicks).adapter!!.itemCount)
    }

    @Test fun cardOpensScoreboardAndLogoutReturnsToLogin() {
        val a = launch()
        a.openMatch("M002")
        assertEquals("场地 2 · M002", a.text(R.id.tvCourtTitle))
        assertTrue(a.v<View>(R.id.courtView).isShown)
        // Logout is reached from the pick page, so the test goes back first.
        a.click(R.id.btnBackPick)
        a.click(R.id.btnLogout)
        assertTrue(a.v<View>(R.id.btnLogin).isShown)
        assertFalse(a.v<View>(R.id.rvPicks).isShown)
    }

    @Test fun pointReachesServerAndShowsAfterRefresh() {
        val a = ready("M001")
        a.click(R.id.btnPointA)
        // Returning to the pick page fetches the list again. A score of 1:0 therefore shows only
        // once the posted point has been stored and read back.
        a.click(R.id.btnBackPick)
        idleUntil("refreshed score") {
            a.v<RecyclerView>(R.id.rvPicks).rows().any { it.findViewById<TextView>(R.id.tvMno)?.text == "M001" && it.findViewById<TextView>(R.id.tvCur).text == "1:0" }
        }
        // The action line names the match by its server id, m1 here, followed by the action.
        assertTrue(server.actions.contains("m1 point"))
    }
}
