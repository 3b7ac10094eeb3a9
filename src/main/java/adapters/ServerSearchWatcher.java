/*
 * Filters the country fragment's servers as the user types and pushes the result into its
 * ServerListAdapter. Only afterTextChanged does any work: it reads the owner's servers, builds a
 * new list of matches, swaps it into the adapter and asks for a full redraw. The owner must be a
 * FragmentCountry whose adapter is already set, or the cast or the adapter access fails.
 */
package adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.valnevex.freevpn.FragmentCountry;
import com.valnevex.freevpn.models.Server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The server search (kind 1, owner FragmentCountry): keeps the stored servers whose country or name
 * contains the typed text, ignoring case; an empty query keeps them all.
 */
public final class ServerSearchWatcher implements TextWatcher {
    public final Object owner;
    public final int kind;

    public ServerSearchWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        FragmentCountry fragmentCountry = (FragmentCountry) owner;
        // Trimming and lowering with Locale.ROOT make " GER " match a country "Germany" the same
        // way on every device locale.
        String query = s.toString().trim().toLowerCase(Locale.ROOT);
        List<Server> kept = new ArrayList<>();
        // A null server list gives an empty result instead of an error.
        if (fragmentCountry.servers != null) {
            for (Object item : fragmentCountry.servers) {
                Server server = (Server) item;
                if (server.getCountry().toLowerCase(Locale.ROOT).contains(query)
                        || server.getName().toLowerCase(Locale.ROOT).contains(query)) {
                    kept.add(server);
                }
            }
        }
        ServerListAdapter adapter = fragmentCountry.adapter;
        // A new list is assigned each time, so filtering never changes the stored servers and a
        // shorter query can widen the results again.
        adapter.items = kept;
        adapter.notifyDataSetChanged();
    }
}
