/*
 * RecyclerView adapter for the category list. Each row shows a category name and an icon picked by
 * position from a fixed list of drawables, with a fallback drawable past the end of that list.
 * Tapping a row counts an ad event through AdManager and then opens VideoStatusCategoryView with
 * the category name and id as extras. The generic onBindViewHolder casts the holder and hands it
 * to the typed overload.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import lorlerio.videostatus.R;
import lorlerio.videostatus.VideoStatusCategoryView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {

    private ArrayList<CategoryModel> items;
    private Context context;
    /**
     * Icons are matched to rows only by position, not by category, so reordering the list changes
     * which icon each category shows.
     */
    int iconResIds[] = {R.drawable.category_icon_1, R.drawable.category_icon_2, R.drawable.category_icon_3, R.drawable.category_icon_4, R.drawable.category_icon_5, R.drawable.category_icon_6, R.drawable.category_icon_7, R.drawable.category_icon_8, R.drawable.category_icon_9};

    public CategoryAdapter(Context context, ArrayList<CategoryModel> items) {

        this.items = items;
        this.context = context;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView subtitle;
        LinearLayout container;
        CircleImageView icon;

        public CategoryViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.category_title);
            subtitle = view.findViewById(R.id.category_subtitle);
            container = view.findViewById(R.id.containerView);
            icon = view.findViewById(R.id.icon);
        }
    }

    public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
        holder.title.setText(items.get(position).getCategoryName());
        // Position 2 gets the third icon; any position from 9 up, such as 12, gets the fallback
        // drawable, which also serves as placeholder and error image.
        ImageLoader.with(context).load(position < iconResIds.length ? iconResIds[position] : R.drawable.background_item_wallpaper).placeholder(R.drawable.background_item_wallpaper).error(R.drawable.background_item_wallpaper).into(holder.icon);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new AdManager is created on each click rather than kept by the adapter.
                new AdManager(context).incrementAndShow();

                // Uses the position captured when the row was bound, so the item read is whatever
                // sits at that index when the click happens.
                CategoryModel cmodel = items.get(position);
                Intent intent = new Intent(context, VideoStatusCategoryView.class);
                intent.putExtra("catname", cmodel.getCategoryName());
                intent.putExtra("catid", cmodel.getCategoryId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new CategoryViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CategoryViewHolder instances.
        onBindViewHolder((CategoryViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
