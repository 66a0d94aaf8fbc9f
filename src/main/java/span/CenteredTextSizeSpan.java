/*
 * A replacement span that draws its text at its own fixed size, shifted so the text's vertical
 * middle lines up with the middle of the line box. Measuring and drawing both use a copy of the
 * given paint with only the size changed, so the reported width matches what is drawn.
 */
package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class CenteredTextSizeSpan extends ReplacementSpan {
    public float textSize;

    public CenteredTextSizeSpan(float textSize) {
        this.textSize = textSize;
    }

    // Draws the text in its own size, vertically centered within the line.
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
            float x, int top, int y, int bottom, Paint paint) {
        CharSequence currWord = text.subSequence(start,end);
        TextPaint tp=createPaint(paint);
        Paint.FontMetricsInt fmi = tp.getFontMetricsInt();
        // The baseline moves up by the text center minus the line center. With y 40, ascent -20,
        // descent 6, top 10 and bottom 50, the text center is (80-14)/2 = 33 and the line center
        // is 30, so the text is drawn at baseline 37.
        canvas.drawText(currWord.toString(), x, y -(((y+y+fmi.descent + fmi.ascent ) / 2) - (bottom + top) / 2), tp);

    }

    /**
     * Reports only the width and leaves fmi untouched, so the span does not change the line's
     * ascent or descent.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
            Paint.FontMetricsInt fmi) {
        CharSequence currWord = text.subSequence(start,end);
        TextPaint tp=createPaint(paint);
        return (int)(tp.measureText(currWord.toString()));
    }

    public final TextPaint createPaint(Paint paint){
        // Copies the paint so the paint passed in keeps its own size.
        TextPaint tp=new TextPaint(paint);
        tp.setTextSize(textSize);
        return tp;
    }
}
