// Stand-in for androidx.emoji 1.x BundledEmojiCompatConfig: the EmojiCompat config the app builds;
// with emoji drawn by the platform's fonts it carries no font of its own.
package androidx.emoji.bundled;

import android.content.Context;
import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {

    public BundledEmojiCompatConfig(Context context) {
    }
}
