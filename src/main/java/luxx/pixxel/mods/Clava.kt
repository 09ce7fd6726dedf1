/*
 * Shows every entry of a shared mod list as a checkbox row. The list sits in a companion object,
 * so it outlives any one activity and the adapter can rebuild the liked-only list from it.
 */
package luxx.pixxel.mods

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class Clava : AppCompatActivity() {
    companion object {
        var arrayListMinecraftMod = ArrayList<MinecraftMod>()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.clava_activity)
        findViewById<RecyclerView>(R.id.all_mods).apply {
            layoutManager = LinearLayoutManager(this@Clava)
            // The adapter keeps this same list object, so clicks change the shared entries in
            // place.
            adapter = CustomRecyclerAdapter(arrayListMinecraftMod)
        }
    }
}
