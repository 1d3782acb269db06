/*
 * Loads and caches the first preview image of a mod, keyed by its index in App's JSON array.
 */
package com.cynetro.adventuretime;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.util.Hashtable;

public class Images {
    private static final Hashtable<Integer, Drawable> cache = new Hashtable<>();


    public static Drawable get(Context context, int id) {
        synchronized (cache) {
            // The check runs under the lock, so an index is read from assets only until it is
            // cached; e.g. id 3 opens images/ plus entry 0 of images in element 3. On any
            // exception nothing is cached, null is returned, and the next call tries again.
            if (!cache.containsKey(id)) {
                try {
                    String name_of_image = App.getInstance().getJson_arr().getJSONObject(id).getJSONArray("images").getJSONObject(0).getString("image");
                    //получение имени первой картинки мода
                    try (InputStream in = context.getAssets().open("images/" + name_of_image)) {
                        Drawable d = Drawable.createFromStream(in, null);
                        cache.put(id, d);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return cache.get(id);
        }
    }
}
