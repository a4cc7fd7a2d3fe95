package com.elverix.onelifequest.util.tutorial;

/**
 * Kinds of player input a tutorial widget can be tied to.
 */
public enum InputEvent2 {
	BoardTap, BoardDrag, PauseTap, ResumeTap, NumChange;
}
