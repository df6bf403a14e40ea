package io.bidmachine.rendering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.bidmachine.rendering.internal.BackgroundApplier;
import io.bidmachine.rendering.internal.ScaledBitmapDrawable;
import io.bidmachine.rendering.model.MediaSource;
import model.BackgroundConfig;
import model.BackgroundPaint;
import model.ColorPlaceholder;
import model.ImageBackground;
import model.ImagePlaceholder;
import model.ImageSource;
import model.LoadError;
import model.Placeholder;
import model.RemoteLocation;
import model.SolidPaint;
import repository.ImageRepository;

@RunWith(RobolectricTestRunner.class)
public class BackgroundApplierTest {

    final Context context = RuntimeEnvironment.getApplication();
    final List<MediaSource> loads = new ArrayList<>();
    final List<ImageRepository.Callback<Bitmap, LoadError>> callbacks = new ArrayList<>();
    final ImageRepository repository = (source, holder, callback) -> {
        loads.add(source);
        callbacks.add(callback);
    };

    static ImageSource image(String url) {
        return new ImageSource(new ImageSource.Source(new RemoteLocation(url)), null);
    }

    static Bitmap bitmap() {
        return Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void placeholderImageShowsUntilTheSourceImageReplacesIt() {
        View view = new View(context);
        BackgroundConfig config = new BackgroundConfig(new Placeholder(new ImagePlaceholder(image("https://cdn.test/p.png"))),
                new ImageBackground(image("https://cdn.test/bg.png")), false, 1f);
        new BackgroundApplier(context, repository, config).applyBackground(new Object(), view, null, null, true, null);
        assertEquals("https://cdn.test/p.png", loads.get(0).uri.toString());
        assertEquals("https://cdn.test/bg.png", loads.get(1).uri.toString());

        Bitmap placeholder = bitmap();
        callbacks.get(0).onSuccess(placeholder);
        assertSame(placeholder, ((ScaledBitmapDrawable) view.getBackground()).getBitmap());
        Bitmap source = bitmap();
        callbacks.get(1).onSuccess(source);
        assertSame(source, ((ScaledBitmapDrawable) view.getBackground()).getBitmap());
        callbacks.get(0).onSuccess(bitmap());
        assertSame(source, ((ScaledBitmapDrawable) view.getBackground()).getBitmap());
    }

    @Test
    public void colourPlaceholderStaysWhenTheImageAddressCannotBeParsed() {
        View view = new View(context);
        BackgroundConfig config = new BackgroundConfig(
                new Placeholder(new ColorPlaceholder(new BackgroundPaint(new SolidPaint(Color.RED), false))),
                new ImageBackground(image("not a url")), false, 0.5f);
        new BackgroundApplier(context, repository, config).applyBackground(new Object(), view, null, null, true, null);
        assertTrue(loads.isEmpty());
        GradientDrawable placeholder = (GradientDrawable) view.getBackground();
        assertEquals(Color.RED, placeholder.getColor().getDefaultColor());
        assertEquals(127, placeholder.getAlpha());
    }
}
