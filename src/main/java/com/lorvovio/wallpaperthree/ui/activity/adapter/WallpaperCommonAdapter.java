/*
 * RecyclerView adapter that shows each model as one image loaded by Glide and reports a tap with
 * the tapped model through ItemClickListener. setData keeps the given list by reference and
 * redraws every row, so the list should not be changed afterwards.
 */
package com.lorvovio.wallpaperthree.ui.activity.adapter;

import android.content.*;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.*;

import com.bumptech.glide.*;
import com.lorvovio.wallpaperthree.*;
import com.lorvovio.wallpaperthree.bean.*;

import java.util.*;

public class WallpaperCommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final Context context;
	private final ItemClickListener listener;
	/**
	 * Starts empty, so getItemCount is 0 until setData is called.
	 */
	private List<ImageAtlasModel> data = new ArrayList<>();

	public interface ItemClickListener {
		void onItemClick(ImageAtlasModel model);
	}

	public WallpaperCommonAdapter(Context context, ItemClickListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void setData(List<ImageAtlasModel> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Anonymous subclass because ViewHolder is abstract; the item_wallpaper root must be an
		// ImageView, since onBindViewHolder casts itemView to one.
		return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallpaper, parent, false)) {};
	}

	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ImageAtlasModel model = data.get(position);
		Glide.with(context).load(model.url).into((ImageView) holder.itemView);
		// Reset on every bind because holders are recycled, and the lambda captures the model for
		// this position.
		holder.itemView.setOnClickListener(v -> listener.onItemClick(model));
	}

	public int getItemCount() {
		return data.size();
	}
}
