/*
 * Turns a map from round name to match list into one flat row list of round headers and match
 * cards for a RecyclerView with two view types. submit must be called to fill the adapter, and
 * each call replaces every row. Tapping a card hands its Match to the onPick callback.
 */
package cc.solrotia.referee.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cc.solrotia.referee.R
import cc.solrotia.referee.model.Match

/**
 * Picker display: 轮次分组标题 + 场次卡片
 */
class PickAdapter(private val onPick: (Match) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 列表项: 头部 / 场次卡
    sealed class Item {
        /**
         * The stat text is built in submit; round is stored here but HeaderVH shows only stat.
         */
        data class Header(val round: String, val stat: String) : Item()
        data class Card(val m: Match) : Item()
    }

    /**
     * Each group adds one Header followed by its Cards, in the map's iteration order.
     */
    private val items = mutableListOf<Item>()

    /**
     * An empty map leaves the list empty. Example: a round with 3 matches, 1 of them "done", gives
     * the header "3 场 · 已结束 1" and 3 cards, so 4 rows.
     */
    fun submit(groups: Map<String, List<Match>>) {
        items.clear()
        for ((round, list) in groups) {
            // Only a status exactly equal to "done" counts as finished here.
            val done = list.count { it.status == "done" }
            items.add(Item.Header(round, "${list.size} 场 · 已结束 $done"))
            for (m in list) items.add(Item.Card(m))
        }
        // A full refresh, because the whole list is rebuilt rather than changed item by item.
        notifyDataSetChanged()
    }

    /**
     * 0 means header and 1 means card; onCreateViewHolder chooses the layout from these same
     * numbers.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is Item.Header) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inf = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            val v = inf.inflate(R.layout.item_round_header, parent, false)
            HeaderVH(v)
        } else {
            val v = inf.inflate(R.layout.item_pick, parent, false)
            CardVH(v)
        }
    }

    /**
     * Each cast matches the holder class that onCreateViewHolder made for this row's view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is Item.Header) {
            (holder as HeaderVH).bind(item)
        } else if (item is Item.Card) {
            (holder as CardVH).bind(item.m, onPick)
        }
    }

    override fun getItemCount() = items.size

    class HeaderVH(v: View) : RecyclerView.ViewHolder(v) {
        private val roundStat: TextView = v.findViewById(R.id.roundStat)
        fun bind(h: Item.Header) {
            // 仅显示统计文本
            roundStat.text = h.stat
        }
    }

    class CardVH(v: View) : RecyclerView.ViewHolder(v) {
        private val tvStatus: TextView = v.findViewById(R.id.tvStatus)
        private val tvMno: TextView = v.findViewById(R.id.tvMno)
        private val tvA: TextView = v.findViewById(R.id.tvA)
        private val tvB: TextView = v.findViewById(R.id.tvB)
        private val tvAClub: TextView = v.findViewById(R.id.tvAClub)
        private val tvBClub: TextView = v.findViewById(R.id.tvBClub)
        private val tvGames: TextView = v.findViewById(R.id.tvGames)
        private val tvCur: TextView = v.findViewById(R.id.tvCur)
        private val tvServe: TextView = v.findViewById(R.id.tvServe)
        private val tvMeta: TextView = v.findViewById(R.id.tvMeta)

        fun bind(m: Match, onPick: (Match) -> Unit) {
            // Any status other than "play" or "done", including an unexpected one, shows as not
            // started.
            tvStatus.text = when (m.status) { "play" -> "比赛中"; "done" -> "已结束"; else -> "未开始" }
            tvMno.text = m.mno
            tvA.text = m.teamLabel("a")
            tvB.text = m.teamLabel("b")
            tvAClub.text = m.aClub
            tvBClub.text = m.bClub
            tvGames.text = "大比分 ${m.gamesA}:${m.gamesB}"
            tvCur.text = "${m.scoreA}:${m.scoreB}"
            // Only serveSide "R" shows the right court; every other value shows the left.
            tvServe.text = "发球：${m.serverName()}（${if (m.serveSide == "R") "右区" else "左区"}）"
            tvMeta.text = "场地 ${m.court} · ${m.round} · ${m.time}"
            // The listener is set again on every bind so that a recycled row reports the match it
            // now shows.
            itemView.setOnClickListener { onPick(m) }
        }
    }
}
