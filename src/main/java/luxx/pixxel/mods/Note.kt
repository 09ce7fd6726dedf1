/*
 * Shows a timed loading screen while a background coroutine fills the shared
 * Clava.arrayListMinecraftMod list from a bundled JSON asset. The main-thread job updates the text
 * once a second for three seconds, then opens Clava and closes this screen, and onDestroy cancels
 * that job. The background job turns entries keyed "0" to "19" into MinecraftMod objects with
 * Gson, then sets each mod's like flag from stored preferences.
 */
package luxx.pixxel.mods

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class Note : AppCompatActivity() {
    lateinit var jsonMinecraftObject: JSONObject
    lateinit var loadingTxxt: TextView
    lateinit var splashJob: Job
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.popup_load_activity)

        loadingTxxt = findViewById(R.id.loadingtxxt)

        // The job runs on the main dispatcher so it can change the TextView, and cancelling it
        // stops the pending delays and the jump to Clava.
        splashJob = CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            loadingTxxt.text = "Loading."
            delay(1000)
            loadingTxxt.text = "Loading.. "
            delay(1000)
            loadingTxxt.text = "Loading..."

            //jump to activity
            val intent = Intent(this@Note, Clava::class.java)
            startActivity(intent)
            finish()
        }

        //get json list load
        Clava.arrayListMinecraftMod = ArrayList()
        //Do this in coroutines background thread
        GlobalScope.launch {
            // Reads the whole asset as one string, and use closes the reader even if reading
            // throws.
            val jsonString = applicationContext.assets.open("doit.json")
                .bufferedReader()
                .use { it.readText() }

            jsonMinecraftObject = JSONObject(jsonString)
            //json does inject to ArrayList<data_class>()

            for (i in 0..19) {
                // An entry that is missing or fails to parse is skipped silently, so the list can
                // hold fewer than twenty mods.
                try {
                    Clava.arrayListMinecraftMod.add(
                        Gson().fromJson<MinecraftMod>(
                            jsonMinecraftObject.getJSONObject("oys87sq_list").getJSONObject(
                                i.toString()
                            ).toString(),
                            MinecraftMod::class.java
                        )
                    )
                } catch (e: Exception) {}
            }
            // Runs after the loop so that every mod added above gets its flag.
            setupLikeValue()
        }
    }

    override fun onDestroy() {
        splashJob.cancel()
        super.onDestroy()
    }

    private fun setupLikeValue() {
        for (i in Clava.arrayListMinecraftMod) {
            // Mode 0 is private, and a mod with no stored key counts as not liked.
            i.like = getSharedPreferences("LikeHolder", 0).getBoolean(
                i.oys87sq_op220,
                false)
        }
    }
}
