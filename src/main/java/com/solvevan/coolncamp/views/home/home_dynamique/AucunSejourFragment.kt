/*
 * Shows the home screen for a user with no stay: a welcome message with the stored first name, a
 * help button that logs a click event and opens the help screen, a reserve button and an optional
 * past-stays button. The factory stores the showMesSejours flag in the arguments. onCreateView
 * then reads that flag and the hosting HomeActivity, and onViewCreated wires the views, so the
 * click handlers rely on both being set first. Reserve and past-stays clicks are handed to
 * HomeActivity, through clickOnMesOffres and its result launcher.
 */
package com.solvevan.coolncamp.views.home.home_dynamique

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeDynamiqueAucunSejourFragmentBinding
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.sejours.HomeAideSejourActivity
import com.solvevan.coolncamp.views.home.sejours.MesSejoursActivity

class AucunSejourFragment: AbstractCoolnCampFragment() {

    companion object {

        val TAG = AucunSejourFragment::class.java.simpleName
        const val EXTRA_SHOW_MES_SEJOURS = "showMesSejours"

        /**
         * Keeps the flag in the arguments bundle so it survives the framework recreating the
         * fragment; the default false hides the past-stays button.
         */
        fun getAucunSejourFragment(showMesSejours: Boolean = false): AucunSejourFragment {
            val args = Bundle()
            args.putBoolean(EXTRA_SHOW_MES_SEJOURS, showMesSejours)
            val aucunSejourFragment = AucunSejourFragment()
            aucunSejourFragment.arguments = args
            return aucunSejourFragment
        }
    }

    private var _binding: HomeDynamiqueAucunSejourFragmentBinding? = null
    /**
     * This non-null accessor works only between onCreateView and onDestroyView; outside that
     * window it throws NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var parentActivity: HomeActivity
    private var showMesSejours = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The host must be a HomeActivity, otherwise this cast throws ClassCastException.
        parentActivity = activity as HomeActivity
        // Falls back to false when there are no arguments, for example when the fragment was not
        // built through the factory.
        showMesSejours = arguments?.getBoolean(EXTRA_SHOW_MES_SEJOURS) ?: false
        _binding = HomeDynamiqueAucunSejourFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the fragment does not keep the destroyed view hierarchy after its
        // view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    private fun initUI() {
        binding.apply {
            // Uses an empty first name when no profile is stored, so the format string still gets
            // its argument.
            val prenom = PreferencesHelper.userProfile?.prenom ?: ""
            aucunSejourMessageBienvenue.text = getString(R.string.aucun_sejour_bienvenue, prenom)
            aucunSejourAideButton.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(
                    firebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Aide",
                    "Btn_Aide",
                    null,
                    null
                )
                HomeAideSejourActivity.slideStartHomeAideSejourActivity(requireContext())
            }
            // The button is shown only when the issuer header is not "CoolNCamp"; for that value
            // it is hidden.
            aucunSejourReserverButton.showHide(CoolnCampApplication.appIssuerHeader() != "CoolNCamp")
            aucunSejourReserverButton.setOnClickListener {
                parentActivity.clickOnMesOffres()
            }
            aucunSejourAnciensSejoursButton.showHide(showMesSejours)
            aucunSejourAnciensSejoursButton.setOnClickListener {
                // The chosen stay comes back through HomeActivity's launcher, so the activity
                // handles the result, not this fragment.
                MesSejoursActivity.slideStartActivitesActivityForResult(
                    activity as Activity,
                    launcher = parentActivity.monSejourSelectedForResultLauncher
                )
            }
        }

    }

}
