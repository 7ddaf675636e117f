package com.norlanex.scientificgpscamera.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlanex.scientificgpscamera.HelperClass.OnItemClickListener;
import com.norlanex.scientificgpscamera.databinding.RcyNoteBinding;

import java.util.ArrayList;

/**
 * Recent notes, one rcy_note row each, with a tick on the selected one. A delete tap removes the
 * entry from the very list the screen passed in (the screen saves that list on Done); the bottom
 * entry, the default the list starts with, cannot be deleted (the screen takes size 1 as default only).
 */
public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.ViewHolder> {
    ArrayList<String> list;
    final OnItemClickListener listener;
    int selected;

    public NoteAdapter(Context context, ArrayList<String> list, OnItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    /**
     * Puts the tick on position pos.
     */
    public void setSelectedPosition(int pos) {
        selected = pos;
        notifyDataSetChanged();
    }

    /**
     * The text a row shows for item.
     */
    String label(String item) {
        return item;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RcyNoteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RcyNoteBinding b = holder.binding;
        b.txtNote.setText(label(list.get(position)));
        b.imgSelect.setVisibility(position == selected ? View.VISIBLE : View.INVISIBLE);
        b.imgDelNote.setVisibility(position < list.size() - 1 ? View.VISIBLE : View.GONE);
        b.rlMainItem.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (p == RecyclerView.NO_POSITION) {
                return;
            }
            selected = p;
            notifyDataSetChanged();
            listener.onItemClick(list.get(p), p);
        });
        b.imgDelNote.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (p == RecyclerView.NO_POSITION || p >= list.size() - 1) {
                return;
            }
            list.remove(p);
            if (p < selected || selected >= list.size()) {
                selected--;
            }
            notifyDataSetChanged();
            listener.onRemove(list, p);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RcyNoteBinding binding;

        ViewHolder(RcyNoteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
