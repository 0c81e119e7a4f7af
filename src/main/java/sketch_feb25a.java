import processing.core.PApplet;

public class sketch_feb25a extends PApplet {

int border = 30; // Constraint boundary
int counter = 0; // x & y sequence array counter
int nextnode = 0; // next x & y sequence array counter

float step = 3; // Seek speed towards the next node
float drift = 4; // Compelled direction
int dotsize = 15; // Node sprite diameter
int nodes = 635; // Number of nodes n

float xsize = 900; // Size of the view
float ysize = 450;

float[] setx = new float[nodes]; // x array
float[] sety = new float[nodes]; // y array
int[] setc = new int[nodes]; // color array

float csize = 5;
float r = random(128)+128;
float rup = 1;
float g = random(128)+128;
float gup = 1.5f;
float b = random(128)+128;
float bup = 2;

//  SETUP

@Override
public void setup() {
 background(0);
 size(900, 450);

 counter = 0;
  while (counter < nodes){
   setx[counter] = random(xsize);
   sety[counter] = random(ysize);  
   
   // Each channel random-walks and reverses once past 0 or 255, so consecutive nodes get similar
   // colours.
   r = r + rup*random(csize);
     if (r > 255) {rup = -rup;}
     if (r < 0) {rup = -rup;}
   
   g = g + gup*random(csize);
    if (g > 255) {gup = -gup;}
    if (g < 0) {gup = -gup;}
    
   b = b + bup*random(csize);
     if (b > 255) {bup = -bup;}
     if (b < 0) {bup = -bup;}
    
   setc[counter] = color(r,g,b);
   counter = counter + 1;
  }
     
}

//  DRAW
@Override
public void draw() {

  noStroke();

  // Erase the previous dots, or clear the whole screen when there are many nodes
  if (nodes < 1000) {
    // Black dots over the old positions erase them only while the background stays black.
    counter = 0;
    while (counter < nodes){
      fill(0);
      ellipse(setx[counter],sety[counter], dotsize, dotsize);
      counter = counter + 1;
    }
  }
  else {background(0);}


counter = 0;
  while (counter < nodes){

    // The last node chases node 0, so the chain of targets closes into a loop.
    nextnode = (counter + 1)%nodes;
  
    // Seek the next x, y sequence value
    if (setx[counter] < setx[nextnode]) {
      setx[counter] = setx[counter] + step;
    }
    else {
      setx[counter] = setx[counter] - step;
    }
  
    if (sety[counter] < sety[nextnode]) {
      sety[counter] = sety[counter] + step;
    }
    else {
      sety[counter] = sety[counter] - step;
    }
  
    // Constraint boundaries
    setx[counter] = setx[counter] + drift;
    if (setx[counter] < 0) {
      setx[counter] = xsize;
    }
    // Drift 4 outweighs step 3, so x gains 1 or 7 each frame. Nodes wrap at xsize - 2*border (840
    // here) and re-enter at x 0 on a random row.
    if (setx[counter] > xsize - border * 2) {
      setx[counter] = 0;
      sety[counter] = random(ysize) + .25f;
    }
    // The vertical wrap keeps y between 30 and 420.
    if (sety[counter] < border)   {
      sety[counter] = ysize - border;
    }
    if (sety[counter] > ysize - border) {
      sety[counter] = border;
    }
  
    // Plot the nodes
    fill(setc[counter]);
    ellipse(setx[counter],sety[counter], dotsize, dotsize);
    
    counter = counter + 1;
  }
}


  static public void main(String[] passedArgs) {
    String[] appletArgs = new String[] { "--present", "--bgcolor=#666666", "--stop-color=#cccccc", "sketch_feb25a" };
    PApplet.main(appletArgs);
  }
}
