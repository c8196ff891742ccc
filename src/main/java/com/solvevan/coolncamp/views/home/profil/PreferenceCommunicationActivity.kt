/*
 * Shows the user's newsletter preference as a switch and sends changes to it through
 * ProfilViewModel. onCreate inflates the layout and then subscribes to two LiveData streams:
 * states, for loading the profile, and events, for the subscribe and unsubscribe requests. Each
 * observer shows or hides the loader and then calls a handler. The switch listener is attached
 * only after the profile arrives, so setting the stored value does not send an update. When an
 * update fails, the switch is flipped back with its listener detached, so no second request goes
 * out.
 */
package com.solvevan.coolncamp.views.home.profil

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.databinding.ProfilPreferenceCommunicationActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activity that display preference communication config
 */
class PreferenceCommunicationActivity : AbstractCoolnCampActivity() {

    /**
     * Resolved lazily by Koin and scoped to this activity, so the same instance serves both
     * observers and the click handlers.
     */
    private val viewModel : ProfilViewModel by viewModel()
    /**
     * Assigned in initUI, so it must run before initViewModel, whose observers and handlers all
     * read it.
     */
    private lateinit var binding : ProfilPreferenceCommunicationActivityBinding

    companion object{
        /**
         * Opens this screen through NavigationHelper's slide transition rather than a plain
         * startActivity.
         */
        fun slideStartPreferenceCommunicationActivity(context : Context){
            NavigationHelper.slideStartActivity(context,PreferenceCommunicationActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: the binding has to exist before any observer can fire and touch the
        // views.
        initUI()
        initViewModel()
    }

    private fun initUI() {
        binding = ProfilPreferenceCommunicationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar(resources.getString(R.string.profil_preferencecommunication))
    }

    private fun initViewModel() {

        // Each branch hides the loader before handling its result, so the layout is usable again
        // after success or failure.
        viewModel.states.observe(this, Observer {

            if (it is Loading) {
                showLoader(true, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
            }

            if (it is ProfilViewModel.ProfileLoaded) {
                showLoader(false, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                handleProfilLoaded(it.profile)
            }

            if (it is HttpErrorWhileLoading) {
                showLoader(false, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                handleHttpError(it.code)
            }

            if (it is NetworkErrorWhileLoading) {
                showLoader(false, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                handleNetworkError()
            }

        })

        // Handles the outcome of the updateNewsletter calls made from the switch listener.
        viewModel.events.observe(this, Observer {
            if (it is Pending) {
                showLoader(true, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
            }

            if (it is ProfilViewModel.SubcribeNewsletterSuccess) {
                showLoader(false, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                handleNewsletterSubscribed()
            }

            if (it is ProfilViewModel.UnsubcribeNewsletterSuccess) {
                showLoader(false, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                handleNewsletterUnsubscribed()
            }

            // Both failure branches undo the switch first, because it already shows the value the
            // server rejected.
            if (it is HttpErrorWhilePending) {
                showLoader(false, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                revertNewsletterSwitch()
                handleHttpError(it.code)
            }

            if (it is NetworkErrorWhilePending) {
                showLoader(false, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                revertNewsletterSwitch()
                handleNetworkError()
            }

        })

        // Started only after both observers are registered, so the state changes this call
        // triggers are received.
        viewModel.retrieveProfil()
    }

    /**
     * Sets isChecked before attaching the listener, so loading the profile does not call
     * updateNewsletter. Tapping the row toggles the switch, which then fires the same listener.
     * Each later ProfileLoaded replaces both listeners rather than adding more.
     */
    private fun handleProfilLoaded(profil: UserProfile) {

        // Init switch button
        binding.profilPreferenceCommunicationNewslettersSwitch.isChecked = profil.abonnementNewsletter

        // Detect click on "Newsletter" element
        binding.profilPreferenceCommunicationNewlettersLayout.setOnClickListener {

            // Forward click to switch button
            binding.profilPreferenceCommunicationNewslettersSwitch.isChecked = !binding.profilPreferenceCommunicationNewslettersSwitch.isChecked
        }

        // Detect check state change on switch button
        binding.profilPreferenceCommunicationNewslettersSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateNewsletter(isChecked)
        }
    }

    /**
     * Restores the switch to its previous value without sending another update.
     */
    private fun revertNewsletterSwitch() {
        val newsletterSwitch = binding.profilPreferenceCommunicationNewslettersSwitch
        // Detached first, otherwise the flip below would call updateNewsletter again with the old
        // value.
        newsletterSwitch.setOnCheckedChangeListener(null)
        // Inverts the current state. This assumes the switch still holds the value from the failed
        // request, for example true after a failed subscribe becomes false.
        newsletterSwitch.isChecked = !newsletterSwitch.isChecked
        // Reattaches a listener equivalent to the one in handleProfilLoaded, so later taps send
        // updates again.
        newsletterSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateNewsletter(isChecked)
        }
    }

    private fun handleNewsletterSubscribed() {
        NotificationHelper.displayNotification(this, binding.profilPreferenceCommunicationLayout, R.string.newsletterSubscribed)
    }

    private fun handleNewsletterUnsubscribed() {
        NotificationHelper.displayNotification(this, binding.profilPreferenceCommunicationLayout, R.string.newsletterUnsubscribed)
    }

    /**
     * Reports a network failure in the layout through NotificationHelper and is called from both
     * network-error branches.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.profilPreferenceCommunicationLayout, R.string.error_network_ko)
    }

    /**
     * Shows the general error message through the same notification path.
     */
    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.profilPreferenceCommunicationLayout, R.string.general_erreur_reseau)
    }
}
