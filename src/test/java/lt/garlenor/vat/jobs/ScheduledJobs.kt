package lt.garlenor.vat.jobs

import android.content.Intent
import com.evernote.android.job.JobManager
import com.evernote.android.job.v14.PlatformAlarmService
import org.robolectric.Robolectric

/**
 * Does what the system's JobScheduler does with the work android-job queued for the scheduled request of [tag]
 * (Robolectric's scheduler keeps the job but never runs it): hands it to android-job's service. Returns its job id.
 */
fun runScheduledJob(tag: String): Int {
    // android-job's manager outlives each test's app; the newest request is this test's
    val request = JobManager.instance().getAllJobRequestsForTag(tag).maxByOrNull { it.jobId }!!
    val service = Robolectric.buildService(PlatformAlarmService::class.java).create().get()
    PlatformAlarmService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        .invoke(service, Intent().putExtra("EXTRA_JOB_ID", request.jobId))
    return request.jobId
}
