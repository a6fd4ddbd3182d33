/*
 * Checks how BitmapMemoryCache is sized and how it counts. Its maximum is a third of the app's
 * memory class in bytes, and its size counts bitmap bytes, with a key's old entry replaced by the
 * new one.
 */
package com.google.android.gms.common.images;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BitmapMemoryCacheTest {

    @Test
    public void sizedFromTheMemoryClassAndCountsBitmapBytes() {
        Context context = RuntimeEnvironment.getApplication();
        // With a memory class of 64, the expected maximum is (int)(0.33f × 64 × 1048576) =
        // 22,145,926 bytes.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryClass(64);
        BitmapMemoryCache cache = new BitmapMemoryCache(context);
        assertEquals((int) (0.33f * 64 * 1048576), cache.maxSize());

        ImageRequest.zza key = new ImageRequest.zza(Uri.parse("http://127.0.0.1/a.png"));
        // A 10×20 ARGB_8888 bitmap takes 4 bytes per pixel, so 800 bytes.
        cache.put(key, Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888));
        assertEquals(10 * 20 * 4, cache.size());
        // Putting the same key again replaces the entry, so the size drops to 100 bytes instead of
        // summing to 900.
        cache.put(key, Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888));
        assertEquals(5 * 5 * 4, cache.size());
    }
}
