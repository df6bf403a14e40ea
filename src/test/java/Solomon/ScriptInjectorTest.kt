package Solomon

import org.robolectric.RuntimeEnvironment
import io.bidmachine.iab.mraid.MraidWebView
import io.bidmachine.rendering.model.ScriptConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScriptInjectorTest {

    @Test
    fun inlineTagsGoBeforeTheAdMarkupAndScriptsRunUntilTheViewIsDestroyed() {
        val webView = MraidWebView(RuntimeEnvironment.getApplication())
        val injector = Dorvatra_2(webView)
        val scripts = listOf(
            ScriptConfig("a", ScriptConfig.Type.InlineTag, "<script>a()</script>"),
            ScriptConfig("start", ScriptConfig.Type.DocumentStart, "start()"),
            ScriptConfig("b", ScriptConfig.Type.InlineTag, "<script>b()</script>"),
        )

        assertEquals("<script>a()</script><script>b()</script><div>ad</div>", injector.Windroot("<div>ad</div>", scripts))

        injector.Unrecruitable("mraid.fireReadyEvent()")
        assertEquals("mraid.fireReadyEvent()", shadowOf(webView).lastEvaluatedJavascript)
        webView.destroy()
        injector.Unrecruitable("later()")
        assertEquals("mraid.fireReadyEvent()", shadowOf(webView).lastEvaluatedJavascript)
    }
}
