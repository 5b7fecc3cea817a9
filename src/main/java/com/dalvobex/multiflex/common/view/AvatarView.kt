/*
 * Renders a round avatar card with a small badge, showing either a drawable or a circle-cropped
 * image loaded from a URL. Size, style and indicator come from XML attributes at construction or
 * from the public setters. Each setter stores its value and applies it only once content exists,
 * and setAvatarContent replays all stored values after swapping the content. Size drives the
 * container, image and badge dimensions, style drives the card and tint colors, and the indicator
 * drives the badge fill and stroke. The badge stroke width is written by both the size and the
 * indicator steps, so the order they run in decides the final width.
 */
package com.dalvobex.multiflex.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.ui.coupons.Option as AvatarContent
import avatar.AvatarSize
import avatar.AvatarStyle
import app.ui.coupons.CenterOption
import app.ui.coupons.ImageResourceOption
import avatar.IndicatorStyle
import app.ui.coupons.ResourceOption
import app.ui.coupons.TextOption
import app.ui.coupons.ToggleOption
import com.google.android.material.card.MaterialCardView
import com.dalvobex.multiflex.R
import layoutbinding.ViewAvatarBinding
import coil.Coil
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import coil.transform.CircleCropTransformation

/**
 * Takes the two-argument constructor so it can be inflated from XML. All rendering state lives in
 * the inflated binding and the four nullable fields below.
 */
class AvatarView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Built by hand in init so that each required child is checked, and a missing one fails at
     * once with its resource name.
     */
    private val binding: ViewAvatarBinding

    /**
     * Stays null until setAvatarContent is first called. While null, the size, style and indicator
     * setters only record their values.
     */
    private var avatarContent: AvatarContent? = null
    /**
     * Last values passed to the setters, kept so that setAvatarContent can reapply them to new
     * content.
     */
    private var avatarSize: AvatarSize? = null
    private var avatarStyle: AvatarStyle? = null
    private var indicatorStyle: IndicatorStyle? = null

    init {
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // the single child of this view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_avatar, this, false)
        addView(view)

        // Builds the exception thrown when the layout lacks one of the four views, naming the
        // missing ID.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val cardViewAvatarContainer = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cardViewAvatarContainer) ?: throw missingView(R.id.cardViewAvatarContainer)
        val cardViewBadge = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cardViewBadge) ?: throw missingView(R.id.cardViewBadge)
        val imageViewAvatar = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imageViewAvatar) ?: throw missingView(R.id.imageViewAvatar)
        val textViewAvatar = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textViewAvatar) ?: throw missingView(R.id.textViewAvatar)
        binding = ViewAvatarBinding(
            view as ConstraintLayout,
            cardViewAvatarContainer,
            cardViewBadge,
            imageViewAvatar,
            textViewAvatar
        )

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AvatarView)
        try {
            // Attribute indices within the AvatarView styleable
            val avatarStyleRawValue = typedArray.getInteger(R.styleable.AvatarView_avatarStyle, 0)
            val keyAvatarStyle = AvatarStyle.fromValue(avatarStyleRawValue)

            // Id 2 is used when the attribute is absent. Any id that no entry of AvatarSize.all
            // matches makes construction fail with IllegalArgumentException.
            val avatarSizeRawValue = typedArray.getInteger(R.styleable.AvatarView_avatarSize, 2)
            val keyAvatarSize = AvatarSize.all.firstOrNull { avatarSize -> avatarSize.id == avatarSizeRawValue }
                ?: throw IllegalArgumentException("Unsupported Avatar Size id: $avatarSizeRawValue")

            val indicatorStyleRawValue = typedArray.getInteger(R.styleable.AvatarView_indicatorStyle, 4)
            val keyIndicatorStyle = IndicatorStyle.fromValue(indicatorStyleRawValue)

            // No content exists yet during construction, so these three calls only store their
            // values. They take effect on the first setAvatarContent call.
            setAvatarStyle(keyAvatarStyle)
            setAvatarSize(keyAvatarSize)
            setIndicatorStyle(keyIndicatorStyle)
        } finally {
            // The typed array must be recycled, and the finally block does so even when an unknown
            // size id throws above.
            typedArray.recycle()
        }
    }

    /**
     * Writes the same pixel size to width and height, keeping the badge square. Reassigning
     * layoutParams makes the view request a new layout pass.
     */
    private fun setAvatarBadgeSize(@DimenRes sizeRes: Int) {
        with(binding.cardViewBadge) {
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                width = resources.getDimensionPixelSize(sizeRes)
                height = resources.getDimensionPixelSize(sizeRes)
            }
        }
    }

    private fun setAvatarBadgeStrokeWidth(@Px width: Int) {
        binding.cardViewBadge.strokeWidth = width
    }

    private fun setAvatarCardBackgroundColor(@ColorRes colorRes: Int) {
        binding.cardViewAvatarContainer.setCardBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    private fun setAvatarCardStrokeColor(@ColorRes colorRes: Int) {
        binding.cardViewAvatarContainer.setStrokeColor(ContextCompat.getColorStateList(context, colorRes))
    }

    private fun setAvatarContainerSize(@DimenRes sizeRes: Int) {
        with(binding.cardViewAvatarContainer) {
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                width = resources.getDimensionPixelSize(sizeRes)
                height = resources.getDimensionPixelSize(sizeRes)
            }
        }
    }

    private fun setAvatarImageDrawable(drawable: Drawable?) =
        binding.imageViewAvatar.setImageDrawable(drawable)

    /**
     * Loading is asynchronous through Coil's shared loader: the request is only queued here, and
     * the circle-cropped image appears in the view when it completes.
     */
    private fun setAvatarImageImageUrl(
        url: String?
    ) {
        with(binding.imageViewAvatar) {
            val imageLoader = Coil.imageLoader(context)
            val builder = ImageRequest.Builder(context)
            builder.data(url)
            builder.target(ImageViewTarget(this))
            // Single transformation applied to the loaded image
            builder.transformations(arrayOf(CircleCropTransformation()).toList())
            imageLoader.enqueue(builder.build())
        }
    }

    private fun setAvatarImageSize(@DimenRes sizeRes: Int) {
        with(binding.imageViewAvatar) {
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                width = resources.getDimensionPixelSize(sizeRes)
                height = resources.getDimensionPixelSize(sizeRes)
            }
        }
    }

    private fun setAvatarImageTintColor(@ColorRes colorRes: Int) {
        binding.imageViewAvatar.imageTintList = ContextCompat.getColorStateList(context, colorRes)
    }

    private fun setAvatarText(text: String) {
        binding.textViewAvatar.text = text
    }

    private fun setAvatarTextColor(@ColorRes colorRes: Int) {
        binding.textViewAvatar.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    private fun setAvatarTextSize(@DimenRes sizeRes: Int) {
        // The dimension is already resolved to pixels, so it is passed as PX to avoid scaling it a
        // second time.
        binding.textViewAvatar.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(sizeRes))
    }

    /**
     * Resizes the container and the badge for the given size, then sizes the inner image by the
     * current content type. Content of any other type keeps its current image size.
     */
    fun applyAvatarSizeLayout(
        avatarSize: AvatarSize
    ) {
        setAvatarContainerSize(avatarSize.avatarSizeRes)
        setAvatarBadgeSize(avatarSize.badgeSizeRes)
        // The badge stroke is one seventh of the badge's pixel size, using integer division. For
        // example, a 21 px badge gets 3 px and a 20 px badge gets 2 px.
        setAvatarBadgeStrokeWidth(resources.getDimensionPixelSize(avatarSize.badgeSizeRes) / 7)

        avatarContent?.let {
            // CenterOption gets its own image dimen for each size, while image-resource and text
            // options fill the whole container size.
            when (it) {
                is CenterOption -> setAvatarImageSize(
                    when (avatarSize) {
                        AvatarSize.ExtraSmall -> R.dimen.avatar_image_xsmall
                        AvatarSize.Small -> R.dimen.avatar_image_small
                        AvatarSize.Normal -> R.dimen.avatar_image_normal
                        AvatarSize.Large -> R.dimen.avatar_image_large
                        AvatarSize.Extra -> R.dimen.avatar_image_xlarge
                        AvatarSize.Huge -> R.dimen.avatar_image_xxlarge
                    }
                )
                is ImageResourceOption -> setAvatarImageSize(avatarSize.avatarSizeRes)
                is TextOption -> setAvatarImageSize(avatarSize.avatarSizeRes)
            }
        }
    }

    fun applyAvatarStyleColors(
        avatarStyle: AvatarStyle
    ) {
        // TextOption content returns here before any color is set, so its card background, stroke
        // and tint keep their previous values.
        if (avatarContent is TextOption) return

        setAvatarCardBackgroundColor(
            when (avatarStyle) {
                AvatarStyle.White -> R.color.mf_white
                AvatarStyle.ColoredFill -> R.color.mf_purple
                AvatarStyle.ColoredFillSecond -> R.color.mf_light_purple
                AvatarStyle.ColoredStroke -> R.color.mf_stroke_card_background
                AvatarStyle.GrayFill -> R.color.mf_gray_light
                AvatarStyle.DarkerGrayFill -> R.color.mf_gray_dark
            }
        )

        // The stroke is changed only when the style has a color resource. In that case
        // ColoredStroke gets a 1 px width and every other style gets 0.
        avatarStyle.colorRes?.let {
            setAvatarCardStrokeColor(it)
            binding.cardViewAvatarContainer.strokeWidth = when (avatarStyle) {
                AvatarStyle.ColoredStroke -> 1
                else -> 0
            }
        }

        // Tint is set only for a ToggleOption that does not keep its original colour. Other
        // content keeps its current tint.
        when (val it = avatarContent) {
            null -> Unit
            is ToggleOption -> {
                if (!it.keepOriginalColor) {
                    setAvatarImageTintColor(
                        when (avatarStyle) {
                            AvatarStyle.White -> R.color.mf_light_purple
                            AvatarStyle.ColoredFill -> R.color.mf_white
                            AvatarStyle.ColoredFillSecond -> R.color.mf_purple_dark
                            AvatarStyle.ColoredStroke -> R.color.mf_info_blue
                            AvatarStyle.GrayFill -> R.color.mf_orange
                            AvatarStyle.DarkerGrayFill -> R.color.mf_red
                        }
                    )
                }
            }
        }
    }

    /**
     * The badge fill depends only on the color family: warning, danger, info or ring. The outline
     * variants and EmptyBadgeRing differ from their solid partners in stroke alone.
     */
    fun applyIndicatorColors(indicatorStyle: IndicatorStyle) {
        with(binding.cardViewBadge) {
            when (indicatorStyle) {
                IndicatorStyle.WarningSolid,
                IndicatorStyle.WarningOutline -> setCardBackgroundColor(ContextCompat.getColor(context, R.color.mf_orange))
                IndicatorStyle.DangerSolid,
                IndicatorStyle.DangerOutline -> setCardBackgroundColor(ContextCompat.getColor(context, R.color.mf_red))
                IndicatorStyle.InfoSolid,
                IndicatorStyle.InfoOutline -> setCardBackgroundColor(ContextCompat.getColor(context, R.color.mf_info_blue))
                IndicatorStyle.SolidBadgeRing,
                IndicatorStyle.EmptyBadgeRing -> setCardBackgroundColor(ContextCompat.getColor(context, R.color.mf_accent_purple))
            }

            // Outline styles only set the stroke color and keep whatever width is already there,
            // which applyAvatarSizeLayout derives from the badge size. All other styles clear the
            // width to 0.
            when (indicatorStyle) {
                IndicatorStyle.WarningOutline,
                IndicatorStyle.DangerOutline,
                IndicatorStyle.InfoOutline,
                IndicatorStyle.EmptyBadgeRing -> setStrokeColor(ContextCompat.getColorStateList(context, R.color.mf_light_purple))
                else -> setStrokeWidth(0)
            }
        }
    }

    /**
     * Switches the content, then replays the stored size, style and indicator values in that
     * order. Running the indicator last lets a solid indicator's zero stroke width override the
     * width set by the size step.
     */
    fun setAvatarContent(avatarContent: AvatarContent) {
        this.avatarContent = avatarContent

        // Only these two content types change visibility or the image. For any other type, the
        // previous image and text stay as they were.
        when (avatarContent) {
            is ResourceOption -> {
                with(binding.imageViewAvatar) {
                    visibility = View.VISIBLE
                }

                with(binding.textViewAvatar) {
                    visibility = View.GONE
                }

                setAvatarImageDrawable(
                    ContextCompat.getDrawable(context, avatarContent.imageResId)
                )
            }
            is TextOption -> {
                with(binding.imageViewAvatar) {
                    visibility = View.VISIBLE
                }

                with(binding.textViewAvatar) {
                    visibility = View.GONE
                }

                // The text is treated as an image URL and loaded into the image view, while the
                // text view stays hidden.
                setAvatarImageImageUrl(
                    avatarContent.text
                )
            }
        }

        avatarSize?.let {
            applyAvatarSizeLayout(avatarSize = it)
        }

        avatarStyle?.let {
            applyAvatarStyleColors(avatarStyle = it)
        }

        indicatorStyle?.let {
            applyIndicatorColors(indicatorStyle = it)
        }
    }

    /**
     * Each of these three setters records its value even when no content is shown yet, so a later
     * setAvatarContent applies it.
     */
    fun setAvatarSize(avatarSize: AvatarSize) {
        this.avatarSize = avatarSize

        avatarContent
            ?: return // Initially set avatarContent first thru setAvatarContent()

        applyAvatarSizeLayout(avatarSize)
    }

    fun setAvatarStyle(
        avatarStyle: AvatarStyle
    ) {
        this.avatarStyle = avatarStyle

        avatarContent
            ?: return // Initially set avatarContent first thru setAvatarContent()

        applyAvatarStyleColors(avatarStyle)
    }

    fun setIndicatorStyle(indicatorStyle: IndicatorStyle) {
        this.indicatorStyle = indicatorStyle

        avatarContent
            ?: return // Initially set avatarContent first thru setAvatarContent()

        applyIndicatorColors(indicatorStyle)
    }
}
