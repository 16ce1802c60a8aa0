/*
 * Schedules a background job, under one fixed tag, whose only work is to enqueue the shop offers
 * service. Every scheduling helper first cancels all requests with that tag, so these helpers
 * leave at most one pending request. The one-shot, immediate and periodic variants differ only in
 * timing and constraints; only the periodic one requires a connected network.
 */
package lt.garlenor.vat.jobs

import android.util.Log
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import lt.garlenor.vat.Config
import lt.garlenor.vat.services.ShopOffersService

class OffersCheckingJob : Job() {

    /**
     * Returns success as soon as the service is enqueued, so the result says nothing about whether
     * an offer was found.
     */
    override fun onRunJob(params: Params): Result {
        Log.i(TAG, "Running offers checking...")
        ShopOffersService.start(context)
        return Result.SUCCESS
    }

    companion object {

        val TAG: String = OffersCheckingJob::class.java.simpleName

        /**
         * delayTime is in milliseconds and is used as an exact delay.
         */
        fun schedule(delayTime: Long) {
            cancel()
            JobRequest.Builder(TAG)
                .setExact(delayTime)
                .setUpdateCurrent(true)
                .build()
                .schedule()
        }

        /**
         * With setIfNotExists true, any pending request with this tag is kept, including a
         * one-shot delay, and nothing is rescheduled.
         */
        fun periodic(setIfNotExists: Boolean = false) {
            if (setIfNotExists) {
                if (hasJob()) {
                    Log.i(TAG, "Job is already scheduled.")
                    return
                }
            }
            cancel()
            Log.d(TAG, "Scheduling new periodic job.")
            JobRequest.Builder(TAG)
                    .setPeriodic(Config.SHOPS_CACHE_TIME)
                    .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                    .setRequirementsEnforced(true)
                    .setUpdateCurrent(true)
                    .build()
                    .schedule()
        }

        fun now() {
            cancel()
            JobRequest.Builder(TAG)
                    .startNow()
                    .setUpdateCurrent(true)
                    .build()
                    .schedule()
        }

        /**
         * Starts a check immediately only when no request of any kind is pending for the tag.
         */
        fun runIfNeeded() {
            if (!hasJob()) {
                now()
            }
        }

        private fun hasJob(): Boolean {
            return JobManager.instance().getAllJobRequestsForTag(TAG).isNotEmpty()
        }

        fun cancel() {
            JobManager.instance().cancelAllForTag(TAG)
        }
    }
}
