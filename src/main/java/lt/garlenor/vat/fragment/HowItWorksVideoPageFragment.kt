/*
 * Shows one page of the how-it-works flow, with a title and text that depend on a HowToUseType,
 * and lets the user open a video from that page. newInstance puts the type into the fragment's
 * arguments. onCreateView reads it back through the type getter, which falls back to INTRO. A tap
 * on either the placeholder or the next button calls watchVideo, which takes its address from
 * videoUrl, chosen by the device's first locale.
 */
package lt.garlenor.vat.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import java.util.Locale

import lt.garlenor.vat.Config
import lt.garlenor.vat.R
import lt.garlenor.vat.activity.HowToUseType
import lt.garlenor.vat.databinding.FragmentWelcomeVideoPageBinding
import lt.garlenor.vat.helper.AbstractFragment

/**
 * How it works.. video
 */
class HowItWorksVideoPageFragment : AbstractFragment() {

    companion object {
        private val TYPE = "type"

        /**
         * The type goes into arguments rather than a field, so the framework restores it when it
         * recreates the fragment.
         */
        fun newInstance(type: HowToUseType): Fragment {
            val bundle = Bundle()
            bundle.putSerializable(TYPE, type)

            val fragment = HowItWorksVideoPageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentWelcomeVideoPageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome_video_page, container, false)

        binding.videoPlaceholder.setOnClickListener { this.watchVideo() }
        binding.buttonNext.setOnClickListener { this.watchVideo() }

        // Any other value leaves the texts the layout inflated with.
        when (type) {
            HowToUseType.INTRO -> {
                binding.textTitle.setText(R.string.welcome_video_title)
                binding.textText.setText(R.string.welcome_video_text)
            }
            HowToUseType.AGAIN -> {
                binding.textTitle.setText(R.string.welcome_video_title_alternative)
                binding.textText.setText(R.string.welcome_video_text_alternative)
            }
            else -> {
            }
        }

        return binding.root
    }

    /**
     * The video is added on top of android.R.id.content, so it covers the whole activity; the back
     * stack entry lets Back remove it, and both enter and pop-enter fade in with no exit
     * animation.
     */
    private fun watchVideo() {
        activity!!.supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, 0, android.R.anim.fade_in, 0)
            .add(android.R.id.content, VideoFragment.newInstance(videoUrl))
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    private val videoUrl: String
        get() {
            // Before API 24 only the single deprecated locale field exists; from 24 on, the first
            // entry of the locale list is the user's top preference.
            val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context!!.resources.configuration.locales.get(0)
            } else {
                context!!.resources.configuration.locale
            }

            val language = locale.language
            // The match ignores case and only needs "zh" somewhere in the language code; every
            // other language, including an empty one, gets the English video.
            return if (language.contains("zh", true)) {
                Config.INTRO_VIDEO_URL_ZH
            } else {
                Config.INTRO_VIDEO_URL_EN
            }
        }

    private val type: HowToUseType
        get() {
            // Missing arguments, or a stored value that is not a HowToUseType, both give INTRO.
            return arguments?.getSerializable(TYPE) as? HowToUseType ?: HowToUseType.INTRO
        }
}
