/*
 * Preview screen shown when no launcher is installed. It sets a layout found by name and fills in
 * the icon and title. It then adds one inflated image page per preview name from ThemeInfo to a
 * scrolling group, and wires the download button to DownloadClickListener. Every resource is
 * looked up by name at run time.
 */
package com.peldatia.launcher.themeapp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldatia.launcher.DownloadClickListener;
import com.peldatia.launcher.ThemeInfo;

public class PreviewActivity extends Activity {

	/**
	 * Holds this activity once onCreate has run; DownloadClickListener reads it through
	 * getContext.
	 */
	private Context context;
	
	private static final String MARKET_GOOGLE_PLAY = "google_play";
    	private static final String MARKET_NAVER_APPSTORE = "naver_appstore";
	public static Context getContext(PreviewActivity activity) {
		return activity.context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		
		setContentView(context.getResources().getIdentifier("theme_preview_main", "layout", context.getPackageName()));
		
		ThemeInfo info = new ThemeInfo(context);
		
		SimpleScrollViewGroup scroller = findViewById(context.getResources().getIdentifier("scroller", "id", context.getPackageName()));
		scroller.setPosition("bottom");
		
		ImageView themeAppIcon = findViewById(context.getResources().getIdentifier("theme_app_icon", "id", context.getPackageName()));
		themeAppIcon.setImageResource(context.getResources().getIdentifier("theme_icon", "drawable", context.getPackageName()));
		
		TextView title = findViewById(context.getResources().getIdentifier("theme_preview_title", "id", context.getPackageName()));
		title.setText(context.getResources().getIdentifier("app_name", "string", context.getPackageName()));
		
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// The layout and view ids are resolved once, outside the loop, because they are the same
		// for every preview page.
		int layout = context.getResources().getIdentifier("theme_preview", "layout", context.getPackageName());
		int id = context.getResources().getIdentifier("theme_preview_img", "id", context.getPackageName());
		for (String previewImage : info.previewImages) {
			int resId = getResources().getIdentifier(previewImage, "drawable", this.context.getPackageName());
			// Names without a matching drawable are skipped, so no page is blank; ThemeInfo's
			// theme_icon fallback shows only if that drawable exists.
			if (resId == 0) 
				continue;
			
			// Inflating with a null parent gives each page its own view, which addView then
			// attaches to the scroller.
			View v = inflater.inflate(layout , null);
			ImageView image = v.findViewById(id);
			image.setImageDrawable(getResources().getDrawable(resId));
			
			scroller.addView(v);
		}
		
		View downloadButton = findViewById(context.getResources().getIdentifier("downloadLauncher", "id", context.getPackageName()));
		downloadButton.setOnClickListener(new DownloadClickListener(this));

	}
}
