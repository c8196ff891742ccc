/*
 * Loads a list of items of a given type through the view model and then picks which screen to open
 * from what comes back. retrieveList first registers an observer on viewModel.events tied to the
 * owner's lifecycle, and only then starts the request through retrieveListItems, so the loaded
 * event is not missed. On a loaded event, the items are optionally filtered by category. Exactly
 * one item opens its detail screen. Items spread over more than one category title open the
 * category selector. Anything else opens the plain list. HTTP and network errors both go to the
 * caller's handleError.
 */
package com.solvevan.coolncamp.views.generic_list

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.services.CoolnCampService

class GenericListHelper(
    private val owner: LifecycleOwner,
    private val viewModel: GenericListViewModel,
) {
    data class ListItemsWrapper(
        val listItems: List<GenericItemOverview>,
        val campingLocation: CoolnCampService.CampingLocation?
    )

    fun retrieveList(
        context: Context,
        listType: String,
        hoteId: String,
        sejourId: String?,
        categoryId: String? = null,
        handleError: () -> Unit
    ) {
        /**
         * Clearing earlier observers first keeps repeated calls from stacking observers, which
         * would each start a screen for the same event.
         */
        viewModel.events.removeObservers(owner)
        viewModel.events.observe(owner) { event ->
            if (event is GenericListViewModel.ListItemsLoaded) {
                // The filter applies only when categoryId is non-empty, and it drops items with no
                // category. Example: five items of which two have that category id gives a list of
                // two.
                val listItems =
                    if (!categoryId.isNullOrEmpty()) {
                        event.listItems.filter { it.categorie?.id == categoryId }
                    } else {
                        event.listItems
                    }

                // A list of zero items does not take this branch; it falls through to the wrapper
                // below and usually ends in the plain list.
                if (listItems.size == 1) { // Si il n'y a qu'un élément, on le lance directement
                    GenericItemDetailActivity.slideStartGenericItemDetailActivity(
                        context,
                        listType,
                        hoteId,
                        listItems[0].id,
                        sejourId
                    )
                } else { // On affiche la liste completele (ou une suite de catérogie en fonction du contenu de la liste remontée par l'API)
                    // The camping location from the event travels with the items so the next
                    // screen receives both together.
                    val listItemsWrapper = ListItemsWrapper(
                        listItems,
                        event.campingLocation
                    )

                    // Si la liste contient plusieurs catégories, alors on demande l'affichage du sélecteur de catégories
                    if (listItemWrapperHasCategory(listItemsWrapper)) {
                        GenericListCategoryActivity.slideStartGenericListCategoryActivityByListType(
                            context,
                            listType,
                            hoteId,
                            sejourId,
                            listItemsWrapper
                        )
                    } else { // on affichera la liste classique
                        GenericListActivity.slideStartGenericListActivityByListType(
                            context,
                            listType,
                            hoteId,
                            sejourId,
                            listItemsWrapper
                        )
                    }
                }
            } else if (event is HttpErrorWhilePending) {
                handleError()
            } else if (event is NetworkErrorWhilePending) {
                handleError()
            }
        }

        /**
         * The request is sent after the observer is in place, so its result reaches the handler
         * above.
         */
        retrieveListItems(listType, hoteId, sejourId)
    }

    private fun retrieveListItems(listType: String, hoteId: String, sejourId: String?) {
        // An unknown listType sends the user home and issues no request, so the observer never
        // gets a loaded event. "marque" ignores hoteId and sejourId.
        when (listType) {
            "info" -> viewModel.infos(hoteId, sejourId)
            "restauration" -> viewModel.restauration(hoteId, sejourId)
            "offre" -> viewModel.offres(hoteId, sejourId)
            "service" -> viewModel.services(hoteId, sejourId)
            "tourisme" -> viewModel.tourisme(hoteId, sejourId)
            "marque" -> viewModel.marques()
            else -> CoolnCampApplication.goToHome()
        }
    }

    /**
     * Counts distinct category titles among items that have a category. Example: titles A, A and B
     * plus one item with no category gives {A, B}, size 2, so the result is true. If no item has a
     * category the result is false. Two categories with the same title count as one.
     */
    private fun listItemWrapperHasCategory(listItemsWrapper: ListItemsWrapper): Boolean {
        val listItemsWithCategories =
            listItemsWrapper.listItems.mapNotNull { if (it.categorie != null) it else null }
        val listCategoriesTitle =
            listItemsWithCategories.map { it.categorie!!.titre }.distinct()
        return listCategoriesTitle.size > 1
    }
}
