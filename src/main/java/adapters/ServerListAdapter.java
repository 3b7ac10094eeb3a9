/*
 * Binds a replaceable list of servers to rows showing a title and a flag image loaded through
 * Glide. items starts empty and is replaced from outside, as ServerSearchWatcher does, followed by
 * a notify call. onItemClickListener can be set at any time; while it is null, taps do nothing.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valnevex.freevpn.R;
import com.valnevex.freevpn.models.Server;
import com.valnevex.freevpn.models.ServerViewHolder;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Server rows with name and flag; a tap hands the row's server to onItemClickListener. */
public final class ServerListAdapter extends RecyclerView.Adapter<ServerViewHolder> {
    public List<Server> items = Collections.emptyList();
    public Function1<Server, Unit> onItemClickListener;

    @Override
    public ServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server, parent, false));
    }

    @Override
    public void onBindViewHolder(ServerViewHolder holder, int position) {
        Server server = items.get(position);
        String name = server.getName();
        // Falls back to the country when the name is null or empty. A server with name "" and
        // country "Germany" shows "Germany".
        holder.getRegionTitleTextView().setText(name == null || name.isEmpty() ? server.getCountry() : name);
        Glide.with(holder.getFlagImageView()).load(server.getFlag()).into(holder.getFlagImageView());
        // The listener field is read at tap time, so a listener set after binding still gets the
        // tap, with the server captured at this bind.
        holder.getRootView().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.invoke(server);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
