/*
 * Binds a list of colour ints to circle swatches and keeps one selected index that follows taps.
 * Each tap moves the ring, then redraws every row so the ring leaves the old swatch. It then
 * reports the colour to the listener as a decimal string, with its position. The list is held by
 * reference, so the caller's later edits appear only after a notify.
 */
package com.norlanex.scientificgpscamera.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlanex.scientificgpscamera.HelperClass.OnItemClickListener;
import com.norlanex.scientificgpscamera.databinding.RecyColorLayoutBinding;

import java.util.ArrayList;

/**
 * Recently used colours as circles; the one at the selected position carries the ring.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {
    /**
     * Colour ints, each passed as is to setCircleBackgroundColor; the caller's list object itself,
     * not a copy.
     */
    private final ArrayList<Integer> list;
    private final OnItemClickListener listener;
    /**
     * Index of the ringed swatch; a value outside 0..size-1, such as -1, rings no row.
     */
    private int selected;

    public ColorAdapter(Context context, ArrayList<Integer> list, int selected, OnItemClickListener listener) {
        this.list = list;
        this.selected = selected;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RecyColorLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecyColorLayoutBinding b = holder.binding;
        b.imgColor.setCircleBackgroundColor(list.get(position));
        b.imgSelImg.setVisibility(position == selected ? View.VISIBLE : View.INVISIBLE);
        b.llItemMain.setOnClickListener(v -> {
            // The position is read at tap time because the holder may have been rebound since
            // binding; it is NO_POSITION while a layout is pending, and then the tap is dropped.
            int p = holder.getAdapterPosition();
            if (p == RecyclerView.NO_POSITION) {
                return;
            }
            selected = p;
            // A full refresh is needed because both the previously ringed row and the new one
            // change.
            notifyDataSetChanged();
            // The colour goes out as String.valueOf of the int, so opaque red 0xFFFF0000 arrives
            // as "-65536" and must be parsed back with Integer.parseInt.
            listener.onItemClick(String.valueOf(list.get(p)), p);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RecyColorLayoutBinding binding;

        ViewHolder(RecyColorLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
