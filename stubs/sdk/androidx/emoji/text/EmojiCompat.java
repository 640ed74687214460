// Stand-in for androidx.emoji 1.x EmojiCompat. Emoji are drawn by the platform's own fonts here, so
// there is no font to load: init marks the config's callbacks initialized, on the main thread.
package androidx.emoji.text;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class EmojiCompat {

    private static EmojiCompat instance;

    private EmojiCompat() {
    }

    public static EmojiCompat init(Config config) {
        if (instance == null) {
            instance = new EmojiCompat();
        }
        final List<InitCallback> callbacks = new ArrayList<>(config.initCallbacks);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (InitCallback callback : callbacks) {
                callback.onInitialized();
            }
        });
        return instance;
    }

    /** Settings handed to init. */
    public abstract static class Config {
        private final List<InitCallback> initCallbacks = new ArrayList<>();

        protected Config() {
        }

        public Config setReplaceAll(boolean replaceAll) {
            return this;
        }

        public Config registerInitCallback(InitCallback initCallback) {
            initCallbacks.add(initCallback);
            return this;
        }
    }

    /** Told when init has finished or failed. */
    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }
}
