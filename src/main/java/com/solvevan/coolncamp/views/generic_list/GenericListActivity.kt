/*
 * Shows one list of a host's items, rebuilt from extras holding the list type, host id, optional
 * stay id and the list as JSON. onCreate checks the required extras and goes home if any is
 * missing. Otherwise it parses the wrapper and fills a RecyclerView whose row clicks open the
 * item's detail. The menu hides the filter action and, for brands, the map action. The map action
 * opens the map screen matching listType with the same wrapper. wrapperExtras builds the extras
 * read here and by the category screen.
 */
package com.solvevan.coolncamp.views.generic_list

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.generic_list.GenericItemDetailActivity.Companion.INFOS_LIST
import com.solvevan.coolncamp.views.generic_list.GenericItemDetailActivity.Companion.MARQUES_LIST
import com.solvevan.coolncamp.views.generic_list.GenericItemDetailActivity.Companion.OFFRES_LIST
import com.solvevan.coolncamp.views.generic_list.GenericItemDetailActivity.Companion.RESTAURATION_LIST
import com.solvevan.coolncamp.views.generic_list.GenericItemDetailActivity.Companion.SERVICES_LIST
import com.solvevan.coolncamp.views.generic_list.GenericItemDetailActivity.Companion.TOURISME_LIST
import com.solvevan.coolncamp.views.generic_list.GenericListHelper.ListItemsWrapper
import com.solvevan.coolncamp.views.map.GenericListMapActivity

/**
 * The items of one list; a row opens its detail, the map action shows them on the map.
 */
class GenericListActivity : AbstractCoolnCampActivity() {

    /**
     * Only set once the extras check passes; hoteId is assigned at the same point, so a non-null
     * hoteId means wrapper is ready.
     */
    private lateinit var wrapper: ListItemsWrapper
    /**
     * Stays null if onCreate left early; null differs from MARQUES_LIST, so the map action then
     * stays visible.
     */
    private var listType: String? = null
    private var hoteId: String? = null
    private var sejourId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.generic_list_activity)

        // hoteId, listType and wrapperJSON are required, sejourId is optional.
        val extras = intent.extras
        val listType = extras?.getString(EXTRA_LIST_TYPE)
        val hoteId = extras?.getString(EXTRA_HOTE_ID)
        val wrapperJson = extras?.getString(EXTRA_WRAPPER_JSON)
        // Any required extra missing sends the user home and skips all setup below.
        if (listType == null || hoteId == null || wrapperJson == null) {
            CoolnCampApplication.goToHome()
            return
        }
        // extras is known non-null here because listType came from it.
        val sejourId = extras.getString(EXTRA_SEJOUR_ID)
        this.listType = listType
        this.hoteId = hoteId
        this.sejourId = sejourId
        // Moshi returns null for a JSON null, which makes !! throw; malformed JSON also throws.
        wrapper = JsonHelper.moshi.adapter(ListItemsWrapper::class.java).fromJson(wrapperJson)!!

        initAppBar(getListTitle(this, listType))

        findViewById<RecyclerView>(R.id.generic_list_recyclerview).apply {
            layoutManager = LinearLayoutManager(this@GenericListActivity)
            // The click captures the local non-null listType and hoteId, not the nullable fields.
            adapter = GenericListMasterLinkAdapter(this@GenericListActivity, wrapper.listItems) { item ->
                GenericItemDetailActivity.slideStartGenericItemDetailActivity(
                    this@GenericListActivity, listType, hoteId, item.id, sejourId
                )
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home_action_bar, menu)
        // The shared home menu's filter action has no use on this screen.
        menu.findItem(R.id.action_filtre_liste)?.isVisible = false
        // The brands list has no map.
        menu.findItem(R.id.action_map)?.isVisible = listType != MARQUES_LIST
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Copied into a local so the nullable property can be smart-cast.
        val hoteId = hoteId
        if (item.itemId == R.id.action_map && hoteId != null) {
            // Types without a map screen, such as MARQUES_LIST, start nothing but the click is
            // still consumed.
            when (listType) {
                SERVICES_LIST -> GenericListMapActivity.slideStartServicesActivity(this, hoteId, sejourId, wrapper)
                OFFRES_LIST -> GenericListMapActivity.slideStartOffresActivity(this, hoteId, sejourId, wrapper)
                TOURISME_LIST -> GenericListMapActivity.slideStartTourismeActivity(this, hoteId, sejourId, wrapper)
                RESTAURATION_LIST -> GenericListMapActivity.slideStartRestaurationActivity(this, hoteId, sejourId, wrapper)
                INFOS_LIST -> GenericListMapActivity.slideStartInfosActivity(this, hoteId, sejourId, wrapper)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val EXTRA_LIST_TYPE = "listType"
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_SEJOUR_ID = "sejourId"
        const val EXTRA_WRAPPER_JSON = "wrapperJSON"

        /**
         * The same titles as the detail screens of each list type.
         */
        fun getListTitle(context: Context, listType: String): String = when (listType) {
            MARQUES_LIST -> context.getString(R.string.menu_univers_marque)
            TOURISME_LIST -> context.getString(R.string.infosserviceslistcontroller_navbar_tourisme_title)
            INFOS_LIST -> context.getString(R.string.infosserviceslistcontroller_navbar_info_title)
            OFFRES_LIST -> context.getString(R.string.infosserviceslistcontroller_navbar_offre_title)
            RESTAURATION_LIST -> context.getString(R.string.infosserviceslistcontroller_navbar_restauration_title)
            SERVICES_LIST -> context.getString(R.string.infosserviceslistcontroller_navbar_service_title)
            else -> ""
        }

        fun slideStartGenericListActivityByListType(
            context: Context,
            listType: String,
            hoteId: String,
            sejourId: String?,
            wrapper: ListItemsWrapper
        ) {
            NavigationHelper.slideStartActivity(
                context,
                GenericListActivity::class.java,
                wrapperExtras(listType, hoteId, sejourId, wrapper)
            )
        }

        /**
         * Shared with GenericListCategoryActivity so both screens write and read the same keys. A
         * null sejourId is stored as null and read back as null.
         */
        internal fun wrapperExtras(listType: String, hoteId: String, sejourId: String?, wrapper: ListItemsWrapper) =
            Bundle().apply {
                putString(EXTRA_LIST_TYPE, listType)
                putString(EXTRA_HOTE_ID, hoteId)
                putString(EXTRA_SEJOUR_ID, sejourId)
                // Serialized with JsonHelper.toJson and parsed in onCreate with JsonHelper.moshi,
                // so both must agree on the ListItemsWrapper format.
                putString(EXTRA_WRAPPER_JSON, JsonHelper.toJson(wrapper))
            }
    }
}
