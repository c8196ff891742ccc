/*
 * Lists IndividuMoteurResa entries, each row showing a full name and a birth date with age, over
 * two swipe backgrounds (delete and update). The adapter holds the caller's MutableList itself
 * rather than a copy, so removeItem removes from that shared list. Any other change made to it
 * shows only after a notify call. onCreateViewHolder inflates the participants row binding, and
 * onBindViewHolder hands the holder the context and its entry.
 */
package com.solvevan.coolncamp.views.home.profil

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.IndividuMoteurResa
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesAnimationParticipantsItemBinding
import com.solvevan.coolncamp.util.view.RecyclerItemTwoActionsTouchViewHolder
import com.solvevan.coolncamp.views.animations.ActivitesHelper

import org.joda.time.LocalDate

/**
 * Rows of the participants layout, showing name and birth date. Edits the given list in place.
 */
class IndividusMoteurResaAdapter(
    val context: Context, val list: MutableList<IndividuMoteurResa>
) :
    RecyclerView.Adapter<IndividusMoteurResaAdapter.IndividuAdapterHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: IndividuAdapterHolder, position: Int) {
        holder.display(context, list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndividuAdapterHolder {
        val binding = SejourDetailSurplaceActivitesAnimationParticipantsItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return IndividuAdapterHolder(binding)
    }

    /**
     * Removes from the shared list before notifying, so RecyclerView reads the new size when it
     * animates the gap. An out-of-range position throws from removeAt.
     */
    fun removeItem(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Swiping left uncovers the delete background, swiping right the update one.
     */
    class IndividuAdapterHolder(private val binding: SejourDetailSurplaceActivitesAnimationParticipantsItemBinding) :
        RecyclerView.ViewHolder(binding.root),
        RecyclerItemTwoActionsTouchViewHolder<RelativeLayout, RelativeLayout, RelativeLayout> {
        override val viewBackground: RelativeLayout =
            binding.sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundDelete
        override val viewBackgroundRight: RelativeLayout =
            binding.sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundUpdate
        override val viewForeground: RelativeLayout =
            binding.sejourDetailSurplaceActivitesAnimationParticipantsItemForeground

        /**
         * The context is passed at each bind rather than kept in the holder, because the strings
         * and the date formatting need it.
         */
        fun display(context: Context, individu: IndividuMoteurResa) {
            binding.participantNomText.text = "${individu.prenom} ${individu.nom}"
            // Same text as the activity participants: birth date and age, or the missing-date one.
            binding.participantDateNaissanceAgeText.text = individu.dateNaissanceFormatted?.let {
                // A non-null dateNaissanceFormatted fills both placeholders: the formatted date
                // and the age counted up to today's date at bind time, so a rebind after a
                // birthday shows the new age. A null date falls back to the missing-date string.
                context.getString(
                    R.string.activite_reservations_datenaissance_age_label,
                    ActivitesHelper.formatBirthdate(context, it),
                    ActivitesHelper.computeAge(it, LocalDate.now()).toString()
                )
            } ?: context.getString(R.string.activite_reservations_datenaissance_manquante)
        }
    }
}
