package utils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads an image URL into an ImageView when run, through the added transformations. Meant to be
 * posted with a delay; cancel stops it before it runs or drops the load in flight.
 */
public class ImageLoadTask implements Runnable {

    private final Context context;
    private final ImageView imageView;
    private final String url;
    private final List<Transformation> transformations = new ArrayList<>();
    private volatile boolean cancelled;

    public ImageLoadTask(Context context, ImageView imageView, String url) {
        this.context = context.getApplicationContext();
        this.imageView = imageView;
        this.url = url;
    }

    public void addListener(Transformation transformation) {
        transformations.add(transformation);
    }

    @Override
    public void run() {
        // Picasso refuses an empty path.
        if (cancelled || url == null || url.trim().isEmpty()) {
            return;
        }
        Picasso.with(context).load(url).transform(transformations).into(imageView);
    }

    public void cancel() {
        cancelled = true;
        Picasso.with(context).cancelRequest(imageView);
    }
}
