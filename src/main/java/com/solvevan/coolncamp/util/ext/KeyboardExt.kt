/*
 * Hides the soft keyboard for a view's window through the input method service; the Activity forms
 * use a given view or the focused one.
 */
package com.solvevan.coolncamp.util.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.closeSoftwareKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun Activity.closeSoftwareKeyboard(view: View) = view.closeSoftwareKeyboard()

/**
 * Hides the keyboard of the focused view, if any.
 */
fun Activity.hideSoftInput() {
    // With no focused view, nothing happens.
    currentFocus?.closeSoftwareKeyboard()
}
