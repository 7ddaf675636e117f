/*
 * Shows SizeModel text sizes, one row each, with a circle behind the selected row. The first
 * selection comes from the constructor. A tap moves it, redraws all rows and passes the size
 * string and position to OnItemClickListener.
 */
package com.norlanex.scientificgpscamera.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlanex.scientificgpscamera.HelperClass.OnItemClickListener;
import com.norlanex.scientificgpscamera.Model.SizeModel;
import com.norlanex.scientificgpscamera.databinding.RcyTextsizeLayoutBinding;

import java.util.ArrayList;

/**
 * Stamp text sizes; the selected one sits on its circle.
 */
public class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.ViewHolder> {
    private final ArrayList<SizeModel> list;
    private final OnItemClickListener listener;
    /**
     * Index of the circled row; the constructor's value is used unchecked, so -1 or an index past
     * the end circles nothing.
     */
    private int selected;

    public SizeAdapter(ArrayList<SizeModel> list, Context context, int selected, OnItemClickListener listener) {
        this.list = list;
        this.selected = selected;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RcyTextsizeLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RcyTextsizeLayoutBinding b = holder.binding;
        // getTextsize is a String (it is also passed as the String item below), so setText shows
        // that text and does not treat it as a resource id.
        b.txtSize.setText(list.get(position).getTextsize());
        b.imgSelectBg.setVisibility(position == selected ? View.VISIBLE : View.INVISIBLE);
        b.rlSizeMain.setOnClickListener(v -> {
            // The tap-time position, not the bind-time one; NO_POSITION while a layout is pending,
            // and then nothing happens.
            int p = holder.getAdapterPosition();
            if (p == RecyclerView.NO_POSITION) {
                return;
            }
            selected = p;
            notifyDataSetChanged();
            // The listener receives the same string the row shows, plus its index.
            listener.onItemClick(list.get(p).getTextsize(), p);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RcyTextsizeLayoutBinding binding;

        ViewHolder(RcyTextsizeLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
