package Rental;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestCallbacksTest {

    @Test
    public void builderCallbacksReachTheirOwnFunctions() {
        List<String> calls = new ArrayList<>();
        Bravalin_2$Hearthstead_2$Shippon listener = new Bravalin_2$Hearthstead_2$Shippon(
                request -> { calls.add("start"); return Unit.INSTANCE; },
                request -> { calls.add("cancel"); return Unit.INSTANCE; },
                (request, error) -> { calls.add("error"); return Unit.INSTANCE; },
                (request, success) -> { calls.add("success"); return Unit.INSTANCE; });
        Bravalin_2 request = new Bravalin_2();
        listener.Dorvatra(request);
        listener.Hearthstead(request, new Shippon_2());
        listener.Synerex(request, new Unhallows_2());
        listener.Irreprehensibleness(request);

        List<Drawable> shown = new ArrayList<>();
        Drawable placeholder = new ColorDrawable();
        Drawable result = new ColorDrawable();
        Bravalin_2$Hearthstead_2$Unrecruitable target = new Bravalin_2$Hearthstead_2$Unrecruitable(
                drawable -> { shown.add(drawable); calls.add("placeholder"); return Unit.INSTANCE; },
                drawable -> { shown.add(drawable); calls.add("image"); return Unit.INSTANCE; },
                drawable -> { calls.add("error image"); return Unit.INSTANCE; });
        target.Dorvatra(placeholder);
        target.Unrecruitable(result);

        assertEquals(List.of("start", "error", "success", "cancel", "placeholder", "image"), calls);
        assertEquals(List.of(placeholder, result), shown);
    }
}
