package app.theme;

/**
 * Attribute arrays for styled lookups. Result indexes follow each array's order, so entries must
 * not be reordered.
 */
public abstract class ThemeAttributes {
    public static final int[] navigationAttrs = {16844014, 2130903042, 2130903871, 2130904338};
    public static final int[] switchAttrs = {2130904113};
    public static final int[] badgeAttrs = {16842960, 2130903441, 2130903500, 2130903511, 2130903701, 2130903985, 2130903986, 2130903987, 2130903988, 2130903989, 2130904032};
    public static final int[] textAppearanceAttrs = {16842753, 16842960, 2130904038};
    public static final int[] tabAttrs = {16842755, 16843245, 2130903107, 2130903940};
}
