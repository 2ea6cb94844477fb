/*
 * Runs a referee scoring app in one activity. Login, court picking and the scoreboard are three
 * inflated layouts stacked in a FrameLayout, and only one is visible at a time. Login hands its
 * reply to LoginResultHandler, the pick page loads matches from ApiClient, and opening one sets
 * current, which the scoreboard renders. Scoreboard buttons mostly go through act, which runs an
 * operation on current, toasts any message it returns and redraws everything from the Match
 * through renderJudge. A main-thread Handler ticks once a second so RuleEngine can advance the
 * match timers and the wall clock can update.
 */
package cc.solrotia.referee

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import cc.solrotia.referee.api.ApiClient
import cc.solrotia.referee.databinding.DialogPauseBinding
import cc.solrotia.referee.databinding.DialogViolationBinding
import cc.solrotia.referee.databinding.FragmentJudgeBinding
import cc.solrotia.referee.databinding.FragmentLoginBinding
import cc.solrotia.referee.databinding.FragmentPickBinding
import cc.solrotia.referee.engine.RuleEngine
import cc.solrotia.referee.model.Match
import cc.solrotia.referee.ui.LogAdapter
import cc.solrotia.referee.ui.PickAdapter
import cc.solrotia.referee.ui.ViolationAdapter
import cc.solrotia.referee.util.Sounds
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * MainActivity — 登录 / 挑场 / 记分牌三个页面共用同一个 Activity，
 * 用 View 显隐切换。
 */
class MainActivity : AppCompatActivity() {

    /**
     * Not private, unlike the other two bindings, so code outside this class that holds the
     * activity can reach the login views.
     */
    lateinit var loginBinding: FragmentLoginBinding
    private lateinit var pickBinding: FragmentPickBinding
    private lateinit var judgeBinding: FragmentJudgeBinding

    /**
     * Created in onCreate, the client first because the engine is built around it.
     */
    lateinit var api: ApiClient
    lateinit var engine: RuleEngine

    /**
     * Bound to the main looper, so tickRunnable runs on the UI thread and can update views
     * directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Copies of the fetched matches, replaced as a whole on every refresh.
     */
    private var pickList: List<Match> = emptyList()
    /**
     * The match open on the scoreboard; it is null until a match is picked and again after logout,
     * and act does nothing while it is null.
     */
    var current: Match? = null
    /**
     * Reset to the serving side each time the violation dialog opens, then changed to "a" or "b"
     * by the dialog's two buttons.
     */
    var faultSide: String = "a" // 违例方

    private val clockFmt = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    // 每秒推进计时并刷新系统时钟
    private val tickRunnable = object : Runnable {
        // Does work only while a match is open, but always reschedules itself one second later, so
        // the loop keeps running until onDestroy removes it.
        override fun run() {
            current?.let {
                // The first callback rings the bell, then TickKindHandler toasts the finished kind
                // and redraws; the second only redraws.
                engine.tick(it, {
                    Sounds.ringBell(); TickKindHandler(this@MainActivity)(it)
                }, {
                    renderJudge()
                })
                // The clock is refreshed only while a match is open, since it sits on the
                // scoreboard.
                updateClock()
            }
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The three pages are children of this one FrameLayout; switching pages only toggles
        // visibility, so each binding keeps its views and listeners for the life of the activity.
        val root = FrameLayout(this)
        root.id = View.generateViewId()
        setContentView(root)

        api = ApiClient()
        engine = RuleEngine(api)

        loginBinding = FragmentLoginBinding.inflate(layoutInflater)
        pickBinding = FragmentPickBinding.inflate(layoutInflater)
        judgeBinding = FragmentJudgeBinding.inflate(layoutInflater)

        // Added without explicit layout params, unlike the two pages below, which fill the parent.
        root.addView(loginBinding.root)
        root.addView(pickBinding.root, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        ))
        root.addView(judgeBinding.root, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        ))

        showLogin()
        bindLogin()
        bindPick()
        // bindJudge also starts the tick loop, so ticking begins at creation even while the login
        // page is showing.
        bindJudge()
    }

    // ---------- 页面切换 ----------
    private fun showLogin() {
        loginBinding.root.visibility = View.VISIBLE
        pickBinding.root.visibility = View.GONE
        judgeBinding.root.visibility = View.GONE
    }

    /**
     * Public, and it fetches the list again on every visit, including a return from the
     * scoreboard.
     */
    fun showPick() {
        loginBinding.root.visibility = View.GONE
        judgeBinding.root.visibility = View.GONE
        pickBinding.root.visibility = View.VISIBLE
        val u = api.getUser()
        // A null user leaves the chip empty.
        pickBinding.chipUser.text = u?.optString("display_name") ?: u?.optString("username") ?: ""
        refreshPick()
    }

    private fun showJudge() {
        loginBinding.root.visibility = View.GONE
        pickBinding.root.visibility = View.GONE
        judgeBinding.root.visibility = View.VISIBLE
        renderJudge()
    }

    // ================= Login =================
    private fun bindLogin() {
        loginBinding.btnLogin.setOnClickListener {
            // The username is trimmed but the password is taken as typed; if either is empty, an
            // inline error shows and nothing is sent.
            val u = loginBinding.etUser.text.toString().trim()
            val p = loginBinding.etPass.text.toString()
            // Clears any earlier error before checking the fields again.
            loginBinding.loginError.visibility = View.GONE
            if (u.isEmpty() || p.isEmpty()) {
                loginBinding.loginError.text = "请输入账号和密码"
                loginBinding.loginError.visibility = View.VISIBLE
                return@setOnClickListener
            }
            // Disabled before the request goes out, so further taps send nothing while it is
            // pending.
            loginBinding.btnLogin.isEnabled = false
            api.login(u, p, LoginResultHandler(this))
        }
    }

    // ================= Pick court =================
    private fun bindPick() {
        pickBinding.rvPicks.layoutManager = LinearLayoutManager(this)
        // Tapping a match opens it on the scoreboard.
        val adapter = PickAdapter { openMatch(it) }
        pickBinding.rvPicks.adapter = adapter

        pickBinding.swipePick.setOnRefreshListener { refreshPick() }

        pickBinding.btnLogout.setOnClickListener {
            api.logout()
            // No match stays open, so the tick stops advancing its timers.
            current = null
            showLogin()
        }
    }

    private fun refreshPick() {
        // The callback may arrive off the main thread, so the view updates are posted with
        // runOnUiThread, which also stops the swipe spinner.
        api.fetchMatches { list ->
            runOnUiThread {
                pickBinding.swipePick.isRefreshing = false
                // Each fetched match is copied into a fresh Match through cloneFrom, and the
                // scoreboard later works on the copy it opens.
                pickList = list.map { Match().apply { cloneFrom(it) } }
                // groupBy keeps the order in which rounds first appear, and an empty round goes
                // under 未分组; for example, rounds "R1", "", "R1" give R1 with two matches, then 未分组
                // with one.
                val groups = pickList.groupBy { it.round.ifEmpty { "未分组" } }
                (pickBinding.rvPicks.adapter as PickAdapter).submit(groups)
            }
        }
    }

    /**
     * Does not fetch again; the scoreboard edits the copy from the last refresh.
     */
    private fun openMatch(m: Match) {
        current = m
        showJudge()
    }

    // ================= Judge (scoreboard) =================
    private fun bindJudge() {
        val b = judgeBinding

        // Going back leaves current set, so the tick keeps advancing that match's timers while the
        // pick page shows.
        b.btnBackPick.setOnClickListener { showPick() }

        b.btnPointA.setOnClickListener { act(JudgePointA(this)) }
        b.btnPointB.setOnClickListener { act(PointBAction(this)) }
        b.btnLet.setOnClickListener { act(LetServeAction(this)) }
        b.btnUndo.setOnClickListener { act(UndoAction(this)) }
        b.btnViolation.setOnClickListener { openViolation() }
        b.btnPause.setOnClickListener { openPause() }
        b.btnResume.setOnClickListener { act(ResumeAction(this)) }
        // The whistle and bell call the engine directly instead of through act, so there is no
        // toast and no redraw after them.
        b.btnWhistle.setOnClickListener { Sounds.whistle(); engine.whistle(current!!) }
        b.btnBell.setOnClickListener { Sounds.ringBell(); engine.ringBell(current!!) }
        b.btnSkipTimer.setOnClickListener { act(JudgeSkipTimer(this)) }
        b.btnConfirmSwap.setOnClickListener { act(JudgeConfirmSwap(this)) }
        b.btnConfirmGame.setOnClickListener { act(JudgeConfirmGameEnd(this)) }
        b.btnSwapSides.setOnClickListener { act(JudgeSwapSides(this)) }
        b.btnResetCourt.setOnClickListener { act(JudgeResetCourtPos(this)) }

        // 签到
        b.cbSignA.setOnCheckedChangeListener { _, checked ->
            if (checked) act(JudgeSignInA(this))
        }
        // These sign-in listeners hold only until renderSignin runs, which replaces both;
        // unchecking a box does nothing.
        b.cbSignB.setOnCheckedChangeListener { _, checked ->
            if (checked) act(JudgeSignInB(this))
        }
        // 挑边
        b.btnTossCoin.setOnClickListener { act(JudgeTossCoin(this)) }
        b.btnTossServe.setOnClickListener { act(JudgeTossChooseServe(this)) }
        b.btnTossSide.setOnClickListener { act(JudgeTossChooseSide(this)) }
        b.btnTossLeft.setOnClickListener { act(JudgeTossPickSideLeft(this)) }
        b.btnTossRight.setOnClickListener { act(JudgeTossPickSideRight(this)) }
        // 热身 / 开赛
        b.btnStartWarmup.setOnClickListener { act(JudgeStartWarmup(this)) }
        b.btnBeginDirect.setOnClickListener { act(BeginDirectAction(this)) }
        b.btnFinishWarmup.setOnClickListener { act(FinishWarmupAction(this)) }

        // 场地交互：同队交换 / 点场地确认位置
        b.courtView.onSwapSameTeam = { _ -> act({ engine.swapSameTeam(current!!) }) }
        // handleTap receives every touch event, not just the first press, and returning false
        // leaves the event unconsumed so the view's own touch handling still runs.
        b.courtView.setOnTouchListener { _, ev ->
            b.courtView.handleTap(ev.x, ev.y)
            false
        }

        // The first tick comes one second after binding, and tickRunnable reposts itself from then
        // on.
        handler.postDelayed(tickRunnable, 1000)
    }

    private fun updateClock() {
        judgeBinding.tvClock.text = clockFmt.format(Date())
    }

    /** 执行一个操作后刷新；返回非空字符串时把它 Toast 出来 */
    private fun act(block: () -> Any?) {
        // With no open match the block never runs.
        if (current == null) return
        val msg = block()
        // Only a non-empty String result is shown; Unit, null or any other value only leads to the
        // redraw.
        if (msg is String && msg.isNotEmpty()) toast(msg)
        renderJudge()
    }

    private fun openViolation() {
        val m = current ?: return
        val dv = DialogViolationBinding.inflate(layoutInflater)
        // The fault side starts as the server; A is highlighted first, and when B serves, the
        // performClick below moves the highlight.
        faultSide = m.server
        dv.btnFaultA.setBackgroundColor(0xFF2C6FB0.toInt())
        dv.btnFaultB.setBackgroundColor(0xFFFFFFFF.toInt())
        dv.btnFaultA.setOnClickListener {
            faultSide = "a"
            dv.btnFaultA.setBackgroundColor(0xFF2C6FB0.toInt())
            dv.btnFaultB.setBackgroundColor(0xFFFFFFFF.toInt())
        }
        dv.btnFaultB.setOnClickListener {
            faultSide = "b"
            dv.btnFaultB.setBackgroundColor(0xFFC0392B.toInt())
            dv.btnFaultA.setBackgroundColor(0xFFFFFFFF.toInt())
        }
        // The highlight starts on the fault side too, which is B when B serves.
        if (faultSide == "b") dv.btnFaultB.performClick()
        dv.rvViolations.layoutManager = LinearLayoutManager(this)
        // Each violation code runs through act, so choosing one redraws the scoreboard, and the
        // dialog is not dismissed here.
        dv.rvViolations.adapter = ViolationAdapter(RuleEngine.VIOLATIONS) { code ->
            act(ViolationAction(this, m, code))
        }
        // A fresh dialog is built on every open, so highlights and bindings never carry over from
        // the last one.
        AlertDialog.Builder(this)
            .setView(dv.root)
            .setNegativeButton("取消", null)
            .show()
    }

    private fun openPause() {
        val m = current ?: return
        val db = DialogPauseBinding.inflate(layoutInflater)
        // Both pause buttons run through act with the match that was open when the dialog
        // appeared.
        db.btnPauseMedical.setOnClickListener { act(MedicalPauseAction(this, m)) }
        db.btnPauseInfinite.setOnClickListener { act(UnlimitedPauseAction(this, m)) }
        AlertDialog.Builder(this)
            .setView(db.root)
            .setNegativeButton("取消", null)
            .show()
    }

    /** 把 Match 状态反映到各 View */
    fun renderJudge() {
        // Rebuilds the whole scoreboard from the Match on each call, so a change to match state
        // becomes visible with just this one call.
        val m = current ?: return
        val b = judgeBinding

        // topbar
        b.tvCourtTitle.text = "场地 ${m.court} · ${m.mno}"
        // cur counts from zero, so cur 0 is shown as 第1局.
        b.tvCourtMeta.text = "${m.round} · ${m.time} · ${m.statusText()} · 大比分 ${m.gamesA}:${m.gamesB} · 第${m.cur + 1}局"

        // 顶部通知条
        when {
            // Only the first matching banner shows, in this order: finished, game awaiting
            // confirmation, side-swap notice, pause. For example, a paused match with a pending
            // game shows only the pending banner.
            m.status == "done" -> {
                alert(b.tvAlert, "✅ 本场结束，胜者：${m.teamLabel(m.winner ?: "")}", "#E6F0EA", "#1F4D3D")
            }
            m.pending -> {
                alert(b.tvAlert, "局结束待确认：${m.teamScore("a")}:${m.teamScore("b")}，请确认本局结果", "#FFF1D6", "#8a6d1a")
            }
            m.swapNotice -> {
                alert(b.tvAlert, "第三局已到 11 分，请双方交换场地后点「已换边」", "#FFF1D6", "#8a6d1a")
            }
            m.paused -> {
                alert(
                    b.tvAlert,
                    "⏸ ${m.pauseLabel ?: "暂停"}中，暂停期间禁止记分",
                    "#eef3f8", "#2C6FB0"
                )
            }
            else -> b.tvAlert.visibility = View.GONE
        }

        // 计时条（间歇/热身/局间休息）
        val kind = m.timerKind
        if (kind != null) {
            b.boxTimer.visibility = View.VISIBLE
            // coerceAtLeast(1) keeps the progress bar's max above zero when the total is 0.
            val total = m.timerTotal.coerceAtLeast(1)
            // timerRemain is in seconds, so 125 gives 02:05.
            val mm = m.timerRemain / 60; val ss = m.timerRemain % 60
            b.tvTimerClock.text = String.format(Locale.getDefault(), "%02d:%02d", mm, ss)
            b.pbTimer.max = total
            b.pbTimer.progress = m.timerRemain
            // A kind not listed here keeps the label and background from the previous render.
            when (kind) {
                "interval" -> { b.tvTimerLabel.text = "局间间歇（先到11分）"; b.boxTimer.setBackgroundColor(0xFFFFF1D6.toInt()) }
                "warmup"   -> { b.tvTimerLabel.text = "热身时间"; b.boxTimer.setBackgroundColor(0xFFE6F0EA.toInt()) }
                "break"    -> { b.tvTimerLabel.text = "局间休息"; b.boxTimer.setBackgroundColor(0xFFFFF1D6.toInt()) }
            }
        } else b.boxTimer.visibility = View.GONE

        // 暂停原因条
        if (m.paused) {
            b.boxPause.visibility = View.VISIBLE
            b.tvPauseLabel.text = "⏸ ${m.pauseLabel ?: "暂停"}"
            // A null remaining time marks an open-ended pause, shown as ∞.
            b.tvPauseClock.text = m.pauseRemain?.let { String.format(Locale.getDefault(), "%02d:%02d", it / 60, it % 60) } ?: "∞"
        } else b.boxPause.visibility = View.GONE

        // 签到 & 挑边
        if (!m.isReady()) {
            // The stage box holding the sign-in, toss and start controls shows only until the
            // match reports ready.
            b.boxStage.visibility = View.VISIBLE
            renderSignin(b, m)
            renderToss(b, m)
            renderStageActions(b, m)
        } else b.boxStage.visibility = View.GONE

        // 场地
        b.courtView.match = m
        // The court view is redrawn with the Match reference just assigned.
        b.courtView.invalidate()

        // 局分历史
        renderGames(b, m)

        // 计分按钮锁定
        val locked = engine.locked(m)
        // When the engine reports a lock, both point buttons are disabled; their labels carry the
        // live score on a second line.
        b.btnPointA.isEnabled = !locked; b.btnPointB.isEnabled = !locked
        b.btnPointA.text = "A 得分\n${m.scoreA}"
        b.btnPointB.text = "B 得分\n${m.scoreB}"

        // 已换边按钮显隐
        b.btnConfirmSwap.visibility = if (m.swapNotice) View.VISIBLE else View.GONE
        // 确认本局按钮
        b.btnConfirmGame.visibility = if (m.pending) View.VISIBLE else View.GONE
        // let / undo
        b.btnLet.isEnabled = !locked && m.isReady()
        // Let and undo also wait for the match to be ready, while the point buttons check only the
        // lock.
        b.btnUndo.isEnabled = !locked && m.isReady()

        // 回合流水 + 赛事信息
        b.rvLog.layoutManager = LinearLayoutManager(this)
        // A new adapter is built from the match log on every render.
        b.rvLog.adapter = LogAdapter(m.log)
        b.tvLogTitle.text = "回合流水（${m.log.size}）"

        // An empty event name is shown as default-event.
        b.infoEvent.text = "赛事项目：${m.event.ifEmpty { "default-event" }}"
        b.infoMno.text = "场次编号：${m.mno}"
        b.infoCourt.text = "场地 / 轮次：${m.court} 号场 · ${m.round}"
        b.infoStatus.text = "状态：${m.statusText()}"
        b.infoCur.text = "当前局：第${m.cur + 1}局 ${m.scoreA}:${m.scoreB}（大比分 ${m.gamesA}:${m.gamesB}）"
        // Any server value other than "a" shows as B方, and any serveSide other than "R" shows as
        // 左区.
        b.infoServer.text = "发球方：${m.serverName()}（${if (m.server == "a") "A方" else "B方"}）"
        b.infoServeSide.text = "发球区：${if (m.serveSide == "R") "右区" else "左区"}"
    }

    /**
     * Colours arrive as hex strings for Color.parseColor, which throws on a string it cannot
     * parse.
     */
    private fun alert(tv: TextView, text: String, bg: String, fg: String) {
        tv.visibility = View.VISIBLE
        tv.text = text
        tv.setBackgroundColor(Color.parseColor(bg))
        tv.setTextColor(Color.parseColor(fg))
    }

    // ---- 签到 ----
    private fun renderSignin(b: FragmentJudgeBinding, m: Match) {
        b.tvSignAName.text = m.teamLabel("a"); b.tvAClub2.text = m.aClub
        b.tvSignBName.text = m.teamLabel("b"); b.tvBClub2.text = m.bClub
        // Listeners are detached before isChecked is set, so restoring the stored state does not
        // fire a sign-in action; then they are attached again with this render's match.
        b.cbSignA.setOnCheckedChangeListener(null)
        b.cbSignB.setOnCheckedChangeListener(null)
        b.cbSignA.isChecked = m.aSigned
        b.cbSignB.isChecked = m.bSigned
        // Only checking a box acts; unchecking does nothing, and the next render restores the box
        // from the match.
        b.cbSignA.setOnCheckedChangeListener { _, c -> if (c) act(SigninAAction(this, m)) }
        b.cbSignB.setOnCheckedChangeListener { _, c -> if (c) act(SigninBAction(this, m)) }
        badge(b.tvSignABadge, m.aSigned, "已签到", "未签到")
        badge(b.tvSignBBadge, m.bSigned, "已签到", "未签到")
    }

    private fun badge(tv: TextView, ok: Boolean, okText: String, noText: String) {
        tv.text = if (ok) okText else noText
        tv.setBackgroundColor(if (ok) 0xFFE6F0EA.toInt() else 0xFFF0F0F0.toInt())
        tv.setTextColor(if (ok) 0xFF1F4D3D.toInt() else 0xFF5F7169.toInt())
    }

    // ---- 挑边（四阶段） ----
    private fun renderToss(b: FragmentJudgeBinding, m: Match) {
        // Steps through the toss stages in order: waiting for sign-in, no toss yet, winner
        // choosing serve or side, winner picking a half, finished. Each stage shows only its own
        // buttons.
        val t = m.toss
        val picked = m.tossDone()
        b.boxToss.visibility = View.VISIBLE
        when {
            !m.bothSigned() -> {
                b.tvTossTitle.text = "挑边（待双方签到）"; b.tvTossBody.text = "双方完成现场签到后，方可掷挑边器。"
                b.tossBtns.visibility = View.GONE
            }
            t == null -> {
                b.tvTossTitle.text = "挑边"; b.tvTossBody.text = "双方已签到。请掷挑边器决定先发球/选边方。"
                b.tossBtns.visibility = View.VISIBLE
                b.btnTossCoin.visibility = View.VISIBLE
                b.btnTossServe.visibility = View.GONE; b.btnTossSide.visibility = View.GONE
                b.btnTossLeft.visibility = View.GONE; b.btnTossRight.visibility = View.GONE
            }
            // Reached once a toss exists but tossDone is false and no side is being picked; a toss
            // without a winner key counts as won by A.
            !picked && !t.optBoolean("pickingSide", false) -> {
                val w = t.optString("winner", "a")
                b.tvTossTitle.text = "挑边结果：${if (w == "a") "A方" else "B方"} 获胜"
                b.tvTossBody.text = "获胜方请选择：先发球，或挑半场（对方先发球）。"
                b.tossBtns.visibility = View.VISIBLE
                b.btnTossCoin.visibility = View.GONE
                b.btnTossServe.visibility = View.VISIBLE; b.btnTossSide.visibility = View.VISIBLE
                b.btnTossLeft.visibility = View.GONE; b.btnTossRight.visibility = View.GONE
            }
            // pickingSide is checked without tossDone, so the left and right buttons stay visible
            // while it is set, even when tossDone is true.
            t.optBoolean("pickingSide", false) -> {
                val w = t.optString("winner", "a")
                b.tvTossTitle.text = "${if (w == "a") "A方" else "B方"} 选半场"
                b.tvTossBody.text = "请挑选左半区或右半区，对方先发球。"
                b.tossBtns.visibility = View.VISIBLE
                b.btnTossCoin.visibility = View.GONE
                b.btnTossServe.visibility = View.GONE; b.btnTossSide.visibility = View.GONE
                b.btnTossLeft.visibility = View.VISIBLE; b.btnTossRight.visibility = View.VISIBLE
            }
            else -> {
                // Reached only when tossDone is true and pickingSide is false.
                b.tvTossTitle.text = "挑边完成"
                b.tvTossBody.text = "发球方：${m.serverName()}，${if (m.serveSide == "R") "右区" else "左区"}开局。"
                b.tossBtns.visibility = View.GONE
            }
        }
    }

    // ---- 热身 / 开赛 ----
    private fun renderStageActions(b: FragmentJudgeBinding, m: Match) {
        // Warmup and direct start show during checkin but are enabled only after both sides have
        // signed in and the toss is done; finish-warmup shows only during warmup.
        val ready = m.bothSigned() && m.tossDone()
        b.btnStartWarmup.visibility = if (m.stage == "checkin") View.VISIBLE else View.GONE
        b.btnBeginDirect.visibility = if (m.stage == "checkin") View.VISIBLE else View.GONE
        b.btnFinishWarmup.visibility = if (m.stage == "warmup") View.VISIBLE else View.GONE
        b.btnStartWarmup.isEnabled = ready
        b.btnBeginDirect.isEnabled = ready
        // The first unmet condition sets the tip, so missing sign-ins are reported before an
        // unfinished toss.
        b.tvStageTip.text = when {
            !m.bothSigned() -> "提示：需双方签到后才能挑边与开赛。"
            !m.tossDone() -> "提示：需完成挑边后才能开始热身/正式开始。"
            m.stage == "warmup" -> "热身进行中，结束后点「正式开始」。"
            else -> "准备就绪，可开始热身或直接正式开始。"
        }
    }

    // ---- 局分格 ----
    private fun renderGames(b: FragmentJudgeBinding, m: Match) {
        // The row is rebuilt from scratch on every render.
        b.boxGames.removeAllViews()
        // take(cur) lists only completed games; with cur 2 it shows games 1 and 2 from g, then the
        // bold current cell 第3局 with the live score.
        m.g.take(m.cur).forEachIndexed { i, pair ->
            val cell = TextView(this).apply {
                text = "第${i + 1}局 ${pair[0]}:${pair[1]}"
                setPadding(24, 12, 24, 12)
                setTextColor(0xFF5F7169.toInt())
            }
            b.boxGames.addView(cell)
        }
        val cur = TextView(this).apply {
            text = "第${m.cur + 1}局 ${m.scoreA}:${m.scoreB}"
            setPadding(24, 12, 24, 12)
            setTextColor(0xFF1F4D3D.toInt())
            setTypeface(typeface, Typeface.BOLD)
        }
        b.boxGames.addView(cur)
    }

    /**
     * Uses the long toast duration for every message, including the ones act returns.
     */
    fun toast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_LONG).show()

    override fun onDestroy() {
        // The tick is stopped first so the loop cannot post again once the activity is gone, and
        // sounds are released before the superclass teardown.
        handler.removeCallbacks(tickRunnable)
        Sounds.release()
        super.onDestroy()
    }
}
