/*
 * Shows a form for an individual's last name, first name and birth date, opening blank to create
 * one or prefilled from a JSON extra to edit one. The companion helper serializes the individual
 * into the launch bundle, and onCreate parses it back before building the UI, subscribing to
 * view-model events and filling the fields. Saving validates the form locally, then asks
 * ProfilViewModel to add or update. Its events toggle the loader, and a success event ends the
 * screen with RESULT_OK. Back ends it with RESULT_CANCELED.
 */
package com.solvevan.coolncamp.views.home.profil

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.IndividuMoteurResa
import com.solvevan.coolncamp.databinding.IndividuMoteurResaCoordonneesActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.getDatePickerDialogSpinner
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.joda.time.LocalDate

class IndividuMoteurResaCoordonneesActivity : AbstractCoolnCampActivity() {

    private lateinit var binding: IndividuMoteurResaCoordonneesActivityBinding

    /**
     * Null means creation mode, as isCreation checks. It is set only in onCreate from the JSON
     * extra.
     */
    private var individuMoteurResa: IndividuMoteurResa? = null
    /**
     * Holds the date chosen in the picker or loaded from the record. Validation and the payload
     * rely on this value, not on parsing the text field.
     */
    private var currentDateDeNaissance: LocalDate? = null

    private val viewModel: ProfilViewModel by viewModel()

    companion object {
        val TAG: String = IndividuMoteurResaCoordonneesActivity::class.java.simpleName
        const val EXTRA_INDIVIDU_JSON = "individuJSON"

        // The JSON extra is added only when individu is non-null, so passing null opens the screen
        // in creation mode.
        fun slideStartActiviteIndividuMoteurResaCoordonneesActivityForResult(
            activity: Activity,
            individu: IndividuMoteurResa?,
            launcher: ActivityResultLauncher<Intent>
        ) {
            val bundle = Bundle()
            if (individu != null) {
                bundle.putString(EXTRA_INDIVIDU_JSON, JsonHelper.toJson(individu))
            }
            NavigationHelper.slideStartActivityForResult(
                activity,
                IndividuMoteurResaCoordonneesActivity::class.java,
                launcher,
                bundle
            )
        }
    }

    //-- LIFE -------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without any extras the screen goes home without inflating the binding. Because binding
        // is lateinit, nothing in that branch may touch it.
        if (intent.extras != null) {
            intent.extras?.getString(EXTRA_INDIVIDU_JSON)?.let {
                // The non-null assertion throws if the JSON string parses to null.
                this.individuMoteurResa =
                    JsonHelper.moshi.adapter(IndividuMoteurResa::class.java).fromJson(it)!!
            }
            // initUI must run first because initViewModel and displayUI both read binding.
            initUI()
            initAppBar()
            initViewModel()
            displayUI()
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    //-- INIT -------------------------------------------------------

    private fun initViewModel() {
        // Every non-pending event hides the loader. The two success events finish with RESULT_OK,
        // while HTTP and network errors go to the inherited handlers and leave the form open for
        // another attempt.
        viewModel.events.observe(this) { event ->
            when (event) {
                is Pending -> showLoader(
                    true,
                    binding.individuCoordonneesLayout,
                    binding.includeLoaderLayout.loaderLayout
                )
                is ProfilViewModel.IndividuMoteurResaUpdated -> {
                    showLoader(
                        false,
                        binding.individuCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleFinish()
                }
                is ProfilViewModel.IndividuMoteurResaCreated -> {
                    showLoader(
                        false,
                        binding.individuCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleFinish()
                }
                is HttpErrorWhilePending -> {
                    showLoader(
                        false,
                        binding.individuCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleHttpError(event.code)
                }
                is NetworkErrorWhilePending -> {
                    showLoader(
                        false,
                        binding.individuCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleNetworkError()
                }
            }
        }
    }


    private fun isCreation(): Boolean {
        return individuMoteurResa == null
    }

    //-- UI ---------------------------------------------------------

    private fun initUI() {
        this.binding = IndividuMoteurResaCoordonneesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.individuCoordonneesEnregistrerButton.setOnClickListener {
            attemptUpdate()
        }

        binding.individuCoordonneesDateDeNaissance.setOnClickListener {
            handleInputDateNaissance()
        }
    }

    private fun handleInputDateNaissance() {
        // With no date chosen yet, the picker starts on January 1 of the year twenty years back.
        // For example, if the current year is Y, it opens at January 1 of Y minus 20.
        val dateDeNaissance =
            currentDateDeNaissance ?: LocalDate.now().minusYears(20).withDayOfMonth(1)
                .withMonthOfYear(1)
        val onDateSetListener =
            DatePickerDialog.OnDateSetListener { _, annee, mois, jour ->
                val selectedDateDeNaissance = LocalDate(annee, mois + 1, jour)
                this.currentDateDeNaissance = selectedDateDeNaissance
                binding.individuCoordonneesDateDeNaissance.setText(
                    DateHelper.formatDate(
                        selectedDateDeNaissance
                    )
                )
            }
        val datePickerDialog =
            getDatePickerDialogSpinner(this, onDateSetListener, dateDeNaissance)
        // toDate on today's LocalDate gives midnight at the start of today, so future days cannot
        // be picked. Today itself remains selectable, but attemptUpdate rejects it.
        datePickerDialog.datePicker.maxDate = LocalDate.now().toDate().time
        // Showing a dialog from an activity that is finishing would fail, so the dialog is skipped
        // in that case.
        if (!isFinishing) {
            datePickerDialog.show()
        }
    }

    private fun displayUI() {
        individuMoteurResa?.let {
            binding.individuCoordonneesNom.setText(it.nom)
            binding.individuCoordonneesPrenom.setText(it.prenom)
            // Storing the loaded date lets an edit be saved without reopening the picker.
            // Otherwise the date check would fail because currentDateDeNaissance would still be
            // null.
            it.dateNaissanceFormatted?.let {
                binding.individuCoordonneesDateDeNaissance.setText(
                    DateHelper.formatDate(it)
                )
                currentDateDeNaissance = it
            }
        }
    }


    //-- ATTEMPT ----------------------------------------------------------

    private fun attemptUpdate() {
        // Checks run on the date, then the first name, then the last name, and each failure
        // overwrites viewToFocus. The field focused is therefore the last failing one: the last
        // name if empty, otherwise the first name, otherwise the date.
        var viewToFocus: View? = null
        var cancel = false

        // Errors from a previous attempt are cleared so that only the current failures show.
        binding.individuCoordonneesNomLayout.error = null
        binding.individuCoordonneesPrenomLayout.error = null
        binding.individuCoordonneesDateDeNaissanceLayout.error = null
        val nom = this.binding.individuCoordonneesNom.text.toString()
        val prenom = this.binding.individuCoordonneesPrenom.text.toString()
        val strDate = this.binding.individuCoordonneesDateDeNaissance.text.toString()
        // Both conditions must hold to pass, a chosen date and non-empty text. A date equal to
        // today falls into the next branch and is reported as being in the future.
        if (currentDateDeNaissance == null || strDate.isEmpty()) {
            binding.individuCoordonneesDateDeNaissanceLayout.error =
                getString(R.string.error_champ_obligatoire)
            viewToFocus = binding.individuCoordonneesDateDeNaissanceLayout
            cancel = true
        } else if (currentDateDeNaissance!!.isAfter(LocalDate.now()) || currentDateDeNaissance!!.isEqual(
                LocalDate.now()
            )
        ) {
            binding.individuCoordonneesDateDeNaissanceLayout.error =
                getString(R.string.error_date_dans_le_futur)
            viewToFocus = binding.individuCoordonneesDateDeNaissanceLayout
            cancel = true
        }

        if (TextUtils.isEmpty(prenom)) {
            binding.individuCoordonneesPrenomLayout.error = getString(R.string.error_champ_obligatoire)
            viewToFocus = binding.individuCoordonneesPrenomLayout
            cancel = true
        }

        if (TextUtils.isEmpty(nom)) {
            binding.individuCoordonneesNomLayout.error = getString(R.string.error_champ_obligatoire)
            viewToFocus = binding.individuCoordonneesNomLayout
            cancel = true
        }

        if (cancel) {
            viewToFocus?.requestFocus()
        } else {
            // The keyboard is closed only on a valid submit. A failed validation leaves it open on
            // the focused field.
            binding.individuCoordonneesNom.closeSoftwareKeyboard()
            binding.individuCoordonneesPrenom.closeSoftwareKeyboard()
            // The birth date is sent as Joda's LocalDate.toString output, which is the ISO
            // year-month-day form.
            val individuMoteurResaPayload = CoolnCampService.IndividuMoteurResaPayload(
                nom,
                prenom,
                currentDateDeNaissance.toString()
            )
            if (isCreation()) {
                viewModel.addIndividuMoteurResa(individuMoteurResaPayload)
            } else {
                // In edit mode with a null id, nothing is sent, no Pending event follows and the
                // screen stays as it is.
                individuMoteurResa?.id?.let {
                    viewModel.updateIndividuMoteurResa(
                        it,
                        individuMoteurResaPayload
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        // The launching intent is returned unchanged as the result data, both here and in
        // handleFinish.
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    /**
     * Called only after IndividuMoteurResaUpdated or IndividuMoteurResaCreated, so RESULT_OK
     * always means the server call succeeded.
     */
    private fun handleFinish() {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
