/*
 * Keeps one list of live particles that emit(), update() and draw() all share. The caller drives
 * time by passing the elapsed milliseconds to update() between draws.
 */
package particles;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * A small particle burst: emit() throws dots out from a point, update() moves and fades them,
 * draw() paints the ones still alive.
 */
public class ParticleSystem {
    private static final int BURST_SIZE = 24;
    private static final long LIFETIME_MS = 800;

    private static class Particle {
        float x, y, vx, vy;
        long age;
        int color;
    }

    private final List<Particle> particles = new ArrayList<>();
    private final Random random = new Random();

    public void emit(int x, int y, int color) {
        for (int i = 0; i < BURST_SIZE; i++) {
            Particle p = new Particle();
            p.x = x;
            p.y = y;
            double angle = random.nextDouble() * 2 * Math.PI;
            // Speeds of 0.1 to 0.5 px/ms carry a particle 80 to 400 px over its 800 ms life,
            // before gravity is added.
            float speed = 0.1f + random.nextFloat() * 0.4f; // pixels per ms
            p.vx = (float) Math.cos(angle) * speed;
            p.vy = (float) Math.sin(angle) * speed;
            p.color = color;
            particles.add(p);
        }
    }

    public void update(long deltaMs) {
        Iterator<Particle> it = particles.iterator();
        while (it.hasNext()) {
            Particle p = it.next();
            // Ageing comes first and removes a particle once its age reaches 800 ms, so draw()
            // only ever sees life above zero.
            p.age += deltaMs;
            if (p.age >= LIFETIME_MS) {
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop.
                it.remove();
                continue;
            }
            p.x += p.vx * deltaMs;
            p.y += p.vy * deltaMs;
            // vy grows by 0.0005 px/ms for each ms, so after 800 ms it has gained 0.4 px/ms
            // downward, since positive y points down on a Canvas.
            p.vy += 0.0005f * deltaMs; // light gravity
        }
    }

    public void draw(Canvas canvas, Paint paint) {
        for (Particle p : particles) {
            // life falls from 1 toward 0; at an age of 400 ms, alpha is 127 and the radius 7 px,
            // shrinking from 10 px toward 4 px.
            float life = 1f - (float) p.age / LIFETIME_MS;
            paint.setColor(p.color);
            paint.setAlpha((int) (255 * life));
            canvas.drawCircle(p.x, p.y, 4 + 6 * life, paint);
        }
    }
}
