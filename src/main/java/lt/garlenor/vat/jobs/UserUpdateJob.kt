/*
 * Background job that refreshes the stored user. When the network is reachable, it requests the
 * client from NetworkService and saves the returned user through UserInfo, logging success or
 * failure. now() schedules it to start at once, and JobCreator maps TAG back to this class.
 */
package lt.garlenor.vat.jobs

import android.util.Log
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.network.NetworkService
import lt.garlenor.vat.network.helper.ApiError
import lt.garlenor.vat.network.helper.Callback
import lt.garlenor.vat.network.response.GetClientResponse
import lt.garlenor.vat.utils.Utils

class UserUpdateJob : Job() {

    companion object {
        /**
         * TAG is the simple class name, which JobCreator matches to build this job.
         */
        val TAG: String = UserUpdateJob::class.java.simpleName

        fun now() {
            JobRequest.Builder(TAG)
                .startNow()
                .build()
                .schedule()
        }
    }

    override fun onRunJob(params: Params): Result {
        if (Utils.isNetworkAvailable(context)) {
            NetworkService.getClient().subscribe(object : Callback<GetClientResponse>(true) {
                override fun onComplete() {}

                override fun onSuccess(response: GetClientResponse) {
                    // Errors while saving the user are logged and not rethrown.
                    try {
                        UserInfo.setUser(context, response.user)
                        Log.i(TAG, "User info updated.")
                    } catch (e: Exception) {
                        Log.e(TAG, "Error inserting user info.", e)
                    }
                }

                override fun onFailure(apiError: ApiError) {
                    Log.e(TAG, "Failed to update user info - $apiError")
                }
            })
        } else {
            Log.w(TAG, "No network connection. Can't update user info.")
        }

        // Returned in every branch and before the subscribed request completes, so the job's
        // result does not show whether the update worked.
        return Result.SUCCESS
    }
}
