package images;

import com.bumptech.glide.request.RequestOptions;

/** Glide request options for author images. */
public class ImageRequestOptions extends RequestOptions {

    public ImageRequestOptions applyDefaults() {
        return (ImageRequestOptions) centerCrop();
    }

    /** Shown while loading and, with no error image set, when the load fails. */
    public ImageRequestOptions setPlaceholder(int resourceId) {
        return (ImageRequestOptions) placeholder(resourceId);
    }
}
