/*
 * Runs the account-deletion screen: a button asks for confirmation in a dialog, and only the
 * positive choice sends the typed password and the OneSignal user id to
 * ProfilViewModel.suppressionCompte. The outcome comes back through the view model's events
 * LiveData, which is observed once in onCreate. Pending shows the loader over the form, and every
 * other handled event hides it first and then reacts. A success dialog logs the user out when it
 * is dismissed, a wrong password gets its own dialog, and HTTP or network failures go to the error
 * handlers.
 */
package com.solvevan.coolncamp.views.home.profil

import android.content.Context
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.onesignal.OneSignal
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.SuppressionCompteActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SuppressionCompteActivity : AbstractCoolnCampActivity() {

    companion object {
        fun slideStartSuppressionCompteActivity(context: Context) {
            NavigationHelper.slideStartActivity(context, SuppressionCompteActivity::class.java)
        }
    }

    private lateinit var binding: SuppressionCompteActivityBinding
    private val authHelper: AuthHelper by inject()
    /**
     * Koin supplies the view model scoped to this activity, so the observer and the click handler
     * use the same instance.
     */
    private val viewModel: ProfilViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initUI must come first because it assigns the lateinit binding, which the event observer
        // reads.
        initUI()
        initViewModel()
    }

    private fun initUI() {
        binding = SuppressionCompteActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(resources.getString(R.string.account_deletion_titre))
        // Nothing is sent on the button click itself; the request starts only from the dialog's
        // positive button, and the empty negative handler just closes the dialog.
        binding.suppressionCompteButton.setOnClickListener {
            val dialog = MaterialAlertDialogBuilder(
                this,
                R.style.SuppressionThemeOverlay_MaterialComponents_MaterialAlertDialog
            )
                .setTitle(R.string.account_deletion_titre)
                .setMessage(R.string.account_deletion_confirm_description)
                .setNegativeButton(R.string.account_deletion_cancel) { _, _ ->
                }
                .setPositiveButton(R.string.account_deletion_ok) { _, _ ->
                    val pwd = binding.suppressionComptePasswordTextinput.text.toString()
                    // getDeviceState can return null, for example before OneSignal is ready, so
                    // playerId may be null and is passed on unchanged.
                    val deviceState = OneSignal.getDeviceState()
                    val playerId = deviceState?.userId
                    viewModel.suppressionCompte(pwd, playerId)
                }
            // The dialog is shown only while the activity is not finishing, so no window is
            // attached to a screen that is closing.
            if (!isFinishing) {
                dialog.show()
            }
        }
    }

    private fun initViewModel() {
        // Observing with this activity as owner delivers events only while it is active and stops
        // them when it is destroyed.
        viewModel.events.observe(this) { event ->
            when (event) {
                is Pending -> this.showLoader(true, binding.suppressionCompteLayout, binding.includeLoaderLayout.loaderLayout)

                is ProfilViewModel.SuppressionCompteSuccess -> {
                    this.showLoader(false, binding.suppressionCompteLayout, binding.includeLoaderLayout.loaderLayout)
                    handleSuppressionCompteSuccess()
                }
                is ProfilViewModel.SuppressionCompteWrongPassword -> {
                    this.showLoader(false, binding.suppressionCompteLayout, binding.includeLoaderLayout.loaderLayout)
                    handleSuppressionCompteWrongPassword()
                }

                is HttpErrorWhilePending -> {
                    this.showLoader(false, binding.suppressionCompteLayout, binding.includeLoaderLayout.loaderLayout)
                    // The HTTP status code goes to the inherited handler, which decides what to
                    // show.
                    handleHttpError(event.code)
                }
                is NetworkErrorWhilePending -> {
                    this.showLoader(false, binding.suppressionCompteLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }
    }

    private fun handleSuppressionCompteWrongPassword() {
        // This dialog has no buttons and leaves the password field as typed, so the user can
        // dismiss it and try again.
        val dialog = MaterialAlertDialogBuilder(
            this,
            R.style.ThemeOverlay_App_MaterialAlertDialog
        )
            .setTitle(getString(R.string.account_deletion_titre))
            .setMessage(getString(R.string.account_deletion_bad_password))
        if (!isFinishing) {
            dialog.show()
        }
    }

    private fun handleSuppressionCompteSuccess() {
        val dialog = MaterialAlertDialogBuilder(
            this,
            R.style.ThemeOverlay_App_MaterialAlertDialog
        )
            .setTitle(getString(R.string.account_deletion_titre))
            .setMessage(getString(R.string.account_deletion_confirmed))

        // Logout runs on any dismissal, whether by back press or by touching outside, since the
        // dialog offers no button.
        dialog.setOnDismissListener {
            authHelper.doLogout()
        }
        if (!isFinishing) {
            dialog.show()
        }
    }

    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.suppressionCompteLayout, R.string.error_network_ko)
    }

    override fun handleServerError() {
        // The server error message is shown as a notification anchored to the main layout, the
        // same way as the network error.
        NotificationHelper.displayNotification(this, binding.suppressionCompteLayout, R.string.general_erreur_reseau)
    }
}
