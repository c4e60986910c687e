/*
 * Binds a list of quotes to RecyclerView rows inflated from the quote_item layout and passes each
 * tap to a listener as the row's adapter position. Rows are created once and rebound as the list
 * scrolls, so the click listener set at creation asks the holder for its position at tap time
 * rather than fixing it then.
 */
package com.example.finance.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.best.finance.quotes.R;
import com.example.finance.model.Quote;

import java.util.ArrayList;

// Shows the given list as it is, a row for each quote, and reports a tapped row's position.
public final class QuoteAdapter extends RecyclerView.Adapter<QuoteAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public QuoteAdapter(ArrayList<Quote> quotes, OnItemClickListener listener) {
        this.quotes = quotes;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so that the layout's parameters resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quote_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // getAdapterPosition() gives RecyclerView.NO_POSITION (-1) when the row has no current
        // binding, and the listener then receives -1 unchanged.
        view.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Quote quote = quotes.get(position);
        holder.author.setText(quote.author);
        holder.text.setText(quote.text);
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);
            author = view.findViewById(R.id.text_view_author);
            text = view.findViewById(R.id.text_view_text);
        }

        public final TextView author;
        public final TextView text;
    }

    /**
     * The adapter keeps the caller's list itself, not a copy, so later changes to that list reach
     * the screen only after a notify call.
     */
    public final ArrayList<Quote> quotes;
    public final OnItemClickListener listener;
}
