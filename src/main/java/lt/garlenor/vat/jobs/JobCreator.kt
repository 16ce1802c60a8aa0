package lt.garlenor.vat.jobs

import com.evernote.android.job.Job

class JobCreator : com.evernote.android.job.JobCreator {
    /**
     * Unknown tags return null, so no job is created for them.
     */
    override fun create(tag: String): Job? = when (tag) {
        UserUpdateJob.TAG -> UserUpdateJob()
        else -> null
    }
}
