/*
 * Draws a fixed-size rounded bar whose gradient fill covers progress/task of its width, with the
 * text "progress, separator, task" centred over it. Callers set task and progress through the
 * setters, and onDraw reads them each time it renders. Paints and rectangles are created once in
 * the constructors and reused on every draw.
 */
package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import zs.sf.id.fm.DimenUtil;
import app.download.ipc.StringDecoder;

public class TaskProgressBar extends View {

    private int barWidth, barHeight, textSize;
    private Paint trackPaint, progressPaint, textPaint;
    private RectF bgRect;
    private RectF progressRect;

    private int startColor, endColor, task, progress;

    private LinearGradient gradient;

    public TaskProgressBar(Context context) {
        super(context);
        initPaints();
    }

    public TaskProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TaskProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        trackPaint = new Paint();
        trackPaint.setColor(Color.WHITE);
        trackPaint.setAntiAlias(true);


        progressPaint = new Paint();
        // Color.parseColor throws IllegalArgumentException if a decoded string is not a valid
        // colour, which would fail construction.
        startColor = Color.parseColor(StringDecoder.decode(""));
        endColor = Color.parseColor(StringDecoder.decode(""));
        progressPaint.setAntiAlias(true);


        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textSize = DimenUtil.dpToPx(12);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);

        bgRect = new RectF();
        progressRect = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored, so the bar is always 160dp by 12dp. barWidth and
        // barHeight are only set here, so onDraw depends on measurement having run first.
        barWidth = DimenUtil.dpToPx(160);
        barHeight = DimenUtil.dpToPx(12);
        setMeasuredDimension(barWidth, barHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cornerRadius = DimenUtil.dpToPx(7);
        // A task of 0 is stored as 1 to avoid dividing by zero, so the text then shows 1 as the
        // total. Example: barWidth 480, progress 3, task 5 gives a fill width of 480 * 3 / 5 =
        // 288.
        if (task == 0) {
            task = 1;
        }
        int progressWidth = barWidth * progress / task;

        bgRect.set(0, 0, barWidth, barHeight);
        progressRect.set(0, 0, progressWidth, barHeight);

        // The gradient spans only the filled width, so the fill always runs from startColor to
        // endColor however far it extends.
        gradient = new LinearGradient(0, 0, progressWidth, barHeight, startColor, endColor, Shader.TileMode.CLAMP);
        progressPaint.setShader(gradient);

        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, trackPaint);
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
        // The baseline sits at the vertical middle plus a third of the text size, which roughly
        // centres the glyphs in the bar.
        canvas.drawText(progress + StringDecoder.decode("") + task, barWidth / 2, barHeight / 2 + (textSize / 3), textPaint);
    }

    public void setTask(int task) {
        this.task = task;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
