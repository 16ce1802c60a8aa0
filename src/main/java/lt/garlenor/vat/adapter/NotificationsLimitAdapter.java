/*
 * Lists choices for how many notifications to send per day. Tapping one saves its count through
 * Preferences and then leaves the screen by calling the activity's onBackPressed. Rows reuse the
 * settings_item layout and its settingsItem text view, as the language list does.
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

import lt.garlenor.vat.Preferences;
import lt.garlenor.vat.R;
import lt.garlenor.vat.model.settings.SettingsItem;

public class NotificationsLimitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SettingsItem> mList = new ArrayList<>();
    private Activity mContext;

    public NotificationsLimitAdapter(ArrayList<SettingsItem> list, Activity context) {
        mList = list;
        mContext = context;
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

        // The count is read at bind time and captured by the handler, so a tap stores the value of
        // the item shown when the row was bound.
        Integer notificationCount = item.getNotificationCount();
        vh.itemView.setOnClickListener(v -> {
            Preferences.setNotificationsPerDay(mContext, notificationCount);
            // Saving comes first so the setting is stored before the activity goes back.
            mContext.onBackPressed();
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
