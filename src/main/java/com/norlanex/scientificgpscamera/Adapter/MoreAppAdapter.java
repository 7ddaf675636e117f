/*
 * Binds MoreappModel rows: a Glide-loaded icon from its URL, the name, the description, and an
 * action button. The button's label and action depend on whether getAppinstalled equals 1. A tap
 * launches the package when it is flagged installed and the PackageManager has a launch intent for
 * it. Otherwise it opens the store details page through the market scheme, falling back to the
 * Play web URL when no app handles that scheme. The one context serves Glide, the PackageManager
 * lookup and every startActivity.
 */
package com.norlanex.scientificgpscamera.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlanex.scientificgpscamera.Model.MoreappModel;
import com.norlanex.scientificgpscamera.databinding.MoreappListBinding;

import java.util.ArrayList;

/**
 * Other apps from remote config: icon, name, description and an Open (installed) or Install
 * button. Install goes to the store app, or to the store web page when there is none.
 */
public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<MoreappModel> list;

    public MoreAppAdapter(Context context, ArrayList<MoreappModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(MoreappListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MoreappModel app = list.get(position);
        MoreappListBinding b = holder.binding;
        Glide.with(context).load(app.getAppIconUrl()).into(b.moreappImag);
        b.txtTitle.setText(app.getAppName());
        b.txtDisc.setText(app.getAppDesc());
        // "Installed" here is the model's flag, not a device check: only the value 1 gives Open;
        // any other value gives Install.
        boolean installed = app.getAppinstalled() == 1;
        // The button's label is its first TextView child; the binding names no label view.
        for (int i = 0; i < b.btnInstall.getChildCount(); i++) {
            if (b.btnInstall.getChildAt(i) instanceof TextView) {
                ((TextView) b.btnInstall.getChildAt(i)).setText(installed ? "Open" : "Install");
                break;
            }
        }
        b.btnInstall.setOnClickListener(v -> {
            String pkg = app.getAppPackageName();
            // The intent is null when the package has no launcher activity or is not present, so a
            // row flagged installed still falls through to the store page.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(pkg);
            if (installed && launch != null) {
                context.startActivity(launch);
                return;
            }
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MoreappListBinding binding;

        ViewHolder(MoreappListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
