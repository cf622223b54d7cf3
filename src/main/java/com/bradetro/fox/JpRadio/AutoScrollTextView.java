package com.bradetro.fox.JpRadio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A TextView whose text scrolls sideways: it leaves on the left and enters again from the right
 * edge, over and over.
 */
public class AutoScrollTextView extends TextView {
	private float textLength = 0f;
	private float viewWidth = 0f;
	private float offset = 0f;
	private boolean isStarting = false;

	public AutoScrollTextView(Context context) {
		super(context);
	}

	public AutoScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Measures the text against the width it has: the view's, or the window's before layout. The
	 * text starts at the left edge.
	 */
	@SuppressWarnings("deprecation")
	public void init(WindowManager windowManager) {
		textLength = getPaint().measureText(getText().toString());
		viewWidth = getWidth();
		if (viewWidth == 0) {
			viewWidth = windowManager.getDefaultDisplay().getWidth();
		}
		// drawText's x is viewWidth - offset, so this start draws the text at x = 0, the left
		// edge.
		offset = viewWidth;
	}

	public void startScroll() {
		isStarting = true;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = getPaint();
		paint.setColor(getCurrentTextColor());
		// ascent is negative, so this baseline centres the text's height in the view.
		float y = (getHeight() - paint.descent() - paint.ascent()) / 2;
		canvas.drawText(getText().toString(), viewWidth - offset, y, paint);
		if (isStarting) {
			offset += 0.5f;
			// Once x falls below -textLength the text has left on the left; offset 0 puts it at
			// the right edge. Example: width 320 and text 100 wide reset after offset passes 420.
			if (offset > viewWidth + textLength) {
				offset = 0;
			}
			invalidate();
		}
	}
}
