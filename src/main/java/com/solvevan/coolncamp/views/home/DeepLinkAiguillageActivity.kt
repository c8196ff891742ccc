/*
 * Routes incoming VIEW deep links to a promo-code action. onCreate and onNewIntent both pass the
 * intent to handleIntent, which reads the "action" query parameter. For "decouverte" it hands the
 * "code" parameter to HotesViewModel.ajouterMaPromo. The view model's AddSuccess event then opens
 * the host promos screen through HomeActivity.
 */
package com.solvevan.coolncamp.views.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class DeepLinkAiguillageActivity : AbstractCoolnCampActivity() {
    private val hotesViewModel by viewModel<HotesViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observation starts before the first intent is handled, so the event produced by that
        // link has a listener.
        initViewModel()
        // Skipped when the activity is recreated from saved state, so the same link does not add
        // the promo a second time.
        if (savedInstanceState == null) handleIntent(intent)
    }

    private fun initViewModel() {
        hotesViewModel.events.observe(this,
            {
                when (it) {
                    is HotesViewModel.AddSuccess -> handlePromoAdded()
                }
            })
    }

    private fun handlePromoAdded() {
        HomeActivity.openHotePromos(this)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        val action = intent.action
        val data = intent.data
        if ("android.intent.action.VIEW" == action && data != null) {
            openDeepLinkIntent(data)
        }
    }

    private fun openDeepLinkIntent(appLinkData: Uri) {
        val action = appLinkData.getQueryParameter("action")
        when (action) {
            "decouverte" -> handleDeeplinkDecouverte(appLinkData)
        }
    }

    private fun handleDeeplinkDecouverte(appLinkData: Uri) {
        val code = appLinkData.getQueryParameter("code")
        // A link without a "code" parameter does nothing.
        code?.let {
            hotesViewModel.ajouterMaPromo(it)
        }
    }
}
