/*
 * Shows one message on a detail screen. A caller uses slideStartMessageDetailActivity, which
 * serializes the message to JSON and passes it as a string extra. onCreate decodes that string
 * with a Moshi adapter before any layout exists. If the extras or the string are missing, it sends
 * the user home and never inflates a layout. Otherwise initUI inflates the binding and then fills
 * the views through displayMessage, so the binding must be set before displayMessage runs.
 */
package com.solvevan.coolncamp.views.home.messages

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.data.Message
import com.solvevan.coolncamp.databinding.MessageDetailActivityBinding
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

class MessageDetailActivity : AbstractCoolnCampActivity() {

    /**
     * Holds the decoded message and stays null on the redirect-home path.
     */
    private var message: Message? = null
    /**
     * Assigned only in initUI, so on the redirect path any read of it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MessageDetailActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.extras != null) {
            val messageJson = intent.extras?.getString(EXTRA_MESSAGE_JSON)
            if (messageJson != null) {
                // Decoding happens before initUI so that displayMessage sees a non-null message.
                message = JsonHelper.moshi.adapter(Message::class.java).fromJson(messageJson)!!
                initUI()
            } else {
                // A bundle without the JSON key is handled the same way as having no extras at
                // all.
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        binding = MessageDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The empty title leaves the app bar without text; the sender shown in the body identifies
        // the message.
        initAppBar("")

        message?.let {
            displayMessage(it)
        }
    }

    private fun displayMessage(message: Message) {
        binding.messageDetailEmetteur.displayIfNotNullOrEmpty(message.emetteur)
        binding.messageDetailDateHeure.displayIfNotNullOrEmpty(DateHelper.formatDateTime(this, message.getDateFormatted()))
        binding.messageDetailText.displayIfNotNullOrEmpty(message.texte)

        // A null URL and an empty URL both hide the image view.
        val hasImage = !message.image.isNullOrEmpty()
        binding.messageDetailImage.showHide(hasImage)
        if (message.image != null) {
            ImageLoaderHelper.load(this, binding.messageDetailImage, message.image)
        }

        // The button appears only when the message data carries a button; otherwise it stays
        // hidden and gets no listener.
        binding.messageDetailButton.showHide(message.data?.button != null)
        if (message.data?.button != null) {
            with(binding.messageDetailButton) {
                text = message.data?.button?.label
                // The URL is read again when the button is clicked, from the message captured
                // here.
                setOnClickListener { IntentHelper.openURL(context, message.data?.button?.url) }
            }
        }
    }

    companion object {

        val TAG: String = MessageDetailActivity::class.java.simpleName

        /**
         * The sender in the companion and the receiver in onCreate share this key, so changing it
         * on one side alone breaks the hand-off.
         */
        private const val EXTRA_MESSAGE_JSON = "messageJson"

        fun slideStartMessageDetailActivity(context: Context, message: Message) {
            val messageJson = JsonHelper.toJson(message)
            val extras = Bundle()
            extras.putString(EXTRA_MESSAGE_JSON, messageJson)
            // The cast throws ClassCastException if the caller passes a non-Activity Context such
            // as the application context.
            NavigationHelper.slideStartActivity(context as Activity, MessageDetailActivity::class.java, extras)
        }
    }

}
