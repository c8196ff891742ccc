// Stand-in for the library FancyShowCaseView (me.toptas.fancyshowcase), written from the app's calls:
// told when the showcase's custom view has been inflated.
package me.toptas.fancyshowcase.listener

import android.view.View

interface OnViewInflateListener {
    fun onViewInflated(view: View)
}
