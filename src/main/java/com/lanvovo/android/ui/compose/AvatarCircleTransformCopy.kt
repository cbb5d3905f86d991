package com.lanvovo.android.ui.compose

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.lanvovo.android.util.glide.CircleTransformGlide

// Request transform for ProfileAvatar: crops the loaded image to a circle
val AvatarCircleTransformCopy: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = {
    it.transform(CircleTransformGlide())
}
