/*
 * Shows a fallback screen with a slow fade-in whose retry button calls
 * authHelper.generateAnonymousUserAndGoToHome(), the same call the splash flow makes on a 401 or a
 * missing token.
 */
package com.solvevan.coolncamp.views.oups

import android.os.Bundle
import android.transition.TransitionInflater
import androidx.appcompat.app.AppCompatActivity
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.OupsActivityBinding
import com.solvevan.coolncamp.util.AuthHelper
import org.koin.android.ext.android.inject

class OupsActivity : AppCompatActivity() {

    private lateinit var binding: OupsActivityBinding
    val authHelper : AuthHelper by inject()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = OupsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val transition = TransitionInflater.from(this).inflateTransition(R.transition.fade_slow)
        window.enterTransition = transition
        // The retry makes no other check first: each tap calls the helper again, so repeated taps
        // repeat the call.
        binding.oupsButtonRetry.setOnClickListener {
            authHelper.generateAnonymousUserAndGoToHome()
        }
    }
}
