/*
 * Shows a full-screen splash in forced light mode and, two seconds after every resume, asks
 * SplashViewModel to run its startup checks. The activity only reacts to the states the view model
 * publishes. An old version opens a dialog that cannot be dismissed, and HTTP codes are handled
 * case by case. Network failures show a blocking notification whose retry reruns the checks at
 * once. The delayed start is cancelled in onPause, so leaving within the two seconds skips the
 * checks until the next resume posts them again.
 */
package com.solvevan.coolncamp.views.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.TransitionInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.SplashActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.WindowBarHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: SplashActivityBinding
    private val authHelper : AuthHelper by inject()

    private val viewModel: SplashViewModel by viewModel()
    /**
     * Bound to the main looper so the delayed initialChecks() runs on the UI thread, where it sets
     * LiveData through value.
     */
    private val splashHandler = Handler(Looper.getMainLooper())

    companion object {
        // Delay in milliseconds before the startup checks begin.
        private const val SPLASH_TIME_OUT: Long = 2000

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Default night mode is a process-wide setting, so every later screen also starts in light
        // mode, whatever the system theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        binding = SplashActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observer is registered in onCreate, before onResume posts the checks, so no state
        // they publish is missed.
        initViewModel()
        WindowBarHelper.setFullScreen(window)

        val transition = TransitionInflater.from(this).inflateTransition(R.transition.fade_slow)
        window.enterTransition = transition
    }

    private fun initViewModel() {
        // The when covers three cases only; Loading and any other state fall through and leave the
        // screen unchanged.
        viewModel.states.observe(this, { state ->
            when (state) {
                is SplashViewModel.OldVersionError -> displayVersionPopup()
                is HttpErrorWhileLoading -> handleHttpError(state.code)
                is NetworkErrorWhileLoading -> handleNetworkError()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the background repeats the whole check
        // sequence after the delay.
        launchApp()
    }

    override fun onPause() {
        // Passing null removes every pending callback on this handler, which cancels a check that
        // has not started yet.
        splashHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    private fun displayVersionPopup() {
        val builder = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
        builder.setTitle(resources.getString(R.string.general_version_update_title))
        builder.setMessage(resources.getString(R.string.general_version_update_message))
        builder.setCancelable(false)

        builder.setPositiveButton(resources.getString(R.string.general_version_update_action)) { dialog, _ ->
            dialog.dismiss()
            IntentHelper.openPlayStore(this, this.packageName)
        }
        // Skips the dialog when the activity is already finishing, since it could not be shown on
        // a window that is going away.
        if (!this.isFinishing)
            builder.show()
    }

    /**
     * Only 401 and 500 get their own handling; any other status, such as 404 or 503, shows the
     * network message.
     */
    private fun handleHttpError(code: Int) =
        when (code) {
            401 -> {
                authHelper.generateAnonymousUserAndGoToHome()
            }
            500 -> handleServerError()
            else -> handleNetworkError()
        }

    private fun launchApp() {
        splashHandler.postDelayed(
            {
                viewModel.initialChecks()
            },
            SPLASH_TIME_OUT
        )
    }

    private fun handleNetworkError() {
        NotificationHelper.displayBlockingNotification(baseContext,
            binding.splashLayout,
            R.string.error_network_ko,
            R.string.action_reessayer){
            viewModel.initialChecks()
        }
    }

    private fun handleServerError() {
        NotificationHelper.displayBlockingNotification(baseContext,
            binding.splashLayout,
            R.string.general_erreur_reseau,
            R.string.action_reessayer){
            viewModel.initialChecks()
        }
    }
}
