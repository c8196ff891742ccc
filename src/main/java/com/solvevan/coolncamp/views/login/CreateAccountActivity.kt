/*
 * Runs the account-creation screen: it first asks CreateAccountViewModel for per-field rules,
 * stores them in regles by attribute name, and only then wires the form's listeners. On submit,
 * attemptCreateAccount reads every field and checks the consent checkboxes, the password
 * confirmation and the loaded rules. It then either marks and focuses a failing field or sends an
 * AuthService.CreateCredentials to the view model. The events observer sends each server outcome
 * to a handler; a successful creation starts a profile load through ProfilViewModel, and the app
 * goes home only when that profile arrives. Optional fields are found by tag, so any of them may
 * be missing from the layout and are then skipped.
 */
package com.solvevan.coolncamp.views.login

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenreEnum
import com.solvevan.coolncamp.databinding.LoginCreateAccountActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.getDatePickerDialogSpinner
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.WindowBarHelper
import com.solvevan.coolncamp.views.home.hotes.CustomArrayAdapter
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel
import java.util.Locale
import org.joda.time.LocalDate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateAccountActivity : AppCompatActivity() {
    /**
     * Keys used to look up a rule in regles; a field is only checked when the loaded rules contain
     * an entry whose attribut equals one of these strings.
     */
    companion object {
        const val PRENOM: String = "PRENOM"
        const val NOM: String = "NOM"
        const val EMAIL: String = "EMAIL"
        const val MOT_DE_PASSE: String = "MOT_DE_PASSE"
        const val TEL_FIXE: String = "TEL_FIXE"
        const val TEL_MOBILE: String = "TEL_MOBILE"
        const val ADRESSE: String = "ADRESSE"
        const val ADRESSE2: String = "ADRESSE?"
        const val CODE_POSTAL: String = "CODE_POSTAL"
        const val VILLE: String = "VILLE"
        const val DATE_NAISSANCE: String = "DATE_NAISSANCE"

        /**
         * Opens this screen with an empty bundle; nothing is passed in, and the form starts blank
         * apart from the default country text.
         */
        fun slideStartCreateAccountActivity(context: Context) {
            val bundle = Bundle()
            NavigationHelper.slideStartActivity(context, CreateAccountActivity::class.java, bundle)
        }
    }

    private val viewModel: CreateAccountViewModel by viewModel()
    private val profilViewModel: ProfilViewModel by viewModel()
    private val authHelper: AuthHelper by inject()

    // Views
    private lateinit var binding: LoginCreateAccountActivityBinding

    /**
     * Display name of the last country picked from the dropdown; it stays null until the user taps
     * an item, even though the field is prefilled with the default country.
     */
    private var selectedCountry: String? = null
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * Birth date set only by the date picker; the submitted date comes from here, not from the
     * text of the date field, so typing in that field changes nothing that is sent.
     */
    private var tmpDateDeNaissance: LocalDate? = null
    /**
     * Creation rules keyed by their attribut, rebuilt whenever CreationCompteReglesLoaded arrives;
     * an empty map means no rule-based checks run.
     */
    private val regles: MutableMap<String, CoolnCampService.CreationCompteConfig> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // The binding must exist before initViewModel, because every observer touches binding to
        // show or hide the loader.
        binding = LoginCreateAccountActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Mettre l'application en plein écran
        WindowBarHelper.setFullScreen(window)
        // initUI is not called here: the form gets its listeners only once the rules have loaded,
        // so a failed rules request leaves the buttons without handlers.
        initViewModel()
    }

    private fun initUI() {
        // Called again on each rules load; setting a listener replaces the previous one, so
        // repeated loads do not stack handlers.
        binding.createAccountClose.setOnClickListener { onBackPressed() }
        binding.loginCreateAccountLoginButton.visibility = View.GONE
        binding.createAccountPassword2Textinput
            .setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    // IME_NULL is what the editor reports for a plain Enter key with no IME
                    // action; returning true consumes it so the confirmation field submits the
                    // form just as the create button does.
                    EditorInfo.IME_NULL -> {
                        attemptCreateAccount(false)
                        true
                    }
            else -> false
                }
            }

        // Only clears the error when the box is checked; unchecking leaves any shown error in
        // place until the next submit.
        binding.createAccountAcceptPolitiqueCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.createAccountAcceptPolitiqueCheckbox.error = null
            }
        }

        binding.loginCreateAccountCreerButton.setOnClickListener {
            attemptCreateAccount(false)
        }

        binding.createAccountPolitiqueLink.setOnClickListener {
            // An empty URL in preferences makes the link do nothing instead of opening a blank
            // address.
            val url = PreferencesHelper.politiqueUrl
            if (url.isNotEmpty()) IntentHelper.openURL(this, url)
        }

        binding.createAccountConditionsLink.setOnClickListener {
            val url = PreferencesHelper.conditionsUrl
            if (url.isNotEmpty()) IntentHelper.openURL(this, url)
        }

        // Gestion du champs pays i.e. auto-complétion
        val pays: TextInputLayout? = binding.createAccountLayout.findViewWithTag("create_account_coordonnees_pays")
        // The country field is optional in the layout; when its tag is missing, no autocomplete is
        // set up and the submitted country code stays null.
        pays?.let {
            initAutoComplete(binding.createAccountLayout)
        }

        // Gestion du bouton de saisie de date de naissance
        val dateNaissanceButton: ImageButton? = binding.createAccountLayout.findViewWithTag("create_account_date_de_naissance_button")
        val date_naissance: EditText? = binding.createAccountLayout.findViewWithTag("create_account_date_de_naissance")
        // The button is looked up by tag and may be missing; in that case the birth date can never
        // be set and tmpDateDeNaissance stays null.
        dateNaissanceButton?.setOnClickListener {

            // The picker opens on the previously chosen date, or on today when none has been
            // picked yet.
            val defaut: LocalDate = tmpDateDeNaissance ?: LocalDate.now()

            val datePickerListener =
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    tmpDateDeNaissance = LocalDate(year, monthOfYear + 1, dayOfMonth)
                    // Android's DatePickerDialog gives a zero-based month while Joda's LocalDate
                    // is one-based, so picking March 15 gives monthOfYear 2 and LocalDate(year, 3,
                    // 15). The !! holds because the value was assigned on the line above.
                    date_naissance?.setText(DateHelper.formatDate(tmpDateDeNaissance!!))
                }

            val dialog = getDatePickerDialogSpinner(this, datePickerListener, defaut)
            // Showing a dialog on an activity that is finishing would fail, so the tap is ignored
            // in that state.
            if (!isFinishing) {
                dialog.show()
            }

        }
    }

    /**
     * Maps a country's display name, in the device's default language, to its two-letter region
     * code; it fills the dropdown and turns the chosen name back into a code on submit.
     */
    private var countries: MutableMap<String, String> = HashMap()

    @SuppressLint("SetTextI18n")
    private fun initAutoComplete(rootView: View) {
        // Cast as an autocomplete TextView
        val editTextFilledExposedDropdown: AutoCompleteTextView? = rootView.findViewWithTag("create_account_coordonnees_pays_textview")
        if (editTextFilledExposedDropdown != null) {

            // Keeps only locales with a two-letter region, which drops locales with no country and
            // numeric regions such as es_419 (country "419"). Several locales share a country, for
            // example fr_FR and br_FR, and they collapse into one map entry because both give the
            // same name and code.
            val supportedCountry = Locale.getAvailableLocales().filter { it.country.length == 2 }
            supportedCountry.forEach { c ->
                countries[c.displayCountry] = c.country
            }

            editTextFilledExposedDropdown.setAdapter(
                CustomArrayAdapter(
                    this,
                    android.R.layout.simple_dropdown_item_1line,
                    getCountryNamesAsOrderedList()
                )
            )
            // When the field loses focus, any typed text is replaced by the last picked country,
            // or cleared if none was picked. Only items chosen from the list ever count.
            editTextFilledExposedDropdown.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (selectedCountry == null) {
                        editTextFilledExposedDropdown.setText("")

                    } else {
                        editTextFilledExposedDropdown.setText(selectedCountry)
                    }
                }
            }
            // The tapped row's text is taken as the country name; this relies on each dropdown row
            // being an AppCompatTextView whose text is exactly a key of countries.
            editTextFilledExposedDropdown.onItemClickListener =
                AdapterView.OnItemClickListener { _, view, _, _ ->

                    selectedCountry = (view as AppCompatTextView).text.toString()

                    editTextFilledExposedDropdown.setText(selectedCountry)
                }
            // Initialize with the default country
            editTextFilledExposedDropdown.setText(Locale.getDefault().displayCountry)
        }
    }

    /**
     * Sorts case-insensitively so names that start with a lowercase letter are not pushed after
     * every capitalised one.
     */
    private fun getCountryNamesAsOrderedList(): List<String> {
        val names: Set<String> = countries.keys
        return names.sortedWith(String.CASE_INSENSITIVE_ORDER)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handles the toolbar's up arrow like the back button, then still returns the superclass
        // result rather than true.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    //region ViewModels feedback
    //-------------------------- ViewModels feedback --------------------------//

    private fun initViewModel() {

        // Observes the rules-loading state; Loading covers the form with the loader, and a rules
        // load ends in exactly one of the three other branches, each of which hides it again.
        viewModel.states.observe(this) {
            when (it) {
                is Loading -> {
                    showLoader(true, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is CreateAccountViewModel.CreationCompteReglesLoaded -> {
                    showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
                    // Cleared first so rules that disappeared from a newer response no longer
                    // apply; if two rules share an attribut, the later one wins.
                    regles.clear()
                    it.regles.forEach { regle ->
                        regles[regle.attribut] = regle
                    }
                    initUI()
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(it.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }

        // Requested after the states observer is registered, so the Loading and loaded states
        // reach it.
        viewModel.retrieveCreateAccountRules()

        // Only ProfileLoaded is handled here; this is the second half of a successful creation,
        // started by handleAccountCreated, and the loader stays visible until it arrives.
        profilViewModel.states.observe(this) {
            if (it is ProfilViewModel.ProfileLoaded) {
                // Hide spinner animation
                showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
                // Go to Home page
                CoolnCampApplication.goToHome()
            }
        }

        // Observes the outcome of createAccount. Success does not hide the loader, because the
        // profile load that follows keeps the spinner up.
        viewModel.events.observe(this) {
            when (it) {
                is Pending -> {
                    showLoader(true, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is Success -> {
                    handleAccountCreated()
                }
                is CreateAccountViewModel.AccountAlreadyExists -> {
                    handleAccountAlreadyExists()
                }
                is CreateAccountViewModel.BadIdentifierFormat -> {
                    handleBadIdentifierFormat()
                }
                is CreateAccountViewModel.UserDeletionPending -> {
                    handleUserDeletionPending()
                }
                is CreateAccountViewModel.BadPasswordFormat -> {
                    handleBadPasswordFormat()
                }
                is CreateAccountViewModel.EmailValidationRequired -> {
                    showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
                    handleEmailValidationRequired()
                }
                is CreateAccountViewModel.ServerError -> {
                    handleServerError()
                }
                is HttpErrorWhilePending, NetworkErrorWhilePending -> {
                    showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }
    }

    //-------------------------- Attempt create account --------------------------//

    private fun attemptCreateAccount(resend: Boolean) {

        // Event to FireBaseAnalytics
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Auth", "Btn_Valider", null, null)

        // Reset errors.
        val pays: AutoCompleteTextView? = binding.createAccountLayout.findViewWithTag("create_account_coordonnees_pays_textview")
        // Every optional field is found by tag and may be null; a missing view skips both its
        // error reset and, further down, its rule errors.
        val date_naissance: EditText? = binding.createAccountLayout.findViewWithTag("create_account_date_de_naissance")
        val telephone_fixe: EditText? = binding.createAccountLayout.findViewWithTag("create_account_telephone_fixe")
        val telephone_mobile: EditText? = binding.createAccountLayout.findViewWithTag("create_account_telephone_mobile")
        val adresse: EditText? = binding.createAccountLayout.findViewWithTag("create_account_adresse")
        val adresse_complement: EditText? = binding.createAccountLayout.findViewWithTag("create_account_adresse2")
        val codepostal: EditText? = binding.createAccountLayout.findViewWithTag("create_account_code_postal")
        val adresseville: EditText? = binding.createAccountLayout.findViewWithTag("create_account_ville")
        val homme: RadioButton? = binding.createAccountLayout.findViewWithTag("create_account_sexe_homme")
        val femme: RadioButton? = binding.createAccountLayout.findViewWithTag("create_account_sexe_femme")

        // Each failing check below overwrites focusView, so focus goes to the last failing field
        // in this sequence; if both the city and the email fail, the email field gets focus.
        var focusView: View? = null
        var cancel = false

        binding.createAccountIdentifierTextinputLayout.error = null
        binding.createAccountLastnameTextinputLayout.error = null
        binding.createAccountFirstnameTextinputLayout.error = null
        binding.createAccountPasswordTextinputLayout.error = null
        binding.createAccountAcceptPolitiqueCheckbox.error = null
        binding.createAccountAcceptConditionsCheckbox.error = null
        date_naissance?.error = null
        telephone_fixe?.error = null
        telephone_mobile?.error = null
        adresse?.error = null
        adresse_complement?.error = null
        codepostal?.error = null
        adresseville?.error = null

        // Store values at the time of the account creation attempt.
        val email = binding.createAccountIdentifierTextinput.text.toString()
        val nom = binding.createAccountLastnameTextinput.text.toString()
        val prenom = binding.createAccountFirstnameTextinput.text.toString()
        val password = binding.createAccountPasswordTextinput.text.toString()
        val password2 = binding.createAccountPassword2Textinput.text.toString()
        val politique = binding.createAccountAcceptPolitiqueCheckbox.isChecked
        val conditions = binding.createAccountAcceptConditionsCheckbox.isChecked
        // Joda's LocalDate.toString gives ISO form, so a picked date of March 15, 1990 is sent as
        // "1990-03-15"; no pick means null.
        val datedenaissance = tmpDateDeNaissance?.toString()
        val telephonefixe = telephone_fixe?.text?.toString()
        val telephonemobile = telephone_mobile?.text?.toString()
        val adresseUser = adresse?.text?.toString()
        val adresseUser2 = adresse_complement?.text?.toString()
        val villeUser = adresseville?.text?.toString()
        val codePostal = codepostal?.text?.toString()
        // The country counts only if the country field exists; its name is then turned into a code
        // through countries, e.g. "France" to "FR" on a French-language device, and stays null
        // when nothing was picked.
        var selectedAddressCountries = if (pays != null) selectedCountry else null
        var selectedAddressCountriesCode = selectedAddressCountries?.let { countries[it] }
        // Gender is set only when both radio buttons exist: F takes precedence over M, neither
        // checked gives I, and a layout without them sends null.
        val genre = when {
            homme != null && femme != null -> when {
                femme.isChecked -> GenreEnum.F
                homme.isChecked -> GenreEnum.M
                else -> GenreEnum.I
            }
            else -> null
        }

        // Test si l'utilisateur a coché la politique de confidentialité
        if (!politique) {
            binding.createAccountAcceptPolitiqueCheckbox.error = getString(R.string.createaccountcontroller_message_politiquenonacceptee)
            focusView = binding.createAccountAcceptPolitiqueCheckbox
            cancel = true
        }

        // Test si l'utilisateur a coché les conditions
        if (!conditions) {
            binding.createAccountAcceptConditionsCheckbox.error = getString(R.string.createaccountcontroller_message_conditionsnonacceptee)
            focusView = binding.createAccountAcceptConditionsCheckbox
            cancel = true
        }

        // A mismatch sets the error on the password layout, but a later MOT_DE_PASSE rule failure
        // overwrites that same layout error, so only the rule message would remain.
        if (password != password2) {
            // Check for a valid password, if the user entered one, same than password 2
            binding.createAccountPasswordTextinputLayout.error = getString(R.string.createaccountcontroller_message_motpassesincoherents)
            focusView = binding.createAccountPasswordTextinputLayout
            cancel = true
        }

        // Optional fields only block the creation when they are displayed
        var error = applyCheck(VILLE, villeUser)
        if (error != null) {
            if (adresseville != null) {
                adresseville.error = error
                focusView = adresseville
                cancel = true
            }
        }

        error = applyCheck(CODE_POSTAL, codePostal)
        if (error != null) {
            if (codepostal != null) {
                codepostal.error = error
                focusView = codepostal
                cancel = true
            }
        }

        error = applyCheck(ADRESSE2, adresseUser2)
        if (error != null) {
            if (adresse_complement != null) {
                adresse_complement.error = error
                focusView = adresse_complement
                cancel = true
            }
        }

        error = applyCheck(ADRESSE, adresseUser)
        if (error != null) {
            if (adresse != null) {
                adresse.error = error
                focusView = adresse
                cancel = true
            }
        }

        error = applyCheck(TEL_FIXE, telephonefixe)
        if (error != null) {
            if (telephone_fixe != null) {
                telephone_fixe.error = error
                focusView = telephone_fixe
                cancel = true
            }
        }

        error = applyCheck(TEL_MOBILE, telephonemobile)
        if (error != null) {
            if (telephone_mobile != null) {
                telephone_mobile.error = error
                focusView = telephone_mobile
                cancel = true
            }
        }

        error = applyCheck(DATE_NAISSANCE, datedenaissance)
        if (error != null) {
            if (date_naissance != null) {
                date_naissance.error = error
                focusView = date_naissance
                cancel = true
            }
        }

        // The password, first name, last name and email views always exist, so their rule failures
        // always block creation.
        error = applyCheck(MOT_DE_PASSE,password)
        if (error != null) {
            cancel = true
            binding.createAccountPasswordTextinputLayout.error = error
            focusView = binding.createAccountPasswordTextinputLayout
        }

        error = applyCheck(PRENOM,prenom)
        if (error != null) {
            cancel = true
            binding.createAccountFirstnameTextinputLayout.error = error
            focusView = binding.createAccountFirstnameTextinputLayout
        }

        error = applyCheck(NOM,nom)
        if (error != null) {
            cancel = true
            binding.createAccountLastnameTextinputLayout.error = error
            focusView = binding.createAccountLastnameTextinputLayout
        }

        error = applyCheck(EMAIL, email)
        if (error != null) {
            cancel = true
            binding.createAccountIdentifierTextinputLayout.error = error
            focusView = binding.createAccountIdentifierTextinputLayout
        }

        // requestFocus runs only on the last failing view; earlier failing fields keep their error
        // messages without focus.
        if (cancel) {
            // There was an error; don't attempt create account and focus the first
            // form field with an error.
            focusView?.requestFocus()
        } else {
            // Show a progress spinner, and kick off the account creation.
            binding.createAccountIdentifierTextinput.closeSoftwareKeyboard()
            // Each input that may hold the keyboard is closed so the loader is not hidden behind
            // it.
            binding.createAccountPasswordTextinput.closeSoftwareKeyboard()
            binding.createAccountPassword2Textinput.closeSoftwareKeyboard()
            binding.includeLoaderLayout.loaderText.text = getString(R.string.creating_account)
            showLoader(true, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
            // resend is false from the create button and the Enter key, and true only from the
            // resend button of the email-validation dialog; it goes to the server unchanged.
            viewModel.createAccount(
                AuthService.CreateCredentials(
                    email.replace(" ", ""),
                    password,
                    nom,
                    prenom,
                    CoolnCampApplication.appIssuer(),
                    PreferencesHelper.anonymousId,
                    PreferencesHelper.politiqueId,
                    PreferencesHelper.conditionsId,
                    selectedAddressCountriesCode,
                    genre,
                    datedenaissance,
                    telephonefixe,
                    telephonemobile,
                    adresseUser,
                    adresseUser2,
                    codePostal,
                    villeUser,
                    resend
                )
            )
        }
    }

    /**
     * Returns the first failing message for an attribute, or null when there is no rule for it or
     * the value passes. Checks run in order mandatory, max length, min length: with obligatoire
     * true and longueurMin 2, "" gives the mandatory message and "A" gives the too-short message
     * with "2".
     */
    private fun applyCheck(attribut: String, valeur: String?): String? {

        var check: String? = null

        val regleAtester: CoolnCampService.CreationCompteConfig? = regles[attribut]

        if (regleAtester != null) {

            check = checkMandatory(regleAtester, valeur)
            if (check == null ) {
                check = checkMaxLength(regleAtester, valeur)
                if (check == null ) {
                    check = checkMinLength(regleAtester, valeur)
                }
            }
        }

        return check
    }

    private fun checkMandatory(regle: CoolnCampService.CreationCompteConfig, valeur: String?): String? {

        // obligatoire is compared to true, so a null flag counts as not mandatory. Both null and
        // "" fail a mandatory rule.
        if (regle.obligatoire == true) {

            return when {
                valeur.isNullOrEmpty() -> getString(R.string.error_champ_obligatoire)
                else -> null
            }
        }

        return null
    }

    private fun checkMaxLength(regle: CoolnCampService.CreationCompteConfig, valeur: String?): String? {

        val longueurmax: Int? = regle.longueurMax
        return when {
            // A null value passes; with longueurMax 5, "Paris1" has length 6 and gets the too-long
            // message with "5".
            longueurmax != null && valeur != null && valeur.length > longueurmax -> getString(R.string.error_champ_trop_long, longueurmax.toString())
            else -> null
        }
    }

    private fun checkMinLength(regle: CoolnCampService.CreationCompteConfig, valeur: String?): String? {

        val longueurmin: Int? = regle.longueurMin
        return when {
            // An empty but non-null value is still measured, so with longueurMin 2 a blank
            // optional field, length 0, gets the too-short message even though no mandatory rule
            // applies.
            longueurmin != null && valeur != null && valeur.length < longueurmin -> getString(R.string.error_champ_trop_court, longueurmin.toString())
            else -> null
        }
    }

    //-------------------------- Handlers --------------------------//

    fun handleHttpError(code: Int) {
        // 500 is shown as a server error, 401 replaces the session with an anonymous user and goes
        // home, and every other code is shown as a network problem.
        when(code) {
            500 -> handleServerError()
            401 -> authHelper.generateAnonymousUserAndGoToHome()
            else -> handleNetworkError()
        }
    }

    private fun handleEmailValidationRequired() {
        val alertDialog = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)

        alertDialog.setCancelable(true)
        alertDialog.setTitle(R.string.general_actionrequise)
        alertDialog.setMessage(R.string.api_message_creercompte_mailnotvalidated)
        // Both buttons submit the whole form again with the current field values, which are
        // validated again; the neutral one asks the server to resend the validation mail and the
        // positive one does not.
        alertDialog.setNeutralButton(R.string.mail_validation_resend) { _: DialogInterface, _: Int ->
            attemptCreateAccount(
                true
            )
        }
        alertDialog.setPositiveButton(R.string.mail_validation_validated) { _: DialogInterface, _: Int ->
            attemptCreateAccount(
                false
            )
        }
        val dialog = alertDialog.create()
        // Asks for the keyboard to be visible when the dialog's window gets focus.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        if (!isFinishing) {
            dialog.show()
        }

        // Event to FireBaseAnalytics
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.ERROR_EVENT, "Auth", "Account not activated", null, null)
    }

    /**
     * Handle Network error
     */
    fun handleNetworkError() {
        // Hide spinner animation
        showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
        //show local notification
        NotificationHelper.displayNotification(baseContext, binding.createAccountLayout, R.string.error_network_ko)

        // Event to FireBaseAnalytics
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.ERROR_EVENT, "Auth", "Connection problem", null, null)
    }

    /**
     * Handle Server error
     */
    fun handleServerError() {
        // Hide spinner animation
        showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
        //show local notification
        NotificationHelper.displayNotification(baseContext, binding.createAccountLayout, R.string.general_erreur_reseau)

        // Event to FireBaseAnalytics
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.ERROR_EVENT, "Auth", "Service temporarily unavailable", null, null)
    }

    /**
     * Only hides the loader and shows a message; the form stays filled in so the user can leave or
     * try again.
     */
    private fun handleUserDeletionPending() {
        // Hide spinner animation
        showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
        //show local notification
        NotificationHelper.displayNotification(baseContext, binding.createAccountLayout, R.string.api_message_suppression_en_cours)
    }

    /**
     * The server rejected the identifier's format; the message goes on the email layout and focus
     * moves there, as a local validation error would.
     */
    private fun handleBadIdentifierFormat() {
        // Hide spinner animation
        showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
        // The user id is badly formatted
        binding.createAccountIdentifierTextinputLayout.error = getString(R.string.error_format_identifiant_invalide)
        binding.createAccountIdentifierTextinputLayout.requestFocus()
    }

    /**
     * Same handling as the identifier case, applied to the password layout.
     */
    private fun handleBadPasswordFormat() {
        // Hide spinner animation
        showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
        // The password is not conform
        binding.createAccountPasswordTextinputLayout.error = getString(R.string.error_format_mot_de_passe_invalide)
        binding.createAccountPasswordTextinputLayout.requestFocus()
    }

    /**
     * Creation only counts as finished once the profile is loaded; the profilViewModel observer in
     * initViewModel then hides the loader and goes home.
     */
    private fun handleAccountCreated() {
        // Remove preference linked to CGU of the server
        PreferencesHelper.cleanUpAfterLogin()

        // The new account's profile is loaded before Home, as after a login
        profilViewModel.retrieveProfil()
    }

    /**
     * Offers to log in or reset the password with the entered identifier, which is passed as
     * typed, without removing its spaces.
     */
    private fun handleAccountAlreadyExists() {
        // Hide spinner animation
        showLoader(false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)

        // Open dialog for account already exists
        val alertLayout = layoutInflater.inflate(R.layout.alert_create_account, null)
        // Both buttons come from the inflated alert layout and start a new screen; the dialog is
        // not dismissed by this code when they are tapped.
        val buttonLogin: Button = alertLayout.findViewById(R.id.login_button)
        val buttonForgotPassword: Button = alertLayout.findViewById(R.id.forgot_password_button)

        buttonLogin.setOnClickListener {
            LoginActivity.slideStartLoginActivity(this, binding.createAccountIdentifierTextinput.text.toString())
        }

        buttonForgotPassword.setOnClickListener {
            ForgotPasswordActivity.slideStartForgotPasswordActivity(this, binding.createAccountIdentifierTextinput.text.toString())
        }

        val alertDialog = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
        alertDialog.setView(alertLayout)
        alertDialog.setCancelable(true)
        // Skipped while the activity is finishing; the analytics event below is still logged.
        if (!isFinishing) {
            alertDialog.show()
        }

        // Event to FireBaseAnalytics
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.ERROR_EVENT, "Auth", "Account already exist", null, null)
    }

    //endregion
}
