/*
 * Shows a form to create or edit a favori: last name, first name, gender, birth date and language.
 * onCreate reads an optional id from the extras. Without an id the form starts empty and saving
 * creates a favori; with an id the view model loads it and the states observer fills the fields.
 * The selected language label and birth date are held in fields rather than read back from the
 * widgets, and attemptUpdate validates them before calling ajouterFavori or modifierFavori. A
 * successful create or update arrives on the events observer, which returns the saved favori as
 * JSON with RESULT_OK and finishes.
 */
package com.solvevan.coolncamp.views.home.profil

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.FavoriInscription
import com.solvevan.coolncamp.data.GenreEnum
import com.solvevan.coolncamp.databinding.FavorisCoordonneesActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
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
import com.solvevan.coolncamp.views.home.hotes.CustomArrayAdapter
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriCoordonneesActivity : AbstractCoolnCampActivity() {

    private val viewModel: ProfilViewModel by viewModel()
    /**
     * Set only when the states observer receives FavoriLoaded, so it stays null in creation mode
     * and displayUI then fills nothing.
     */
    private var favori: FavoriInscription? = null
    /**
     * A null value is what puts the screen in creation mode, through isCreation.
     */
    private var favoriId: String? = null
    /**
     * Holds the localized display label, not the language code; it changes only on a dropdown
     * click or in displayLangue, never from free typing.
     */
    private var currentLanguage: String? = null
    private lateinit var binding: FavorisCoordonneesActivityBinding
    /**
     * Holds the birth date that validation checks and that is sent; the text field only displays
     * it.
     */
    private var currentDateDeNaissance: LocalDate? = null
    private var langues: MutableList<String> = mutableListOf()
    /**
     * Override methods
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras the activity goes home without calling initUI, so binding is never
        // inflated and none of the other init steps run.
        if (intent.extras != null) {
            favoriId = intent.extras?.getString(EXTRA_FAVORI_ID)
            // The labels are sorted case-insensitively on their localized text, so the dropdown
            // order can differ between locales.
            langues = listOf<String>(
                getString(R.string.label_langue_fr),
                getString(R.string.label_langue_de),
                getString(R.string.label_langue_en),
                getString(R.string.label_langue_es),
                getString(R.string.label_langue_it),
                getString(R.string.label_langue_nl),
                getString(R.string.label_langue_pt),
                getString(R.string.label_langue_cat),
            ).sortedWith(String.CASE_INSENSITIVE_ORDER).toMutableList()
            // initUI must run first because it inflates binding, which every later step uses;
            // initViewModel runs last because it may call displayUI, which writes into the fields.
            initUI()
            initAppBar()
            initAutocomplete()
            initViewModel()
        } else {
            CoolnCampApplication.goToHome()
        }
    }
    /**
     * Init methods
     */
    private fun initViewModel() {
        // Loading shows the loader; each outcome hides it before acting. State types not listed
        // here are ignored.
        viewModel.states.observe(this) { state ->
            when (state) {
                is Loading -> showLoader(
                    true,
                    binding.favorisCoordonneesLayout,
                    binding.includeLoaderLayout.loaderLayout
                )
                is ProfilViewModel.FavoriLoaded -> {
                    showLoader(
                        false,
                        binding.favorisCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    // The favori is stored before displayUI because displayUI reads this field.
                    this.favori = state.favori
                    displayUI()
                }
                is HttpErrorWhileLoading -> {
                    showLoader(
                        false,
                        binding.favorisCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(
                        false,
                        binding.favorisCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleNetworkError()
                }
            }
        }
        // Events carry the results of save requests, while states carry the result of the initial
        // load.
        viewModel.events.observe(this) { event ->
            when (event) {
                is Pending -> showLoader(
                    true,
                    binding.favorisCoordonneesLayout,
                    binding.includeLoaderLayout.loaderLayout
                )
                is ProfilViewModel.FavoriCreated -> {
                    showLoader(
                        false,
                        binding.favorisCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    // Both create and update end the same way, using the favori carried by the
                    // event rather than the one built from the form.
                    handleFinish(event.favori)
                }
                is ProfilViewModel.FavoriUpdated -> {
                    showLoader(
                        false,
                        binding.favorisCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleFinish(event.favori)
                }
                is HttpErrorWhilePending -> {
                    showLoader(
                        false,
                        binding.favorisCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleHttpError(event.code)
                }
                is NetworkErrorWhilePending -> {
                    showLoader(
                        false,
                        binding.favorisCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleNetworkError()
                }
            }
        }

        // We only want to load the favori if it exists
        if (isCreation()) {
            // In creation mode favori is null, so this leaves every field empty.
            displayUI()
        } else {
            // We load the favori
            this.favoriId?.let { viewModel.getFavori(it) }
        }
    }
    private fun isCreation(): Boolean {
        // The id extra decides the mode for the whole screen; the save path relies on this staying
        // consistent with favoriId.
        return this.favoriId == null
    }
    private fun initUI() {
        // Every other method reaches views through this binding, so it must be set before them.
        binding = FavorisCoordonneesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Initialize the button
        binding.favorisCoordonneesEnregistrerButton.setOnClickListener {
            attemptUpdate()
        }
        // Initialize the date field
        binding.favorisCoordonneesDateDeNaissance.setOnClickListener {
            handleInputDateNaissance()
        }
    }
    private fun handleInputDateNaissance() {
        // Start the date picker on January 1st twenty years ago, or on the current birth date if any
        var initialDate = LocalDate.now().minusYears(20).withDayOfMonth(1).withMonthOfYear(1)
        if (currentDateDeNaissance != null) {
            initialDate = currentDateDeNaissance as LocalDate
        }
        // We attach a listener to the date picker dialog
        val listener: DatePickerDialog.OnDateSetListener =
            DatePickerDialog.OnDateSetListener { _, year, month, day ->
                // We build the selected date (the picker's month is zero-based)
                val date = LocalDate(year, month + 1, day)
                // We update the birth date field
                currentDateDeNaissance = date
                // Only the text is formatted; the LocalDate stored above is what gets validated
                // and sent.
                binding.favorisCoordonneesDateDeNaissance.setText(DateHelper.formatDate(date))
            }
        // We create the date picker dialog
        val datePickerDialog =
            getDatePickerDialogSpinner(this, listener, initialDate)
        // We define the maximum date that can be selected
        datePickerDialog.datePicker.maxDate = LocalDate.now().toDate().time
        // Display the input dialog
        if (!isFinishing)
            // The dialog is not shown once the activity is finishing, which avoids attaching a
            // window to a closing activity.
            datePickerDialog.show()
    }
    private fun initAutocomplete() {
        val adapter = CustomArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, langues)
        binding.favorisCoordonneesLangueAutocomplete.setAdapter(adapter)
        // When the field loses focus, its text is reset to the last clicked label, or cleared if
        // none. Typed text that was never picked from the list is discarded and never counts as a
        // language.
        binding.favorisCoordonneesLangueAutocomplete.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (!hasFocus) {
                    // If the user has not selected a language, then the input text is empty.
                    if (currentLanguage == null) {
                        binding.favorisCoordonneesLangueAutocomplete.setText("", false)
                    } else {
                        // If the user has selected a language, then the input text is the selected language.
                        currentLanguage?.let {
                            binding.favorisCoordonneesLangueAutocomplete.setText(currentLanguage, false)
                        }
                    }
                }
            }
        // The clicked row's text becomes the selected label; the cast assumes the adapter's rows
        // are AppCompatTextView instances.
        binding.favorisCoordonneesLangueAutocomplete.onItemClickListener = OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            currentLanguage =
                (view as AppCompatTextView).text.toString()
        }
    }
    /**
     * This only writes values into the widgets and does nothing when favori is null.
     */
    private fun displayUI() {
        // we fill the fields
        favori?.let {
            binding.favorisCoordonneesNom.setText(it.nom)
            binding.favorisCoordonneesPrenom.setText(it.prenom)
            // we display the gender
            when (it.sexe) {
                // Any value other than F or M, null included, selects the neutral button.
                GenreEnum.F -> binding.favorisCoordonneesGenreGroup.check(R.id.genre_femme)
                GenreEnum.M -> binding.favorisCoordonneesGenreGroup.check(R.id.genre_homme)
                else -> binding.favorisCoordonneesGenreGroup.check(R.id.genre_neutre)
            }
            // we display the birth date
            it.dateNaissanceFormatted?.let { date ->
                binding.favorisCoordonneesDateDeNaissance.setText(DateHelper.formatDate(date))
                // The loaded date is also stored, so saving without reopening the picker keeps it.
                currentDateDeNaissance = date
            }
            // We select the language
            it.langue?.let { lang ->
                displayLangue(lang)
            }
        }
    }
    private fun displayLangue(lang: String) {
        // This maps a stored code to its localized label; for example "DE" gives the
        // label_langue_de string. An unknown code leaves currentLanguage as it was, so the field
        // keeps its previous text.
        when (lang) {
            "FR" -> currentLanguage = getString(R.string.label_langue_fr)
            "DE" -> currentLanguage = getString(R.string.label_langue_de)
            "EN" -> currentLanguage = getString(R.string.label_langue_en)
            "ES" -> currentLanguage = getString(R.string.label_langue_es)
            "IT" -> currentLanguage = getString(R.string.label_langue_it)
            "NL" -> currentLanguage = getString(R.string.label_langue_nl)
            "PT" -> currentLanguage = getString(R.string.label_langue_pt)
            "CAT" -> currentLanguage = getString(R.string.label_langue_cat)
        }
        currentLanguage?.let {
            binding.favorisCoordonneesLangueAutocomplete.setText(it, false)
        }
    }
    private fun getLanguageFromLabel(label: String?): String? {
        // This is the reverse of displayLangue. A null or unrecognized label gives null, which
        // attemptUpdate reports as a missing language.
        return when (label) {
            getString(R.string.label_langue_fr) -> "FR"
            getString(R.string.label_langue_de) -> "DE"
            getString(R.string.label_langue_en) -> "EN"
            getString(R.string.label_langue_es) -> "ES"
            getString(R.string.label_langue_it) -> "IT"
            getString(R.string.label_langue_nl) -> "NL"
            getString(R.string.label_langue_pt) -> "PT"
            getString(R.string.label_langue_cat) -> "CAT"
            else -> null
        }
    }
    /**
     * Cancel the creation or the update
     */
    override fun onBackPressed() {
        // The launching intent is passed back unchanged along with the cancel result.
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }
    /**
     * Validate then send the new/updated favori
     */
    private fun attemptUpdate() {
        // Errors from an earlier attempt are cleared first so that only the current problems are
        // shown.
        binding.favorisCoordonneesLangueAutocompleteLayout.error = null
        binding.favorisCoordonneesDateDeNaissanceLayout.error = null
        binding.favorisCoordonneesPrenomLayout.error = null
        binding.favorisCoordonneesNomLayout.error = null
        // nom
        val nom = binding.favorisCoordonneesNom.text.toString()
        // prenom
        val prenom = binding.favorisCoordonneesPrenom.text.toString()
        // genre
        val genre = when (binding.favorisCoordonneesGenreGroup.checkedButtonId) {
            // Any other checked id, including none at all, maps to GenreEnum.I.
            R.id.genre_femme -> GenreEnum.F
            R.id.genre_homme -> GenreEnum.M
            else -> GenreEnum.I
        }
        // date de naissance
        val dateDeNaissance = binding.favorisCoordonneesDateDeNaissance.text.toString()
        // langue
        val lang = getLanguageFromLabel(currentLanguage)
        // The checks run in the order language, birth date, first name, last name, and each
        // failure overwrites focus. Focus therefore lands on the last failing check in that order;
        // for example, an empty last name together with a missing language focuses the last-name
        // layout.
        var focus: View? = null
        // Checking the language and the birth date
        var cancel = false
        // lang comes from currentLanguage and not from the visible text, so only a label picked
        // from the list passes.
        if (lang.isNullOrEmpty() || lang == getString(R.string.label_langue_hint)) {
            binding.favorisCoordonneesLangueAutocompleteLayout.error =
                this.getString(R.string.error_champ_obligatoire)
            focus = binding.favorisCoordonneesLangueAutocompleteLayout
            cancel = true
        }

        // We check if the currentDateDeNaissance is null or empty
        if (currentDateDeNaissance == null || dateDeNaissance.isEmpty()) {
            binding.favorisCoordonneesDateDeNaissanceLayout.error =
                this.getString(R.string.error_champ_obligatoire)
            focus = binding.favorisCoordonneesDateDeNaissanceLayout
            cancel = true
        } else {
            // A birth date of today and one in the future both get the future-date error, so only
            // dates strictly before today pass.
            when {
                currentDateDeNaissance!!.isAfter(LocalDate.now()) -> {
                    // We check if the date is after the current date
                    binding.favorisCoordonneesDateDeNaissanceLayout.error =
                        this.getString(R.string.error_date_dans_le_futur)
                    focus = binding.favorisCoordonneesDateDeNaissanceLayout
                    cancel = true
                }
                currentDateDeNaissance!!.isEqual(LocalDate.now()) -> {
                    binding.favorisCoordonneesDateDeNaissanceLayout.error =
                        this.getString(R.string.error_date_dans_le_futur)
                    focus = binding.favorisCoordonneesDateDeNaissanceLayout
                    cancel = true
                }
            }
        }

        // Checking mandatory fields
        if (TextUtils.isEmpty(prenom)) {
            binding.favorisCoordonneesPrenomLayout.error = this.getString(R.string.error_champ_obligatoire)
            focus = binding.favorisCoordonneesPrenomLayout
            cancel = true
        }
        if (TextUtils.isEmpty(nom)) {
            binding.favorisCoordonneesNomLayout.error = this.getString(R.string.error_champ_obligatoire)
            focus = binding.favorisCoordonneesNomLayout
            cancel = true
        }
        // cancel is true if any single check failed; then nothing is sent and the field errors
        // stay visible.
        if (cancel) {
            // There was an error; don't send the favori and focus the first
            // form field with an error.
            focus?.requestFocus()
        } else {
            // Close the keyboard if opened
            binding.favorisCoordonneesNom.closeSoftwareKeyboard()
            // All three text inputs are asked to close the keyboard, whichever one currently has
            // focus.
            binding.favorisCoordonneesPrenom.closeSoftwareKeyboard()
            binding.favorisCoordonneesLangueAutocomplete.closeSoftwareKeyboard()
            if (isCreation()) {
                // Creation sends no id. lang!! cannot fail here because a null language already
                // set cancel; the Joda LocalDate's toString gives an ISO date such as 2001-01-01.
                val inscription = CoolnCampService.CreateFavoriInscription(
                    nom = nom,
                    prenom = prenom,
                    sexe = genre,
                    dateNaissance = currentDateDeNaissance.toString(),
                    langue = lang!!
                )
                viewModel.ajouterFavori(inscription)
            } else {
                // favoriId!! holds because this branch runs only when isCreation is false.
                val inscription = FavoriInscription(
                    id = favoriId!!,
                    nom = nom,
                    prenom = prenom,
                    sexe = genre,
                    dateNaissance = currentDateDeNaissance.toString(),
                    langue = lang
                )
                viewModel.modifierFavori(inscription)
            }
        }
    }
    /**
     * The caller gets the saved favori as JSON under EXTRA_FAVORI_JSON, and the activity finishes
     * right away.
     */
    private fun handleFinish(favori: FavoriInscription) {
        val bundle = Bundle()
        bundle.putString(EXTRA_FAVORI_JSON, JsonHelper.toJson(favori))
        val resultIntent = Intent()
        resultIntent.putExtras(bundle)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
    /**
     * Companion
     */
    companion object {

        val TAG: String = FavoriCoordonneesActivity::class.java.simpleName
        /**
         * This is the result extra key that the caller reads in its launcher callback.
         */
        const val EXTRA_FAVORI_JSON: String = "favoriJSON"
        // Used to update a favori
        const val EXTRA_FAVORI_ID: String = "favoriId"
        /**
         * Start UI
         */
        fun slideStartActiviteFavoriCoordonneesActivityForResult(
            activity: Activity,
            favoriId: String?,
            launcher: ActivityResultLauncher<Intent>
        ) {
            // We define the extras
            val extras = Bundle()
            // A null favoriId is still put in the extras. That opens the screen in creation mode,
            // while a non-null id opens the edit mode for that favori.
            extras.putString(EXTRA_FAVORI_ID, favoriId)
            NavigationHelper.slideStartActivityForResult(
                activity,
                FavoriCoordonneesActivity::class.java,
                launcher,
                extras
            )
        }
    }
}
