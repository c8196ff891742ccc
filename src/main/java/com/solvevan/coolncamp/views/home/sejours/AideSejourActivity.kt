/*
 * Shows a form where a user asks for help with a stay: name, first name and email are prefilled
 * from the profile, a campsite is picked from an autocomplete list, and dates come back from a
 * separate date-picking screen. Start-up loads the profile through the ProfilViewModel, which then
 * asks for campsite names to fill the autocomplete. The picked campsite and both dates are kept in
 * fields, and validation reads those fields rather than the raw text. A valid form becomes an
 * AideSejourPayload sent through the view model, and a success event shows a blocking message that
 * leads back to HomeActivity.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.databinding.HomeMessejoursAideSejourActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.hotes.CustomArrayAdapter
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineWhenFilterActivity
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The loader is shown on start and on send, and is hidden by the profile display, the network and
 * server error handlers, and the success handler.
 */
class AideSejourActivity : AbstractCoolnCampActivity() {

    private lateinit var binding: HomeMessejoursAideSejourActivityBinding

    private val viewModel: ProfilViewModel by viewModel()

    /**
     * Set only by picking an item from the autocomplete list; nothing in this class sets it back
     * to null, so an earlier pick stays valid even if the text is later edited.
     */
    private var selectedHote : String? = null
    /**
     * Replaced each time a HotesNamesLoaded state arrives; the item click handler looks names up
     * in this list.
     */
    private var hotes: List<CoolnCampService.HoteNom> = emptyList()
    /**
     * Both dates are null until the date screen returns a result that holds both of them.
     */
    private var dateDebut: LocalDate? = null
    private var dateFin: LocalDate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initUI must run first, because initViewModel reads binding for the loader and lateinit
        // would throw if binding were still unset.
        initUI()
        initViewModel()
    }

    private fun initViewModel() {
        viewModel.states.observe(this) { state ->
            when (state) {
                is ProfilViewModel.ProfileLoaded -> {
                    // The names request is sent only after the profile has loaded, so the two
                    // loads run one after the other, not in parallel.
                    handleDisplayProfil(state.profile)
                    viewModel.getHotesNames()
                }
                is ProfilViewModel.HotesNamesLoaded -> {
                    hotes = state.list
                    // The names keep the order of hotes, so the adapter list matches the stored
                    // list.
                    val hotesNames: Array<String> = hotes.map { it.nom }.toTypedArray()
                    initAutoComplete(hotesNames)
                }
                is HttpErrorWhileLoading -> {
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    handleNetworkError()
                }
            }
        }

        viewModel.events.observe(this) { event ->
            when (event){
                is ProfilViewModel.DemandeAideSuccess -> handleHelpSubmitted()
                is HttpErrorWhilePending -> {
                    handleHttpError(event.code)
                }
                is NetworkErrorWhilePending -> {
                    handleNetworkError()
                }
            }
        }

        // The loader stays up until handleDisplayProfil or an error handler hides it.
        showLoader(this,true, binding.homeMessejoursAideSejourLayout, binding.includeLoaderLayout.loaderLayout)
        viewModel.retrieveProfil()
    }

    private fun initUI() {
        binding = HomeMessejoursAideSejourActivityBinding.inflate(layoutInflater).apply {
            setContentView(root)
            initAppBar(resources.getString(R.string.homeaidesejourcontroller_navbar_title))

            //manage focus on the date textfield => tell to the user the textfield has a link
            homeMessejoursAideSejourDatesTextinput.setOnFocusChangeListener { view, focused ->
                if(focused) {
                    // The dates field only opens the date screen when clicked, so the keyboard is
                    // closed as soon as the field gains focus.
                    closeSoftwareKeyboard(view)
                }
            }

            //Button aide
            homeMessejoursAideSejourSendButton.setOnClickListener {
                attemptAideSejour()
            }

            //Textview
            homeMessejoursAideSejourDatesTextinput.setOnClickListener {
                // Passes the current dates so the date screen can start from them; the result
                // comes back through whenRequestLauncher.
                HoteSearchEngineWhenFilterActivity.slideStartHoteSearchEngineWhenFilterActivityForResult(this@AideSejourActivity,
                    whenRequestLauncher, dateDebut, dateFin)
            }
        }
    }

    /**
     * Installs the adapter along with the focus and item-click listeners, so picking a campsite is
     * possible only once the names have loaded.
     */
    private fun initAutoComplete(hotesNames: Array<String>) {
        val adapter = CustomArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            hotesNames.toList()
        )

        // When focus leaves the field, the text is reset to the last picked name or cleared, so
        // typed text that was never picked from the list is dropped. Example: pick one campsite,
        // then type a different name without picking it; on blur the first name comes back.
        binding.homeMessejoursAideSejourCampingAutocomplete.setAdapter(adapter)

        //Used to clean the text if the autocompletion text is uncomplete : no campings selected
        binding.homeMessejoursAideSejourCampingAutocomplete.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                //focus was removed from the field
                if(selectedHote == null) {
                    //No hote was selected
                    binding.homeMessejoursAideSejourCampingAutocomplete.setText("")
                } else {
                    binding.homeMessejoursAideSejourCampingAutocomplete.setText(selectedHote)
                }
            }
        }

        binding.homeMessejoursAideSejourCampingAutocomplete.setOnItemClickListener { parent, view, position, id ->
            val name = (view as AppCompatTextView).text

            //Retreive the hotes with the hote name
            //at this time we KNOW that the list will contain at least ONE element
            //because we compte the value of the autocomplete from this list
            this.selectedHote = this.hotes.asSequence()
                .filter{ it.nom == name }
                .first().nom
        }
    }

    /**
     * Null first and last names become empty text. Hiding the loader here ends the start-up wait
     * even though the campsite names are still loading.
     */
    private fun handleDisplayProfil(moi : UserProfile) {
        binding.apply {
            homeMessejoursAideSejourNomTextinput.setText(moi.nom ?: "")
            homeMessejoursAideSejourPrenomTextinput.setText(moi.prenom ?: "")
            homeMessejoursAideSejourEmailTextinput.setText(moi.email)
        }

        //disable the user loader
        showLoader(this,false, binding.homeMessejoursAideSejourLayout, binding.includeLoaderLayout.loaderLayout)
    }

    /**
     * Return from the activity: HoteSearchEngineWhenFilterActivity
     * Waiting for 2 args: dateDebut, dateFin
     */
    private fun handleWhenResquestReturn(result: ActivityResult) {
        // Any other result code leaves the earlier dates and text untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            binding.homeMessejoursAideSejourDatesTextinput.setText("")
            //set null before in case we have only one param not null
            dateDebut = null
            // Clearing both dates first means a result carrying only one date leaves both null and
            // the field empty. Example: only dateDebut comes back, so dateDebut is set, dateFin
            // stays null, no text is shown, and validation then rejects the dates.
            dateFin = null

            if(result.data != null && result.data!!.extras != null) {
                val extras : Bundle = result.data!!.extras!!

                //get both dates
                extras.getString("dateDebut")?.let {
                    dateDebut = DateHelper.parseLocalDate(it)
                }
                extras.getString("dateFin")?.let {
                    dateFin = DateHelper.parseLocalDate(it)
                }

                // The field gets text only when both dates parsed, so empty text always goes with
                // at least one null date.
                if(dateDebut != null && dateFin != null) {
                    //Both not null => set the test of the textfield with the dates value
                    val dates = SejourBusiness.formatDates(dateDebut!!, dateFin!!)
                    binding.homeMessejoursAideSejourDatesTextinput.setText(dates)
                }
            }
        }
    }

    /**
     * Registered as a property initializer so the launcher exists while the activity is being
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val whenRequestLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleWhenResquestReturn(it)
    }


    /**
     * Every check runs even after a failure, so all empty fields show an error at once. focusView
     * ends up on the last failing field in check order. Example: if the name and the dates are
     * both empty, focus goes to the dates layout.
     */
    private fun attemptAideSejour() {
        //Firebase :  - logEvent - Button click
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "AddResa" , "Btn_Ajouter", null, null)

        //reinit the errors indicators first
        binding.homeMessejoursAideSejourNomTextinputLayout.error = null
        binding.homeMessejoursAideSejourPrenomTextinputLayout.error = null
        binding.homeMessejoursAideSejourEmailTextinputLayout.error = null
        binding.homeMessejoursAideSejourCampingAutocompleteLayout.error = null
        binding.homeMessejoursAideSejourDatesTextinputLayout.error = null

        //get data from the inputs
        val nom = binding.homeMessejoursAideSejourNomTextinput.text.toString()
        val prenom = binding.homeMessejoursAideSejourPrenomTextinput.text.toString()
        val email = binding.homeMessejoursAideSejourEmailTextinput.text.toString()
        // The campsite is validated by selectedHote, not by the field text, so only a name picked
        // from the list counts.
        val hote = selectedHote.orEmpty()
        val dates = binding.homeMessejoursAideSejourDatesTextinput.text.toString()

        //field valid
        var errorOccurred = false
        var focusView: View? = null

        if (TextUtils.isEmpty(nom)) {
            binding.homeMessejoursAideSejourNomTextinputLayout.error = getString(R.string.error_champ_obligatoire)
            focusView = binding.homeMessejoursAideSejourNomTextinputLayout
            errorOccurred = true
        }

        if (TextUtils.isEmpty(prenom)) {
            binding.homeMessejoursAideSejourPrenomTextinputLayout.error = getString(R.string.error_champ_obligatoire)
            focusView = binding.homeMessejoursAideSejourPrenomTextinputLayout
            errorOccurred = true
        }

        if (TextUtils.isEmpty(email)) {
            binding.homeMessejoursAideSejourEmailTextinputLayout.error = getString(R.string.error_champ_obligatoire)
            focusView = binding.homeMessejoursAideSejourEmailTextinputLayout
            errorOccurred = true
        }

        if (selectedHote == null) {
            // Clears any typed text that was never picked, so the field matches the missing
            // selection.
            binding.homeMessejoursAideSejourCampingAutocomplete.setText("")
            binding.homeMessejoursAideSejourCampingAutocompleteLayout.error =  getString(R.string.error_champ_obligatoire)
            focusView = binding.homeMessejoursAideSejourCampingAutocompleteLayout
            errorOccurred = true
        }

        // Both the text and the stored dates are checked, because a failed parse can leave a date
        // null.
        if (TextUtils.isEmpty(dates) || dateDebut == null || dateFin == null) {
            binding.homeMessejoursAideSejourDatesTextinputLayout.error = getString(R.string.error_champ_obligatoire)
            focusView = binding.homeMessejoursAideSejourDatesTextinputLayout
            errorOccurred = true
        }

        if (errorOccurred) {
            focusView?.requestFocus()
        } else {
            //Send the help request
            showLoader(this , true, binding.homeMessejoursAideSejourLayout, binding.includeLoaderLayout.loaderLayout)
            // Closes the keyboard for each text input, whichever one has focus.
            closeSoftwareKeyboard(binding.homeMessejoursAideSejourNomTextinput)
            closeSoftwareKeyboard(binding.homeMessejoursAideSejourPrenomTextinput)
            closeSoftwareKeyboard(binding.homeMessejoursAideSejourEmailTextinput)
            closeSoftwareKeyboard(binding.homeMessejoursAideSejourCampingAutocomplete)

            if (dateDebut != null && dateFin != null) {
                //Firebase :  - logEvent - Button click: send help request
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Aide" , "Btn_help_envoyer", null, null)

                //send data to the backend
                val debut : String = DateHelper.formatDateIso(dateDebut!!)
                val fin : String = DateHelper.formatDateIso(dateFin!!)

                val body =  CoolnCampService.AideSejourPayload(nom, prenom, email, hote, debut, fin);
                // The outcome comes back as a DemandeAideSuccess event or a pending error event,
                // handled in initViewModel.
                viewModel.demanderAide(body);
            }
        }
    }

    /**
     * Covers both load and send failures: it hides the loader and shows a notification attached to
     * the view that currently has focus, which may be null.
     */
    override fun handleNetworkError() {
        showLoader(this , false, binding.homeMessejoursAideSejourLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(this, this.currentFocus, R.string.error_network_ko)

        //Firebase :   - logEvent - display error notification
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.ERROR_EVENT, "AddResa", "Connection problem", null, null)
    }


    override fun handleServerError() {
        showLoader(this , false, binding.homeMessejoursAideSejourLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(this, this.currentFocus, R.string.general_erreur_reseau)

        //Firebase :   - logEvent - display error notification
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.ERROR_EVENT, "AddResa", "Service temporarily unavailable", null, null)
    }

    // Help request sent
    private fun handleHelpSubmitted() {
        showLoader(this , false, binding.homeMessejoursAideSejourLayout, binding.includeLoaderLayout.loaderLayout)
        // The message stays until the user presses OK, which opens HomeActivity with isOffers set
        // to true.
        NotificationHelper.displayBlockingNotification(this,
            binding.homeMessejoursAideSejourLayout,
            R.string.api_message_sejour_aidezmoisuccess,
            R.string.general_ok,
            action={
                HomeActivity.slideStartHomeActivityWithOption(this,
                isOffers = true)
            })
    }

    companion object {
        fun slideStartAideSejourActivity(context: Context) {
            // No extras are passed, because the form gets all its data from the profile and the
            // view model.
            val bundle = Bundle()
            NavigationHelper.slideStartActivity(context, AideSejourActivity::class.java, bundle)
        }
    }

}
