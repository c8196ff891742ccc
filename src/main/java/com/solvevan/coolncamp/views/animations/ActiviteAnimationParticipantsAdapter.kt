/*
 * Shows a participant list for an animation activity as checkable cards, one per ParticipantDto,
 * each with allergy, swim and leave-alone switches. The adapter owns the list and changes it in
 * place, and the holder's listeners write the user's choices straight back onto each DTO. Checking
 * a card whose participant fails hasRequiredInfos() opens a dialog that asks for a birth date,
 * sends it through the ProfilViewModel and then checks the card again. Which switch rows appear
 * depends on the Regles passed in, as read by ActivitesHelper.
 */
package com.solvevan.coolncamp.views.animations

import android.app.DatePickerDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Regles
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.ext.getDatePickerDialogSpinner
import com.solvevan.coolncamp.util.view.RecyclerItemTwoActionsTouchViewHolder
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel
import org.joda.time.LocalDate

/**
 * The activity also supplies the ProfilViewModel that every holder patches through, and regles is
 * passed unchanged to each holder and may be null.
 */
class ActiviteAnimationParticipantsAdapter(
    val activity: ActiviteAnimationParticipantsActivity,
    val participants: MutableList<ParticipantDto>,
    private val regles: Regles?
) :
    RecyclerView.Adapter<ActiviteAnimationParticipantsAdapter.ParticipantAdapterHolder>() {
    override fun getItemCount(): Int {
        return participants.size
    }

    override fun onBindViewHolder(holder: ParticipantAdapterHolder, position: Int) {
        holder.display(participants[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantAdapterHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.sejour_detail_surplace_activites_animation_participants_item, parent, false)
        return ParticipantAdapterHolder(activity, activity.profilViewModel, view, regles)
    }

    /**
     * An index outside the list throws IndexOutOfBoundsException, and notifyDataSetChanged redraws
     * every row, not only the removed one.
     */
    fun removeItem(position: Int) {
        participants.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * Puts a removed element back at its former position, the counterpart of removeItem.
     */
    fun restoreItem(item: ParticipantDto, position: Int) {
        // The position must lie in 0..size, or add throws; inserting at size appends.
        participants.add(position, item)
        notifyItemInserted(position)
    }

    fun addItem(item: ParticipantDto) {
        participants.add(item)
        // After the add, the new element sits at size - 1, so a list growing from 3 to 4 items
        // notifies position 3.
        notifyItemInserted(participants.size - 1)
    }


    /**
     * A null argument or an id with no match does nothing. Only the name fields and dateNaissance
     * are copied, so isInscrit and the three switch flags keep their local values.
     */
    fun updateItem(particiant: ParticipantDto?) {
        particiant?.let {
            participants.find {
                it.id == particiant.id
            }?.apply {
                this.nom = particiant.nom
                this.prenom = particiant.prenom
                this.dateNaissance = particiant.dateNaissance
                notifyItemChanged(participants.indexOf(this))
            }
        }
    }


    /**
     * The delete and update backgrounds and the foreground are exposed through the touch
     * interface's properties; the other views are private to the binding below.
     */
    class ParticipantAdapterHolder(
        val activity: AppCompatActivity,
        val viewModel: ProfilViewModel,
        item: View,
        private val regles: Regles?
    ) : RecyclerView.ViewHolder(item),
        RecyclerItemTwoActionsTouchViewHolder<RelativeLayout, RelativeLayout, RelativeLayout> {

        override val viewBackground: RelativeLayout =
            item.findViewById(R.id.sejour_detail_surplace_activites_animation_participants_item_background_delete)

        override val viewBackgroundRight: RelativeLayout =
            item.findViewById(R.id.sejour_detail_surplace_activites_animation_participants_item_background_update)

        override val viewForeground: RelativeLayout =
            item.findViewById(R.id.sejour_detail_surplace_activites_animation_participants_item_foreground)

        private val cardView: MaterialCardView =
            item.findViewById(R.id.sejour_detail_surplace_activites_animation_participants_item_card_view)

        private val prenomNomView: TextView =
            item.findViewById(R.id.participant_nom_text)

        private val dateNaissanceView: TextView =
            item.findViewById(R.id.participant_date_naissance_age_text)

        private val infosLayout: LinearLayout =
            item.findViewById(R.id.infos_layout)

        private val allergiesLayout: LinearLayout =
            item.findViewById(R.id.allergies_layout)

        private val allergiesSwitch: SwitchMaterial =
            item.findViewById(R.id.allergies_switch)

        private val allergiesText: TextView =
            item.findViewById(R.id.allergies_text)

        private val swimLayout: LinearLayout =
            item.findViewById(R.id.swim_layout)

        private val swimSwitch: SwitchMaterial =
            item.findViewById(R.id.swim_switch)

        private val swimText: TextView =
            item.findViewById(R.id.swim_text)

        private val leaveLayout: LinearLayout =
            item.findViewById(R.id.leave_layout)

        private val leaveSwitch: SwitchMaterial =
            item.findViewById(R.id.leave_switch)

        private val leaveText: TextView =
            item.findViewById(R.id.leave_text)

        /**
         * Holds the birth date the picker opens on and writes to. display() seeds it from the
         * participant, and OK clears it.
         */
        private var currentDateDeNaissance: LocalDate? = null

        private fun handleInputDateNaissance(dateNaissanceTextView: TextInputEditText) {
            // This is 1 January of the year twenty years back, so in year Y the picker opens on 1
            // January of Y minus 20.
            val defaultDate = LocalDate.now().minusYears(20).withDayOfMonth(1).withMonthOfYear(1)
            val date = currentDateDeNaissance ?: defaultDate
            val datePickerListener =
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    currentDateDeNaissance = LocalDate(year, monthOfYear + 1, dayOfMonth)
                    dateNaissanceTextView.setText(DateHelper.formatDate(currentDateDeNaissance!!))
                }
            val datePickerDialog = activity.getDatePickerDialogSpinner(
                activity,
                datePickerListener,
                date
            )
            // This caps the picker at today's time in milliseconds, so no future birth date can be
            // chosen.
            datePickerDialog.datePicker.maxDate = LocalDate.now().toDate().time

            // The dialog is not shown on an activity that is already closing.
            if (!activity.isFinishing) {
                datePickerDialog.show()
            }
        }

        fun display(participant: ParticipantDto) {
            // The holder is reused for other rows, so this reseeds the date on every bind.
            currentDateDeNaissance = participant.dateNaissanceFormatted

            // The listener is attached before the card state is restored further down. Restoring a
            // checked card can therefore run this branch, including the missing-info dialog.
            cardView.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (participant.hasRequiredInfos()) {
                        infosLayout.visibility = View.VISIBLE

                        // Each of the three rows shows only when ActivitesHelper reports it
                        // required for these regles.
                        val allergieRequired = ActivitesHelper.isAllergieRequired(regles)
                        showHideAdditionalInfo(allergieRequired, allergiesLayout)

                        val leaveAloneRequired = ActivitesHelper.isLeaveAloneRequired(regles)
                        showHideAdditionalInfo(leaveAloneRequired, leaveLayout)

                        val swimRequired = ActivitesHelper.isSwimRequired(regles)
                        showHideAdditionalInfo(swimRequired, swimLayout)
                    } else {
                        // No parent is given because the dialog supplies its own container through
                        // setView.
                        val alertDialogContentView = activity.layoutInflater.inflate(
                            R.layout.reservation_animation_missing_info,
                            null
                        )

                        val okButton = alertDialogContentView.findViewById<Button>(R.id.ok_button)
                        val cancelButton = alertDialogContentView.findViewById<Button>(R.id.cancel_button)

                        val dateNaissance = alertDialogContentView.findViewById<TextInputEditText>(R.id.favoris_coordonnees_date_de_naissance)
                        // The picker fills both this field and currentDateDeNaissance, which the
                        // OK button reads.
                        dateNaissance.setOnClickListener {
                            handleInputDateNaissance(dateNaissance)
                        }


                        val dialog = MaterialAlertDialogBuilder(
                            activity,
                            R.style.ThemeOverlay_App_MaterialAlertDialog
                        )
                            .setView(alertDialogContentView)
                            // Back or a tap outside leaves the card as the Cancel button does.
                            .setOnCancelListener { cardView.isChecked = false }
                            .create()

                        cancelButton.setOnClickListener {
                            // Unchecking re-enters the card listener with false, which hides the
                            // info block and sets isInscrit back to false.
                            cardView.isChecked = false
                            dialog.dismiss()
                        }
                        
                        okButton.setOnClickListener {
                            // OK does nothing until a date exists, either one picked or one seeded
                            // from the participant.
                            currentDateDeNaissance?.let {
                                dialog.dismiss()
                                // The date is sent as LocalDate.toString(), Joda's yyyy-MM-dd. The
                                // DTO is updated too, so the row shows the date without a reload.
                                viewModel.patchFavori(
                                    participant.id,
                                    CoolnCampService.PatchFavoriInscription(
                                        dateDeNaissance = currentDateDeNaissance.toString()
                                    )
                                )
                                participant.dateNaissance = currentDateDeNaissance.toString()
                                displayDateDeNaissance(participant.dateNaissanceFormatted)
                                currentDateDeNaissance = null
                                // Checked again, now with its date, so the info block shows.
                                cardView.isChecked = false
                                // If hasRequiredInfos() still fails after the update, this second
                                // check opens the dialog again.
                                cardView.isChecked = true
                            }
                        }

                        if (!activity.isFinishing) {
                            dialog.show()
                        }
                    }
                } else {
                    infosLayout.visibility = View.GONE
                }
                // This runs after the dialog opens, so the participant counts as registered until
                // Cancel, Back or an outside tap unchecks the card.
                participant.isInscrit = isChecked
            }

            // The click is routed to toggle(), so each tap flips the checked state and runs the
            // listener above.
            cardView.setOnClickListener {
                cardView.toggle()
            }

            swimLayout.setOnClickListener {
                swimSwitch.toggle()
            }

            // Each switch writes its flag onto the DTO and swaps its label between the yes and no
            // strings.
            swimSwitch.setOnCheckedChangeListener { _, isChecked ->
                participant.swim = isChecked
                if (isChecked)
                    swimText.text = activity.resources.getString(R.string.label_swim)
                else
                    swimText.text = activity.resources.getString(R.string.label_no_swim)
            }

            allergiesLayout.setOnClickListener {
                allergiesSwitch.toggle()
            }

            allergiesSwitch.setOnCheckedChangeListener { _, isChecked ->
                participant.allergies = isChecked
                if (isChecked)
                    allergiesText.text =
                        activity.resources.getString(R.string.label_allergies)
                else
                    allergiesText.text =
                        activity.resources.getString(R.string.label_no_allergie)
            }

            leaveLayout.setOnClickListener {
                leaveSwitch.toggle()
            }

            leaveSwitch.setOnCheckedChangeListener { _, isChecked ->
                participant.leaveAlone = isChecked
                if (isChecked)
                    leaveText.text =
                        activity.resources.getString(R.string.label_leave)
                else
                    leaveText.text =
                        activity.resources.getString(R.string.label_no_leave)
            }

            prenomNomView.text = "${participant.prenom} ${participant.nom}"

            displayDateDeNaissance(participant.dateNaissanceFormatted)

            // The state is restored after the listeners are attached, so a change here also
            // updates the DTO flags, the labels and the info block.
            cardView.isChecked = participant.isInscrit

            // A null flag is shown as unchecked.
            allergiesSwitch.isChecked = participant.allergies ?: false

            swimSwitch.isChecked = participant.swim ?: false

            leaveSwitch.isChecked = participant.leaveAlone ?: false
        }

        /**
         * With no date, the row shows the missing-date string. Otherwise it fills the label with
         * the formatted date and the age computed against today.
         */
        private fun displayDateDeNaissance(dateNaissanceFormatted: LocalDate?) {
            dateNaissanceFormatted?.let {
                val formattedDateNaissance = ActivitesHelper.formatBirthdate(activity, it)
                val age =
                    ActivitesHelper.computeAge(it, LocalDate.now()).toString()

                dateNaissanceView.text = activity.resources.getString(
                    R.string.activite_reservations_datenaissance_age_label,
                    formattedDateNaissance,
                    age
                )
            } ?: run {
                dateNaissanceView.text = activity.resources.getString(
                    R.string.activite_reservations_datenaissance_manquante
                )
            }
        }

        /**
         * GONE is used rather than INVISIBLE, so hidden rows take up no space in the card.
         */
        private fun showHideAdditionalInfo(isRequired: Boolean, layout: LinearLayout) {
            if (isRequired) {
                layout.visibility = View.VISIBLE
            } else {
                layout.visibility = View.GONE
            }
        }
    }

}
