package app.util;

import com.galsarex.quotebook.R;

/** Images shown in place of author pictures that are not loaded. */
public final class ImagePlaceholders {
    public static final int DEFAULT = R.drawable.default_author;

    private ImagePlaceholders() {
    }
}
