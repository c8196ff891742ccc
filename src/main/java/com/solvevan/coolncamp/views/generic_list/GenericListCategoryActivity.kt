package com.solvevan.coolncamp.views.generic_list

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.generic_list.GenericListActivity.Companion.EXTRA_HOTE_ID
import com.solvevan.coolncamp.views.generic_list.GenericListActivity.Companion.EXTRA_LIST_TYPE
import com.solvevan.coolncamp.views.generic_list.GenericListActivity.Companion.EXTRA_SEJOUR_ID
import com.solvevan.coolncamp.views.generic_list.GenericListActivity.Companion.EXTRA_WRAPPER_JSON
import com.solvevan.coolncamp.views.generic_list.GenericListHelper.ListItemsWrapper

/**
 * The categories of a list. A category holding one item opens it, else the list of its items.
 */
class GenericListCategoryActivity : AbstractCoolnCampActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.generic_list_category_activity)

        val extras = intent.extras
        val listType = extras?.getString(EXTRA_LIST_TYPE)
        val hoteId = extras?.getString(EXTRA_HOTE_ID)
        val wrapperJson = extras?.getString(EXTRA_WRAPPER_JSON)
        // As in GenericListActivity, a missing required extra sends the user home and skips setup.
        if (listType == null || hoteId == null || wrapperJson == null) {
            CoolnCampApplication.goToHome()
            return
        }
        val sejourId = extras.getString(EXTRA_SEJOUR_ID)
        // Throws when the JSON is null or malformed.
        val wrapper = JsonHelper.moshi.adapter(ListItemsWrapper::class.java).fromJson(wrapperJson)!!

        initAppBar(GenericListActivity.getListTitle(this, listType))

        // Categories are told apart by titre, as GenericListHelper does; items without one are
        // left out. Each row is the category's first item renamed after it, without picture.
        val categories: Map<GenericItemOverview, List<GenericItemOverview>> = wrapper.listItems
            .filter { it.categorie != null }
            .groupBy { it.categorie!!.titre }
            .map { (titre, items) -> items[0].copy(titre = titre, image = null) to items }
            .toMap()

        findViewById<RecyclerView>(R.id.generic_list_category_recyclerview).apply {
            layoutManager = LinearLayoutManager(this@GenericListCategoryActivity)
            // The keys keep each title's first appearance order, since groupBy and toMap keep
            // insertion order. Titres Bars, Shops, Bars give a Bars row holding 2 items, then a
            // Shops row holding 1.
            adapter = GenericListMasterLinkAdapter(this@GenericListCategoryActivity, categories.keys.toList()) { row ->
                val items = categories.getValue(row)
                // With the example above, Shops opens its single item's detail directly, while
                // Bars opens a list of its 2 items.
                if (items.size == 1) {
                    GenericItemDetailActivity.slideStartGenericItemDetailActivity(
                        this@GenericListCategoryActivity, listType, hoteId, items[0].id, sejourId
                    )
                } else {
                    // The nested list keeps the original campingLocation so its map screen has the
                    // same reference point.
                    GenericListActivity.slideStartGenericListActivityByListType(
                        this@GenericListCategoryActivity, listType, hoteId, sejourId,
                        ListItemsWrapper(items, wrapper.campingLocation)
                    )
                }
            }
        }
    }

    companion object {
        fun slideStartGenericListCategoryActivityByListType(
            context: Context,
            listType: String,
            hoteId: String,
            sejourId: String?,
            wrapper: ListItemsWrapper
        ) {
            // Reuses GenericListActivity's extras so onCreate above reads the same keys.
            NavigationHelper.slideStartActivity(
                context,
                GenericListCategoryActivity::class.java,
                GenericListActivity.wrapperExtras(listType, hoteId, sejourId, wrapper)
            )
        }
    }
}
