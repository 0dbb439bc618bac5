/*
 * Measures every page against the group's own size and places page i in the i-th group-wide slot.
 * Each page is centred across its slot and aligned to the slot's top or bottom. Paging moves the
 * group's scroll offset, never the pages themselves. Touch handling keeps the previous x in lastX,
 * so each move scrolls by the finger's change, and a release snaps to a whole slot.
 */
package com.peldatia.launcher.themeapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its pages side by side, one slot the size of the group each, and pages through them by
 * horizontal drag.
 */
public class SimpleScrollViewGroup extends ViewGroup {

	/**
	 * Any value other than "bottom" gives top alignment.
	 */
	private String position = "top";
	
	private float lastX;
	
	public SimpleScrollViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Where the pages sit in their slots: "top" or "bottom".
	 */
	public void setPosition(String position) {
		this.position = position;
		requestLayout();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Pages added without layout params wrap their content, at most the group's size.
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		// The group takes the sizes in the specs whatever their mode, so it always fills what it
		// is offered.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		for (int i = 0; i < getChildCount(); i++) {
			View page = getChildAt(i);
			// With width 400 and a 300-wide second page, left is 400 + 50 = 450.
			int left = i * width + (width - page.getMeasuredWidth()) / 2;
			int top = "bottom".equals(position) ? height - page.getMeasuredHeight() : 0;
			page.layout(left, top, left + page.getMeasuredWidth(), top + page.getMeasuredHeight());
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			return true;
		case MotionEvent.ACTION_MOVE:
			scrollBy((int) (lastX - event.getX()), 0);
			lastX = event.getX();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Settles on the nearest page, never past the first or last.
			int page = Math.round((float) getScrollX() / getWidth());
			page = Math.max(0, Math.min(page, getChildCount() - 1));
			scrollTo(page * getWidth(), 0);
			return true;
		}
		return super.onTouchEvent(event);
	}
}
