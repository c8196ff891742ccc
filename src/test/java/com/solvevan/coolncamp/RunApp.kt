/*
 * Starts from the package's launcher intent and loops: start the named activity, then poll for up
 * to 8 s for the next activity it starts. On an onboarding screen each poll taps the visible
 * "next" button. Each screen is then dumped as an indented view tree and saved as a PNG. The loop
 * stops at the first screen that starts nothing in time. StubServer's call log is printed at the
 * end.
 */
package com.solvevan.coolncamp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.solvevan.coolncamp.stubserver.StubServer
import com.solvevan.coolncamp.views.onboarding.OnBoardingActivity
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (`mvn -B test -Prun`), not part of the test set: the stand-in server, then the
 * Application and the launcher activity from the manifest; it follows each activity the app
 * starts (tapping "next" through onboarding), prints each screen's visible views and writes its
 * screenshot under target/run (or -Drun.out).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp : AppTest() {

    @Test
    fun run() {
        // The run.out system property overrides the output folder.
        val out = File(System.getProperty("run.out", "target/run"))
        println("RUN server: ${StubServer.baseUrl}")
        println("RUN application: ${app.javaClass.name}")
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = 0
        // When waitFor times out it throws; runCatching turns that into a null intent, which ends
        // the loop after this last screen is shown.
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val activity = start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            intent = runCatching {
                waitFor(seconds = 8) {
                    // Clicked on every poll until the last page starts another activity, since
                    // each tap only moves one page forward.
                    if (activity is OnBoardingActivity) visibleNext(activity)?.performClick()
                    shadowOf(app).nextStartedActivity
                }
            }.onFailure { println("RUN (this screen starts no other within 8 s)") }.getOrNull()
            // The step number comes first in the file name, so files sort in the order the screens
            // were reached, for example 1-<simple name>.png.
            show(activity, File(out, "${++step}-${activity.javaClass.simpleName}.png"))
        }
        println("RUN server calls: ${StubServer.calls}")
    }

    /** The "next" button of the onboarding page on screen. */
    private fun visibleNext(activity: Activity): View? {
        val pager = activity.findViewById<ViewGroup>(R.id.onboarding_view_pager)
        // ViewPager children sit side by side, so the page on screen is the one whose left edge
        // equals currentItem times the pager width (item 2 on a 720 px pager starts at 1440).
        return (0 until pager.childCount).map { pager.getChildAt(it) }
            .firstOrNull { it.left == (pager as ViewPager).currentItem * pager.width }?.findViewById(R.id.onBoardingNextButton)
    }

    private fun show(activity: Activity, file: File) {
        println("RUN screen: ${activity.javaClass.name}")
        val root = activity.window.decorView
        dump(root, 1)
        // Both the bitmap and draw need a laid-out decor view; createBitmap throws if its width or
        // height is still zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("RUN screenshot: $file")
    }

    private fun dump(v: View, depth: Int) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (v.visibility != View.VISIBLE) return
        // Views whose id has no resource entry make getResourceEntryName throw, so such ids are
        // printed without a name.
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("RUN " + "  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
