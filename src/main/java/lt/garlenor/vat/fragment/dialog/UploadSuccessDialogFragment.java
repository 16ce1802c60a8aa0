package lt.garlenor.vat.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import lt.garlenor.vat.R;

/**
 * Dialog used to inform user about receipt photos at Upload screen were uploaded successfully.
 * Currently there are two available options:
 * Add more photos
 * Continue
 */
public class UploadSuccessDialogFragment extends DialogFragment {

	/**
	 * Both listeners are read only in onCreateDialog, so set them before the dialog is shown. A
	 * listener set later does not reach buttons already built. A null listener still shows its
	 * button, and a click then only closes the dialog.
	 */
	private DialogInterface.OnClickListener mAddMoreClickListener;
	private DialogInterface.OnClickListener mProceedClickListener;

	public UploadSuccessDialogFragment() {
		// Not cancelable, so back presses and outside taps do nothing. The user has to pick one of
		// the two buttons.
		this.setCancelable(false);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setView(getActivity().getLayoutInflater().inflate(R.layout.dialog_upload_success, null));
		builder.setPositiveButton(R.string.add_receipt_success_button_add_more, mAddMoreClickListener);
		builder.setNeutralButton(R.string.add_receipt_success_button_proceed, mProceedClickListener);
		builder.setCancelable(false);
		return builder.create();
	}

	/**
	 * Sets positive button listener which you will be notified about by
	 * {@link android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)} call.
	 * @param listener Listener of the "Add more" positive button
	 */
	public void setAddMoreClickListener(DialogInterface.OnClickListener listener) {
		mAddMoreClickListener = listener;
	}

	/**
	 * Sets neutral button listener which you will be notified about by
	 * {@link android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)} call.
	 * @param listener Listener of the "Proceed" neutral button
	 */
	public void setProceedClickListener(DialogInterface.OnClickListener listener) {
		mProceedClickListener = listener;
	}
}
