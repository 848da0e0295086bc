/*
 * Builds ProcessDetails records for the app's own processes. getSameUidProcesses asks
 * ActivityManager for the running processes and keeps those whose uid matches the application's
 * uid. It maps each one to a ProcessDetails and flags as default the process whose name equals the
 * application's process name. getCurrentProcessInfo looks up the calling pid in that list. If the
 * pid is absent, it falls back to buildProcessInfo with the platform-reported name, so importance
 * is 0 and the default flag is false.
 */
package app.session

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import app.report.ProcessReport.Session.Event.Execution.ProcessDetails

object ProcessInfoHelper {

    /**
     * Passes its arguments to buildProcessInfo and never sets the default-process flag, so the
     * result always has isDefaultProcess false.
     */
    fun createProcessInfo(processName: String, pid: Int, importance: Int): ProcessDetails {
        return buildProcessInfo(processName = processName, pid = pid, importance = importance)
    }

    /**
     * Creates a ProcessDetails instance with specified parameters.
     */
    fun buildProcessInfo(processName: String, pid: Int = 0, importance: Int = 0, isDefaultProcess: Boolean = false): ProcessDetails =
        ProcessDetails.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(isDefaultProcess)
            .build()

    fun getSameUidProcesses(context: Context): List<ProcessDetails> {
        val sameUidProcesses: MutableList<ProcessDetails> = ArrayList()
        val defaultProcessUid = context.applicationInfo.uid
        // The application's process name marks the default process, so another process with the
        // same uid named e.g. "pkg:worker" is listed but not flagged as default.
        val packageName = context.applicationInfo.processName
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list becomes an empty list, and null entries
        // are dropped, so the result is then empty instead of throwing.
        val processes: List<ActivityManager.RunningAppProcessInfo> = (manager?.runningAppProcesses ?: emptyList()).filterNotNull()
        val filteredProcesses = processes.filter { processInfo -> processInfo.uid == defaultProcessUid }
        val processMapper = { processInfo: ActivityManager.RunningAppProcessInfo ->
            ProcessDetails.builder()
                .setProcessName(processInfo.processName)
                .setPid(processInfo.pid)
                .setImportance(processInfo.importance)
                .setDefaultProcess(processInfo.processName == packageName)
                .build()
        }
        sameUidProcesses.addAll(filteredProcesses.map(processMapper))
        return sameUidProcesses
    }

    fun getCurrentProcessInfo(context: Context): ProcessDetails {
        val currentPid = Process.myPid()
        val sameUidProcessInfo = getSameUidProcesses(context).firstOrNull { it.pid == currentPid }
        // If the current pid is not in the running list, importance and isDefaultProcess take
        // buildProcessInfo's defaults, 0 and false.
        return sameUidProcessInfo ?: buildProcessInfo(currentProcessName(), currentPid)
    }

    private fun currentProcessName(): String {
        // Below API 28 no process name is read, and the empty string is used as the name.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
            else -> ""
        }
    }
}
