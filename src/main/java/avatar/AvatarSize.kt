package avatar

import androidx.annotation.DimenRes
import com.dalvobex.multiflex.R

/**
 * Side of an AvatarView's card and of its badge. id is the number the avatarSize XML attribute
 * uses.
 */
enum class AvatarSize(val id: Int, @DimenRes val avatarSizeRes: Int, @DimenRes val badgeSizeRes: Int) {
    ExtraSmall(0, R.dimen.avatar_size_xsmall, R.dimen.avatar_badge_size_xsmall),
    Small(1, R.dimen.avatar_size_small, R.dimen.avatar_badge_size_small),
    Normal(2, R.dimen.avatar_size_normal, R.dimen.avatar_badge_size_normal),
    Large(3, R.dimen.avatar_size_large, R.dimen.avatar_badge_size_large),
    Extra(4, R.dimen.avatar_size_xlarge, R.dimen.avatar_badge_size_xlarge),
    Huge(5, R.dimen.avatar_size_xxlarge, R.dimen.avatar_badge_size_xxlarge);

    companion object {
        @JvmStatic
        val all: List<AvatarSize> = entries
    }
}
