/*
 * Shows match log entries, stored as JSON objects, as RecyclerView rows with number, time, reason,
 * score before the rally and a coloured result. The list is read by index on every bind, so
 * changes to it show up only after the adapter is notified.
 */
package cc.solrotia.referee.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.solrotia.referee.R
import org.json.JSONObject

/** 日志列表：每条显示 序号 / 时间 / 原因 / 比分 / 得分结果。 */
class LogAdapter(private val log: List<JSONObject>) : RecyclerView.Adapter<LogAdapter.VH>() {

    /**
     * Looks up the five row TextViews once per inflated row, so binding does not repeat
     * findViewById.
     */
    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val logN: TextView = v.findViewById(R.id.logN)
        val logTime: TextView = v.findViewById(R.id.logTime)
        val logReason: TextView = v.findViewById(R.id.logReason)
        val logBefore: TextView = v.findViewById(R.id.logBefore)
        val logResult: TextView = v.findViewById(R.id.logResult)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_log, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val e = log[position]
        // If an entry has no "n", the 1-based position is shown, for example position 0 shows 1.
        holder.logN.text = e.optInt("n", position + 1).toString()
        holder.logTime.text = e.optString("time", "")
        holder.logReason.text = e.optString("reason", "")
        holder.logBefore.text = e.optString("scoreBefore", "")

        // A missing or JSON-null winner becomes null. Null and any value other than "a" or "b"
        // fall to the grey replay label.
        val winner = if (e.isNull("winner")) null else e.optString("winner", "")
        when (winner) {
            "a" -> { holder.logResult.text = "A 得分"; holder.logResult.setTextColor(Color.parseColor("#2C6FB0")) }
            "b" -> { holder.logResult.text = "B 得分"; holder.logResult.setTextColor(Color.parseColor("#C0392B")) }
            else -> { holder.logResult.text = "重发"; holder.logResult.setTextColor(Color.parseColor("#5F7169")) }
        }
    }

    override fun getItemCount() = log.size
}
