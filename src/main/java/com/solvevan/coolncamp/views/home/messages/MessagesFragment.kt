/*
 * Shows the user's messages in a pull-to-refresh list where a left swipe deletes a row.
 * onViewCreated sets up the list, then watches two streams from MessagesViewModel: messagesStates
 * carries list loads and events carries deletions, and both drive the same loader overlay. Each
 * loaded list replaces mList, gets a fresh adapter and swipe helper, switches between the list and
 * the empty-state image, and saves the first message's date. A swipe removes the row from the
 * adapter, logs an analytics event and asks the view model to delete it, which reloads the list on
 * success.
 */
package com.solvevan.coolncamp.views.home.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Message
import com.solvevan.coolncamp.databinding.MessagesBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessagesFragment : AbstractCoolnCampFragment(),
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws if a late
     * callback touches the view outside that window.
     */
    private var _binding: MessagesBinding? = null
    private val binding get() = _binding!!

    val viewModel by viewModel<MessagesViewModel>()

    /**
     * Replaced on every load and indexed by adapter position in onSwiped, so it must stay in the
     * same order as the adapter's rows.
     */
    private var mList = emptyList<Message>().toMutableList()

    /**
     * Kept so the previous helper can be detached before a new one is attached, and so it is
     * dropped along with the view.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MessagesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        itemTouchHelper = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initUI runs first so the layout manager and refresh listener exist before any state or
        // event is handled.
        initUI()
        initViewModel()
    }

    private fun initUI() {
        // Messages
        binding.messageRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.messageRecyclerview.itemAnimator = DefaultItemAnimator()
        // A pull reloads the whole list; the spinner is stopped by the loaded handler or by the
        // network error handler.
        binding.messageSwipeRefreshLayout.setOnRefreshListener {
            viewModel.checkMesMessages()
        }
    }

    private fun initViewModel() {
        // Observed with viewLifecycleOwner so the observer is removed along with the view. States
        // and events share one loader, so whichever arrives last decides whether it shows.
        viewModel.messagesStates.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Loading -> {
                    showLoader(true, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is MessagesViewModel.MessagesLoaded -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleUpdateLastMessageDateReceived(state.messages)
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }

        // Called after the states observer is registered, so every new view triggers a fresh load.
        viewModel.checkMesMessages()

        // Only deletions report here; Success just hides the loader because the reload that
        // follows arrives through messagesStates.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is Pending -> {
                    showLoader(true, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is Success -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is HttpErrorWhilePending -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(event.code)
                }
                is NetworkErrorWhilePending -> {
                    showLoader(false, binding.fragmentLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }
    }

    /**
     * Rebuilds the whole list UI for a loaded list, not only the stored date.
     */
    private fun handleUpdateLastMessageDateReceived(list: List<Message>) {
        mList = list.toMutableList()
        binding.apply {
            binding.messageSwipeRefreshLayout.setOnRefreshListener {
                viewModel.checkMesMessages()
            }

            val itemTouchHelperCallback = RecyclerItemTouchHelper(
                0,
                ItemTouchHelper.LEFT,
                this@MessagesFragment
            )
            // Each load builds a new helper; detaching the old one first keeps two helpers from
            // both reacting to the same swipe.
            itemTouchHelper?.attachToRecyclerView(null)
            itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
            itemTouchHelper?.attachToRecyclerView(binding.messageRecyclerview)

            // A new adapter is built on every load and receives mList itself.
            binding.messageRecyclerview.adapter = MessagesAdapter(requireContext(), mList)
            // For example, an empty list shows the image and hides the swipe layout, so a pull to
            // refresh cannot start until another load brings messages.
            if (mList.size > 0) {
                binding.messageAucunMessageImageview.visibility = View.GONE
                binding.messageSwipeRefreshLayout.visibility = View.VISIBLE
            }
            else {
                binding.messageAucunMessageImageview.visibility = View.VISIBLE
                binding.messageSwipeRefreshLayout.visibility = View.GONE
            }
            // Stops the spinner that a pull may have started.
            binding.messageSwipeRefreshLayout.isRefreshing = false
        }

        // Save the date of the first message as the last viewed message date
        if (mList.isNotEmpty()) {
            // Guarded by isNotEmpty, so an empty list leaves the saved date unchanged.
            PreferencesHelper.saveLastViewMessageDate(mList[0].date)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        if (viewHolder is MessagesAdapter.MessagesAdapterHolder) {
            // The cast holds because the helper that calls onSwiped is attached only after a load
            // sets a MessagesAdapter.
            val adapter = binding.messageRecyclerview.adapter as MessagesAdapter
            // Read before removeItem so the id comes from the swiped row and not from a row
            // shifted into its place.
            val message = mList[viewHolder.bindingAdapterPosition]

            // delete the item from recycler view
            adapter.removeItem(viewHolder.bindingAdapterPosition)
            FirebaseAnalyticsHelper.logEvent(
                (activity as AbstractCoolnCampActivity).mFirebaseAnalytics,
                AnalyticsEvent.SWAP_EVENT,
                "Messages",
                "Action_Supprimer",
                null,
                null
            )

            // The row is already gone from the screen; after a successful delete the view model
            // reloads and the new list replaces mList.
            viewModel.supprimerMonMessage(message.id)
        }
    }

    override fun handleNetworkError() {
        // Shows the network message and stops the pull spinner so the list can be pulled again.
        NotificationHelper.displayNotification(requireContext(), binding.fragmentLayout, R.string.error_network_ko)
        binding.messageSwipeRefreshLayout.isRefreshing = false
    }

    override fun handleServerError() {
        // Same as handleNetworkError but with the general error message.
        NotificationHelper.displayNotification(requireContext(), binding.fragmentLayout, R.string.general_erreur_reseau)
        binding.messageSwipeRefreshLayout.isRefreshing = false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        // Every row can be swiped; the callback built on each load limits the direction to LEFT.
        return true
    }

}
