package com.solvevan.coolncamp.views.detail_hote

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.Commentaire
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.views.custom.NoteDetailLayout

import org.joda.time.LocalDate

/**
 * Adapter à brancher sur une recyclerview, classe pour créer
 * les différentes vues pour chaque item de la liste des avis clients
 * @param context contexte de l'application
 * @param list liste des commentaries à afficher
 * @param noteMax permet de faire le /12 ou autre
 */
class AvisClientsAdapter(val context: Context, var list: List<Commentaire>, private val noteMax: Int) : RecyclerView.Adapter<AvisClientsAdapter.AvisClientsAdapterHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: AvisClientsAdapterHolder, position: Int) {
        holder.display(context, list[position], noteMax)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; parent is still passed
     * so the root's layout params from the XML are kept.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvisClientsAdapterHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.sejour_detail_hebergement_avis_clients_item, parent, false)
        return AvisClientsAdapterHolder(v)
    }

    class AvisClientsAdapterHolder(item: View) : RecyclerView.ViewHolder(item) {

        private val prenom = item.findViewById<TextView>(R.id.sejour_detail_herbergement_avis_clients_item_prenom)
        private val datesSejour = item.findViewById<TextView>(R.id.sejour_detail_herbergement_avis_clients_item_dates_sejour)
        private val typeHebergement = item.findViewById<TextView>(R.id.sejour_detail_herbergement_avis_clients_item_type_hebergement)
        private val nbSejour = item.findViewById<TextView>(R.id.sejour_detail_herbergement_avis_clients_item_nb_sejours)
        private val fidelite = item.findViewById<TextView>(R.id.sejour_detail_herbergement_avis_clients_item_membre_fidelite)
        private val avis = item.findViewById<TextView>(R.id.sejour_detail_herbergement_avis_clients_item_avis)
        private val dateCommentaire = item.findViewById<TextView>(R.id.sejour_detail_herbergement_avis_clients_item_date_commentaire)
        private val note = item.findViewById<TextView>(R.id.sejour_detail_herbergement_avis_clients_item_note)
        private val noteMaxTextView = item.findViewById<TextView>(R.id.sejour_detail_herbergement_avis_clients_item_note_max)
        private val noteDetailsLayout = item.findViewById<LinearLayout>(R.id.sejour_detail_herbergement_avis_clients_item_notes_detail_layout)
        private val reponseLayout = item.findViewById<LinearLayout>(R.id.sejour_detail_herbergement_avis_clients_item_reponse_layout)
        private val reponse = item.findViewById<TextView>(R.id.sejour_detail_herbergement_avis_clients_item_reponse)

        /**
         * Display dynamique d'un commentaire dans la vue
         * @param context:, context de l'application
         * @param commentaire:Commentaire, Object commentaire à afficher sous forme de données
         * @param noteMax:, notemax possible à donner au camping pour permettre le /12 /20
         * @return void
         */
        fun display(context: Context, commentaire: Commentaire, noteMax: Int) {
            // réponse complète, affichée au clic sur la version tronquée
            val repFinal = commentaire.reponse ?: ""
            // Replies over 200 characters are truncated: substring(0..200) keeps indices 0 to 200,
            // which is 201 characters, then "..." is added, so a 250-character reply shows as 204
            // characters.
            var rep2 = repFinal
            if (rep2.length>200)
            {
                rep2= repFinal.substring(0..200)+ "..."
            }


            // A string template is never null or empty, so this row always ends up visible.
            displayIfNotNull(prenom, "${commentaire.prenom}, ${commentaire.ville}")
            displayIfNotNull(datesSejour, SejourBusiness.formatDates(commentaire.getDebut(), commentaire.getFin()))
            displayIfNotNull(typeHebergement, "${commentaire.typeHebergement}, ${commentaire.typeSejour}")
            displayIfNotNull(avis, commentaire.message)

            // An empty reply hides the block the same way a null one does.
            if (commentaire.reponse.isNullOrEmpty()) {
                reponseLayout.visibility=View.GONE
            }
            else {
                reponseLayout.visibility=View.VISIBLE
                reponse?.text=rep2
                // Holders are recycled, so the listener is set again on every bind with this
                // comment's texts. It only expands from the truncated text to the full reply,
                // once; later clicks change nothing. For a short reply both texts are equal, so a
                // click leaves the text as it is.
                reponse?.setOnClickListener{

                    if(reponse.text== rep2){
                        reponse.text=repFinal
                    }

                }
            }
            note.text = commentaire.note.toString()
            noteMaxTextView.text = "/$noteMax"
            val date:LocalDate=DateHelper.parseLocalDate(commentaire.dateCommentaire)
            dateCommentaire.text = context.getString(R.string.commentaire_poste_le, SejourBusiness.formatDate(date))+ " "

            // A missing count counts as 0 and hides the line.
            val nbSejours = commentaire.nbSejours ?: 0
            if (nbSejours == 0) {
                nbSejour.visibility = View.GONE
            } else {
                nbSejour.text = context.getString(R.string.nb_sejours, nbSejours.toString())
                nbSejour.visibility = View.VISIBLE
            }

            // fidelite may be null, and only an explicit true shows the badge.
            if (commentaire.fidelite==true) {
                fidelite.visibility = View.VISIBLE
            } else {
                fidelite.visibility = View.GONE
            }

            // Clearing first is required. A recycled holder still holds the detail rows of the
            // comment it showed before, and they would otherwise pile up under the new ones.
            noteDetailsLayout.removeAllViews()
            (commentaire.notesDetail ?: emptyList()).forEach {
                val noteDetailLayout = NoteDetailLayout(context)
                noteDetailLayout.displayInfos(it.label, it.note)
                noteDetailsLayout.addView(noteDetailLayout)
            }
        }

        /**
         * Méthode permettant l'affichage d'un élément de la vue si il n'est pas null
         * @param textView:TextView element a afficher
         * @param text, texte a assigner a l'elements
         * @return void
         */
        private fun displayIfNotNull(textView: TextView, text: String?) {
            if (text.isNullOrEmpty()) {
                textView.visibility = View.GONE
            } else {
                textView.text = text
                textView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Mise a jour de la liste des commentaries des clients
     * @param commentaires:List<Commentaire> liste a permettre d'assigner à la liste proprre de l'adpater
     * @return void
     */
    fun updateList(commentaires: List<Commentaire>) {
        list = commentaires
    }
}
