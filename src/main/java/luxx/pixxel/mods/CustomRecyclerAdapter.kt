/*
 * Shows each MinecraftMod as a bare CheckBox row. A click copies the box's state into the mod,
 * stores it in SharedPreferences under oys87sq_op220, redraws the full list and rebuilds
 * OnlyLikeFragment's list from the liked entries.
 */
package luxx.pixxel.mods

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerAdapter(private val listMod: ArrayList<MinecraftMod>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}

    override fun getItemCount() = listMod.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mod = listMod[position]
        (holder.itemView as CheckBox).apply {
            text = mod.oys87sq_op220
            isChecked = mod.like
            setOnClickListener {
                // isChecked already holds the toggled state here, since a CheckBox flips before
                // its click listener runs.
                mod.like = isChecked
                context.getSharedPreferences("LikeHolder", 0).edit().putBoolean(mod.oys87sq_op220, mod.like).apply()
                rootView.findViewById<RecyclerView>(R.id.all_mods).adapter?.notifyDataSetChanged()
                // This is skipped when onlyLikeView is null.
                OnlyLikeFragment.onlyLikeView?.adapter =
                    CustomRecyclerAdapter(ArrayList(Clava.arrayListMinecraftMod.filter { it.like }))
            }
        }
    }
}
