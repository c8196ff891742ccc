// Stand-in for the library FancyShowCaseView (me.toptas.fancyshowcase), written from the app's calls:
// a dimmed overlay over the activity with a rounded hole around the focused view and a custom view
// on top; a tap anywhere dismisses it.
package me.toptas.fancyshowcase

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class FancyShowCaseView private constructor(
    private val activity: Activity,
    private val focusView: View?,
    @LayoutRes private val customViewRes: Int,
    private val viewInflateListener: OnViewInflateListener?
) : FrameLayout(activity) {

    private val focusRect = RectF()
    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xB3000000.toInt() }
    private val dimPath = Path().apply { fillType = Path.FillType.EVEN_ODD }

    init {
        setWillNotDraw(false)
        setOnClickListener { (parent as? ViewGroup)?.removeView(this) }
    }

    fun getFocusCenterY() = focusRect.centerY().toInt()

    fun getFocusHeight() = focusRect.height().toInt()

    fun show() {
        focusView?.let {
            val location = IntArray(2)
            it.getLocationInWindow(location)
            val margin = 8 * resources.displayMetrics.density
            focusRect.set(location[0] - margin, location[1] - margin,
                location[0] + it.width + margin, location[1] + it.height + margin)
        }
        (activity.window.decorView as ViewGroup).addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        if (customViewRes != 0) {
            val view = LayoutInflater.from(activity).inflate(customViewRes, this, false)
            addView(view)
            viewInflateListener?.onViewInflated(view)
        }
    }

    override fun onDraw(canvas: Canvas) {
        dimPath.reset()
        dimPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        // The hole is always a rounded rectangle padded by 8 dp around the focused view, unlike
        // the library, whose default focus shape is a circle.
        if (!focusRect.isEmpty) {
            val radius = 16 * resources.displayMetrics.density
            dimPath.addRoundRect(focusRect, radius, radius, Path.Direction.CW)
        }
        canvas.drawPath(dimPath, dimPaint)
    }

    class Builder(private val activity: Activity) {
        private var focusView: View? = null
        private var customViewRes = 0
        private var viewInflateListener: OnViewInflateListener? = null

        fun focusOn(view: View) = apply { focusView = view }

        fun customView(@LayoutRes layoutResource: Int, listener: OnViewInflateListener?) = apply {
            customViewRes = layoutResource
            viewInflateListener = listener
        }

        fun build() = FancyShowCaseView(activity, focusView, customViewRes, viewInflateListener)
    }
}
