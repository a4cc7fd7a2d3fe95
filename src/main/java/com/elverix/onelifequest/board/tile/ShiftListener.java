/*
 * Callback that receives a committed row or column shift with its cell offsets.
 */
package com.elverix.onelifequest.board.tile;

public interface ShiftListener {
  void onShift(byte direction, int c, int r, int dc, int dr);
}
