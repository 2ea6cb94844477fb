/*
 * Shows a fixed list of code and description pairs as one text row each, and tapping a row passes
 * only its code to onPick.
 */
package cc.solrotia.referee.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cc.solrotia.referee.R

/** Violation list adapter */
class ViolationAdapter(
    private val items: List<Pair<String, String>>,
    private val onPick: (String) -> Unit
) : RecyclerView.Adapter<ViolationAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inf = LayoutInflater.from(parent.context)
        val v = inf.inflate(R.layout.item_violation, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val (code, desc) = items[position]
        // The code and description are joined by a full-width space in a single TextView.
        holder.vCode.text = "$code　$desc"
        // The listener is set again on every bind so that a recycled row reports the code at its
        // current position.
        holder.itemView.setOnClickListener { onPick(code) }
    }

    override fun getItemCount() = items.size

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val vCode: TextView = v.findViewById(R.id.vCode)
    }
}
