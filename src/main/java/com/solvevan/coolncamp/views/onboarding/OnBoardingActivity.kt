package com.solvevan.coolncamp.views.onboarding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.view.WindowBarHelper

/**
 * Hosts the onboarding steps. ViewPagerAdapter drives back, next and skip, and leaves for home.
 */
class OnBoardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboarding_activity)
        WindowBarHelper.setFullScreen(window)

        val pager = findViewById<ViewPager>(R.id.onboarding_view_pager)
        pager.adapter = ViewPagerAdapter(this, pager)
    }
}
