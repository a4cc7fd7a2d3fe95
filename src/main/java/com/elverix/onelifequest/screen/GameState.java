/*
 * The five phases that GameScreen switches on for each frame's update and draw.
 */
package com.elverix.onelifequest.screen;

public enum GameState {
	Ready,
	Running,
	Paused,
	Finished,
	Dead
}
