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
        private const val TITLE = "title"
        private const val TEXT = "text"
        private const val BUTTON = "button"
        private const val IMAGE = "image"

        fun newInstance(page: HowItWorksPage): Fragment {
            val bundle = Bundle()
            bundle.putInt(TITLE, page.title)
            bundle.putInt(TEXT, page.text)
            bundle.putInt(BUTTON, page.button)
            bundle.putInt(IMAGE, page.image)

            val fragment = HowItWorksPageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_welcome_page, container, false)
        val args = requireArguments()

        view.findViewById<ImageView>(R.id.image).setImageResource(args.getInt(IMAGE))
        view.findViewById<TextView>(R.id.textTitle).setText(args.getInt(TITLE))
        view.findViewById<TextView>(R.id.textText).setText(args.getInt(TEXT))
        val button = view.findViewById<Button>(R.id.buttonNext)
        button.setText(args.getInt(BUTTON))
        button.setOnClickListener { (activity as HowItWorksFragmentParent).nextButtonPressed(this) }

        return view
    }
}
