/*
 * Shows a list of Server objects in a RecyclerView, one row per server with its country, city and
 * a location icon. The icon appears only on the row whose position equals the "currentServerIndex"
 * preference. Each bound row gets a ServerClickListener that reports the clicked position through
 * the listener field, which callers fill with setListener after construction. The adapter stores
 * the caller's list reference as given, and every row reads its data from that list when it is
 * bound.
 */
package app.serverlist;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vpn.check.vpn.master.vpn.unlimited.vpn.hotspot.R;
import com.belrofen.network.util.AppConfig;
import com.belrofen.network.util.Utils;

import app.model.Server;

import java.util.List;

public class ServerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-private so ServerClickListener can read it at click time. It is null until
     * setListener is called.
     */
    ServerSelectListener listener;
    private Context context;
    private LayoutInflater inflater;
    private List<Server> servers;

    public ServerListAdapter(Context context, List<Server> servers) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.servers = servers;
        this.listener = null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows an empty list instead of
        // failing.
        return servers == null ? 0 : servers.size();
    }

    public void setListener(ServerSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = this.inflater.inflate(R.layout.server_list_item, viewGroup, false);
        return new ServerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The preference is read again on every bind, so a changed value shows on rows bound
        // later. The default of 0 marks the first row when nothing is stored.
        int currentServerIndex = prefs.getInt("currentServerIndex", 0);

        ServerViewHolder holder = (ServerViewHolder) viewHolder;
        // The fastest-server entry gets a lightning sign instead of a country flag.
        String flag = servers.get(position).getCountry().equals(AppConfig.fastestServerLabel) ?
                Utils.getLightningSymbol() :
                Utils.getCountryFlag(servers.get(position).getCountryCode());
        // An empty flag string leaves just the country name, with no leading space. Otherwise the
        // flag and the name are joined by one space.
        String country = flag.length() < 1 ? servers.get(position).getCountry() : flag + " " + servers.get(position).getCountry();
        holder.countryText.setText(country);

        String city = servers.get(position).getCity();
        holder.cityText.setText(city);

        // A new listener is attached on each bind. It looks up the holder's position only when
        // clicked, so it stays correct after rows move.
        holder.root.setOnClickListener(new ServerClickListener(this, holder));

        // Only the current row shows the icon; a recycled row that showed it is cleared.
        if (position == currentServerIndex) {
            holder.locationImage.setImageResource(R.drawable.ic_location);
        } else {
            holder.locationImage.setImageDrawable(null);
        }
    }

    /**
     * Receives the adapter position of the clicked row, which is also the index into the adapter's
     * server list.
     */
    public interface ServerSelectListener {
        void onServerSelected(int index);
    }

    /**
     * Looks up the row's child views once, when the holder is created, so binding does not search
     * the layout again.
     */
    class ServerViewHolder extends RecyclerView.ViewHolder {
        TextView countryText;
        TextView cityText;
        ImageView locationImage;
        View root;

        ServerViewHolder(View view) {
            super(view);
            this.root = view;
            this.countryText = (TextView) view.findViewById(R.id.txtServerCountry);
            this.cityText = (TextView) view.findViewById(R.id.txtServerCity);
            this.locationImage = (ImageView) view.findViewById(R.id.imgServerLocation);
        }
    }
}
