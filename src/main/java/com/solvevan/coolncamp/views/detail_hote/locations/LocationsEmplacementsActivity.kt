/*
 * Shows the lodging options of one hote, given by id, as two tabs in a bottom navigation bar that
 * swap an emplacements fragment and a locations fragment into one content container.
 * slideStartLocationsEmplacementsActivity puts the id in the launch bundle, onCreate reads it
 * back, and only with an id does initUI build the screen. Otherwise it returns to home. The chosen
 * tab is saved through PropertiesStateHelper so that reopening restores it. onBackPressed clears
 * that saved tab.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.content.Context
import android.os.Bundle
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.LocationsEmplacementsActivityBinding
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory

class LocationsEmplacementsActivity : AbstractCoolnCampActivity() {

    companion object {

        val TAG = LocationsEmplacementsActivity::class.java.simpleName

        const val EXTRA_HOTE_ID = "hoteId"

        const val LOCATIONS_EMPLACEMENTS_TAB_STATE = "LocationsEmplacementsTab"
        const val LOCATIONS_TAB = "LOCATIONS"
        const val EMPLACEMENTS_TAB = "EMPLACEMENTS"

        /**
         * Puts hoteId under EXTRA_HOTE_ID, the only extra onCreate reads; starting this screen any
         * other way without that key sends the user back to home.
         */
        fun slideStartLocationsEmplacementsActivity(
                context: Context,
                hoteId: String) {

            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)

            NavigationHelper.slideStartActivity(context, LocationsEmplacementsActivity::class.java, bundle)
        }
    }

    private lateinit var binding: LocationsEmplacementsActivityBinding
    /**
     * Set only in onCreate, right before initUI; while it is null the nav listener swaps in no
     * fragment.
     */
    private var hoteId : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle and a missing id both go to home without calling initUI, so binding is
        // left uninitialised in that case.
        if (intent.extras != null) {
            val id = intent.extras?.getString(EXTRA_HOTE_ID)
            if (id != null) {
                hoteId = id
                initUI()
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        binding = LocationsEmplacementsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(resources.getString(R.string.hebergementcontroller_button_nos_hebergements_title))
        initBottomNavBar()
        selectCurrentTab()
    }

    /**
     * Each branch builds the fragment for hoteId and gives it the content container as
     * mParentView. It then saves the tab so selectCurrentTab can restore it, and slides the
     * fragment in. Both branches return true, even when hoteId is null, so the item is still
     * marked selected.
     */
    private fun initBottomNavBar() {
        binding.locationsEmplacementsBottomNav.inflateMenu(R.menu.nos_hebergements_bottom_nav)
        binding.locationsEmplacementsBottomNav.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_mes_emplacements -> {
                    if(hoteId != null) {
                        val fragment = EmplacementsFragment.getEmplacementsFragment(hoteId!!)
                        fragment.mParentView = binding.locationsEmplacementsContent
                        PropertiesStateHelper.saveProperty(LOCATIONS_EMPLACEMENTS_TAB_STATE, EMPLACEMENTS_TAB)
                        NavigationHelper.slideFragment(this, R.id.locations_emplacements_content, fragment)
                    }
                    true
                }
                R.id.navigation_mes_locations -> {
                    if(hoteId != null) {
                        val fragment = LocationsFragment.getLocationsFragment(hoteId!!)
                        fragment.mParentView = binding.locationsEmplacementsContent
                        PropertiesStateHelper.saveProperty(LOCATIONS_EMPLACEMENTS_TAB_STATE, LOCATIONS_TAB)
                        NavigationHelper.slideFragment(this, R.id.locations_emplacements_content, fragment)
                    }
                    true
                }
                else -> false
            }
        }

        binding.locationsEmplacementsBottomNav.setItemTextAppearanceActive(R.style.text_navigation_active_labels)
        binding.locationsEmplacementsBottomNav.setItemTextAppearanceInactive(R.style.text_navigation_inactive_labels)
    }

    /**
     * Must run after initBottomNavBar, because setting selectedItemId fires the listener
     * registered there, and that listener loads the fragment. A saved value other than
     * LOCATIONS_TAB, including an unknown string, selects emplacements. Example: nothing is saved
     * and typeHebergement is "EMPLACEMENT", so getDefaultTab gives EMPLACEMENTS_TAB and the
     * emplacements item is selected.
     */
    private fun selectCurrentTab() {
        var current = PropertiesStateHelper.restoreProperty(LOCATIONS_EMPLACEMENTS_TAB_STATE, "")
        if(current.isEmpty()) {
            current = getDefaultTab()
        }

        when(current) {
            LOCATIONS_TAB -> {
                binding.locationsEmplacementsBottomNav.selectedItemId = R.id.navigation_mes_locations
            }
            else -> {
                binding.locationsEmplacementsBottomNav.selectedItemId = R.id.navigation_mes_emplacements
            }
        }
    }

    /**
     * Only the exact string "EMPLACEMENT" yields the emplacements tab; null or any other value
     * gives locations.
     */
    private fun getDefaultTab() : String {
        return when {
            HoteSearchEngineMemory.typeHebergement != null
                    && HoteSearchEngineMemory.typeHebergement == "EMPLACEMENT" -> {
                EMPLACEMENTS_TAB
            }
            else -> {
                LOCATIONS_TAB
            }
        }
    }

    /**
     * Removing the saved tab here means the next opening falls back to getDefaultTab instead of
     * the last tab viewed.
     */
    override fun onBackPressed() {
        PropertiesStateHelper.removeProperty(LOCATIONS_EMPLACEMENTS_TAB_STATE)
        finish()
    }
}
