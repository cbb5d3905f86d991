/*
 * Shows a user's avatar either as a circular image loaded through Glide or as round initials built
 * from a name. Each constructor inflates the custom_avatar_view layout into this frame, and the
 * private accessors look up its children on every access. The image setters load into avatarImage
 * and set its visibility, while setupAvatarInitials hides avatarImage so that the drawable on
 * avatarIcon shows. Sizes given in dp are scaled by the display density before use.
 */
package com.lanvovo.android.ui.util.custom

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.amulyakhare.textdrawable.TextDrawable
import com.lanvovo.android.R
import com.lanvovo.android.ui.util.BlurTransformation
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.identityVerified
import com.lanvovo.android.util.glide.CircleTransformGlide
import com.lanvovo.android.util.glide.GlideApp
import com.lanvovo.android.util.glide.GlideRequests
import com.lanvovo.protocol.ContactsProto

/**
 * Default view to showing user's profile picture/Avatar
 */
open class AvatarView : FrameLayout {

    /**
     * Built once and shared by every AvatarView, so each Glide request reuses the same
     * transformation objects.
     */
    companion object {
        private val circleTransform = CircleTransformGlide()
        private val blurTransform = BlurTransformation(30)

        /**
         * Returns up to two code points of the trimmed name. A name with a space gives the first
         * code point of each of its first two words, and any other name gives its first two code
         * points. For example, "Ada Lovelace" gives "AL", "Bob" gives "Bo", and an empty name
         * gives "".
         */
        fun extractContactInitials(contactName: String): String {
            return with(contactName.trim()) {
                when {
                    isEmpty() -> ""
                    // codePoints().count() returns a Long, hence 1L. Counting code points rather
                    // than chars keeps a single emoji built from a surrogate pair whole.
                    codePoints().count() == 1L -> this
                    contains(" ") -> {
                        // Only the first two pieces are used. An empty word yields no code point,
                        // so mapNotNull drops it.
                        split(" ", limit = 3)
                                .take(2)
                                .mapNotNull { word ->
                                    word.codePoints().toArray().firstOrNull()
                                }.toIntArray()
                                .run { String(this, 0, this.size) }
                    }
                    else -> {
                        codePoints()
                                .limit(2)
                                .toArray()
                                .run { String(this, 0, this.size) }
                    }
                }
            }
        }
    }


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context,
            attrs,
            defStyle) {
        initView()
    }

    /**
     * Attaches the inflated layout to this view, so the findViewById accessors below work only
     * after a constructor has run.
     */
    fun initView() {
        inflate(context, getLayoutResId(), this)
    }

    @LayoutRes
    fun getLayoutResId(): Int = R.layout.custom_avatar_view

    /**
     * The [AvatarView] container layout.
     */
    val avatarContainer: View
        get() = findViewById(R.id.avatar_icon_container)
                ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Not cached. If the layout lacks the id, each access throws IllegalArgumentException.
     */
    private val avatarIcon: ImageView
        get() = findViewById(R.id.avatar_icon) ?: throw IllegalArgumentException("Required value was null.")
    private val avatarImage: ImageView get() = findViewById(R.id.avatar_image) ?: throw IllegalArgumentException("Required value was null.")

    public override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        // set avatar padding as percentage
        val padding = (newWidth * 0.26).toInt()
        // For example, a 100 px wide view gets 26 px of padding on each side of the icon.
        avatarIcon.setPadding(padding, padding, padding, padding)

        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)
    }

    fun setupCircularAvatarImageViewGlide(
            avatarUrl: String?,
            size: Int = 85,
            glideRequests: GlideRequests = GlideApp.with(context),
            verificationStatus: ContactsProto.User.Profile.VerificationStatus? = null
    ) {
        if (!avatarUrl.isNullOrEmpty()) {
            // The default 85 dp at density 2.0 becomes 170 px, which override() uses as both the
            // width and the height.
            val sizePx = (size * context.resources.displayMetrics.density).toInt()
            // A null or identity-verified status gives a plain circle. Any other status blurs the
            // image before cropping it round.
            if (verificationStatus == null || verificationStatus.identityVerified()) {
                glideRequests
                        .load(avatarUrl)
                        .override(sizePx)
                        .transform(circleTransform)
                        .into(avatarImage)
            } else {
                glideRequests
                        .load(avatarUrl)
                        .override(sizePx)
                        .transform(blurTransform, circleTransform)
                        .into(avatarImage)
            }

        }

        // A null or empty URL starts no load and hides the image with INVISIBLE, which keeps its
        // layout space.
        avatarImage.visibility = if (avatarUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }


    fun setupCircularAvatarImageViewGlide(
            avatarImageData: ByteArray,
            size: Int = 85,
            glideRequests: GlideRequests = GlideApp.with(context)
    ) {
        val bmp = BitmapFactory.decodeByteArray(avatarImageData, 0, avatarImageData.size)
        val sizePx = (size * context.resources.displayMetrics.density).toInt()
        glideRequests
                .load(bmp)
                .override(sizePx)
                .transform(circleTransform)
                .into(avatarImage)

        avatarImage.visibility = View.VISIBLE
    }

    fun setupAvatarInitials(
            contactName: String,
            boxSize: Int = 23
    ) {
        if (contactName.isBlank()) { return }

        // For example, a boxSize of 23 at density 3.0 gives a 69 px font.
        val sizePx = (boxSize * context.resources.displayMetrics.density).toInt()
        val avatarDrawable = TextDrawable.builder()
                .beginConfig()
                .fontSize(sizePx)
                .endConfig()
                .buildRound(extractContactInitials(contactName), 0)

        // Clearing and hiding avatarImage lets the initials on avatarIcon show instead of an
        // earlier photo.
        avatarImage.setImageDrawable(null)
        avatarImage.hide()
        avatarIcon.setImageDrawable(avatarDrawable)
    }
}
