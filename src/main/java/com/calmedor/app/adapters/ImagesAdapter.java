/*
 * Shows a list where each row holds three images, loaded with Glide from the three URLs of one
 * Imagelink, and tapping an image opens ImageViewerActivity with that image's URL. RecyclerView
 * calls onCreateViewHolder to inflate an image_list row and cache its three ImageViews, then calls
 * onBindViewHolder to fill them and wire the clicks for a position. The list and the spinner
 * belong to the caller, and binding any row hides that spinner.
 */
package com.calmedor.app.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calmedor.app.R;
import com.calmedor.app.activities.ImageViewerActivity;
import com.calmedor.app.models.imagelink.Imagelink;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageViewHolder> {

    /**
     * Used both to inflate rows and as the source for starting ImageViewerActivity.
     */
    private Context context;
    /**
     * Held by reference, so the caller's later edits only reach the screen after a notify call on
     * this adapter.
     */
    private List<Imagelink> list;
    private SpinKitView progress;

    public ImagesAdapter(Context context, List<Imagelink> list,SpinKitView progress) {
        this.context = context;
        this.list = list;
        this.progress = progress;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Final so the three click listeners below can capture it; each listener reads its URL
        // from this item when tapped.
        final Imagelink singleimage = list.get(position);
        // Glide fetches and decodes off the main thread; loading into a recycled holder's view
        // replaces that view's earlier request, so an old image cannot land in a reused row.
        Glide.with(holder.image1.getContext()).load(singleimage.getImageurl1()).into(holder.image1);
        Glide.with(holder.image2.getContext()).load(singleimage.getImageurl2()).into(holder.image2);
        Glide.with(holder.image3.getContext()).load(singleimage.getImageurl3()).into(holder.image3);

        holder.image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer receives only the URL string under the "ImageLink" extra; the other
                // two listeners differ only in which URL they pass.
                Intent intent = new Intent(context, ImageViewerActivity.class);
                intent.putExtra("ImageLink", singleimage.getImageurl1());
                context.startActivity(intent);
            }
        });

        holder.image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageViewerActivity.class);
                intent.putExtra("ImageLink", singleimage.getImageurl2());
                context.startActivity(intent);
            }
        });

        holder.image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageViewerActivity.class);
                intent.putExtra("ImageLink", singleimage.getImageurl3());
                context.startActivity(intent);
            }
        });
        // INVISIBLE hides the spinner but keeps its layout space. It runs on every bind, so the
        // spinner first disappears when the first row appears; an empty list never binds, so the
        // spinner stays visible.
        progress.setVisibility(View.INVISIBLE);
    }

    @Override
    public ImagesAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row layout params that fit the list.
        View view = LayoutInflater.from(context).inflate(R.layout.image_list,parent,false);
        return new ImagesAdapter.ImageViewHolder(view);
    }

    /**
     * Looks up the views once per inflated row so each later bind reuses them.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder{

        ImageView image1,image2,image3;

        public ImageViewHolder(View view) {
            super(view);
            image1 = view.findViewById(R.id.image1);
            image2 = view.findViewById(R.id.image2);
            image3 = view.findViewById(R.id.image3);
        }
    }
}
