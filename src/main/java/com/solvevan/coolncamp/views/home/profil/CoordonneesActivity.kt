/*
 * Shows the profile fetched through ProfilViewModel as an editable contact form and sends the
 * edited profile back to the view model. Loading is chained: retrieveProfil, then
 * retrieveProfilRegles once the profile arrives. Only when the rules arrive is the form filled,
 * each field enabled or locked, and the date, country and submit listeners attached. The rules map
 * is shared by displayProfil for editability and by attemptUpdate for per-field validation, and
 * the profile object is changed in place from the form before it is sent. The origin extra sets
 * the title, the button label and whether submitting subscribes to loyalty and returns the profile
 * to the caller, or only updates it.
 */
package com.solvevan.coolncamp.views.home.profil

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputLayout
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenreEnum
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.databinding.ProfilCoordonneesActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.getDatePickerDialogSpinner
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.hotes.CustomArrayAdapter
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale

/**
 * Two observers turn view model states and events into loader visibility, form content,
 * notifications and, in loyalty mode, an activity result.
 */
class CoordonneesActivity : AbstractCoolnCampActivity() {

    private val viewModel: ProfilViewModel by viewModel()
    private lateinit var binding: ProfilCoordonneesActivityBinding

    /**
     * Value of EXTRA_ORIGIN from the launching intent, or null when the intent has no extras. Only
     * EXTRA_ORIGIN_FID changes behaviour.
     */
    private var origin: String? = null

    /**
     * Birth date currently shown in the form. It is seeded from the profile, replaced by the date
     * picker and serialized into dateNaissance on submit. Null means no date has been chosen.
     */
    private var tmpDateDeNaissance: LocalDate? = null
    /**
     * Profile from the last ProfileLoaded state. attemptUpdate writes the form values into this
     * same object before sending it, and does nothing while it is null.
     */
    private var profile: UserProfile? = null
    /**
     * Display name of the country picked from the dropdown or derived from the profile. The
     * country field is reset to it whenever the field loses focus.
     */
    private var selectedCountry: String? = null
    /**
     * Localized country display name mapped to its two-letter ISO code. Several locales share one
     * country code and so one display name, so later locales overwrite the same entry.
     */
    private val countries: MutableMap<String, String> = HashMap()
    /**
     * Field rules keyed by ProfileConfig.attribut, compared with companion constants such as NOM.
     * A field with no entry here is neither locked nor validated.
     */
    private val regles: MutableMap<String, CoolnCampService.ProfileConfig> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.extras != null) {
            origin = intent.extras?.getString(EXTRA_ORIGIN)
        }
        binding = ProfilCoordonneesActivityBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        // From API 30 the window lays out behind the system bars. Older versions resize the window
        // for the soft keyboard instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        } else {
            @Suppress("DEPRECATION")
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        initAppBar(
            if (isOriginFID()) resources.getString(R.string.profil_programmefildelite)
            else resources.getString(R.string.coordonneesTitle)
        )
        // initUI must run first so the country map and adapter exist before displayProfil looks up
        // the profile's country.
        initUI()
        initViewModel()
    }

    private fun isOriginFID(): Boolean = origin == EXTRA_ORIGIN_FID

    private fun initUI() {
        // Logs a click event on every change in the gender group. The listener ignores which
        // button changed and whether it was checked.
        binding.profilCoordonneesGenreGroup.addOnButtonCheckedListener { _: MaterialButtonToggleGroup?, _: Int, _: Boolean ->
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Profil", "Detail", null, null)
        }
        // country display name -> ISO code
        Locale.getAvailableLocales().filter { locale: Locale -> locale.country.length == 2 }.forEach { locale: Locale ->
            val displayName: String = locale.displayCountry
            val isoCode: String = locale.country
            countries[displayName] = isoCode
        }
        // Runs after the map is filled, because the adapter takes a sorted snapshot of its keys.
        initAutoComplete()
    }

    /**
     * Copies the keys and sorts them ignoring case, so "france" still sorts before "Germany".
     */
    private fun getCountryNamesAsOrderedList(): List<String> {
        val countryNames: List<String> = ArrayList(countries.keys)
        Collections.sort(countryNames, String.CASE_INSENSITIVE_ORDER)
        return countryNames
    }

    /**
     * Reverse lookup that scans the keys for the first one mapped to iso. It returns an empty
     * string when no available locale has that code, which leaves the country field blank.
     */
    private fun getCountryNameByIso(iso: String): String {
        return if (countries.values.contains(iso)) countries.keys.asSequence().filter { key: String -> countries[key] == iso }
            .first() else ""
    }

    private fun initAutoComplete() {
        val adapter = CustomArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, getCountryNamesAsOrderedList())
        binding.profilCoordonneesPaysAutocomplete.setAdapter(adapter)
        // When focus leaves, text that was typed but never picked from the list is discarded. The
        // field shows the last selected name, or stays empty if none was picked.
        binding.profilCoordonneesPaysAutocomplete.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (!hasFocus) if (selectedCountry == null) binding.profilCoordonneesPaysAutocomplete.setText("") else binding.profilCoordonneesPaysAutocomplete.setText(selectedCountry)
        }
        // The choice is read from the clicked row's text rather than from the adapter position.
        // This assumes each dropdown row is an AppCompatTextView.
        binding.profilCoordonneesPaysAutocomplete.onItemClickListener = AdapterView.OnItemClickListener { _: AdapterView<*>?, view1: View?, _: Int, _: Long ->
            val item = view1 as AppCompatTextView
            selectedCountry = item.text.toString()
            binding.profilCoordonneesPaysAutocomplete.setText(selectedCountry)
        }
    }

    private fun initViewModel() {
        // States drive the initial load. Loading shows the loader, ProfileLoaded stores the
        // profile and asks for the rules, and ProfileReglesLoaded rebuilds the rules and fills the
        // form.
        viewModel.states.observe(this) { viewModelState: ViewModelState ->
            when (viewModelState) {
                is Loading -> {
                    showLoader(true, binding.profilCoordonneesLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is ProfilViewModel.ProfileLoaded -> {
                    showLoader(false, binding.profilCoordonneesLayout, binding.includeLoaderLayout.loaderLayout)
                    profile = viewModelState.profile
                    // Rules are requested only after the profile arrives, so displayProfil always
                    // runs with both available.
                    viewModel.retrieveProfilRegles()
                }
                is ProfilViewModel.ProfileReglesLoaded -> {
                    showLoader(false, binding.profilCoordonneesLayout, binding.includeLoaderLayout.loaderLayout)
                    // Cleared before refilling so a repeated load keeps no stale rule. If two
                    // rules share an attribut, the later one wins.
                    regles.clear()
                    viewModelState.regles.forEach { r -> regles.put(r.attribut, r) }
                    displayProfil()
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.profilCoordonneesLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(viewModelState.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.profilCoordonneesLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
                else -> {}
            }
        }
        // Events report submissions. Pending shows the loader, each success event either notifies
        // or returns to the caller, and errors hide the loader and notify.
        viewModel.events.observe(this) { viewModelEvent: ViewModelEvent ->
            when (viewModelEvent) {
                is Pending -> {
                    showLoader(true, binding.profilCoordonneesLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is ProfilViewModel.ModifierProfilSuccess -> {
                    showLoader(false, binding.profilCoordonneesLayout, binding.includeLoaderLayout.loaderLayout)
                    handleProfileUpdated()
                }
                is ProfilViewModel.SubcribeFideliteSuccess -> {
                    showLoader(false, binding.profilCoordonneesLayout, binding.includeLoaderLayout.loaderLayout)
                    handleSubcribeFideliteSuccess(viewModelEvent.profile)
                }
                is HttpErrorWhilePending -> {
                    showLoader(false, binding.profilCoordonneesLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(viewModelEvent.code)
                }
                is NetworkErrorWhilePending -> {
                    showLoader(false, binding.profilCoordonneesLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }
        viewModel.retrieveProfil()
    }

    /**
     * Ends the loyalty flow by putting the updated profile as JSON under the "profile" extra with
     * RESULT_OK. The launcher passed to slideStartCoordonneesActivityForFidRegistration receives
     * it.
     */
    private fun handleSubcribeFideliteSuccess(profile: UserProfile) {
        val data = Intent()
        data.putExtra("profile", JsonHelper.toJson(profile))
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * Until this runs, the submit button, the date field and the country keyboard action have no
     * handlers. The form can therefore only be submitted after both profile and rules have loaded.
     */
    private fun displayProfil() {
        if (profile != null) {
            // The email is only displayed: attemptUpdate never reads it back.
            binding.profilCoordonneesEmail.setText(profile!!.email)
            if (profile!!.nom != null) {
                binding.profilCoordonneesNom.setText(profile!!.nom)
            }
            if (profile!!.prenom != null) {
                binding.profilCoordonneesPrenom.setText(profile!!.prenom)
            }
            // M and F select their own buttons. Any other value, null included, checks the neutral
            // button, which attemptUpdate maps back to GenreEnum.I.
            when (profile!!.sexe) {
                GenreEnum.M -> binding.profilCoordonneesGenreGroup.check(R.id.genre_homme)
                GenreEnum.F -> binding.profilCoordonneesGenreGroup.check(R.id.genre_femme)
                else -> binding.profilCoordonneesGenreGroup.check(R.id.genre_neutre)
            }
            // Seeding tmpDateDeNaissance makes the picker open on the stored date, and a submit
            // that never touches the picker resends that date.
            if (profile!!.dateFormatted != null) {
                binding.profilCoordonneesDateDeNaissance.setText(DateHelper.formatDate(profile!!.dateFormatted!!))
                tmpDateDeNaissance = profile!!.dateFormatted
            }
            if (profile!!.telephoneFixe != null) {
                binding.profilCoordonneesTelephone.setText(profile!!.telephoneFixe)
            }
            if (profile!!.telephoneMobile != null) {
                binding.profilCoordonneesTelephoneMobile.setText(profile!!.telephoneMobile)
            }
            if (profile!!.adresse != null) {
                binding.profilCoordonneesAdressePostale.setText(profile!!.adresse)
            }
            if (profile!!.adresse2 != null) {
                binding.profilCoordonneesAdressePostale2.setText(profile!!.adresse2)
            }
            if (profile!!.codePostal != null) {
                binding.profilCoordonneesCodePostal.setText(profile!!.codePostal)
            }
            if (profile!!.ville != null) {
                binding.profilCoordonneesVille.setText(profile!!.ville)
            }
            // A profile with no country defaults to the device locale's country name. A stored ISO
            // code is turned back into its display name.
            selectedCountry = if (profile!!.pays == null) {
                Locale.getDefault().displayCountry
            } else {
                getCountryNameByIso(profile!!.pays!!)
            }
            binding.profilCoordonneesPaysAutocomplete.setText(selectedCountry)
            // Rules are applied after the texts are set. The birth date and country fields get no
            // editability rule here.
            applyEditableRule(NOM, binding.profilCoordonneesNom)
            applyEditableRule(PRENOM, binding.profilCoordonneesPrenom)
            applyEditableRule(TEL_FIXE, binding.profilCoordonneesTelephone)
            applyEditableRule(TEL_MOBILE, binding.profilCoordonneesTelephoneMobile)
            applyEditableRule(ADRESSE, binding.profilCoordonneesAdressePostale)
            applyEditableRule(ADRESSE2, binding.profilCoordonneesAdressePostale2)
            applyEditableRule(CODE_POSTAL, binding.profilCoordonneesCodePostal)
            applyEditableRule(VILLE, binding.profilCoordonneesVille)
        }
        binding.profilCoordonneesDateDeNaissance.setOnClickListener { _: View? ->
            val d: LocalDate = if (tmpDateDeNaissance != null) tmpDateDeNaissance!! else LocalDate.now()
            val onDateSetListener = DatePickerDialog.OnDateSetListener { _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                tmpDateDeNaissance = LocalDate(year, monthOfYear + 1, dayOfMonth)
                binding.profilCoordonneesDateDeNaissance.setText(DateHelper.formatDate(tmpDateDeNaissance!!))
            }
            val datePickerDialog = getDatePickerDialogSpinner(this@CoordonneesActivity, onDateSetListener, d)
            // Skipped while the activity is finishing, so no dialog is shown over a closing
            // screen.
            if (!isFinishing) datePickerDialog.show()
        }
        // The keyboard action on the country field submits the form. Returning true consumes it
        // whatever the action id is.
        binding.profilCoordonneesPaysAutocomplete.setOnEditorActionListener { _: TextView?, _: Int, _: KeyEvent? ->
            attemptUpdate()
            true
        }
        if (isOriginFID()) {
            binding.profilCoordonneesModifierButton.text = getString(R.string.profil_fidelite_adherer)
        } else {
            binding.profilCoordonneesModifierButton.text = getString(R.string.action_modifier_profil)
        }
        binding.profilCoordonneesModifierButton.setOnClickListener { _: View? -> attemptUpdate() }
    }

    /**
     * Every field is checked even after one fails, so all invalid fields show their errors at
     * once. Checks run from VILLE to NOM, so when several fail the one checked last keeps
     * focusView, e.g. PRENOM wins over VILLE.
     */
    private fun attemptUpdate() {
        if (profile != null) {
            var focusView: TextInputLayout? = null
            var cancel = false
            // Fields are written as strings, so a blank field becomes an empty string rather than
            // null. The mandatory check treats both as missing. The profile is changed even when
            // validation later fails.
            profile!!.nom = binding.profilCoordonneesNom.text.toString()
            profile!!.prenom = binding.profilCoordonneesPrenom.text.toString()
            profile!!.sexe = when (binding.profilCoordonneesGenreGroup.checkedButtonId) {
                R.id.genre_homme -> GenreEnum.M
                R.id.genre_femme -> GenreEnum.F
                else -> GenreEnum.I
            }
            // Joda LocalDate.toString gives the ISO form yyyy-MM-dd, e.g. 1990-03-15. When no date
            // is chosen, null is sent, which fails a mandatory DATE_NAISSANCE rule.
            profile!!.dateNaissance = if (tmpDateDeNaissance != null) tmpDateDeNaissance.toString() else null
            profile!!.telephoneFixe = binding.profilCoordonneesTelephone.text.toString()
            profile!!.telephoneMobile = binding.profilCoordonneesTelephoneMobile.text.toString()
            profile!!.adresse = binding.profilCoordonneesAdressePostale.text.toString()
            profile!!.adresse2 = binding.profilCoordonneesAdressePostale2.text.toString()
            profile!!.codePostal = binding.profilCoordonneesCodePostal.text.toString()
            profile!!.ville = binding.profilCoordonneesVille.text.toString()
            // Converts the display name back to its ISO code. A name that is not a key of
            // countries gives null.
            profile!!.pays = if (selectedCountry == null) null else countries[selectedCountry]
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Profil", "Btn_Envoyer", null, null)
            if (applyCheck(VILLE, binding.profilCoordonneesVilleLayout, profile!!.ville)) {
                focusView = binding.profilCoordonneesVilleLayout
                cancel = true
            }
            if (applyCheck(CODE_POSTAL, binding.profilCoordonneesCodePostalLayout, profile!!.codePostal)) {
                focusView = binding.profilCoordonneesCodePostalLayout
                cancel = true
            }
            if (applyCheck(ADRESSE2, binding.profilCoordonneesAdressePostale2Layout, profile!!.adresse2)) {
                focusView = binding.profilCoordonneesAdressePostale2Layout
                cancel = true
            }
            if (applyCheck(ADRESSE, binding.profilCoordonneesAdressePostaleLayout, profile!!.adresse)) {
                focusView = binding.profilCoordonneesAdressePostaleLayout
                cancel = true
            }
            if (applyCheck(TEL_MOBILE, binding.profilCoordonneesTelephoneMobileLayout, profile!!.telephoneMobile)) {
                focusView = binding.profilCoordonneesTelephoneMobileLayout
                cancel = true
            }
            if (applyCheck(TEL_FIXE, binding.profilCoordonneesTelephoneLayout, profile!!.telephoneFixe)) {
                focusView = binding.profilCoordonneesTelephoneLayout
                cancel = true
            }
            if (applyCheck(DATE_NAISSANCE, binding.profilCoordonneesDateDeNaissanceLayout, profile!!.dateNaissance)) {
                focusView = binding.profilCoordonneesDateDeNaissanceLayout
                cancel = true
            }
            if (applyCheck(PRENOM, binding.profilCoordonneesPrenomLayout, profile!!.prenom)) {
                focusView = binding.profilCoordonneesPrenomLayout
                cancel = true
            }
            if (applyCheck(NOM, binding.profilCoordonneesNomLayout, profile!!.nom)) {
                focusView = binding.profilCoordonneesNomLayout
                cancel = true
            }
            // When cancelled, nothing is sent and focus moves to the chosen field's layout.
            if (cancel) {
                focusView?.requestFocus()
            } else {
                binding.profilCoordonneesVille.closeSoftwareKeyboard()
                binding.profilCoordonneesCodePostal.closeSoftwareKeyboard()
                binding.profilCoordonneesAdressePostale2.closeSoftwareKeyboard()
                binding.profilCoordonneesAdressePostale.closeSoftwareKeyboard()
                binding.profilCoordonneesTelephoneMobile.closeSoftwareKeyboard()
                binding.profilCoordonneesTelephone.closeSoftwareKeyboard()
                binding.profilCoordonneesDateDeNaissance.closeSoftwareKeyboard()
                binding.profilCoordonneesPrenom.closeSoftwareKeyboard()
                binding.profilCoordonneesNom.closeSoftwareKeyboard()
                // The origin picks the request: loyalty subscription or plain profile update, each
                // answered by its own success event.
                if (isOriginFID()) {
                    viewModel.updateFidelite(profile!!)
                } else {
                    viewModel.updateProfil(profile!!)
                }
            }
        }
    }

    /**
     * Enables or disables a field from its rule's modifiable flag and switches its text style to
     * match. It does nothing when the field has no rule or the view is null.
     */
    private fun applyEditableRule(fieldId: String, view: EditText?) {
        val config = regles.get(fieldId)
        if (config != null && view != null) {
            view.isEnabled = config.modifiable
            if (config.modifiable) TextViewCompat.setTextAppearance(view, R.style.EditText)
            else TextViewCompat.setTextAppearance(view, R.style.EditTextDisabled)
        }
    }

    /**
     * Applique les règles (champ obligatoire /  excède longueur max), met à jour le texte d'erreur éventuel du composant
     *
     * @return true si erreur en lien avec la règle, false sinon
     */
    private fun applyCheck(fieldId: String, view: TextInputLayout?, value: String?): Boolean {
        var error = false
        // Any previous error is cleared first, so a field fixed since the last submit loses its
        // message.
        view?.error = null
        val config = regles.get(fieldId)
        // Locked fields are never validated, since the user cannot change them.
        if (config != null && config.modifiable) {
            // check obligatoire
            if (config.obligatoire != null && config.obligatoire) {
                if (value == null || value!!.isEmpty()) {
                    view?.setError(getString(R.string.error_champ_obligatoire))
                    error = true
                }
            }
            // The mandatory check short-circuits the length check, so only one message shows at a
            // time.
            if (!error) {
                // check longueur max
                if (config.longueurMax != null) {
                    // With longueurMax 5, "abcdef" (length 6) is too long, while "abcde" passes.
                    // An empty required value reports the mandatory message instead.
                    if (value != null && value!!.length > config.longueurMax!!) {
                        view?.setError(getString(R.string.error_champ_trop_long, config.longueurMax!!.toString()))
                        error = true
                    }
                }
            }
        }
        return error
    }

    /**
     * Overrides the base activity's error hooks. Both show a notification anchored on the form
     * layout.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.profilCoordonneesLayout, R.string.error_network_ko)
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.profilCoordonneesLayout, R.string.general_erreur_reseau)
    }

    /**
     * A plain profile update only notifies; the screen stays open, unlike the loyalty flow, which
     * finishes.
     */
    private fun handleProfileUpdated() {
        NotificationHelper.displayNotification(this, binding.profilCoordonneesLayout, R.string.profilUpdated)
    }

    companion object {

        /**
         * Intent extra key; the value EXTRA_ORIGIN_FID switches the screen into loyalty
         * subscription mode.
         */
        const val EXTRA_ORIGIN = "origin"
        const val EXTRA_ORIGIN_FID = "originFid"
        /**
         * Rule keys compared with ProfileConfig.attribut when regles is read.
         */
        const val NOM = "NOM"
        const val PRENOM = "PRENOM"
        const val TEL_FIXE = "TEL_FIXE"
        const val TEL_MOBILE = "TEL_MOBILE"
        const val ADRESSE = "ADRESSE"
        const val ADRESSE2 = "ADRESSE?"
        const val DATE_NAISSANCE = "DATE_NAISSANCE"
        const val CODE_POSTAL = "CODE_POSTAL"
        const val VILLE = "VILLE"

        /**
         * Opens the screen in plain profile mode; no origin extra is passed.
         */
        fun slideStartCoordonneesActivity(context: Context) {
            NavigationHelper.slideStartActivity(context, CoordonneesActivity::class.java)
        }

        /**
         * Opens the screen in loyalty mode. The context is cast to Activity, and the launcher
         * receives the RESULT_OK and profile JSON set by handleSubcribeFideliteSuccess.
         */
        fun slideStartCoordonneesActivityForFidRegistration(context: Context, launcher: ActivityResultLauncher<Intent>) {
            val extras = Bundle()
            extras.putString(EXTRA_ORIGIN, EXTRA_ORIGIN_FID)
            NavigationHelper.slideStartActivityForResult(context as Activity, CoordonneesActivity::class.java, launcher, extras)
        }
    }
}
