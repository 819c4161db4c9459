/*
 * Draws the letters A to Z stacked in equal bands down the view and turns a touch into the letter
 * of the band under the finger. Any touch other than a lift or cancel puts that letter in the text
 * view, shows it and passes it to the listener. A lift or cancel only hides the text view. Both
 * setters must have been called before the first touch.
 */
package com.aldevan.phoneasus.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A to Z strip beside the contact list. The touched letter shows in the given text view while
 * the finger is down, and goes to the listener, which jumps the list.
 */
public class SideBar extends View {

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextView textView;

    private StringCallback listener;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(StringCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float letterHeight = (float) getHeight() / LETTERS.length();
        paint.setTextSize(letterHeight * 0.8f);
        for (int i = 0; i < LETTERS.length(); i++) {
            // Each letter's baseline sits 0.8 of a band below the top of its band, matching the
            // text size of 0.8 band heights.
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, letterHeight * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            textView.setVisibility(INVISIBLE);
            return true;
        }
        // Example: on a 520 px bar each band is 20 px, so y = 70 gives index 3, which is D.
        int index = (int) (event.getY() / getHeight() * LETTERS.length());
        // Clamped so that a drag above or below the bar still picks A or Z.
        String letter = String.valueOf(LETTERS.charAt(Math.max(0, Math.min(LETTERS.length() - 1, index))));
        textView.setText(letter);
        textView.setVisibility(VISIBLE);
        listener.accept(letter);
        return true;
    }

}
