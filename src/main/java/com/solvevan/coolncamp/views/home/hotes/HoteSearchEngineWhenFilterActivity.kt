/*
 * Lets the user pick a date range on a calendar and returns it to the caller as ISO date strings.
 * The companion helper packs any existing start and end dates into extras and launches the screen
 * through an ActivityResultLauncher. onCreate limits selection to the range from today to one year
 * ahead, restores a previous range when both dates were passed, and moves the month pager to the
 * start month. Reset clears the selection, while OK puts whichever dates are selected into the
 * result intent under the same extra keys, sets RESULT_OK and closes the screen.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.viewpager.widget.ViewPager

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeHotesSearchEngineWhenFilterActivityBinding
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.toCalendar
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

import java.util.Calendar

import org.joda.time.LocalDate

class HoteSearchEngineWhenFilterActivity : AbstractCoolnCampActivity() {

   companion object {

       /**
        * setCurrentMonth builds this many months before the current month and this many from it
        * onward, 60 pages in all.
        */
       const val TOTAL_ALLOWED_MONTHS: Int = 30;

      const val EXTRA_DATE_DEBUT = "dateDebut"

      const val EXTRA_DATE_FIN = "dateFin"

      fun slideStartHoteSearchEngineWhenFilterActivityForResult(
          activity: Activity,
          launcher: ActivityResultLauncher<Intent>,
          debut: LocalDate?,
          fin: LocalDate?,
      ) {

          val paramsBundle = Bundle()
          // A null date leaves its key out, and onCreate restores a range only when both keys are
          // present.
          if (debut != null) {
              paramsBundle.putString(EXTRA_DATE_DEBUT, DateHelper.formatDateIso(debut));
          }
          if (fin != null) {
              paramsBundle.putString(EXTRA_DATE_FIN, DateHelper.formatDateIso(fin));
          }

          NavigationHelper.slideStartActivityForResult(
              activity,
              HoteSearchEngineWhenFilterActivity::class.java,
              launcher,
              paramsBundle
          )
      }
   }

   private lateinit var binding: HomeHotesSearchEngineWhenFilterActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HomeHotesSearchEngineWhenFilterActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val minDate = LocalDate.now();
        val currentMinDate: Calendar = toCalendar(minDate)

        val maxDate = LocalDate.now().plusYears(1)
        val currentMaxDate: Calendar = toCalendar(maxDate)

        binding.calendar.setSelectableDateRange(currentMinDate, currentMaxDate)

        if (intent?.extras != null) {

            val dateDebutValue = intent?.extras?.getString(EXTRA_DATE_DEBUT)
            val dateDebut =
                if (dateDebutValue != null) DateHelper.parseLocalDate(dateDebutValue) else null

            val dateFinValue = intent?.extras?.getString(EXTRA_DATE_FIN)
            val dateFin =
                if (dateFinValue != null) DateHelper.parseLocalDate(dateFinValue) else null
            // A lone start or end date is ignored, and the calendar then opens with no selection.
            if (dateDebut != null && dateFin != null) {
                binding.calendar.setSelectedDateRange(toCalendar(dateDebut),
                    toCalendar(dateFin))
                setCurrentMonth(toCalendar(dateDebut))

            }
        }

        initAppBar()
        initUI()
    }

    private fun setCurrentMonth(cal:Calendar?) {
        var monthsPager = findViewById<View>(R.id.vpCalendar) as ViewPager

        var months = mutableListOf<Calendar>();
        months.clear()
        // Builds 60 month calendars starting 30 months before now, so the current month sits at
        // index 30 and a start date three months ahead lands at 33. The index found in this list
        // is used as the pager position. If cal falls outside the list, the pager is left where it
        // is.
        val calendar = Calendar.getInstance().clone() as Calendar
        calendar.add(Calendar.MONTH, -TOTAL_ALLOWED_MONTHS)
        for (i in 0 until TOTAL_ALLOWED_MONTHS * 2) {
            months.add(calendar.clone() as Calendar);
            calendar.add(Calendar.MONTH, 1);
        }

        //set it to the view pager
        if (cal != null){
            for (dbMonth in months ){
               if (dbMonth.get(Calendar.MONTH) == cal.get(Calendar.MONTH) && dbMonth.get(Calendar.YEAR) == cal.get(Calendar.YEAR) ){
                   val position = months.indexOf(dbMonth);
                   monthsPager.setCurrentItem(position)
                   break;
               }
            }
        }
    }

    private fun initUI() {

        binding.resetButton.setOnClickListener {
            handleResetPressed()
        }

        binding.okButton.setOnClickListener {
            handleOkPressed()
        }
    }

    private fun handleResetPressed() {
        binding.calendar.resetAllSelectedViews()
    }

    /**
     * Either date may be missing, and its key is then left out of the result, while the caller
     * still receives RESULT_OK.
     */
    private fun handleOkPressed() {
        val bundle = Bundle()
        val startDate = binding.calendar.startDate
        if (startDate != null) {
            bundle.putString(EXTRA_DATE_DEBUT,
                DateHelper.formatDateIso(LocalDate(startDate.time)));
        }
        val endDate = binding.calendar.endDate
        if (endDate != null) {
            bundle.putString(EXTRA_DATE_FIN,
                DateHelper.formatDateIso(LocalDate(endDate.time)));
        }
        val returnIntent = Intent()
        returnIntent.putExtras(bundle)
        setResult(RESULT_OK, returnIntent)
        // Closes the screen after setResult, so the launcher receives the dates just stored.
        onBackPressed()
    }


}
