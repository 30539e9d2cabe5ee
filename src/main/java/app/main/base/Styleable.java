package app.main.base;

import com.union.xlc.R;

/**
 * The attribute sets of the app's own views (declared in the resources), read with
 * obtainStyledAttributes; an index into a TypedArray is the attribute's position in its set.
 */
public final class Styleable {

    private Styleable() {
    }

    /** RoundImageView corners: 0 left bottom, 1 left top, 2 all, 3 right bottom, 4 right top. */
    public static final int[] Custom_Round_Image_View = R.styleable.Custom_Round_Image_View;

    /** RoundImageView: 0 the width to height ratio. */
    public static final int[] RoundImageView = R.styleable.RoundImageView;

    /** CusHomeTimeView: 0 the text colour, 1 the number background, 2 the number colour. */
    public static final int[] CusHomeTimeView = R.styleable.CusHomeTimeView;

    /** FilterButtonView: 0 high gear chosen, 1 chosen, 2 gear shown, 3 the name. */
    public static final int[] FilterButtonView = R.styleable.FilterButtonView;
}
