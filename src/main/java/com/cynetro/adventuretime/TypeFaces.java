/*
 * Loads a font file from assets once per path and hands the same Typeface to later callers.
 */
package com.cynetro.adventuretime;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

// Кэш шрифтов, загружаемых из assets
public class TypeFaces {

    private static final Hashtable<String, Typeface> cache = new Hashtable<>();

    public static Typeface get(Context c, String assetPath) {
        // Locking the whole method keeps the contains-then-put sequence atomic across threads.
        synchronized (cache) {
            // If loading fails, nothing is stored, so this call returns null and the next call
            // tries again.
            if (!cache.containsKey(assetPath)) {
                try {
                    Typeface t = Typeface.createFromAsset(c.getAssets(),
                            assetPath);
                    cache.put(assetPath, t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return cache.get(assetPath);
        }
    }
}
