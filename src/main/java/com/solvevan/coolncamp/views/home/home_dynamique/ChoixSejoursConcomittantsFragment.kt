/*
 * Shows the concurrent stays so the user can pick one. The factory turns the list into JSON in the
 * arguments, and onCreateView parses it back with Moshi. onViewCreated then builds one Groupie
 * section: a header whose text depends on the first stay's timing against today, followed by one
 * MesSejoursItem row per stay. Tapping a row asks HomeActivity to open that stay by id. The
 * reservations button starts MesSejoursActivity with the activity's result launcher.
 */
package com.solvevan.coolncamp.views.home.home_dynamique

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.databinding.HomeDynamiqueChoixSejoursConcomittantsFragmentBinding
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.sejours.MesSejoursActivity
import com.solvevan.coolncamp.views.home.sejours.MesSejoursItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import org.joda.time.LocalDate

class ChoixSejoursConcomittantsFragment : AbstractCoolnCampFragment() {

    companion object {

        val TAG = ChoixSejoursConcomittantsFragment::class.java.simpleName
        const val EXTRA_SEJOURS_JSON = "EXTRA_SEJOURS_JSON"

        /**
         * The list travels as a JSON string in the bundle and is rebuilt in onCreateView.
         */
        fun getChoixSejoursConcomittantsFragment(sejours: List<SejourOverview>): ChoixSejoursConcomittantsFragment {
            val args = Bundle()
            args.putString(EXTRA_SEJOURS_JSON, JsonHelper.toJson(sejours))
            val choixSejoursConcomittantsFragment = ChoixSejoursConcomittantsFragment()
            choixSejoursConcomittantsFragment.arguments = args
            return choixSejoursConcomittantsFragment
        }
    }

    private var _binding: HomeDynamiqueChoixSejoursConcomittantsFragmentBinding? = null
    private val binding get() = _binding!!
    private lateinit var parentActivity: HomeActivity
    private var sejours = listOf<SejourOverview>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        parentActivity = activity as HomeActivity
        // An explicit parameterized type is needed because generics are erased at runtime. A
        // missing argument or a null fromJson result leaves an empty list.
        sejours = arguments?.getString(EXTRA_SEJOURS_JSON)?.let { json ->
            val listType = Types.newParameterizedType(List::class.java, SejourOverview::class.java)
            val adapter: JsonAdapter<List<SejourOverview>> = JsonHelper.moshi.adapter(listType)
            adapter.fromJson(json)
        } ?: emptyList()
        _binding = HomeDynamiqueChoixSejoursConcomittantsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initRecyclerView()

    }

    /**
     * LinearLayoutManager's default orientation is vertical; the default animator handles item add
     * and remove changes.
     */
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        val itemAnimator = DefaultItemAnimator()
        binding.apply {
            choixSejoursRecyclerView.layoutManager = layoutManager
            choixSejoursRecyclerView.itemAnimator = itemAnimator
        }
    }

    private fun initUI() {
        binding.apply {
            choixSejoursMesResertionsButton.setOnClickListener {
                MesSejoursActivity.slideStartActivitesActivityForResult(
                    activity as Activity,
                    launcher = parentActivity.monSejourSelectedForResultLauncher
                )
            }
            val adapter = GroupieAdapter()
            // Init header text
            val headerTitle =
                if (sejours[0].isSejourEnCours(LocalDate.now()))
                    getString(R.string.choix_sejour_titre_en_cours, sejours.size)
                else if (sejours[0].isAvantSejour(LocalDate.now()))
                    getString(R.string.choix_sejour_titre_futur, sejours.size)
                else
                    getString(R.string.choix_sejour_titre_passe, sejours.size)
            // The header and the stay rows share one section, so the header scrolls as the list's
            // first row.
            val section = Section(ChoixSejoursConcomittantsHeader(headerTitle))
            val voyageGroup = sejours.map {
                // The method reference sends each row tap back to this fragment, which forwards it
                // to the parent activity.
                MesSejoursItem(requireContext(), it, clickListener = ::handleSejourClicked)
            }

            section.addAll(voyageGroup)
            adapter.apply {
                add(section)
            }
            choixSejoursRecyclerView.adapter = adapter
        }
    }

    private fun handleSejourClicked(sejourOverview: SejourOverview) {
        // Only the stay id is passed to HomeActivity.
        parentActivity.openMonSejourFragment(sejourOverview.id)
    }

}
