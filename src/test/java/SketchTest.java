/*
 * Two JUnit tests launch sketch_feb25a through Processing's runSketch, using subclasses that hook
 * setup and draw, then read its public arrays setx, sety and setc from the test thread. The first
 * runs forty frames and checks movement, bounds and the colour under the last node. The second
 * stops looping, plants edge positions, forces one redraw and checks wrapping and colour steps.
 */
import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import processing.core.PApplet;

public class SketchTest {

  static void start(PApplet sketch) {
    PApplet.runSketch(new String[] { "--present", "--bgcolor=#666666", "--stop-color=#cccccc", "sketch_feb25a" }, sketch);
  }

  @Test
  public void nodesMoveWithinTheViewAndShowTheirColours() throws Exception {
    CountDownLatch done = new CountDownLatch(1);
    float[][] seeds = new float[2][];
    int[] shown = new int[1];
    sketch_feb25a sketch = new sketch_feb25a() {
      // Clones keep the starting positions before draw changes them.
      @Override public void setup() { super.setup(); seeds[0] = setx.clone(); seeds[1] = sety.clone(); }
      @Override public void draw() {
        super.draw();
        if (frameCount == 40) {
          noLoop();
          // Read on the animation thread before countDown releases the waiting test.
          shown[0] = get((int) setx[nodes - 1], (int) sety[nodes - 1]);
          done.countDown();
        }
      }
    };
    start(sketch);
    assertTrue(done.await(60, TimeUnit.SECONDS));
    for (int i = 0; i < sketch.nodes; i++) {
      assertTrue(sketch.setx[i] != seeds[0][i] || sketch.sety[i] != seeds[1][i]);
      assertTrue(sketch.setx[i] >= 0 && sketch.setx[i] <= 840);
      assertTrue(sketch.sety[i] >= 30 && sketch.sety[i] <= 420);
    }
    assertEquals(sketch.setc[sketch.nodes - 1], shown[0]);
  }

  @Test
  public void framesWrapNodesAndSeedColoursWalk() throws Exception {
    sketch_feb25a sketch = new sketch_feb25a() {
      @Override public void setup() { super.setup(); noLoop(); }
    };
    start(sketch);
    while (sketch.frameCount < 2) Thread.sleep(10);
    // After one frame the asserts expect x 840 to become 0, y 31 to become 420, and y 419 to
    // become 30.
    float[] x = { 840, 100, 100, 100, 100 }, y = { 200, 31, 0, 419, 449 };
    System.arraycopy(x, 0, sketch.setx, 0, 5);
    System.arraycopy(y, 0, sketch.sety, 0, 5);
    int frame = sketch.frameCount;
    sketch.redraw();
    while (sketch.frameCount == frame) Thread.sleep(10);
    assertEquals(0, sketch.setx[0], 0);
    assertEquals(420, sketch.sety[1], 0);
    assertEquals(30, sketch.sety[3], 0);
    // shifts select the red, green and blue bytes, and most caps each channel's step between
    // consecutive nodes, so green may differ by at most 8.
    int[] shifts = { 16, 8, 0 }, most = { 5, 8, 10 };
    for (int i = 1; i < sketch.nodes; i++)
      for (int c = 0; c < 3; c++)
        assertTrue(Math.abs((sketch.setc[i] >> shifts[c] & 255) - (sketch.setc[i - 1] >> shifts[c] & 255)) <= most[c]);
  }
}
