/*
 * Binds a list of toilets with distances to two-line rows and reports row taps to a listener by
 * position. The caller replaces the whole list with setToilets and marks one row with
 * setHighlightedPosition; both redraw every row. The language preference is read again on each
 * bind, so a change shows at the next redraw.
 */
package com.eldenix.hkpublictoilet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldenix.hkpublictoilet.R;
import com.eldenix.hkpublictoilet.util.AppUtils;
import com.eldenix.hkpublictoilet.model.TmToiletWithDistance;

import java.util.ArrayList;
import java.util.List;

/**
 * One row a toilet: its name and address in the "LANG" language, and its distance when known.
 */
public class ToiletAdapter extends RecyclerView.Adapter<ToiletAdapter.ViewHolder> {
    private final Context context;
    private final OnToiletClickListener listener;
    /**
     * Starts empty so the list can be shown before any toilets arrive; setToilets keeps the
     * caller's list itself, not a copy.
     */
    private List<TmToiletWithDistance> toilets = new ArrayList<>();
    /**
     * NO_POSITION is -1 and matches no row, so nothing is highlighted until a position is set.
     */
    private int highlightedPosition = RecyclerView.NO_POSITION;

    public ToiletAdapter(Context context, OnToiletClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setToilets(List<TmToiletWithDistance> toilets) {
        this.toilets = toilets;
        notifyDataSetChanged();
    }

    public void setHighlightedPosition(int position) {
        highlightedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TmToiletWithDistance toilet = toilets.get(position);
        // Read on every bind and defaulting to CHI; any value other than CHI or SIM falls through
        // to the English fields.
        String language = AppUtils.getPreference(context, "LANG", "CHI");
        String address;
        if (language.equals("CHI")) {
            holder.name.setText(toilet.namec);
            address = toilet.addrc;
        } else if (language.equals("SIM")) {
            holder.name.setText(toilet.names);
            address = toilet.addrs;
        } else {
            holder.name.setText(toilet.namee);
            address = toilet.addre;
        }
        // Without a location every distance is 0, and none is shown.
        if (toilet.distance > 0) {
            // For example a distance of 75.6 rounds to "76", giving " (76 m)" after the address.
            address += String.format(" (%.0f m)", toilet.distance);
        }
        holder.address.setText(address);
        // Color 0 is fully transparent; setting it on every bind clears a highlight left on a
        // recycled row bound before at another position.
        holder.itemView.setBackgroundColor(position == highlightedPosition
                ? context.getResources().getColor(R.color.highlight) : 0);
    }

    @Override
    public int getItemCount() {
        return toilets.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView name;
        final TextView address;

        ViewHolder(View itemView) {
            super(itemView);
            // The platform two-line layout holds the name in text1 and the address in text2.
            name = itemView.findViewById(android.R.id.text1);
            address = itemView.findViewById(android.R.id.text2);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener gets the row's current position in the list last given to setToilets.
            listener.onToiletClick(getAdapterPosition());
        }
    }
}
