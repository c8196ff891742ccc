/*
 * Shows an editing form for a Referent's last name, first name and phone, then returns the edited
 * values to the caller as an activity result. The caller starts it through the companion helper,
 * which puts the existing Referent as JSON under EXTRA_REFERENT_JSON. onCreate decodes that extra
 * into referent before initUI builds the form, so the binding and referent both exist before any
 * listener fires. Confirming requires all three fields and sends the new Referent back as JSON
 * under the same key with RESULT_OK. Cancel or back returns RESULT_CANCELED.
 */
package com.solvevan.coolncamp.views.animations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Referent
import com.solvevan.coolncamp.databinding.ReservationAnimationReferentBinding
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

class ActiviteAnimationReferentActivity : AbstractCoolnCampActivity() {
    private lateinit var binding: ReservationAnimationReferentBinding
    private lateinit var referent: Referent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the JSON extra there is nothing to edit, so the screen goes home and initUI
        // never runs, leaving binding uninitialized.
        if (intent.extras != null) {
            val referentJson = intent.extras?.getString(EXTRA_REFERENT_JSON)
            if (referentJson != null) {
                val jsonAdapter = JsonHelper.moshi.adapter(Referent::class.java)
                // The !! throws if the adapter decodes the string to null.
                this.referent = jsonAdapter.fromJson(referentJson)!!

                initUI()
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        // The binding is created here rather than in onCreate, so it only exists on the path where
        // a referent was decoded.
        binding =  ReservationAnimationReferentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar()

        binding.activiteReservationsReferentNom.setText(referent.nom)
        binding.activiteReservationsReferentPrenom.setText(referent.prenom)
        binding.activiteReservationsReferentPhone.setText(referent.phone)

        binding.cancelButton.setOnClickListener { onBackPressed() }
        binding.okButton.setOnClickListener { handleValidateInscriptionWithReferent() }
    }

    /**
     * An empty Intent is sent so the caller's launcher callback sees RESULT_CANCELED with no
     * referent extra.
     */
    override fun onBackPressed() {
        // on renvoi un truc vide si pas bon.
        setResult(RESULT_CANCELED, Intent())
        finish()
    }

    private fun handleValidateInscriptionWithReferent() {
        val referentNom = binding.activiteReservationsReferentNom.text.toString()
        val referentPrenom = binding.activiteReservationsReferentPrenom.text.toString()
        val referentPhone = binding.activiteReservationsReferentPhone.text.toString()

        var focusTarget: View? = null
        var error = false
        // Old errors are cleared first so that fields the user has fixed lose their stale
        // messages.
        binding.activiteReservationsReferentPhoneLayout.error = null
        binding.activiteReservationsReferentPrenomLayout.error = null
        binding.activiteReservationsReferentNomLayout.error = null
        // Checks run phone, then first name, then last name, and each failure overwrites
        // focusTarget. If phone and last name are both empty, focus goes to the last-name layout.
        // isEmpty lets a field holding only spaces pass.
        if (referentPhone.isEmpty()) {
            binding.activiteReservationsReferentPhoneLayout.error = getString(R.string.error_champ_obligatoire)
            focusTarget = binding.activiteReservationsReferentPhoneLayout
            error = true
        }
        if (referentPrenom.isEmpty()) {
            binding.activiteReservationsReferentPrenomLayout.error = getString(R.string.error_champ_obligatoire)
            focusTarget = binding.activiteReservationsReferentPrenomLayout
            error = true
        }
        if (referentNom.isEmpty()) {
            binding.activiteReservationsReferentNomLayout.error = getString(R.string.error_champ_obligatoire)
            focusTarget = binding.activiteReservationsReferentNomLayout
            error = true
        }

        if (error) {
            focusTarget?.requestFocus()
        } else {
            // The keyboard is closed from each field before the screen finishes.
            binding.activiteReservationsReferentNom.closeSoftwareKeyboard()
            binding.activiteReservationsReferentPrenom.closeSoftwareKeyboard()
            binding.activiteReservationsReferentPhone.closeSoftwareKeyboard()

            // on renvoi le referent complété
            val i = Intent()
            // A new Referent is built from the typed text and serialized under the same key used
            // for the input, so the caller reads both directions the same way.
            i.putExtra(EXTRA_REFERENT_JSON, JsonHelper.toJson(Referent(referentNom, referentPrenom, referentPhone)))
            setResult(Activity.RESULT_OK, i)
            finish()
        }
    }

    companion object {
        val TAG = ActiviteAnimationReferentActivity::class.java.simpleName

        /**
         * This key serves both the incoming extra and the returned result.
         */
        const val EXTRA_REFERENT_JSON = "refrentJson"

        /**
         * Naviguer vers l'activité de saisie du référent d'une réservation d'animation en considérant un objet référent
         * existant, il s'agit donc d'une opération update et non insertion.
         */
        fun slideStartActiviteAnimationReferentActivityForResultForUpdate(
            activity: Activity,
            referent: Referent,
            launcher: ActivityResultLauncher<Intent>
        ) {
            // The bundle carries the existing referent, so the form opens already filled in.
            val bundle = Bundle()

            bundle.putString(EXTRA_REFERENT_JSON, JsonHelper.toJson(referent))

            NavigationHelper.slideStartActivityForResult(
                activity, ActiviteAnimationReferentActivity::class.java, launcher, bundle
            )
        }
    }
}
