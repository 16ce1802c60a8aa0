/*
 * Shows one welcome page taken from a HowItWorksPage in its arguments, and reports the button
 * press to the host activity. newInstance serializes the page into the arguments bundle.
 * onCreateView reads it back and sets the image, title, text and button label from its resource
 * ids. The click casts the activity to HowItWorksFragmentParent, so a host that doesn't implement
 * it throws ClassCastException on the tap.
 */
package lt.garlenor.vat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import lt.garlenor.vat.R
import lt.garlenor.vat.helper.AbstractFragment
import lt.garlenor.vat.model.welcome.HowItWorksPage

/**
 * One text page of "How it works": an illustration, a title, a text and a button that the host
 * turns into the next page.
 */
class HowItWorksPageFragment : AbstractFragment() {

    interface HowItWorksFragmentParent {
        fun nextButtonPressed(fragment: HowItWorksPageFragment)
    }

    companion object {
        private const val PAGE = "page"

        /**
         * The page goes in the arguments rather than a constructor, so it is still there when the
         * system recreates the fragment.
         */
        fun newInstance(page: HowItWorksPage): Fragment {
            val bundle = Bundle()
            bundle.putSerializable(PAGE, page)

            val fragment = HowItWorksPageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_welcome_page, container, false)
        // requireArguments throws if the fragment was created without newInstance.
        val page = requireArguments().getSerializable(PAGE) as HowItWorksPage

        view.findViewById<ImageView>(R.id.image).setImageResource(page.image)
        view.findViewById<TextView>(R.id.textTitle).setText(page.title)
        view.findViewById<TextView>(R.id.textText).setText(page.text)
        val button = view.findViewById<Button>(R.id.buttonNext)
        button.setText(page.button)
        // Passes this fragment so the host can tell which page's button was pressed.
        button.setOnClickListener { (activity as HowItWorksFragmentParent).nextButtonPressed(this) }

        return view
    }
}
