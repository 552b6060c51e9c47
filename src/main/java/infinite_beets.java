import ddf.minim.AudioSample;
import ddf.minim.Minim;

import processing.core.PApplet;

public class infinite_beets extends PApplet {        

  int numSamples = 32;
  AudioSample[] samples = new AudioSample[numSamples];
  int lastSamplePlayed = -1;
  boolean firstTime = true;
  Minim minim;

  public void setup() {
    size(400,150);
    minim = new Minim(this);
    loadSamples();
    textFont(loadFont("Apple-Chancery-48.vlw"));
    // Draws, and so triggers one sample, every half second.
    frameRate(2);
  }

  public void loadSamples() {
    for (int i = 0; i < numSamples; i++) {
      // Index 0 loads 7.wav, so files 7.wav through 38.wav are needed.
      String actSample = (i + 7) + ".wav";
      println("loading: " + actSample);
      samples[i] = minim.loadSample(actSample);
    }
  }

  public void draw() {
    if(firstTime) {
      background(0);
      text("infinite beets.",65,90);
      firstTime = false;
    }
    
    // pick a random sample that differs from the one played last
    int newSample = lastSamplePlayed; 
    // Ends only if numSamples is at least 2. The cast gives 0..31, and because lastSamplePlayed
    // starts at -1, any sample may be played first.
    while(newSample == lastSamplePlayed) { newSample = (int)random(numSamples); }

    println("playing: " + newSample);
    samples[newSample].setPan(random(-1, 1));
    samples[newSample].trigger();
    lastSamplePlayed = newSample;
  }

  public void stop() {
    for (int i = 0; i < numSamples; i++) {
      samples[i].close();
    }
    super.stop();
  }

  public void dispose() {
    stop();
    super.dispose();
  }

  static public void main(String args[]) {
    PApplet.main(new String[] { "infinite_beets" });
  }
}
