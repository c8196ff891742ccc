/*
 * Screen where the user adds a sejour by entering a name and a code. Both fields are checked
 * locally, and only when both are filled does it log an analytics click and pass them to
 * SejoursViewModel.ajouterMonSejour. The activity observes the view model's events: Pending shows
 * the loader. Each handled outcome hides the loader and routes to a handler that shows a
 * notification and logs an analytics error, or on success opens HomeActivity after the user
 * confirms.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeMessejoursAddSejourActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.SejoursViewModel
import com.solvevan.coolncamp.views.home.SejoursViewModel.AddSuccess
import com.solvevan.coolncamp.views.home.SejoursViewModel.WrongCode
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddSejourActivity : AbstractCoolnCampActivity() {

    companion object {
        /**
         * Opens this activity with NavigationHelper's slide transition and an empty bundle, so
         * callers need only a Context.
         */
        fun slideStartAddSejourActivity(
            context: Context
        ) {
            val bundle = Bundle()
            NavigationHelper.slideStartActivity(
                context, AddSejourActivity::class.java, bundle
            )
        }
    }

    /**
     * Supplied by Koin's viewModel delegate, which creates it lazily on first access and scopes it
     * to this activity.
     */
    private val viewModel: SejoursViewModel by viewModel()
    private lateinit var binding: HomeMessejoursAddSejourActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned before initUI and initViewModel run, because both read its
        // views.
        binding = HomeMessejoursAddSejourActivityBinding.inflate(layoutInflater).apply { setContentView(this.root) }
        initAppBar(resources.getString(R.string.importsejourcontroller_navbar_title))

        initUI()
        initViewModel()
    }

    private fun initUI() {
        // The action id is IME_NULL when the enter key is pressed, and that submits the form and
        // consumes the event. Any other action returns false, so default handling goes on.
        binding.homeMessejoursAddSejourDossierTextinput.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_NULL) {
                attemptAddSejour()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.homeMessejoursAddSejourAddButton.setOnClickListener {
            attemptAddSejour()
        }
    }

    private fun initViewModel() {
        // Bound to this activity's lifecycle. The when has no else branch, so an event not listed
        // here does nothing and leaves the loader as it is.
        viewModel.events.observe(this) {
            when (it) {
                is Pending -> showLoader(true,
                    binding.homeMessejoursAddSejourLayout,
                    binding.includeLoaderLayout.loaderLayout)
                is AddSuccess -> {
                    showLoader(false,
                        binding.homeMessejoursAddSejourLayout,
                        binding.includeLoaderLayout.loaderLayout)
                    handleSejourAdded()
                }
                is WrongCode -> {
                    showLoader(false,
                        binding.homeMessejoursAddSejourLayout,
                        binding.includeLoaderLayout.loaderLayout)
                    handleAddSejourWrongCodes()
                }
                is HttpErrorWhilePending -> {
                    showLoader(false,
                        binding.homeMessejoursAddSejourLayout,
                        binding.includeLoaderLayout.loaderLayout)
                    // Hands the raw status code to the inherited HTTP error handler.
                    handleHttpError(it.code)
                }
                is NetworkErrorWhilePending -> {
                    showLoader(false,
                        binding.homeMessejoursAddSejourLayout,
                        binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }
    }

    private fun attemptAddSejour() {
        var cancel = false
        var focusView: View? = null

        // Clears old errors first, so a field fixed since the last attempt loses its message.
        binding.homeMessejoursAddSejourNomTextinputLayout.error = null
        binding.homeMessejoursAddSejourDossierTextinputLayout.error = null

        val nomSejour = binding.homeMessejoursAddSejourNomTextinput.text.toString()
        val codeSejour = binding.homeMessejoursAddSejourDossierTextinput.text.toString()

        if (TextUtils.isEmpty(nomSejour)){
            binding.homeMessejoursAddSejourNomTextinputLayout.error = getString(R.string.error_champ_obligatoire)
            focusView = binding.homeMessejoursAddSejourNomTextinputLayout
            cancel = true
        }
        // Checked after the name, so the later field wins the focus: with both fields empty, both
        // errors show and focus goes to the code field.
        if (TextUtils.isEmpty(codeSejour)){
            binding.homeMessejoursAddSejourDossierTextinputLayout.error = getString(R.string.error_champ_obligatoire)
            focusView = binding.homeMessejoursAddSejourDossierTextinputLayout
            cancel = true
        }
        if (cancel){
            focusView?.requestFocus()
        }else{
            // Both fields are named because either of them may hold the keyboard's focus.
            closeSoftwareKeyboard(binding.homeMessejoursAddSejourNomTextinput)
            closeSoftwareKeyboard(binding.homeMessejoursAddSejourDossierTextinput)
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Aide", "Btn_sejour_ajouter", null, null)
            // Reached only when both strings have non-zero length; the text is not trimmed, so a
            // value of spaces passes the check.
            viewModel.ajouterMonSejour(nomSejour, codeSejour)
        }
    }

    override fun handleNetworkError() {
        // Shown on the root layout so the message appears on this screen, and the failure is also
        // logged to analytics under the same category.
        NotificationHelper.displayNotification(this, binding.homeMessejoursAddSejourLayout, R.string.error_network_ko)
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.ERROR_EVENT,
            "Aide",
            "Connection problem",
            null,
            null
        )
    }

    override fun handleServerError() {
        // Uses the general network-error string and logs an unavailable-service analytics error.
        NotificationHelper.displayNotification(this, binding.homeMessejoursAddSejourLayout, R.string.general_erreur_reseau)
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.ERROR_EVENT,
            "Aide",
            "Service temporarily unavailable",
            null,
            null
        )
    }

    private fun handleAddSejourWrongCodes() {
        showLoader(
            false,
            binding.homeMessejoursAddSejourLayout,
            binding.includeLoaderLayout.loaderLayout
        )
        // Tells the user the code matched no known sejour.
        NotificationHelper.displayNotification(this, binding.homeMessejoursAddSejourLayout, R.string.api_message_sejour_inconnu)
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.ERROR_EVENT,
            "Aide",
            "Wrong code",
            null,
            null
        )
    }

    private fun handleSejourAdded() {
        // The blocking notification waits for the OK tap, and only then does the callback navigate
        // to HomeActivity.
        NotificationHelper.displayBlockingNotification(this, binding.homeMessejoursAddSejourLayout,
            R.string.api_message_sejour_ajoutersuccess, R.string.general_ok) {
            HomeActivity.slideStartHomeActivityWithOption(this, false, false, true, false)
        }
    }

}
