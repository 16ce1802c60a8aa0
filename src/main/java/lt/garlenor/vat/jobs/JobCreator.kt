package lt.garlenor.vat.jobs

import com.evernote.android.job.Job

class JobCreator : com.evernote.android.job.JobCreator {
    /**
     * Maps the tags of UserUpdateJob and OffersCheckingJob; unknown tags return null, so no job
     * is created for them.
     */
    override fun create(tag: String): Job? = when (tag) {
        UserUpdateJob.TAG -> UserUpdateJob()
        OffersCheckingJob.TAG -> OffersCheckingJob()
        else -> null
    }
}
