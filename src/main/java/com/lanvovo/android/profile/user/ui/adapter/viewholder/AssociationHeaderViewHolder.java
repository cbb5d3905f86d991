/*
 * Binds an association to a header row: it shows the name, loads the logo with Glide (network_icon
 * on failure), and colours the logo card from the association's colour string. The colour goes
 * into the card_shape layer of a newly fetched ripple background. That background is then set on
 * the card while the card's own padding is kept. If the colour string cannot be parsed, the card
 * gets the plain background resource instead.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.android.ui.util.BindableViewHolder;
import com.lanvovo.android.util.glide.GlideApp;
import com.lanvovo.protocol.ContactsProto.User.AssociationView;

public class AssociationHeaderViewHolder extends BindableViewHolder<AssociationView> {

    public final TypedRecyclerViewAdapter adapter;

    public final TextView nameTextView;
    public final ImageView imageView;
    public final View logoCardView;

    public AssociationHeaderViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.nameTextView = findViewById(R.id.name);
        this.imageView = findViewById(R.id.logo_image);
        this.logoCardView = findViewById(R.id.logo_card);
    }

    @Override
    public void bindWith(AssociationView association) {
        nameTextView.setText(association.getName());

        String logoUrl = association.getLogoUrl();
        GlideApp.with(adapter.getActivity())
            .load(logoUrl)
            .error(R.drawable.network_icon)
            .into(imageView);

        String logoBgColour = association.getLogoBgColour();
        // The colour may arrive without a leading '#', which Color.parseColor requires; "1A2B3C"
        // becomes "#1A2B3C". A value that still fails to parse leaves the card with the drawable's
        // own colour.
        if(!logoBgColour.startsWith("#")) {
            logoBgColour = "#" + logoBgColour;
        }
        int colour;
        try {
            colour = Color.parseColor(logoBgColour);
        } catch (IllegalArgumentException e) {
            setViewBackgroundWithoutResettingPadding(logoCardView,
                adapter.getResources().getDrawable(R.drawable.association_logo_bg));
            return;
        }
        // A fresh drawable is fetched here so the colour is applied to this bind's instance.
        // mutate() below gives the layer its own state, so the colour does not spread to other
        // drawables loaded from the same resource.
        Drawable bg = adapter.getResources().getDrawable(R.drawable.association_logo_bg);
        // The resource's root must be a RippleDrawable with a layer whose id is card_shape. Any
        // other root type throws ClassCastException at this cast.
        Drawable cardShape = ((RippleDrawable)bg).findDrawableByLayerId(R.id.card_shape);
        cardShape = cardShape.mutate();
        // The colour is applied to match the layer's type: fill colour for a GradientDrawable,
        // paint colour for a ShapeDrawable, and a tint for anything else.
        if (cardShape instanceof GradientDrawable) {
            ((GradientDrawable) cardShape).setColor(colour);
        } else if (cardShape instanceof ShapeDrawable) {
            ((ShapeDrawable) cardShape).getPaint().setColor(colour);
        } else {
            DrawableCompat.setTint(cardShape, colour);
        }
        setViewBackgroundWithoutResettingPadding(logoCardView, bg);
    }

    /**
     * setBackground can replace a view's padding with the padding of the new drawable. So all four
     * padding values are read first and restored right after the background is set.
     */
    public static void setViewBackgroundWithoutResettingPadding(final View v, final Drawable backgroundDrawable) {
        final int paddingBottom = v.getPaddingBottom();
        final int paddingLeft = v.getPaddingLeft();
        final int paddingRight = v.getPaddingRight();
        final int paddingTop = v.getPaddingTop();
        v.setBackground(backgroundDrawable);
        v.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

    }
}
