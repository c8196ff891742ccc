/*
 * Drives a three-page onboarding ViewPager. init loads parallel arrays of colors, images, titles
 * and descriptions, and count comes from colors, so all arrays must stay the same length.
 * instantiateItem inflates one page, fills it from the arrays at its position, rebuilds the dot
 * indicator and wires the buttons. The buttons either move the shared pager or end onboarding,
 * which records completion in preferences and then opens home.
 */
package com.solvevan.coolncamp.views.onboarding

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.TextHtmlHelper

class ViewPagerAdapter(
    var context: Context,
    private val pager: ViewPager) :
    PagerAdapter() {
    private val colors: IntArray
    private val images: Array<Int>
    private val titles: Array<String>
    private val descriptions: Array<String>
    /**
     * Each setupIndicator call replaces this array, so it holds the dots of whichever page was
     * instantiated last; ViewPager can also build neighbouring pages ahead of time.
     */
    var dots: Array<TextView?>

    /**
     * colors has 3 entries, so there are 3 pages, and the other arrays are indexed by the same
     * position.
     */
    override fun getCount(): Int {
        return colors.size
    }

    /**
     * The object returned by instantiateItem is the inflated root view, so the cast expects a
     * ConstraintLayout and throws for anything else.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj as ConstraintLayout
    }

    /**
     * Makes a top-to-bottom gradient from onboarding_transparent to the page color, so the overlay
     * blends the image into the background set on main.
     */
    private fun buildGradient(position: Int): GradientDrawable {
        val gradientColors = intArrayOf(
            ContextCompat.getColor(context, R.color.onboarding_transparent),
            colors[position]
        )
        val gradientDrawable = GradientDrawable()
        gradientDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        gradientDrawable.colors = gradientColors
        return gradientDrawable
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false because the view is added to the container explicitly just before
        // it is returned, as PagerAdapter expects.
        val view = inflater.inflate(R.layout.onboarding_step_layout, container, false)

        val img1 = view.findViewById<ImageView>(R.id.onBoardingStepImageView)
        // The gradient image is found by tag and may be null, hence the safe call below.
        val img2 = view.findViewWithTag<ImageView>("onBoardingGradientImageView")
        val title = view.findViewById<TextView>(R.id.onBoardingStepTitleTextView)
        val desc = view.findViewById<TextView>(R.id.onBoardingStepDescriptionTextView)
        val main = view.findViewById<ConstraintLayout>(R.id.onBoardingStepMainLayout)
        val indicator = view.findViewById<LinearLayout>(R.id.onBoardingIndicatorLayout)
        val backButton = view.findViewById<Button>(R.id.onBoardingBackButton)
        val nextButton = view.findViewById<Button>(R.id.onBoardingNextButton)
        val skipButton = view.findViewById<Button>(R.id.onBoardingSkipButton)

        main.setBackgroundColor(colors[position])
        img1.setImageResource(images[position])
        img2?.background = buildGradient(position)

        // An empty title or description string removes that text view from the layout entirely.
        if (titles[position].isEmpty()) {
            title.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
            title.text = titles[position]
        }

        if (descriptions[position].isEmpty()) {
            desc.visibility = View.GONE
        } else {
            desc.visibility = View.VISIBLE
            desc.text = descriptions[position]
        }

        setupIndicator(indicator, position)

        // This needs no else branch, since each page inflates a fresh view where the back button
        // keeps its default visibility.
        if (position == 0) {
            backButton.visibility = View.GONE
        }

        // On the last page (position 2), the next button shows the end label instead of the next
        // label.
        if (position == count - 1) {
            nextButton.text = context.getString(R.string.onboarding_end_title)
        } else {
            nextButton.text = context.getString(R.string.onboarding_next_title)
        }

        backButton.setOnClickListener {
            if (position > 0) {
                // getItem is relative to the pager's current page, not to this page's position;
                // for example, currentItem 2 moves to 1.
                pager.setCurrentItem(getItem(-1), true)
            }
        }

        nextButton.setOnClickListener {
            // On the last page, next finishes onboarding instead of advancing.
            if (position < count - 1) {
                pager.setCurrentItem(getItem(1), true)
            } else {
                handleFinishOnBoarding()
            }
        }

        skipButton.setOnClickListener {
            handleFinishOnBoarding()
        }

        container.addView(view)
        return view
    }

    /**
     * Adds offset to the page the pager is showing; for example, currentItem 1 with offset 1 gives
     * 2.
     */
    private fun getItem(offset: Int): Int {
        return pager.currentItem + offset
    }

    /**
     * Both skip and the last page's next button use this: it first saves completion in
     * preferences, then navigates home.
     */
    private fun handleFinishOnBoarding() {
        PreferencesHelper.onboardingTerminated()
        CoolnCampApplication.goToHome()
    }

    /**
     * Clears any children the indicator layout holds, then adds one bullet TextView per page in
     * the inactive color and recolors the dot at position as active.
     */
    private fun setupIndicator(indicator: LinearLayout, position: Int) {
        dots = arrayOfNulls(count)
        indicator.removeAllViews()
        for (i in dots.indices) {
            dots[i] = TextView(context)
            dots[i]?.apply {
                // The text is passed through the HTML renderer so the character entity becomes one
                // bullet glyph.
                text = TextHtmlHelper.getHtmlRendered("&#8226")
                textSize = 35f
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // setMargins takes pixels, so the 10 px horizontal spacing varies with screen
                // density.
                layoutParams.setMargins(10, 0, 10, 0)
                setLayoutParams(layoutParams)
                setTextColor(ContextCompat.getColor(dots[i]?.context!!, R.color.onboarding_step_indicator_inactive))
            }?.also {
                indicator.addView(it)
            }
        }
        // position is always within 0..count-1, so the loop above has already filled
        // dots[position].
        dots[position]!!.setTextColor(ContextCompat.getColor(context, R.color.onboarding_step_indicator_active))
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Removes the exact root view that instantiateItem added and returned for this page.
        container.removeView(obj as ConstraintLayout)
    }

    /**
     * The properties are assigned here from the constructor's context; colors must be set before
     * dots because count reads colors.
     */
    init {
        colors = intArrayOf(
            ContextCompat.getColor(context, R.color.onboarding_step_1),
            ContextCompat.getColor(context, R.color.onboarding_step_2),
            ContextCompat.getColor(context, R.color.onboarding_step_3)
        )
        images = arrayOf(
            R.drawable.onboarding_1,
            R.drawable.onboarding_2,
            R.drawable.onboarding_3
        )
        titles = arrayOf(
            context.getString(R.string.onboarding_step1_title),
            context.getString(R.string.onboarding_step2_title),
            context.getString(R.string.onboarding_step3_title)
        )
        descriptions = arrayOf(
            context.getString(R.string.onboarding_step1_description),
            context.getString(R.string.onboarding_step2_description),
            context.getString(R.string.onboarding_step3_description)
        )
        // Sized after colors is set, since count depends on it
        dots = arrayOfNulls(count)
    }
}
