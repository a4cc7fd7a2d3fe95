/*
 * Moves a point in a straight line from start towards end at constant velocity. dx and dy are
 * units per second, so each advance(delta) adds delta*dx and delta*dy. done turns true once
 * elapsed time reaches duration. The position is not clamped, so the last step can pass the end
 * point.
 */
package com.elverix.onelifequest.animation;

public class Segment {
	public float x, y;
	public boolean running;
	public float startX,startY;
	public float endX,endY;
	public float dx,dy;
	public float duration;
	public float elapsed;
	public boolean done;

	public Segment(float startX, float startY, float endX, float endY, float duration) {
		super();
		this.startX = startX;
		this.startY = startY;
		x = startX; y = startY;
		this.endX = endX;
		this.endY = endY;
		this.duration = duration;
		dx = (endX-startX)/duration;
		dy = (endY-startY)/duration;
	}
	
	public void advance(float delta){
		running = true;
		done = false;
		x+=delta*dx;
		y+=delta*dy;
		elapsed +=delta;
		if (elapsed>=duration){
			running =false;
			done =true;
		}			
	}
}
