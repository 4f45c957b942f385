/*
 * Custom View that draws a ParticleSystem. spawnBurst adds particles at a point and animate
 * advances them by a time step. Each of these calls invalidates the view, so onDraw then renders
 * the current particles.
 */
package com.priverix._1firstpage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import particles.ParticleSystem;

public class MyParticleView extends View {
    private ParticleSystem particles;
    private Paint paint;

    public MyParticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParticles();
    }

    private void initParticles() {
        particles = new ParticleSystem();
        paint = new Paint();
    }

    public void spawnBurst(int x, int y, int color) {
        particles.emit(x, y, color);
        invalidate(); // Request redraw
    }

    public void animate(long deltaTime) {
        particles.update(deltaTime);
        invalidate(); // Request redraw
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The one Paint created at construction is reused on every frame instead of being
        // allocated per draw.
        particles.draw(canvas, paint);
    }
}
