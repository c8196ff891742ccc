/*
 * Shows plate strings in a RecyclerView, one row each, and drops rows by position. The adapter
 * edits only its own mutable copy of the list, so removeItem changes that copy and then tells
 * RecyclerView which row went, letting it animate the removal. Each holder exposes a foreground
 * and a delete background, so swipe handling can slide the first off the second.
 */
package com.solvevan.coolncamp.views.home.profil

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.solvevan.coolncamp.databinding.ProfilImmatriculationItemBinding
import com.solvevan.coolncamp.util.view.RecyclerItemTouchViewHolder

/**
 * Works on a copy of the plates: ImmatriculationsActivity removes a swiped plate from its own
 * list too.
 */
class ImmatriculationAdapter(
    val context: Context, list: List<String>
) :
    RecyclerView.Adapter<ImmatriculationAdapter.ImmatriculationAdapterHolder>() {

    /**
     * The copy is taken once, at construction: later changes to the caller's list are not seen
     * here, and removals here never reach it.
     */
    private val list: MutableList<String> = ArrayList(list)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ImmatriculationAdapterHolder, position: Int) {
        holder.display(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImmatriculationAdapterHolder {
        val binding = ProfilImmatriculationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImmatriculationAdapterHolder(binding)
    }

    /**
     * position must be a current adapter position, or removeAt throws. The list shrinks before
     * notifyItemRemoved, so getItemCount already gives the new size when RecyclerView asks.
     */
    fun removeItem(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Swiping left uncovers the delete background.
     */
    class ImmatriculationAdapterHolder(private val binding: ProfilImmatriculationItemBinding) :
        RecyclerView.ViewHolder(binding.root),
        RecyclerItemTouchViewHolder<RelativeLayout, RelativeLayout> {
        override val viewBackground: RelativeLayout = binding.profilImmatriculationItemBackgroundDelete
        override val viewForeground: RelativeLayout = binding.profilImmatriculationItemForeground

        fun display(immatriculation: String) {
            binding.profilImmatriculationItemImmat.text = immatriculation
        }
    }
}
