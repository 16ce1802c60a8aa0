/*
 * Shows a list of languages as rows of text and reports the chosen one to a listener. The
 * RecyclerView calls onCreateViewHolder to inflate a settings_item row, then onBindViewHolder to
 * fill it with the item's name and attach a click handler. A tap passes the item's locale string
 * to the listener and changes nothing inside the adapter.
 */
package lt.garlenor.vat.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lt.garlenor.vat.R;
import lt.garlenor.vat.model.settings.SettingsItem;

public class LanguagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SettingsItem> mList;
    private Activity mContext;
    private LanguagesAdapterListener mListener;

    /**
     * Receives the locale string of the row the user tapped.
     */
    public interface LanguagesAdapterListener {
        void languageChanged(String localeString);
    }

    /**
     * The list is kept as given, not copied, so later changes to it show only once the caller
     * notifies the adapter.
     */
    public LanguagesAdapter(ArrayList<SettingsItem> list, Activity context, LanguagesAdapterListener listener) {
        mList = list;
        mContext = context;
        mListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.settings_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SettingsItem item = mList.get(position);
        ItemViewHolder vh = (ItemViewHolder) holder;
        vh.textView.setText(item.getName());

        // The handler is replaced on every bind, so a recycled row reports the item it currently
        // shows; with no listener set, taps do nothing.
        vh.itemView.setOnClickListener(v -> {
            if (mListener != null)
                mListener.languageChanged(item.getLocale());
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.settingsItem);
        }
    }
}
