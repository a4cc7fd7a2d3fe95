/*
 * Tile shapes on the board, each tagged with a single-character symbol.
 */
package com.elverix.onelifequest.board.tile;

public enum TileShape {
  Square('s'), Rhombus('r'), Triangle('t'), Circle('c'), Hexagon('x'), Heart(
      'h'), Empty('-');
  public final char symbol;
  TileShape(char symbol) {
    this.symbol = symbol;
  }
}
