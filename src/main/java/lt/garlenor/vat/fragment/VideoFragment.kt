/*
 * Plays a video from a URL in a VideoView with system media controls, then returns to the previous
 * screen. newInstance stores the URL in the arguments, and onCreateView reads it back, shows the
 * loading state and passes it to loadVideo, which sets the prepare, error and completion
 * listeners. While the fragment is attached, the activity may rotate freely. On detach, the
 * activity is locked back to portrait.
 */
package lt.garlenor.vat.fragment

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.FragmentVideoBinding

class VideoFragment : Fragment() {

    private lateinit var binding : FragmentVideoBinding

    companion object {
        val URL = "URL"
        fun newInstance(url: String): VideoFragment {
            val arguments = Bundle()
            arguments.putString(URL, url)
            val fragment = VideoFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false)
        // Tapping outside the video leaves the screen through the activity's back handling.
        binding.background.setOnClickListener { activity!!.onBackPressed() }
        // Loading stays on until the player is prepared or reports an error.
        binding.loading = true
        val url = getUrl()
        // A missing or empty URL closes the screen instead of trying to play. Back is posted,
        // because the fragment manager is still adding this fragment here.
        if (url.isNotEmpty()) {
            loadVideo(url)
        } else {
            binding.root.post { activity?.onBackPressed() }
        }
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Lets the video be watched in landscape, which portrait-locked screens do not allow.
        activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onDetach() {
        super.onDetach()
        // Restores the portrait lock that onAttach lifted.
        activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun loadVideo(url: String) {
        binding.videoView.setVideoPath(url)
        val mediaController = MediaController(context!!)
        mediaController.setAnchorView(binding.videoFrame)
        binding.videoView.setMediaController(mediaController)
        // Playback starts only once preparation finishes, which also ends the loading state.
        binding.videoView.setOnPreparedListener {
            binding.loading = false
            binding.videoView.start()
        }
        // Returning false leaves VideoView's default error handling in place, which ends by
        // calling the completion listener, so a failed video also closes the screen.
        binding.videoView.setOnErrorListener { mp, what, extra ->
            binding.loading = false
            false
        }
        binding.videoView.setOnCompletionListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Missing arguments or a missing key both give an empty string.
     */
    private fun getUrl(): String = arguments?.getString(URL) ?: ""

}
