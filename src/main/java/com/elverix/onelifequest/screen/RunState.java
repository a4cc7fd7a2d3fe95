/*
 * Five run states: Ready, Running, Paused, Finished and Dead.
 */
package com.elverix.onelifequest.screen;

public enum RunState {
        Ready, Running, Paused, Finished, Dead
    }
