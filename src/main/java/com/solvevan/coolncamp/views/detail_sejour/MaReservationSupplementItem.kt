/*
 * A Groupie row showing one booking supplement label. Groupie inflates the layout from getLayout,
 * builds the binding through initializeViewBinding, then calls bind to set the text.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.view.View
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.MaReservationSupplementItemBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * One supplement of the booking, e.g. "2 Kayak".
 */
class MaReservationSupplementItem(val label: String) : BindableItem<MaReservationSupplementItemBinding>() {

    override fun initializeViewBinding(view: View): MaReservationSupplementItemBinding {
        return MaReservationSupplementItemBinding.bind(view)
    }

    /**
     * position is unused; the row's content comes only from label.
     */
    override fun bind(binding: MaReservationSupplementItemBinding, position: Int) {
        binding.maReservationSupplementItemLabel.text = label
    }

    override fun getLayout(): Int {
        return R.layout.ma_reservation_supplement_item
    }
}
