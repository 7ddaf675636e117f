/*
 * Shows the FontsData list given to setFonts, one row per font, each drawn in its own Typeface,
 * with a tick on the selected index. The adapter starts empty. setFonts replaces the list
 * reference and the selection together, then redraws. A tap moves the tick, redraws all rows and
 * passes the position and Typeface to the FontSelectionListener.
 */
package com.norlanex.scientificgpscamera.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlanex.scientificgpscamera.HelperClass.FontSelectionListener;
import com.norlanex.scientificgpscamera.Model.FontsData;
import com.norlanex.scientificgpscamera.databinding.RcyNoteBinding;

import java.util.ArrayList;

/**
 * Stamp fonts, one rcy_note row each (its delete icon hidden): the file name without extension,
 * drawn in that font, with a tick on the selected one.
 */
public class FontsAdapter extends RecyclerView.Adapter<FontsAdapter.ViewHolder> {
    private final FontSelectionListener listener;
    /**
     * Empty until setFonts is called, so getItemCount is 0 and no row binds before then.
     */
    private ArrayList<FontsData> fonts = new ArrayList<>();
    /**
     * Index into fonts; 0 until set, and not checked against the list size, so an index past the
     * end ticks no row.
     */
    private int selected;

    public FontsAdapter(Context context, FontSelectionListener listener) {
        this.listener = listener;
    }

    public void setFonts(ArrayList<FontsData> fonts, int selected) {
        this.fonts = fonts;
        this.selected = selected;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RcyNoteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FontsData font = fonts.get(position);
        RcyNoteBinding b = holder.binding;
        String name = font.getTypeFaceName();
        // Only the last extension is cut: "Roboto.Bold.ttf" shows "Roboto.Bold". dot > 0 keeps a
        // name starting with a dot, such as ".ttf", whole. A name without a dot (-1) is also kept
        // whole.
        int dot = name.lastIndexOf('.');
        b.txtNote.setText(dot > 0 ? name.substring(0, dot) : name);
        b.txtNote.setTypeface(font.getTypeface());
        b.imgSelect.setVisibility(position == selected ? View.VISIBLE : View.INVISIBLE);
        // The shared note row has a delete icon, but fonts cannot be removed, so it is taken out
        // of the layout entirely.
        b.imgDelNote.setVisibility(View.GONE);
        b.rlMainItem.setOnClickListener(v -> {
            // The position is taken at tap time, not from the bind-time parameter; a pending
            // layout gives NO_POSITION and the tap is ignored.
            int p = holder.getAdapterPosition();
            if (p == RecyclerView.NO_POSITION) {
                return;
            }
            selected = p;
            notifyDataSetChanged();
            listener.onFontSelected(p, fonts.get(p).getTypeface());
        });
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RcyNoteBinding binding;

        ViewHolder(RcyNoteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
