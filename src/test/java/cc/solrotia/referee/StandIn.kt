/*
 * Shared test plumbing. A JUnit rule runs the Python score server for each test and records the
 * actions it prints. Helpers run the main looper, wait for server replies, and drive
 * MainActivity's views. Replies arrive on ApiClient's worker thread and are shown through the main
 * looper. idleUntil therefore alternates looper runs with short sleeps until its condition holds.
 */
package cc.solrotia.referee

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import java.util.Collections
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starts the stand-in scoring server (stubs/score_server.py) with its data file on a free port
 * for each test, points ApiClient at it through the referee.api property and collects the
 * actions it reports keeping.
 */
class StandIn : ExternalResource() {
    private lateinit var process: Process
    /**
     * Synchronized because the reader thread adds while the test thread reads.
     */
    val actions: MutableList<String> = Collections.synchronizedList(mutableListOf())

    override fun before() {
        // Port 0 lets the server take a free port. Error output is merged so that one reader sees
        // every line.
        process = ProcessBuilder("python3", "stubs/score_server.py", "--port", "0").redirectErrorStream(true).start()
        val out = process.inputStream.bufferedReader()
        // Blocks until the server's first line, which must end in the port: a line ending " 8765"
        // gives 8765.
        val port = out.readLine().substringAfterLast(' ')
        System.setProperty("referee.api", "http://127.0.0.1:$port/api")
        // A daemon thread drains the output for the process's whole life, so the server never
        // blocks on a full pipe. Lines without the "action " prefix are stored whole.
        Thread { out.forEachLine { actions.add(it.removePrefix("action ")) } }.apply { isDaemon = true }.start()
    }

    override fun after() {
        process.destroy()
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Lets the one-second tick run n times, a second at a time. */
fun tickSeconds(n: Int) = repeat(n) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

/** Runs the main looper until the answer from the server has been shown. */
fun idleUntil(what: String = "", cond: () -> Boolean) {
    // Ten seconds in all. The deadline is checked only after the condition fails, so a pass on the
    // last try still counts.
    val end = System.currentTimeMillis() + 10000
    while (true) {
        idle()
        if (cond()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(10)
    }
}

fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

fun <T : View> MainActivity.v(id: Int): T = findViewById(id)

fun MainActivity.text(id: Int) = v<TextView>(id).text.toString()

fun MainActivity.click(id: Int) {
    v<View>(id).performClick(); idle()
}

fun MainActivity.login(user: String, pass: String) {
    v<TextView>(R.id.etUser).text = user
    v<TextView>(R.id.etPass).text = pass
    click(R.id.btnLogin)
}

/** Lays the list out and returns its rows. */
fun RecyclerView.rows(): List<View> {
    // A tall exact size lays out every row at once, so rows beyond a screen's height are present
    // too.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
    return (0 until childCount).map { getChildAt(it) }
}

/** Logs in as judge1, waits for the matches and the registered teams, and opens match mno. */
fun MainActivity.openMatch(mno: String) {
    login("judge1", "pass123")
    // Both lists must have arrived, since check-in looks at the registered teams.
    idleUntil("matches and teams") { v<RecyclerView>(R.id.rvPicks).adapter!!.itemCount > 0 && engine.registeredTeams.isNotEmpty() }
    pick(mno)
}

/** Taps the card of match mno on the pick page. */
fun MainActivity.pick(mno: String) {
    // Header rows have no tvMno, hence the safe call. An mno that is not listed makes first throw
    // NoSuchElementException.
    v<RecyclerView>(R.id.rvPicks).rows().first { it.findViewById<TextView>(R.id.tvMno)?.text == mno }.performClick()
    idle()
}

fun MainActivity.signBoth() { click(R.id.cbSignA); click(R.id.cbSignB) }

/** Opens match mno, signs both sides in, tosses (the winner serves) and begins directly. */
fun ready(mno: String) = launch().apply {
    openMatch(mno); signBoth(); click(R.id.btnTossCoin); click(R.id.btnTossServe); click(R.id.btnBeginDirect)
}
