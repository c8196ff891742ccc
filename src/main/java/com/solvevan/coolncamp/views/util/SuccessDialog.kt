/*
 * Shows a full-screen success dialog with a toolbar title, a congratulation line, a message and a
 * close button. display() builds an instance, copies its four strings into public fields and shows
 * it under TAG. The fields are read only when onCreateView and onViewCreated fill the views, so
 * they must be set before the view is built. The toolbar's navigation icon and the button both
 * call dismiss(), and onDismiss then notifies the listener registered through dismissListener,
 * which the caller can attach to the instance that display() returns.
 */
package com.solvevan.coolncamp.views.util

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.appbar.MaterialToolbar
import com.solvevan.coolncamp.R

/**
 * Object Fragment pour la boite de dialog de confirmation d'un succès
 */
class SuccessDialog : DialogFragment()
{
    companion object
    {
        // This is the tag under which display() adds the fragment, so findFragmentByTag on the
        // same manager can find it.
        const val TAG = "ActiviteAnimationInscriptionSuccessDialog"

        /**
         * Fonction pour afficher la boite de dialog de confirmation d'un succès
         */
        fun display(fragmentManager: FragmentManager,
                    toolbarTitle: String, felicitation : String, message: String, buttonText: String): SuccessDialog
        {
            val successDialog = SuccessDialog()

            successDialog.toolbarTitle = toolbarTitle
            successDialog.felicitation = felicitation
            successDialog.message = message
            successDialog.buttonText = buttonText

            //On l'affiche
            successDialog.show(fragmentManager, TAG)

            return successDialog
        }
    }

    var toolbarTitle: String = ""
    var buttonText: String = ""
    var message: String = ""
    var felicitation: String = ""

    /**
     * This stays null until dismissListener is called, and while it is null a dismissal notifies
     * nobody.
     */
    private var close_listener: DialogCloseListener? = null
    private var toolbar: MaterialToolbar? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog is created, which is why it sits in onCreate; the
        // theme gives the full-screen look.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onStart()
    {
        super.onStart()

        val dialog = dialog
        if (dialog != null)
        {
            // The window is forced to fill the screen in both directions, and the slide style
            // supplies the enter and exit animations; the safe calls skip both if the window is
            // null.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window?.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView: View = inflater.inflate(R.layout.success_dialog, container, false)


        // The toolbar is kept in a field so that onViewCreated can wire it, and it stays null if
        // the layout has no view with that id.
        toolbar = rootView.findViewById(R.id.toolbar)

        //Button permettant de fermer la boite de dialogue
        val dialogButton: Button = rootView.findViewById(R.id.fermer_button)
        dialogButton.text = buttonText
        dialogButton.setOnClickListener {
            //Fermeture de la boite de dialogue
            dismiss()
        }

        val messageTextView: TextView = rootView.findViewById(R.id.message_text)
        messageTextView.text = message

        val felicitationTextView : TextView = rootView.findViewById(R.id.felicitation_text)
        felicitationTextView.text = felicitation

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        if (toolbar != null)
        {
            // Top App Bar
            toolbar?.setNavigationOnClickListener { //Fermeture de la boite de dialogue
                dismiss()
            }

            toolbar?.title = toolbarTitle
        }
    }

    override fun onDismiss(dialog: DialogInterface)
    {
        super.onDismiss(dialog)
        // This runs for every dismissal, including those from the close button and the toolbar
        // icon.
        close_listener?.handleDialogClose()
    }

    /*
    Fonction pour setter un écouteur sur la SuccessDialog afin de déclancher une action une fois la SuccessDialog fermé
     */
    fun dismissListener(closeListener: DialogCloseListener)
    {
        close_listener = closeListener
    }
}
