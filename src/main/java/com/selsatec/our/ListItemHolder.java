/*
 * Keeps a row's title, description and icon views, looked up once by id, with the image loader,
 * and sets itself as the row's tag so getTag() on the row returns it.
 */
package com.selsatec.our;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ListItemHolder {

    final View background;
    final TextView title;
    final TextView description;
    final ImageView icon;
    final ImageLoader imageLoader;

    ListItemHolder(View row, ImageLoader imageLoader) {
        background = row;
        title = row.findViewById(R.id.selsatec_title);
        description = row.findViewById(R.id.selsatec_description);
        icon = row.findViewById(R.id.selsatec_icon);
        this.imageLoader = imageLoader;
        row.setTag(this);
    }
}
