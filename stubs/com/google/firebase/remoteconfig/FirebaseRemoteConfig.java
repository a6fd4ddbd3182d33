package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileReader;
import java.io.Reader;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the remote-config client (Firebase is not served). A fetch reads key=value settings
 * from the file that the system property remoteconfig.file names, on a worker thread, and fails
 * when there is no such file; activate() makes the fetched values the active ones. Every fetch
 * reads the file again, whatever the cache expiry.
 */
public class FirebaseRemoteConfig {
    public static final String SETTINGS_FILE_PROPERTY = "remoteconfig.file";

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private static final Executor worker = Executors.newSingleThreadExecutor();

    private volatile Properties fetched;
    private volatile Properties active = new Properties();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> fetch(long cacheExpiry) {
        final String path = System.getProperty(SETTINGS_FILE_PROPERTY, "");
        return Tasks.call(worker, () -> {
            Properties values = new Properties();
            try (Reader reader = new FileReader(path)) {
                values.load(reader);
            }
            fetched = values;
            return null;
        });
    }

    /**
     * Answers at once, where the real client returns a Task<Boolean>.
     */
    public boolean activate() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    /**
     * A missing key gives null here; the real client gives an empty string.
     */
    public String getString(String key) {
        return active.getProperty(key);
    }

    public long getLong(String key) {
        String value = active.getProperty(key);
        return value == null ? 0 : Long.parseLong(value.trim());
    }
}
