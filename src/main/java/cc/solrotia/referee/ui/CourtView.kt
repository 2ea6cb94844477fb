/*
 * Draws a badminton court diagram where each half holds two coloured circles for one team, and
 * lets a tap swap a team's two players. Which team sits on the left comes from match.sideFlipped.
 * Each onDraw clears and refills slots with the centre and player index of every circle it drew.
 * handleTap uses those slots to find the tapped circle, so taps do nothing until the view has
 * drawn at least once. A successful swap edits the team's court order list and the serve fields on
 * the shared Match, fires onSwapSameTeam and triggers a redraw.
 */
package cc.solrotia.referee.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import cc.solrotia.referee.model.Match

/** 简单的场地示意视图：左右半场，每边两个圆点。点同队的一个点 → 与队友交换站位。 */
class CourtView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) : View(ctx, attrs) {

    /**
     * While this is null, onDraw paints nothing and handleTap returns false.
     */
    var match: Match? = null
    var onSwapSameTeam: ((String) -> Unit)? = null     // 回调：该队两个位置已交换
    var onSwapSides: (() -> Unit)? = null

    private val greenLine = Paint().apply { color = Color.parseColor("#3a7d63"); strokeWidth = 4f; style = Paint.Style.STROKE }
    private val netPaint = Paint().apply { color = Color.parseColor("#222222"); strokeWidth = 6f; style = Paint.Style.STROKE }
    private val aPaint = Paint().apply { color = Color.parseColor("#2C6FB0"); style = Paint.Style.FILL }
    private val bPaint = Paint().apply { color = Color.parseColor("#C0392B"); style = Paint.Style.FILL }
    private val srvRing = Paint().apply { color = Color.parseColor("#FFD76A"); strokeWidth = 5f; style = Paint.Style.STROKE }
    private val textPaint = Paint().apply { color = Color.WHITE; textSize = 28f; textAlign = Paint.Align.CENTER; isAntiAlias = true }
    private val labelPaint = Paint().apply { color = Color.parseColor("#16211D"); textSize = 22f; textAlign = Paint.Align.CENTER; isAntiAlias = true }

    /**
     * Records where a circle was painted and which player index it shows, so taps can be mapped
     * back to players.
     */
    private data class Slot(val side: String, val pid: Int, val cx: Float, val cy: Float)
    private val slots = mutableListOf<Slot>()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val m = match ?: return
        val w = width.toFloat()
        val h = height.toFloat()

        canvas.drawColor(Color.parseColor("#E8F0EA"))
        canvas.drawRect(8f, 8f, w - 8f, h - 8f, greenLine)                // 场地边
        // 网线（中间粗线）
        canvas.drawLine(w / 2, 8f, w / 2, h - 8f, netPaint)
        // 发球区虚线
        val dash = Paint().apply { color = Color.parseColor("#7FB09C"); strokeWidth = 3f; style = Paint.Style.STROKE; pathEffect = DashPathEffect(floatArrayOf(12f, 10f), 0f) }
        canvas.drawLine(w * 0.25f, h * 0.18f, w * 0.25f, h * 0.82f, dash)
        canvas.drawLine(w * 0.75f, h * 0.18f, w * 0.75f, h * 0.82f, dash)

        // 左半场 = 本局左侧；右半场 = 本局右侧
        val flip = m.sideFlipped
        val leftSide = if (flip) "b" else "a"
        val rightSide = if (flip) "a" else "b"
        /**
         * Clearing first keeps slots at the four circles of the latest draw instead of adding new
         * ones on every redraw.
         */
        slots.clear()
        // 左半场
        drawSlot(canvas, m, leftSide, 0, w * 0.25f, h * 0.30f)
        drawSlot(canvas, m, leftSide, 1, w * 0.25f, h * 0.70f)
        // 右半场
        drawSlot(canvas, m, rightSide, 0, w * 0.75f, h * 0.30f)
        drawSlot(canvas, m, rightSide, 1, w * 0.75f, h * 0.70f)

        // 队标
        labelPaint.color = if (leftSide == "a") Color.parseColor("#2C6FB0") else Color.parseColor("#C0392B")
        canvas.drawText("${leftSide.uppercase()}方", w * 0.25f, h * 0.12f, labelPaint)
        labelPaint.color = if (rightSide == "a") Color.parseColor("#2C6FB0") else Color.parseColor("#C0392B")
        canvas.drawText("${rightSide.uppercase()}方", w * 0.75f, h * 0.12f, labelPaint)
    }

    private fun drawSlot(canvas: Canvas, m: Match, side: String, slot: Int, cx: Float, cy: Float) {
        val order = if (side == "a") m.courtPosA else m.courtPosB
        // Maps a court position to a player index. For example, with courtPosA = [1, 0], slot 0
        // shows player 1. If the order list is too short, the slot number is used instead.
        val pid = if (slot < order.size) order[slot] else slot
        val players = m.teamPlayers(side)
        // Falls back to a label like "P1" when the team has no name at that index.
        val name = if (pid < players.size) players[pid] else "P$pid"
        // The serve ring and shuttle icon appear only on the serving team's circle whose player
        // index equals serverIdx.
        val isSrv = m.server == side && m.serverIdx == pid
        val r = 46f

        val paint = if (side == "a") aPaint else bPaint
        val rect = RectF(cx - r, cy - r, cx + r, cy + r)
        canvas.drawOval(rect, paint)
        if (isSrv) canvas.drawOval(rect, srvRing)

        // A name longer than four characters is cut to four. Any label over three characters gets
        // the smaller 20f text, so a five-letter name shows four letters at 20f.
        val short = if (name.length > 4) name.substring(0, 4) else name
        textPaint.textSize = if (short.length > 3) 20f else 26f
        canvas.drawText(short, cx, cy + 9f, textPaint)
        if (isSrv) {
            // 发球人头顶的羽毛球 emoji
            val p = Paint().apply { textSize = 30f; textAlign = Paint.Align.CENTER }
            canvas.drawText("🏸", cx, cy - r - 12f, p)
        }
        slots.add(Slot(side, pid, cx, cy))
    }

    /** 点击判定：返回是否完成了同队换位。 */
    fun handleTap(x: Float, y: Float): Boolean {
        val m = match ?: return false
        // 先看有没有点中某个点 → 触发同队换位
        val hit = slots.minByOrNull { kotlin.math.hypot((it.cx - x).toDouble(), (it.cy - y).toDouble()) } ?: return false
        val dist = kotlin.math.hypot((hit.cx - x).toDouble(), (hit.cy - y).toDouble())
        // Taps more than 70 px from that centre are ignored. This zone is a little larger than the
        // 46 px circle radius.
        if (dist > 70) return false
        // 同队另一个点
        val mate = slots.firstOrNull { it.side == hit.side && it.pid != hit.pid } ?: return false
        val order = if (hit.side == "a") m.courtPosA else m.courtPosB
        val i1 = order.indexOf(hit.pid)
        val i2 = order.indexOf(mate.pid)
        // Swaps in place only when both indices are present and distinct, so the order list held
        // by Match must be mutable.
        if (i1 >= 0 && i2 >= 0 && i1 != i2) {
            val tmp = order[i1]; order[i1] = order[i2]; order[i2] = tmp
            // 换位涉及发球方 → 发球人改为点中的人
            if (m.server == hit.side) {
                m.serverIdx = hit.pid
            }
            // These are copied from the current server whichever team was tapped.
            m.serveAtSide = m.server
            m.serveAtPid = m.serverIdx
            onSwapSameTeam?.invoke(hit.side)
            invalidate()
            return true
        }
        return false
    }
}
