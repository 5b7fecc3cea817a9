package app.ui.coupons;

/**
 * Content an AvatarView shows: an image resource (ResourceOption and its subclasses) or an image
 * URL (TextOption).
 */
public abstract class Option {
}
