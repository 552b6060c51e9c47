/*
 * Launches the Processing sketch in a real window and checks three behaviours: startup fills every
 * sample and draws some non-black pixels, each draw plays a sample other than the last one, and
 * dispose pauses the sketch and ends one audio output thread per sample.
 */
import static org.junit.Assert.*;
import org.junit.Test;
import processing.core.PApplet;

public class infinite_beetsTest {
  infinite_beets start() throws Exception {
    infinite_beets s = new infinite_beets();
    PApplet.runSketch(new String[] { "infinite_beets" }, s);
    while (s.frameCount < 3) Thread.sleep(100);
    return s;
  }

  int outputs() {
    int n = 0;
    for (Thread t : Thread.getAllStackTraces().keySet())
      if (t.getClass().getSimpleName().equals("JSAudioOutput")) n++;
    return n;
  }

  @Test public void startLoadsSamplesAndShowsTitle() throws Exception {
    infinite_beets s = start();
    for (Object sample : s.samples) assertNotNull(sample);
    int lit = 0;
    // Masking drops alpha, so only colour counts as lit.
    for (int p : s.get().pixels) if ((p & 0xFFFFFF) != 0) lit++;
    assertTrue(lit > 0);
  }

  @Test public void drawPlaysAnotherSampleThanLast() throws Exception {
    infinite_beets s = start();
    // Stopping the loop leaves only these manual draw calls to change the last sample.
    s.noLoop();
    for (int i = 0; i < 20; i++) {
      int last = s.lastSamplePlayed;
      s.draw();
      assertNotEquals(last, s.lastSamplePlayed);
    }
  }

  @Test public void disposeStopsAndClosesEverySample() throws Exception {
    infinite_beets s = start();
    int before = outputs();
    s.dispose();
    // The pause gives closed output threads time to exit before the recount.
    Thread.sleep(1500);
    assertTrue(s.paused);
    assertEquals(before - s.numSamples, outputs());
  }
}
