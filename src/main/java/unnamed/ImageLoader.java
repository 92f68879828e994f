package unnamed;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Image loading is handed to Picasso.
 */
public class ImageLoader {

    public static Picasso with(Context context) {
        return Picasso.with(context);
    }
}
