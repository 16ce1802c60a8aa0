/*
 * Bottom sheet that lists tag strings and reports the one the user taps. newInstance puts the tags
 * and the current selection into arguments, so they are kept with the fragment. The caller must
 * set callback before the view is created. Picking a tag invokes it and closes the sheet.
 */
package lt.garlenor.vat.fragment.locator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import lt.garlenor.vat.R
import lt.garlenor.vat.adapter.TagAdapter
import lt.garlenor.vat.databinding.FragmentFilterBinding

class FilterFragment : BottomSheetDialogFragment() {

    companion object {
        val TAG: String = FilterFragment::class.java.simpleName
        private const val TAGS = "tags"
        private const val SELECTED_TAG = "selected_tag"

        fun newInstance(tags: Array<String>, selectedTag: String? = null) =
            FilterFragment().apply {
                arguments = Bundle().apply {
                    putStringArray(TAGS, tags)
                    // A null selectedTag is stored as null, meaning no tag is selected.
                    putString(SELECTED_TAG, selectedTag)
                }
            }
    }

    lateinit var callback: (String) -> Unit
    private lateinit var binding: FragmentFilterBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter, null, false)
        val tags = getTags()
        // With no tags, the sheet dismisses itself at once, as there is nothing to choose.
        if (tags.isNotEmpty()) {
            binding.list.adapter = TagAdapter(tags, getSelectedTag()) {
                // Callback runs before dismissal, so the caller sees the choice even while the
                // sheet is closing.
                callback(it)
                dismissAllowingStateLoss()
            }
        } else {
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    /**
     * Missing arguments give an empty array, which leads to the immediate dismissal above.
     */
    private fun getTags() = arguments?.getStringArray(TAGS) ?: emptyArray()
    private fun getSelectedTag() = arguments?.getString(SELECTED_TAG)
}
