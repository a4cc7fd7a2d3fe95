/*
 * Names the kinds of player input a tutorial step can respond to.
 */
package com.elverix.onelifequest.util.tutorial;

public enum TutorialInput {
	BoardTap, BoardDrag, PauseTap, ResumeTap, NumChange;
}
