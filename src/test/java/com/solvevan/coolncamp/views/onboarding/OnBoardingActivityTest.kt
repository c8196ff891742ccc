/*
 * Goes through the three onboarding pages shown on a first start. It checks each page's position,
 * back button and next label, and that the last page leads to Home. A second splash start must go
 * straight to Home, so finishing onboarding must be remembered.
 */
package com.solvevan.coolncamp.views.onboarding

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The three pages of a first start, then Home, and no onboarding on the next start. */
class OnBoardingActivityTest : AppTest() {

    @Test
    fun pagesThenHomeAndNotShownAgain() {
        start(SplashActivity::class.java)
        val pager = (next() as OnBoardingActivity).findViewById<ViewPager>(R.id.onboarding_view_pager)!!
        val titles = listOf(R.string.onboarding_step1_title, R.string.onboarding_step2_title, R.string.onboarding_step3_title)
        // Page i must be the current item when found. The back button is hidden only on the first
        // page, and only the last page's button reads the end label.
        titles.forEachIndexed { i, title ->
            val page = page(pager, title)
            assertEquals(i, pager.currentItem)
            assertEquals(if (i == 0) View.GONE else View.VISIBLE, page.findViewById<View>(R.id.onBoardingBackButton).visibility)
            val next = page.findViewById<TextView>(R.id.onBoardingNextButton)
            assertEquals(app.getString(if (i == 2) R.string.onboarding_end_title else R.string.onboarding_next_title), next.text)
            next.performClick()
        }
        assertTrue(next() is HomeActivity)

        start(SplashActivity::class.java)
        assertTrue(next() is HomeActivity)
    }

    /**
     * Finds the pager child whose title matches. The pager can hold neighbouring pages as children
     * too, so the title identifies the page, not the child index.
     */
    private fun page(pager: ViewPager, title: Int): View = waitFor {
        (0 until pager.childCount).map { pager.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.onBoardingStepTitleTextView).text == app.getString(title) }
    }
}
