package com.solvevan.coolncamp.util.ext

import android.app.DatePickerDialog
import android.content.Context
import org.joda.time.LocalDate

/**
 * A date picker in spinner mode, opened on date. The picker's months are 0-based.
 */
@Suppress("UnusedReceiverParameter")
fun Context.getDatePickerDialogSpinner(context: Context, listener: DatePickerDialog.OnDateSetListener, date: LocalDate): DatePickerDialog =
    DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, listener, date.year, date.monthOfYear - 1, date.dayOfMonth)
