/*
 * Checks ThemeInfo against the app's resources under Robolectric. Under Korean qualifiers it must
 * read the localized theme name and two preview images. When the XML cannot be read, it must show
 * an error toast and fall back to the icon alone as the preview.
 */
package com.peldatia.launcher;

import static org.junit.Assert.assertEquals;

import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeInfoTest {

    @Test
    @Config(qualifiers = "ko")
    public void readsTheThemeInfoOfTheLanguage() {
	ThemeInfo info = new ThemeInfo(RuntimeEnvironment.getApplication());

	assertEquals("푸른 하늘", info.themeName);
	assertEquals(Arrays.asList("theme_preview_home", "theme_preview_apps"), info.previewImages);
    }

    @Test
    public void aReadErrorShowsAToastAndTheIconPreview() {
	Resources app = RuntimeEnvironment.getApplication().getResources();
	// Built on the application's own assets, metrics and configuration, so only getXml differs,
	// and every XML lookup throws NotFoundException.
	Resources unreadable = new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
	    @Override
	    public XmlResourceParser getXml(int id) {
		throw new Resources.NotFoundException("unreadable");
	    }
	};
	// The wrapper hands ThemeInfo the failing resources and takes everything else from the
	// application.
	ThemeInfo info = new ThemeInfo(new ContextWrapper(RuntimeEnvironment.getApplication()) {
	    @Override
	    public Resources getResources() {
		return unreadable;
	    }
	});

	assertEquals("The theme information could not be read.", ShadowToast.getTextOfLatestToast());
	assertEquals(Collections.singletonList("theme_icon"), info.previewImages);
    }
}
