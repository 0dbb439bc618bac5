/*
 * Reads the theme name and preview image names from an XML resource, preferring a copy suffixed
 * with the device language over the plain theme_info. Any failure shows a toast and adds a
 * theme_icon entry, so the list still has a preview name.
 */
package com.peldatia.launcher;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.widget.Toast;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * theme_info.xml 를 read해서 테마명, 프리뷰 이미지명들을 가져오는 클래스..
 */
public final class ThemeInfo {
    public String themeName;
    public List<String> previewImages;

    public ThemeInfo(Context context) {
	previewImages = new ArrayList<String>();

	XmlResourceParser xml = null;
	try {
	    String lang = Locale.getDefault().getLanguage();
	    String resName = "theme_info";
	    if (lang != null && lang.length() > 0)
		resName += ("_" + lang);

	    // getIdentifier returns 0 when no language copy exists; for example, a missing
	    // theme_info_ko on a Korean device falls back to theme_info.
	    int resId = context.getResources().getIdentifier(resName, "xml", context.getPackageName());
	    if (resId == 0)
		resId = context.getResources().getIdentifier("theme_info", "xml", context.getPackageName());

	    xml = context.getResources().getXml(resId);

	    String element = "";
	    int type = xml.getEventType();
	    while (type != XmlPullParser.END_DOCUMENT) {
		if (type == XmlPullParser.START_TAG) {
		    // element remembers the latest start tag so the next TEXT event can be tied to it;
		    // resetting it at each end tag keeps text after </themeName> from replacing the name.
		    element = xml.getName();
		    if ("themePreview".equals(element)) {
			// Every attribute value of a themePreview tag is taken as an image name, whatever the
			// attribute is called.
			for (int i = 0; i < xml.getAttributeCount(); i++) {
			    previewImages.add(xml.getAttributeValue(i));
			}
		    }

		}

		if (type == XmlPullParser.TEXT) {
		    if ("themeName".equals(element)) {
			themeName = xml.getText().trim();
		    }
		}

		if (type == XmlPullParser.END_TAG) {
		    element = "";
		}

		type = xml.next();
	    }
	} catch (Exception e) {
	    Toast.makeText(context, context.getString(context.getResources()
		    .getIdentifier("theme_info_read_error", "string", context.getPackageName())),
		    Toast.LENGTH_LONG).show();
	    previewImages.add("theme_icon");
	} finally {
	    if (xml != null)
		xml.close();
	}
    }
}
