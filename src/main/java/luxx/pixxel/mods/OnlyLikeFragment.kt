/*
 * Shows, in a vertical list, only the mods from Clava.arrayListMinecraftMod whose like flag is
 * true. onCreateView inflates the layout and builds the first adapter. onResume rebuilds the
 * filtered copy and a new adapter, so like changes made elsewhere show when the fragment comes
 * back. The RecyclerView is kept in a companion field, so every instance shares it.
 */
package luxx.pixxel.mods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OnlyLikeFragment : Fragment() {
    lateinit var likedMods: ArrayList<MinecraftMod>
    companion object {
        @JvmStatic
        var onlyLikeView: RecyclerView? = null
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewFragment = inflater.inflate(
            R.layout.only_like_fragment,container,false)

        likedMods = ArrayList()

        // recyclerview setup
        onlyLikeView = viewFragment.findViewById(R.id.only_like_mod)
        onlyLikeView?.apply {
            layoutManager = LinearLayoutManager(this@OnlyLikeFragment.context)
        }

        //like list have only that value which observed like value == true
        val likeList = Clava.arrayListMinecraftMod.filter { it.like }
        likedMods.addAll(likeList)

        // set recyclerview list
        onlyLikeView?.apply {
            adapter = CustomRecyclerAdapter(likedMods)
        }

        return viewFragment
    }

    override fun onResume() {
        // A fresh list and adapter replace the old ones instead of updating them in place.
        likedMods = ArrayList()
        val likeList = Clava.arrayListMinecraftMod.filter { it.like }
        likedMods.addAll(likeList)
        onlyLikeView?.apply {
            adapter = CustomRecyclerAdapter(likedMods)
        }
        super.onResume()
    }
}
