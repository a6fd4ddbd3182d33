package com.google.android.gms.common.images;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class BitmapMemoryCache extends LruCache {
    public BitmapMemoryCache(Context context) {
        super(getCacheSize(context));
    }

    // A third of the app's memory class, in bytes; the large memory class applies when the app requests a large heap.
    private static int getCacheSize(Context context) {
        int memoryClass;
        int bytesPerMegabyte = 1048576;
        // FLAG_LARGE_HEAP is set by the manifest's android:largeHeap attribute.
        boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        if (largeHeap) {
            memoryClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getLargeMemoryClass();
        } else {
            memoryClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        }
        // For a 64 MB memory class, 0.33 × 67108864 gives about 22.1 million bytes.
        return (int) (0.33f * ((float) (memoryClass * bytesPerMegabyte)));
    }

    @Override
    protected final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        super.entryRemoved(evicted, (ImageRequest.zza) key, (Bitmap) oldValue, (Bitmap) newValue);
    }

    @Override
    protected final int sizeOf(Object key, Object value) {
        Bitmap bitmap = (Bitmap) value;
        // Sizes are in bytes to match the byte budget. Row bytes include row padding, so the count
        // never falls below width times pixel size.
        return bitmap.getHeight() * bitmap.getRowBytes();
    }
}
