/*
 * Runs the sign-in screen. The screen prefills the identifier from the launching intent, checks it
 * locally and sends identifier and password to LoginViewModel.connexion. Two observers then drive
 * the UI. LoginViewModel events show the loader or route each failure to a handler that hides the
 * loader, shows a notification or dialog and logs an analytics error. A Success event starts the
 * profile fetch on ProfilViewModel, and its ProfileLoaded state hides the loader and opens home.
 * Login only completes after both stages have run in that order.
 */
package com.solvevan.coolncamp.views.login

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.LoginActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.WindowBarHelper
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : AppCompatActivity() {

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * Both view models are supplied by Koin and scoped to this activity. The first runs the
     * credential check, and the second loads the profile after a successful login.
     */
    private val viewModel: LoginViewModel by viewModel()
    private val profilViewModel: ProfilViewModel by viewModel()

    private lateinit var binding: LoginActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        binding = LoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowBarHelper.setFullScreen(window)

        // Observers are attached during creation, before any button can start a login, and are
        // tied to this activity's lifecycle.
        this.setupViewModel()

        // A missing intent or extra gives an empty string, leaving the field blank.
        // slideStartLoginActivityWithOption always leads here because it passes an empty bundle.
        val identifier = intent?.extras?.getString(EXTRA_IDENTIFIER) ?: ""

        initUI(identifier)
    }

    private fun initUI(identifier: String) {

        binding.loginClose.setOnClickListener { onBackPressed() }

        // Any editor action on the password field starts a normal login without resending the
        // email. Returning true marks the action as handled.
        binding.loginPasswordTextinput.setOnEditorActionListener { _, _, _ ->
            this.attemptLogin(false)
            true
        }

        binding.loginIdentifierTextinput.setText(identifier)

        binding.loginCreateAccountButton.visibility = View.VISIBLE
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.CLICK_EVENT,
            "Auth",
            "Btn_Create_Account",
            null,
            null
        )
        binding.loginCreateAccountButton.setOnClickListener {
            // When the issuer header is exactly "Sandaya", account creation opens an external URL.
            // Every other value opens the in-app creation screen.
            if (CoolnCampApplication.appIssuerHeader() == "Sandaya") {
                val url = getString(R.string.create_account_url_sandaya)
                IntentHelper.openURL(this, url)
            } else {
                CreateAccountActivity.slideStartCreateAccountActivity(this)
            }
        }

        binding.loginConnexionButton.setOnClickListener { this.attemptLogin(false) }

        binding.loginForgotPasswordButton.setOnClickListener { this.handleForgotPasswordClick() }
    }

    private fun handleForgotPasswordClick() {

        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.CLICK_EVENT,
            "Auth",
            "Btn_Mot_de_passe_oublie",
            null,
            null
        )

        // Passes the raw field text, so spaces are kept here, unlike in attemptLogin.
        val identifier = binding.loginIdentifierTextinput.text.toString()
        ForgotPasswordActivity.slideStartForgotPasswordActivity(this, identifier)
    }

    private fun setupViewModel() {
        // Maps each LoginViewModel event to a UI reaction. Events of any other type are ignored.
        this.viewModel.events.observe(
            this,
            { event ->
                if (event is Pending) {
                    showLoader(true, binding.loginLayout, binding.includeLoaderLayout.loaderLayout)
                } else if (event is Success) {
                    // The loader is deliberately left visible here. It stays up through the
                    // profile fetch and is only hidden when ProfileLoaded arrives.
                    PreferencesHelper.cleanUpAfterLogin()
                    this.profilViewModel.retrieveProfil()
                } else if (event is LoginViewModel.UserDeletionPending) {
                    this.handleUserDeletePending()
                } else if (event is LoginViewModel.WrongLoginPassword) {
                    this.handleWrongLoginPassword()
                } else if (event is LoginViewModel.EmailValidationRequired) {
                    this.handleEmailValidationRequired()
                } else if (event is LoginViewModel.ServerError) {
                    this.handleServerError()
                } else if (event is HttpErrorWhilePending || event == NetworkErrorWhilePending) {
                    showLoader(
                        false,
                        binding.loginLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    this.handleNetworkError()
                }
            }
        )
        // Second stage of login: Loading keeps the loader shown, and ProfileLoaded ends the flow.
        // Other states do nothing, so the loader stays visible.
        this.profilViewModel.states.observe(
            this,
            { state ->
                if (state is Loading) {
                    showLoader(true, binding.loginLayout, binding.includeLoaderLayout.loaderLayout)
                } else if (state is ProfilViewModel.ProfileLoaded) {
                    showLoader(false, binding.loginLayout, binding.includeLoaderLayout.loaderLayout)
                    CoolnCampApplication.goToHome()
                }
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up button behaves like back, and the item is still passed to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * resendEmail is true only when the user picks the resend button in the email-validation
     * dialog. Every other path passes false.
     */
    private fun attemptLogin(resendEmail: Boolean) {
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.CLICK_EVENT,
            "Auth",
            "Btn_Connexion",
            null,
            null
        )

        val identifier = binding.loginIdentifierTextinput
        val password = binding.loginPasswordTextinput

        // Reset errors.
        identifier.error = null
        // Clears errors from an earlier attempt so that only the current validation result is
        // shown.
        password.error = null

        // Store values at the time of the login attempt.
        val identifierStr = identifier.text.toString()
            .replace(" ", "")
        // Only space characters are removed from the identifier, so "a b@c" becomes "ab@c". The
        // password is sent exactly as typed.
        val passwordStr = password.text.toString()

        var cancel = false
        // Only an empty identifier blocks the request. An empty password still reaches the view
        // model.
        val focusView = if (identifierStr.isNullOrEmpty()) {
            identifier.error = getString(R.string.error_champ_obligatoire)
            cancel = true
            identifier
        } else null

        if (cancel) {
            focusView?.requestFocus()
        } else {
            // Both fields close the keyboard so the loader is not hidden behind it.
            binding.loginIdentifierTextinput.closeSoftwareKeyboard()
            binding.loginPasswordTextinput.closeSoftwareKeyboard()

            binding.includeLoaderLayout.loaderText.text = getString(R.string.connecting)
            showLoader(true, binding.loginLayout, binding.includeLoaderLayout.loaderLayout)
            // The result arrives asynchronously through viewModel.events, which setupViewModel
            // observes.
            this.viewModel.connexion(identifierStr, passwordStr, resendEmail)
        }
    }

    /**
     * Hides the loader and tells the user that an account deletion is in progress.
     */
    private fun handleUserDeletePending() {
        showLoader(false, binding.loginLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(
            this.baseContext,
            binding.loginLayout,
            R.string.api_message_suppression_en_cours
        )
    }

    /**
     * Hides the loader, shows the invalid email/password message and records the failure in
     * analytics.
     */
    private fun handleWrongLoginPassword() {
        showLoader(false, binding.loginLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(
            this.baseContext,
            binding.loginLayout,
            R.string.api_message_login_invalidemailpassword
        )
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.ERROR_EVENT,
            "Auth",
            "Wrong Login Password",
            null,
            null
        )
    }

    private fun handleEmailValidationRequired() {
        showLoader(false, binding.loginLayout, binding.includeLoaderLayout.loaderLayout)
        // The neutral button retries login and asks for the validation email to be resent. The
        // positive button retries without resending, for a user who says they have already
        // validated. Both reuse the current field values.
        val dialog = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setCancelable(true)
            .setTitle(R.string.general_actionrequise)
            .setMessage(R.string.api_message_creercompte_mailnotvalidated)
            .setNeutralButton(R.string.mail_validation_resend) { dialog, which ->
                this.attemptLogin(true)
            }
            .setPositiveButton(R.string.mail_validation_validated) { dialog, which ->
                this.attemptLogin(false)
            }
            .create()
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // Skips showing the dialog if the activity is already finishing, since its window may no
        // longer be usable.
        if (!this.isFinishing) { dialog.show() }

        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.ERROR_EVENT,
            "Auth",
            "Account not activated",
            null,
            null
        )
    }

    /**
     * Used for both HTTP and network failures. It hides the loader, shows the network error
     * message and logs the problem.
     */
    fun handleNetworkError() {
        showLoader(false, binding.loginLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(
            this.baseContext,
            binding.loginLayout,
            R.string.error_network_ko
        )
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.ERROR_EVENT,
            "Auth",
            "Connection problem",
            null,
            null
        )
    }

    /**
     * Same pattern as handleNetworkError, but with the generic server error message and its own
     * analytics label.
     */
    fun handleServerError() {
        showLoader(false, binding.loginLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(
            this.baseContext,
            binding.loginLayout,
            R.string.general_erreur_reseau
        )
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.ERROR_EVENT,
            "Auth",
            "Service temporarily unavailable",
            null,
            null
        )
    }

    companion object {

        private const val EXTRA_IDENTIFIER = "identifier"

        /**
         * Starts the screen with an empty bundle, so the identifier field opens blank. The flags
         * are passed unchanged to NavigationHelper.
         */
        fun slideStartLoginActivityWithOption(
            context: Context,
            activityNewTask: Boolean = false,
            clearStack: Boolean = false,
            clearTop: Boolean = false,
            noHistory: Boolean = false
        ) {
            val bundle = Bundle()
            NavigationHelper.slideStartActivity(context, LoginActivity::class.java, bundle, activityNewTask, clearStack, clearTop, noHistory)
        }

        /**
         * The email is stored under EXTRA_IDENTIFIER, and onCreate reads it back to prefill the
         * identifier field.
         */
        fun slideStartLoginActivity(activity: Activity, email: String) {
            val bundle = Bundle()
            bundle.putString(EXTRA_IDENTIFIER, email)
            NavigationHelper.slideStartActivity(activity, LoginActivity::class.java, bundle)
        }
    }
}
