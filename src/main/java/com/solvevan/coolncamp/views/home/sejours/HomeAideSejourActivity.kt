/*
 * Shows a help screen for stays, with an app bar title, an add-stay button that is always visible,
 * and an optional "help me" text and button controlled by a boolean resource. Each button logs a
 * click event in the "Aide" category and then slides to its target activity. Other screens open
 * this one through the companion helper.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.content.Context
import android.os.Bundle
import android.view.View
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeMessejoursHomeAideSejourActivityBinding
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

class HomeAideSejourActivity : AbstractCoolnCampActivity() {


    private lateinit var binding: HomeMessejoursHomeAideSejourActivityBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)




        // The binding is inflated and set as the content view before any of its views are touched
        // below; reading the lateinit field earlier would throw.
        binding = HomeMessejoursHomeAideSejourActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(resources.getString(R.string.aidesejourcontroller_navbar_title))

        // Ajouter un séjour
        binding.homeMessejoursHomeAideSejourAddButton.visibility = View.VISIBLE
        binding.homeMessejoursHomeAideSejourAddButton.setOnClickListener {

            // The event is logged before navigating, so it is recorded even though the next screen
            // slides in right away.
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT,
                "Aide",
                "Btn_ajout_sejour",
                null, null);
            AddSejourActivity.slideStartAddSejourActivity(this)

        }



        // Aidez-moi
        resources.getBoolean(R.bool.flagMasquerAidezMoi).also {
            // When the flag is true, both the text and the button are hidden and no listener is
            // attached. Otherwise the listener is attached and both views are made visible
            // explicitly.
            if (it) {
                binding.homeMessejoursHomeAideSejourAidezmoiText.visibility = View.GONE
                binding.homeMessejoursHomeAideSejourAidezmoiButton.visibility = View.GONE
            } else {
                binding.homeMessejoursHomeAideSejourAidezmoiButton.setOnClickListener {

                    FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics,
                        AnalyticsEvent.CLICK_EVENT,
                        "Aide",
                        "Btn_help_me",
                        null, null);
                    AideSejourActivity.slideStartAideSejourActivity(this)
                }

                binding.homeMessejoursHomeAideSejourAidezmoiButton.visibility = View.VISIBLE
                binding.homeMessejoursHomeAideSejourAidezmoiText.visibility = View.VISIBLE
            }
        }
    }


    companion object {
        /**
         * The bundle is empty, so the screen receives no extras.
         */
        fun slideStartHomeAideSejourActivity(context: Context) {
            val bundle = Bundle()

            NavigationHelper.slideStartActivity(context, HomeAideSejourActivity::class.java, bundle)
        }
    }
}
