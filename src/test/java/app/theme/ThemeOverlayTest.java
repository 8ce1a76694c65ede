package app.theme;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wrapper.ThemedContextWrapper;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayTest {
    @Test
    public void keepsTheBaseContextWithoutAnOverlay() {
        // The overlay attr (0x7f04....) cannot exist in this build: its lookup gives 0, so nothing is wrapped,
        // even when android:theme is set.
        Context app = RuntimeEnvironment.getApplication();
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.theme, "@android:style/Theme.Black").build();
        assertSame(app, ThemeOverlay.createThemedContext(app, set, 0, 0));
        Context themed = new ThemedContextWrapper(app, android.R.style.Theme_Black);
        assertSame(themed, ThemeOverlay.createThemedContext(themed, null, 0, 0));
    }
}
