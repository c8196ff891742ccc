/*
 * Changes the account password from a three-field form: the old password, the new one and its
 * confirmation. attemptUpdatePassword is reached from both the button and the Enter key on the
 * confirmation field. It either marks field errors locally or shows the loader and passes the old
 * and new values to the view model. The events the view model emits then drive the screen through
 * the observer set in initViewModel, which hides the loader and shows a dialog, a field error or a
 * notification.
 */
package com.solvevan.coolncamp.views.home.profil

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo.IME_NULL
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.ProfilUpdatePasswordActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdatePasswordActivity : AbstractCoolnCampActivity() {

    private lateinit var binding : ProfilUpdatePasswordActivityBinding
    private val viewModel : UpdatePasswordViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // mFirebaseAnalytics comes from the base activity and is set before any listener exists,
        // so both logEvent calls in attemptUpdatePassword get an instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        binding = ProfilUpdatePasswordActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(resources.getString(R.string.UpdatePasswordTitle))

        initViewModel()
        initUI()
    }

    private fun initUI(){

        binding.updatePwdPassword2Textinput.setOnEditorActionListener { _, id, _ ->
            if (id == IME_NULL) {
                attemptUpdatePassword()
                return@setOnEditorActionListener true
            }
            false
        }

        binding.updatePwdButton.setOnClickListener { attemptUpdatePassword() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow is treated as Back, and super is still called for every item.
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initViewModel() {

        // The observer is tied to this activity's lifecycle, so events are handled only through
        // this screen's views.
        viewModel.events.observe(this) { event: ViewModelEvent? ->

            when(event) {

                is Pending -> {
                    // Pending only shows the loader; the outcome handlers below hide it again.
                    showLoader(true, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
                }

                is Success -> handlePasswordUpdated()

                is UpdatePasswordViewModel.BadFormatForNewPassword -> handleBadPasswordFormat()
                is UpdatePasswordViewModel.WrongOldPassword -> handleWrongPassword()
                is UpdatePasswordViewModel.ServerError -> handleServerError()

                is HttpErrorWhilePending, NetworkErrorWhilePending -> {
                    // For errors raised while a request is pending, the loader is hidden here
                    // before delegating, because handleNetworkError is not given the layouts.
                    showLoader(false, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }

                else -> {}
            }
        }
    }

    private fun attemptUpdatePassword() {

        //analytics event
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT,"Auth","Btn_Valider", null, null)

        // Reset errors.
        binding.updatePwdOldPasswordTextinputLayout.error = null
        binding.updatePwdPasswordTextinputLayout.error = null

        // Store values at the time of the update attempt.
        val oldPassword = binding.updatePwdOldPasswordTextinput.text.toString()
        val newPassword = binding.updatePwdPasswordTextinput.text.toString()
        val newPassword2 = binding.updatePwdPassword2Textinput.text.toString()

        // cancel and focusView collect the result of all three checks, so every failing field gets
        // its message in one pass.
        var cancel = false
        var focusView: View? = null

        // Later checks overwrite earlier ones. With old empty, new "a" and confirm "b", the new
        // field shows the mismatch text, and focus ends on the old-password field. With new empty
        // and confirm "x", the mismatch text is replaced by the required-field text.
        if (newPassword != newPassword2) {
            binding.updatePwdPasswordTextinputLayout.error = getString(R.string.createaccountcontroller_message_motpassesincoherents)
            focusView = binding.updatePwdPasswordTextinput
            cancel = true
        }

        // Check that a new password was entered
        if (TextUtils.isEmpty(newPassword)) {
            binding.updatePwdPasswordTextinputLayout.error = getString(R.string.error_champ_obligatoire)
            focusView = binding.updatePwdPasswordTextinput
            cancel = true
        }

        // Check that the old password was entered
        if (TextUtils.isEmpty(oldPassword)) {
            binding.updatePwdOldPasswordTextinputLayout.error = getString(R.string.error_champ_obligatoire)
            focusView = binding.updatePwdOldPasswordTextinput
            cancel = true
        }

        // Only the last failing check's field receives focus, which gives the old password
        // priority.
        if (cancel) {
            // There was an error; don't attempt the update and focus the form field with an error.
            focusView?.requestFocus()
        } else {
            //hide the keyboard
            binding.updatePwdOldPasswordTextinput.closeSoftwareKeyboard()
            binding.updatePwdPasswordTextinput.closeSoftwareKeyboard()
            binding.updatePwdPassword2Textinput.closeSoftwareKeyboard()

            //show loading indicator
            binding.includeLoaderLayout.loaderText.text = getString(R.string.updatingPassword)
            showLoader(true, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)

            //analytics event
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT,"Pwd","Btn_Valider", null, null)

            // Only old and new are sent, since the confirmation has already been compared.
            viewModel.updatePassword(oldPassword, newPassword)
        }
    }

    private fun handleBadPasswordFormat(){

        showLoader(false, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
        // A format rejection concerns the new password, so the message goes on that field and
        // focus moves there with the loader hidden.
        binding.updatePwdPasswordTextinput.error = getString(R.string.error_format_mot_de_passe_invalide)
        binding.updatePwdPasswordTextinput.requestFocus()
    }

    private fun handlePasswordUpdated(){

        showLoader(false, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)

        // Pressing OK leaves this screen through the normal back path.
        val onDismissListener = DialogInterface.OnClickListener { _, _ -> onBackPressed() }

        // Being non-cancelable, the dialog can only be closed with OK, so the user always ends up
        // leaving the screen after success.
        val builder = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setMessage(R.string.update_password_success)
            .setCancelable(false)
            .setPositiveButton(R.string.general_ok, onDismissListener)

        // Showing a dialog on an activity that is finishing would fail, so the dialog is skipped
        // in that case.
        if (!isFinishing) {
            builder.show()
        }
    }


    private fun handleWrongPassword(){

        showLoader(false, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
        // The same message is shown on the old-password field and as a notification over the
        // layout.
        binding.updatePwdOldPasswordTextinput.error = getString(R.string.api_message_invalid_password)
        binding.updatePwdOldPasswordTextinput.requestFocus()
        NotificationHelper.displayNotification(baseContext, binding.updatePwdLayout, R.string.api_message_invalid_password)
    }

    companion object{
        /**
         * Other screens open this activity through here, using the slide transition helper.
         */
        fun slideStartUpdatePasswordActivity(context: Context){
            NavigationHelper.slideStartActivity(context, UpdatePasswordActivity::class.java)
        }
    }
}
