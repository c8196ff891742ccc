/*
 * Displays a host's booking-engine details, loaded by the host id passed in the launch extras.
 * onCreate reads that id, sets the app bar and calls initViewModel, which registers an observer on
 * the view model's state stream and then asks it to load data for the id. A loaded state fills a
 * title, an HTML description in a web view, and an image, a website button and a phone button,
 * each shown only when its value is present. HTTP and network error states are passed to error
 * handlers that show a notification. If the id is missing, the app goes to its home screen.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.MoteurReservation
import com.solvevan.coolncamp.databinding.SejourDetailReservationMoteurReservationActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.WebViewHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.android.ext.android.inject

class MoteurReservationActivity : AbstractCoolnCampActivity() {
    val TAG = MoteurReservationActivity::class.java.simpleName
    val viewModel:MoteurReservationViewModel by inject()
    private lateinit var binding: SejourDetailReservationMoteurReservationActivityBinding

    companion object{
        const val EXTRA_HOTE_ID:String = "hoteId"

        /**
         * Stores hoteId in the bundle under EXTRA_HOTE_ID, the key onCreate reads back to pick
         * which host to load.
         */
        fun slideStartMoteurReservationActivity(context: Context, hoteId: String){
            val options = Bundle()
            options.putString(EXTRA_HOTE_ID, hoteId)
            NavigationHelper.slideStartActivity(context, MoteurReservationActivity::class.java, options)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SejourDetailReservationMoteurReservationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val bundle = intent.extras
        val hoteId = bundle?.getString(EXTRA_HOTE_ID)
        // Without a host id there is nothing to request, so the app bar and view model are never
        // set up.
        if(hoteId != null) {
            initAppBar(resources.getString(R.string.reservationcontroller_navbar_title) )
            initViewModel(hoteId)
        }else{
            //Encas d'erreur !
            CoolnCampApplication.goToHome()
        }

    }

    /**********************VIEW MODEL **********************/
    private fun initViewModel(hoteId: String){
        // The Loading state has no branch here, so it passes through the when and changes nothing
        // on screen.
        viewModel.states.observe(this,
                Observer<ViewModelState> { state ->
                    when(state){
                        is MoteurReservationViewModel.MoteurReservationLoaded -> handleMoteurReservationLoaded(state.moteur, hoteId)
                        is HttpErrorWhileLoading -> handleHttpError(state.code)
                        is NetworkErrorWhileLoading -> handleNetworkError()
                    }
                })
        // The view model first sets Loading, then MoteurReservationLoaded, HttpErrorWhileLoading
        // or NetworkErrorWhileLoading once the repository call ends.
        viewModel.retrieveMoteurReservation(hoteId)
    }

    private fun handleMoteurReservationLoaded(moteur:MoteurReservation, hoteId:String){
        binding.moteurReservationTitle.text = moteur.titre
        // The description goes through WebViewHelper.encodeHtmlData and is loaded with the
        // "base64" encoding argument, so the helper's output is passed to the web view as base64
        // data.
        WebViewHelper.createWebViewWithExternalUrlLoading(binding.moteurReservationWebview, baseContext, {}).loadData(WebViewHelper.encodeHtmlData(moteur.description),
                "text/html",
                "base64")
        // The image view is visible only when the image is neither null nor empty.
        binding.moteurReservationImage.showHide( null != moteur.image && !moteur.image.isNullOrEmpty())
        moteur.image?.also{
            ImageLoaderHelper.load(this, binding.moteurReservationImage, it)
        }
        binding.moteurReservationActionWeb.showHide(null != moteur.url && !moteur.url.isNullOrEmpty())
        moteur.url?.also{
            binding.moteurReservationActionWeb.text = getString(R.string.hebergementcontroller_label_website)
            binding.moteurReservationActionWeb.setOnClickListener {
                // Each click logs an analytics click event tagged with the host id, then opens the
                // URL.
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "NewResa", "Btn_Url", hoteId, false)
                IntentHelper.openURL(this, moteur.url)
            }
        }
        binding.moteurReservationActionTelephone.showHide(null != moteur.tel && !moteur.tel.isNullOrEmpty())
        moteur.tel?.also{
            // The phone button uses the number itself as its label.
            binding.moteurReservationActionTelephone.text = it
            binding.moteurReservationActionTelephone.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "NewResa", "Btn_Telephone",hoteId , false)
                IntentHelper.dialPhoneNumber(this, moteur.tel)
            }
        }

    }

    /********************** ERROR HANDLING **********************/
    public override fun handleNetworkError() {
        NotificationHelper.displayNotification(
                this,
                binding.sejourDetailReservationMoteurReservationContent,
                R.string.error_network_ko
        )
    }

    /**
     * Uses the general network-error string rather than error_network_ko, the string
     * handleNetworkError uses.
     */
    public override fun handleServerError() {
        NotificationHelper.displayNotification(
                this,
                binding.sejourDetailReservationMoteurReservationContent,
                R.string.general_erreur_reseau
        )
    }
}
