package com.solvevan.coolncamp.util.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Crossfades from contentLayout to loaderLayout (show = true) or back (show = false).
 */
fun showLoader(context: Context, show: Boolean, contentLayout: View, loaderLayout: View) {
    val duration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    contentLayout.fadeTo(!show, duration)
    loaderLayout.fadeTo(show, duration)
}

fun Activity.showLoader(show: Boolean, contentLayout: View, loaderLayout: View) =
    showLoader(this, show, contentLayout, loaderLayout)

fun Fragment.showLoader(show: Boolean, contentLayout: View, loaderLayout: View) =
    showLoader(requireContext(), show, contentLayout, loaderLayout)

private fun View.fadeTo(visible: Boolean, duration: Long) {
    val target = if (visible) View.VISIBLE else View.GONE
    // Set at once and again at the end, so the last call wins even when a fade is cut short
    // (whose listener is dropped first: its end, run by the cut, would undo this call).
    visibility = target
    animate().setListener(null).setDuration(duration).alpha(if (visible) 1f else 0f).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            visibility = target
        }
    })
}
