/*
 * Receives a tapped row's view and its position in the list.
 */
package lt.garlenor.vat.adapter;

import android.view.View;

public interface ReceiptListViewClickListener {
    void onClick(View view, int position);
}
