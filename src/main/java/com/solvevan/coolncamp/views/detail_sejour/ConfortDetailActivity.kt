/*
 * Shows one comfort option of a stay and lets the user pre-order it with an optional comment. A
 * caller opens the screen through the companion launcher, which stores a ConfortDetailDto as JSON
 * in the extras. onCreate parses it back, builds the layout from it, then subscribes to
 * ConfortViewModel events. The order button logs an analytics click and asks the view model to
 * order. A success event opens a dialog whose closing finishes with RESULT_OK, while back press
 * finishes with RESULT_CANCELED.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher

import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Confort
import com.solvevan.coolncamp.databinding.SejourDetailReservationConfortDetailActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.util.DialogCloseListener
import com.solvevan.coolncamp.views.util.SuccessDialog

import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfortDetailActivity : AbstractCoolnCampActivity() {

    private lateinit var binding: SejourDetailReservationConfortDetailActivityBinding

    private val confortViewModel: ConfortViewModel by viewModel()

    /**
     * Stays null until onCreate decodes the extras; if they are missing the screen goes home
     * without building any UI.
     */
    private var confortDto: ConfortDetailDto? = null

    /**
     * Carries everything this screen needs; it crosses the activity boundary as JSON, so its
     * fields must stay serializable by JsonHelper.
     */
    data class ConfortDetailDto(
        val hoteId: String,
        val sejourId: String,
        val sejourFinStr: String,
        val confort: Confort
    )

    companion object {
        val TAG: String = ConfortDetailActivity::class.java.simpleName
        /**
         * Shared key between the launcher below and onCreate; both must use the same value or
         * onCreate finds no JSON.
         */
        private const val EXTRA_CONFORT_JSON = "confortJson"

        fun slideStartConfortDetailActivityForResult(
            context: Context,
            dto: ConfortDetailDto,
            launcher: ActivityResultLauncher<Intent>
        ) {
            val bundle = Bundle()
            val confortJson = JsonHelper.toJson(dto)
            bundle.putString(EXTRA_CONFORT_JSON, confortJson)

            // The context must really be an Activity; the cast throws ClassCastException for any
            // other context.
            NavigationHelper.slideStartActivityForResult(
                context as Activity,
                ConfortDetailActivity::class.java, launcher, bundle
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.extras != null) {
            val confortJson = intent.extras?.getString(EXTRA_CONFORT_JSON)
            if (confortJson != null) {
                // initUI must run before initViewModel because the event handlers use binding,
                // which initUI inflates. A JSON literal null makes the !! throw.
                confortDto = JsonHelper.moshi.adapter(ConfortDetailDto::class.java).fromJson(confortJson)!!
                initUI()
                initViewModel()
            } else {
                // Reached when extras exist but hold no confort JSON.
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    /**
     * Initalisation de l'interface utilisateur.
     */
    private fun initUI() {
        binding = SejourDetailReservationConfortDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing titre gives an empty app bar title rather than a crash.
        val title = confortDto?.confort?.titre ?: ""
        initAppBar(title)

        displayConfortDetail(confortDto!!.confort)
    }

    private fun initViewModel() {
        // Bound to this activity's lifecycle, so events are only delivered while the screen is
        // active.
        confortViewModel.events.observe(this, { event ->
            when (event) {
                is ConfortViewModel.OptionsConfortPreOrderSuccess -> {
                    handleOptionsOrdered()
                }
                is HttpErrorWhilePending, NetworkErrorWhilePending -> {
                    handleNetworkError()
                }
                else -> {
                }
            }
        })
    }

    override fun handleNetworkError() {
        NotificationHelper.displayNotification(
            this,
            binding.contentLayout,
            R.string.error_network_ko
        )
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(
            this,
            binding.contentLayout,
            R.string.general_erreur_reseau
        )
    }

    /**
     * All four texts come from string resources, so the dialog follows the device language.
     */
    private fun handleOptionsOrdered() {
        val msgTitle = resources.getString(R.string.general_confirmation)
        val msgDescription = resources.getString(R.string.confortscontroller_message_succes)
        val msgSubTitle = resources.getString(R.string.general_felicitation)
        val buttonText = resources.getString(R.string.activite_felicitation_bouton_fermer)

        // Only closing the dialog ends the screen, so the caller receives RESULT_OK after the user
        // has seen the confirmation.
        SuccessDialog.display(supportFragmentManager, msgTitle, msgSubTitle, msgDescription, buttonText)
            .dismissListener(object : DialogCloseListener {
                override fun handleDialogClose() {
                    handleFinish(Activity.RESULT_OK)
                }
            })
    }

    /**
     * Back press always reports RESULT_CANCELED to the caller.
     */
    override fun onBackPressed() {
        handleFinish()
    }

    private fun handleFinish(resultCode: Int = Activity.RESULT_CANCELED) {
        // The Intent is empty; the caller only learns the result code.
        setResult(resultCode, Intent())
        finish()
    }

    private fun displayCommandLayout() {
        // Local copy lets Kotlin smart-cast the nullable field and keeps the click handler's ids
        // fixed to this DTO.
        val confortDto = this.confortDto
        if (confortDto != null) {
            // A null commandable counts as false: button disabled, comment field hidden,
            // non-orderable notice shown.
            val isCommandable = confortDto.confort.commandable ?: false
            binding.sejourDetailReservationConfortDetailCommanderButton.isEnabled = isCommandable

            binding.sejourDetailReservationConfortDetailCommanderButton.setOnClickListener {
                // The hote id is reread from the field with !!, unlike the ids below, which come
                // from the captured local.
                FirebaseAnalyticsHelper.logEvent(
                        mFirebaseAnalytics,
                        AnalyticsEvent.CLICK_EVENT,
                        "Confort",
                        "Btn_Pre_commander",
                        this@ConfortDetailActivity.confortDto!!.hoteId,
                        true)

                // The comment text is read at click time, so an empty field sends an empty string.
                confortViewModel.commanderOptionsConfort(
                    confortDto.sejourId,
                    confortDto.confort.id,
                    binding.sejourDetailReservationConfortDetailCommentaireEdittext.text.toString()
                )
            }

            binding.sejourDetailReservationConfortDetailCommentaireEdittextLayout.showHide(isCommandable)
            binding.sejourDetailReservationConfortDetailNonCommandableText.showHide(!isCommandable)
        }
    }

    private fun displayConfortDetail(confort: Confort) {
        // Order controls are set up first, before the optional fields below.
        displayCommandLayout()

        // A null or empty image URL hides the view instead of loading a placeholder.
        if (!confort.image.isNullOrEmpty()) {
            binding.sejourDetailReservationConfortDetailImage.visibility = View.VISIBLE
            ImageLoaderHelper.load(
                this,
                binding.sejourDetailReservationConfortDetailImage,
                confort.image
            )
        } else {
            binding.sejourDetailReservationConfortDetailImage.visibility = View.GONE
        }

        // Date formatting is left to Confort and needs this context.
        if (confort.dateDerniereDemande != null) {
            binding.sejourDetailReservationConfortDetailDateText.text = confort.formatDateDerniereDemande(this)
            binding.sejourDetailReservationConfortDetailDateText.visibility = View.VISIBLE
        } else {
            binding.sejourDetailReservationConfortDetailDateText.visibility = View.GONE
        }

        // The price is shown as received, with no formatting.
        if (!confort.prix.isNullOrEmpty()) {
            binding.sejourDetailReservationConfortDetailTarifText.text = confort.prix
            binding.sejourDetailReservationConfortDetailTarifText.visibility = View.VISIBLE
        } else {
            binding.sejourDetailReservationConfortDetailTarifText.visibility = View.GONE
        }

        // Description is treated as non-null here; an empty one hides the text view.
        if (confort.description.length > 0) {
            binding.sejourDetailReservationConfortDetailDescriptionText.text = confort.description
            binding.sejourDetailReservationConfortDetailDescriptionText.visibility = View.VISIBLE
        } else {
            binding.sejourDetailReservationConfortDetailDescriptionText.visibility = View.GONE
        }
    }
}
