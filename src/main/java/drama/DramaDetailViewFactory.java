/*
 * Lets Flutter embed native JowoPlayerView instances: the factory keeps the engine's
 * BinaryMessenger and hands it to every view it creates, together with the view id and the
 * creation args decoded by StandardMessageCodec.
 */
package drama;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import player.JowoPlayerView;

public class DramaDetailViewFactory extends PlatformViewFactory {
    public final BinaryMessenger messenger;

    public DramaDetailViewFactory(BinaryMessenger messenger) {
        super(StandardMessageCodec.INSTANCE);
        this.messenger = messenger;
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        return new JowoPlayerView(context, viewId, messenger, args);
    }
}
