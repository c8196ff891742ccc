/*
 * Checks a set of runtime permissions against an activity and asks for the missing ones with
 * request code 878. A task given to askPermissions runs only when the check finds every permission
 * already granted, or finds the permission named by operationType granted. After a check that
 * finds gaps, the permissions field is narrowed to the missing ones, while allPermissions keeps
 * the constructor's full list for the operationType lookup. The companion helpers check
 * permissions without an instance.
 */
package com.solvevan.coolncamp.util

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

@Suppress("NAME_SHADOWING")
class PermissionHelper(private val activity: AppCompatActivity, private var permissions: Array<String>) {

  private val RC_PERMISSIONS_ACTIVITY = 878
  private var task: Runnable? = null
  /**
   * Set from the same array before any narrowing, so it still holds the full list after
   * permissions is reassigned to the missing subset.
   */
  private val allPermissions = permissions

  companion object {
    val TAG = PermissionHelper::class.java.simpleName

    fun hasPermission(context: Context, permission: String): Boolean {
      return context.checkCallingOrSelfPermission(permission).let {
        Log.v(TAG, "permission: $permission = ${if (it == PackageManager.PERMISSION_GRANTED) "GRANTED" else "DENIED"}")
        it == PackageManager.PERMISSION_GRANTED
      }
    }


    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { hasPermission(context, it) }
  }

  /**
   * Replaces any earlier task. Example: with CAMERA and LOCATION, only CAMERA granted and
   * operationType CAMERA, the task runs and no dialog is shown; with operationType LOCATION, only
   * LOCATION is requested.
   */
  fun askPermissions(operationType: String, task: Runnable? = null) {
    this.task = task
    requestPermissions(operationType)
  }

  private fun requestPermissions() {
    executeRequestPermission(null)
  }

  private fun requestPermissions(operationType: String) {
    executeRequestPermission(operationType)
  }

  private fun executeRequestPermission(operationType: String?) {
    val neededPermissions = ArrayList<String>()
    var isAlreadyDone = false
    permissions.forEach {
      if (ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED) {
        neededPermissions.add(it)
      }
    }

    val hasAllPermissions = neededPermissions.size <= 0

    if (hasAllPermissions) {
      runPendingTask()
      isAlreadyDone = true
    } else {
      permissions = neededPermissions.toTypedArray()
    }

    if (neededPermissions.size > 0 && !isAlreadyDone) {
      // The pending task runs right away when the permission matching the operation is already granted
      for (i in allPermissions.indices) {
        var granted = true
        for (j in neededPermissions.indices) {
          if (neededPermissions[j] == allPermissions[i]) {
            granted = false
          }
        }
        if (granted && operationType == allPermissions[i]) {
          runPendingTask()
          isAlreadyDone = true
          break
        }
      }

      if (!isAlreadyDone) {
        ActivityCompat.requestPermissions(
            activity,
            permissions,
            RC_PERMISSIONS_ACTIVITY
        )
      }
    }
  }

  private fun runPendingTask() {
    task?.run()
  }

}
