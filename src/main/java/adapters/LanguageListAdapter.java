/*
 * Shows languages as radio rows and keeps one index marked as selected. onBindViewHolder draws
 * each row's radio from selectedIndex and wires its click to select. select moves the index,
 * redraws the old and new rows, flips the Language objects' selected flags and hands the chosen
 * Language to onSelect. The items list is the caller's own reference, so the flags set here are
 * visible to whoever holds that list.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnevex.freevpn.R;
import com.valnevex.freevpn.models.Language;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Language rows with one checked entry. A tap moves the check to the tapped row and hands its
 * Language to onSelect.
 */
public final class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.Holder> {
    public final List<Language> items;
    /**
     * An index outside 0..size-1, such as -1, leaves every row unchecked, and select then has no
     * old flag to clear.
     */
    public int selectedIndex;
    public final Function1<Language, Unit> onSelect;

    public LanguageListAdapter(List<Language> items, int selectedIndex, Function1<Language, Unit> onSelect) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Language language = items.get(position);
        holder.name.setText(language.getName());
        holder.check.setImageResource(position == selectedIndex ? R.drawable.ic_radio_on : R.drawable.ic_radio_off);
        // The position is read when the tap happens, not when the row is bound, so a row that has
        // moved since binding still selects its current entry.
        holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
    }

    private void select(int position) {
        // NO_POSITION means the holder is no longer tied to an item, for example while it is being
        // removed, so the tap is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int old = selectedIndex;
        selectedIndex = position;
        // Both rows are redrawn so the old one shows ic_radio_off and the new one ic_radio_on.
        // Tapping the row that is already checked redraws it twice, clears and re-sets its flag,
        // and calls onSelect again.
        notifyItemChanged(old);
        notifyItemChanged(position);
        if (old >= 0 && old < items.size()) {
            items.get(old).setSelected(false);
        }
        items.get(position).setSelected(true);
        onSelect.invoke(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView check;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tvLanguageName);
            check = view.findViewById(R.id.ivLanguageCheck);
        }
    }
}
