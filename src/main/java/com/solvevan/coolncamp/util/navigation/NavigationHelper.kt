package com.solvevan.coolncamp.util.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.solvevan.coolncamp.R

object NavigationHelper {

    /**
     * @param activityNewTask ajouter FLAG_ACTIVITY_NEW_TASK
     * @param clearTask effacer le "back stack" (FLAG_ACTIVITY_CLEAR_TASK, which needs a new task)
     * @param clearTop ajouter FLAG_ACTIVITY_CLEAR_TOP
     * @param noHistory ajouter FLAG_ACTIVITY_NO_HISTORY
     * @param finishFrom the starting screen does not stay behind: an Activity is finished, any
     * other context (the application) gets a cleared new task
     */
    fun slideStartActivity(
        context: Context,
        toActivity: Class<*>,
        extras: Bundle? = null,
        activityNewTask: Boolean = false,
        clearTask: Boolean = false,
        clearTop: Boolean = false,
        noHistory: Boolean = false,
        finishFrom: Boolean = false
    ) {
        val intent = Intent(context, toActivity)
        // Even an empty bundle is put, so the started screen always finds non-null extras.
        extras?.let { intent.putExtras(it) }
        val fromActivity = context is Activity
        val clear = clearTask || (finishFrom && !fromActivity)
        // Outside an activity, a start needs a new task.
        if (activityNewTask || clear || !fromActivity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (clear) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (noHistory) intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        context.startActivity(intent)
        if (context is Activity) {
            if (finishFrom) context.finish()
            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    fun slideStartActivityForResult(
        activity: Activity,
        toActivity: Class<*>,
        launcher: ActivityResultLauncher<Intent>,
        extras: Bundle?
    ) {
        val intent = Intent(activity, toActivity)
        extras?.let { intent.putExtras(it) }
        launcher.launch(intent)
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun openFragment(activity: FragmentActivity, @IdRes containerId: Int, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commit()
    }

    fun slideFragment(activity: FragmentActivity, @IdRes containerId: Int, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            .replace(containerId, fragment)
            .commit()
    }
}
