/*
 * Holds the name text, avatar picture and initials placeholder views of one mention suggestion
 * row, each looked up once when the row is created.
 */
package com.lanvovo.nucleus.android.ui.util.mentions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;

public class MentionViewHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public ImageView picture;
    public ImageView iconView;


    public MentionViewHolder(View itemView) {
        super(itemView);

        name = (TextView) itemView.findViewById(R.id.user_name);
        picture = (ImageView) itemView.findViewById(R.id.user_picture);
        iconView = (ImageView) itemView.findViewById(R.id.initial_placeholder);
    }
}
