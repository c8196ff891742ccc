/*
 * Shows a screen where the user can request a password reset for an identifier passed in through
 * the launch bundle. onCreate inflates the layout first, then subscribes to the view model's
 * events and pre-fills the form; if the intent has no extras, it sends the user home instead.
 * Submitting from the button or the Enter key checks that the field is not empty, shows the loader
 * and calls viewModel.forgotPassword. Each event the view model emits is routed to a handler that
 * updates the loader and shows a notification or a confirmation dialog. Every one of these steps
 * reads binding, so all of them depend on onCreate having taken the extras branch.
 */
package com.solvevan.coolncamp.views.login

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.LoginForgotPasswordActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordActivity : AbstractCoolnCampActivity() {
    /**
     * Assigned only in onCreate, and only when the intent carries extras; every handler below
     * reads it.
     */
    private lateinit var binding : LoginForgotPasswordActivityBinding

    // Koin DI
    private val viewModel: ForgotPasswordViewModel by viewModel()

    companion object {
        // Bundle key shared by the launcher below and by onCreate, so both sides must use this
        // same constant.
        private const val EXTRA_IDENTIFIER = "identifier"
        // Opens this screen with the given identifier pre-filled in the form, passed as a string
        // extra.
        fun slideStartForgotPasswordActivity(activity: Activity, email: String) {
            val bundle = Bundle()
            bundle.putString(EXTRA_IDENTIFIER, email)

            NavigationHelper.slideStartActivity(activity, ForgotPasswordActivity::class.java, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before any click, because attemptSendForgetPassword logs through it.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // If extras exist but lack the key, the screen still opens with an empty field. If there
        // are no extras at all, the layout is never inflated.
        intent.extras?.let {
            val email = it.getString(EXTRA_IDENTIFIER) ?: ""
            binding = LoginForgotPasswordActivityBinding.inflate(layoutInflater)
            setContentView(binding.root)
            initAppBar(resources.getString(R.string.lostpasswordcontroller_navbar_title))
            setupViewModel() // Requires the layout inflated before
            initUI(email) // Requires the layout inflated before
        } ?: run {
            // binding stays uninitialized on this path, so no code here may touch it.
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI(email: String) {
        // Form
        with (binding.loginForgotPwdEmailTextinput) {
            setText(email)
            // IME_NULL is the action id reported for the Enter key; returning true consumes it,
            // and any other action falls through to default handling.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_NULL -> {
                        attemptSendForgetPassword()
                        true
                    }
                    else -> false
                }
            }
        }
        binding.loginForgotPasswordEnvoyerButton.setOnClickListener { attemptSendForgetPassword() }
    }

    private fun setupViewModel() {
        // Registered with this activity as lifecycle owner, so events arrive only while the
        // activity is active.
        viewModel.events.observe(this) {
            when (it) {
                is Pending -> {
                    showLoader(true, binding.forgotPasswordLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is ForgotPasswordViewModel.UserDeletionPending -> {
                    handleUserDeletePendingError()
                }
                is Success -> {
                    handleForgotPasswordReqSent()
                }
                is ForgotPasswordViewModel.UserUnknownError -> {
                    handleUserUnknownError()
                }
                is HttpErrorWhilePending, NetworkErrorWhilePending -> {
                    handleNetworkError()
                }
                is ForgotPasswordViewModel.ServerError -> {
                    handleServerError()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar up arrow acts like back, and the call still falls through to super.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /******
     ** LOGIC
     */
    /**
     * Attempts to send a forgotten password request for the identifier in the form.
     * If the field is empty, the error is presented and no request is made.
     */
    private fun attemptSendForgetPassword() {
        // Firebase Analytics
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Auth", "Btn_Valider", null, null)

        // Reset errors.
        val emailEditText = binding.loginForgotPwdEmailTextinput
        emailEditText.error = null

        // Store values at the time of the request attempt.
        val email = emailEditText.text.toString()

        // Holds the first invalid field; if it is still null after the checks, the form may be
        // sent.
        var focusView: View? = null

        // Email check
        if (TextUtils.isEmpty(email)) {
            emailEditText.error = getString(R.string.error_champ_obligatoire)
            focusView = emailEditText
        }

        // Error back in view
        if (focusView != null) {
            focusView.requestFocus()
        } else {
            emailEditText.closeSoftwareKeyboard()
            binding.includeLoaderLayout.loaderText.text = getString(R.string.request_processing)
            // The loader is shown here and again on the Pending event, which the view model emits
            // right away.
            showLoader(true, binding.forgotPasswordLayout, binding.includeLoaderLayout.loaderLayout)
            viewModel.forgotPassword(email)
        }
    }

    /**
     * Handles the event produced by HTTP 400: hides the loader, shows the notice and logs an error
     * event.
     */
    private fun handleUserUnknownError() {
        showLoader(false, binding.forgotPasswordLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(baseContext, binding.forgotPasswordLayout, R.string.api_message_pertemotdepasse_inconnu)
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.ERROR_EVENT, "Auth", "Unknown user", null, null)
    }

    /**
     * Handles the event produced by HTTP 403; unlike the unknown-user case, it logs no analytics
     * event.
     */
    private fun handleUserDeletePendingError() {
        showLoader(false, binding.forgotPasswordLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(baseContext, binding.forgotPasswordLayout, R.string.api_message_suppression_en_cours)
    }

    private fun handleForgotPasswordReqSent() {
        showLoader(false, binding.forgotPasswordLayout, binding.includeLoaderLayout.loaderLayout)
        // The message uses the field's current text, which may differ from the pre-filled email.
        // Pressing OK returns to the previous screen.
        MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setMessage(getString(R.string.api_message_lostpassword_demandeenvoyee, binding.loginForgotPwdEmailTextinput.text.toString()))
            .setPositiveButton(R.string.general_ok) { _, _ ->
                onBackPressed()
            }
            .also {
                // Avoids showing a dialog over an activity that is already closing.
                if (!isFinishing)
                    it.show()
            }
    }
}
