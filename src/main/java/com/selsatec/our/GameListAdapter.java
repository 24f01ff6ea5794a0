package com.selsatec.our;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.risecore.GameInfo;

import java.util.ArrayList;

/**
 * Adapter for the game list: each row's position maps through gameIds to a GameInfo in games. Rows
 * are reused through a holder and get alternating backgrounds. Each icon comes from the shared
 * ImageLoader's bitmap cache, or is queued on its executor when the cache misses. The icon view's
 * tag records which URL it currently wants.
 */
final class GameListAdapter extends BaseAdapter {

    final SparseArray<GameInfo> games;
    final ArrayList<Integer> gameIds;
    final MoreGameActivity activity;

    GameListAdapter(MoreGameActivity activity, ArrayList<Integer> ids, SparseArray<GameInfo> games) {
        this.activity = activity;
        this.gameIds = ids;
        this.games = games;
    }

    @Override
    public final int getCount() {
        return gameIds.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the GameInfo.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ListItemHolder holder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.selsatec_list_item, parent, false);
            holder = new ListItemHolder(convertView, activity.imageLoader);
        } else {
            // A recycled row carries its holder in its tag, so the views are not looked up again.
            holder = (ListItemHolder) convertView.getTag();
        }
        // Every id in gameIds must have an entry in games; a missing one gives null here, and the
        // setText below then fails.
        GameInfo game = games.get(gameIds.get(position));
        // Rows alternate backgrounds: positions 0 and 2 use banner1, positions 1 and 3 use
        // banner2.
        if (position % 2 == 0) {
            holder.background.setBackgroundResource(R.drawable.selsatec_list_banner1);
        } else {
            holder.background.setBackgroundResource(R.drawable.selsatec_list_banner2);
        }
        holder.title.setText(game.name);
        holder.description.setText(game.description);
        ImageLoader loader = holder.imageLoader;
        String iconUrl = game.iconUrl;
        ImageView icon = holder.icon;
        Bitmap bitmap = loader.bitmapCache.get(iconUrl);
        // Remember the requested image on the view, so that a pending load of another game's icon leaves it
        icon.setTag(iconUrl);
        if (bitmap != null) {
            icon.setImageBitmap(bitmap);
        } else {
            // Load it in the background
            icon.setImageDrawable(null);
            // The executor has one thread, so icon loads run one after another.
            loader.executor.execute(new ImageLoadTask(loader, iconUrl, icon));
        }
        return convertView;
    }

}
