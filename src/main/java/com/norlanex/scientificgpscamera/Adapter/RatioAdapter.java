/*
 * Lists RatioModel entries as aspect ratio followed by the resolution in parentheses, with a tick
 * on one row. The first tick comes from SP under a key picked by the facing value, defaulting to
 * 0. A tap moves the tick, redraws all rows and reports only the position through
 * OnImageClickListener. This class writes nothing back to SP, so persisting the choice is left to
 * the listener.
 */
package com.norlanex.scientificgpscamera.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlanex.scientificgpscamera.HelperClass.OnImageClickListener;
import com.norlanex.scientificgpscamera.HelperClass.SP;
import com.norlanex.scientificgpscamera.Model.RatioModel;
import com.norlanex.scientificgpscamera.databinding.RatioLayoutBinding;

import java.util.ArrayList;

/**
 * Picture ratios of the open camera. facing 1 is the front camera, anything else the back one;
 * the tick sits on the position saved for that facing (CAM_RATIO_FRONT / CAM_RATIO_BACK).
 */
public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.ViewHolder> {
    private final ArrayList<RatioModel> list;
    private final OnImageClickListener listener;
    private int selected;

    public RatioAdapter(Context context, ArrayList<RatioModel> list, int facing, OnImageClickListener listener) {
        this.list = list;
        this.listener = listener;
        // facing 1 reads CAM_RATIO_FRONT; facing 0 or any other value reads CAM_RATIO_BACK. An
        // absent key gives 0, the first ratio, and a stored index past the end of the list ticks
        // no row.
        selected = SP.getInt(context, facing == 1 ? "CAM_RATIO_FRONT" : "CAM_RATIO_BACK", 0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RatioLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RatioModel model = list.get(position);
        RatioLayoutBinding b = holder.binding;
        // Aspect ratio, two spaces, then the resolution in parentheses; both getters are
        // concatenated as returned.
        b.txtRationame.setText(model.getAspectRatio() + "  (" + model.getResolution() + ")");
        b.imgCheck.setVisibility(position == selected ? View.VISIBLE : View.INVISIBLE);
        b.llRatItem.setOnClickListener(v -> {
            // The position is read at tap time; NO_POSITION during a pending layout drops the tap.
            int p = holder.getAdapterPosition();
            if (p == RecyclerView.NO_POSITION) {
                return;
            }
            selected = p;
            notifyDataSetChanged();
            // Only the index is passed, so the listener must look the RatioModel up in the same
            // list.
            listener.onImageClick(p);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RatioLayoutBinding binding;

        ViewHolder(RatioLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
