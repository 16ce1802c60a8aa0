/*
 * Supplies the four pages of a pager for one receipt: its details first, then images of the tax
 * form, the stamp and the receipt. Each image page gets the first image of the matching type, or
 * null when there is none.
 */
package lt.garlenor.vat.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import lt.garlenor.vat.fragment.ReceiptDetailsFragment
import lt.garlenor.vat.fragment.ReceiptImageFragment
import lt.garlenor.vat.model.`object`.ImageType
import lt.garlenor.vat.model.`object`.Receipt
import lt.garlenor.vat.model.`object`.ReceiptImages

class ReceiptInfoTabsAdapter(
    fm: FragmentManager,
    private val mReceipt: Receipt
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // Any position outside 0 to 3 falls back to the details page, although getCount keeps the
        // pager within that range.
        return when (position) {
            0 -> ReceiptDetailsFragment.newInstance(mReceipt)
            1 -> ReceiptImageFragment.newInstance(findImage(ImageType.TaxForm))
            2 -> ReceiptImageFragment.newInstance(findImage(ImageType.Stamp))
            3 -> ReceiptImageFragment.newInstance(findImage(ImageType.Receipt))
            else -> ReceiptDetailsFragment.newInstance(mReceipt)
        }
    }

    /**
     * Returns null when images is null or has no image of this type, and only the first one if
     * several match.
     */
    private fun findImage(type: ImageType): ReceiptImages? {
        return mReceipt.images?.find { i -> i.type == type }
    }

    override fun getCount(): Int {
        return 4
    }
}
