/*
 * Robolectric tests that open the app from its launcher intent, let time pass until Note has
 * started Clava, and read Clava's two lists back as text. rows renders each visible row as its
 * label and checked state, comma-joined, which the assertions compare.
 */
package luxx.pixxel.mods

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import java.time.Duration.ofMillis

/**
 * Advances the paused main looper's clock, running any tasks posted within that time.
 */
private fun idle(ms: Long) = shadowOf(getMainLooper()).idleFor(ofMillis(ms))

private fun open(intent: Intent) = buildActivity(
    Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
).setup().get()

fun launch(): Pair<Note, Clava> {
    val note = open(getApplication().run { packageManager.getLaunchIntentForPackage(packageName)!! }) as Note
    // Both real time and looper time pass before the next started activity is read; the test
    // expects Note to have started Clava by then.
    Thread.sleep(1000)
    idle(3000)
    return note to open(shadowOf(note).nextStartedActivity) as Clava
}

fun rows(clava: Clava, list: Int) = clava.findViewById<RecyclerView>(list).run {
    // Lets pending layout run so the children exist; only rows laid out as children are read, not
    // every adapter item.
    idle(100)
    (0 until childCount).joinToString { (getChildAt(it) as CheckBox).run { "$text $isChecked" } }
}

/** The app's start: prints what the screens show. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val (note, clava) = launch()
        println("${note.loadingTxxt.text}\nmods: ${rows(clava, R.id.all_mods)}\nliked: ${rows(clava, R.id.only_like_mod)}")
    }
}

@RunWith(RobolectricTestRunner::class)
class ModsTest {
    @Test
    fun noteLoadsModsWithStoredLikesAndOpensClava() {
        getApplication().getSharedPreferences("LikeHolder", 0).edit().putBoolean("Cars", true).apply()
        val (note, clava) = launch()
        assertEquals("Loading... true", "${note.loadingTxxt.text} ${note.isFinishing}")
        assertEquals("Tools false, Cars true, Dragons false", rows(clava, R.id.all_mods))
        assertEquals("Cars true", rows(clava, R.id.only_like_mod))
        // After a second Note is recreated and destroyed, no further activity start is expected
        // within three seconds.
        buildActivity(Note::class.java).setup().recreate().destroy()
        idle(3000)
        assertEquals(null, shadowOf(note).nextStartedActivity)
    }

    @Test
    fun likeOnClavaIsStoredAndListedBeside() {
        val clava = launch().second
        clava.findViewById<RecyclerView>(R.id.all_mods).getChildAt(1).performClick()
        assertEquals("Cars true", rows(clava, R.id.only_like_mod))
        assertEquals("Tools false, Cars true, Dragons false", rows(launch().second, R.id.all_mods))
    }
}
