/*
 * Lets the player drag one row or column of board cells and wrap them around within that row or
 * column. A drag starts with setAnchor, then repeated drag calls turn pointer movement into an
 * offset along the chosen direction. Meanwhile draw renders the held tiles offset and wrapped
 * inside the rectangle set by setOrigin and setWrap, splitting a tile that straddles an edge into
 * two pieces. release snaps the offset to whole 32-pixel cells, rotates the cells within their
 * span, writes them back into the board grid, notifies the listener if one is set and clears the
 * held tiles.
 */
package com.elverix.onelifequest.board.tile;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.board.Board;
import com.elverix.onelifequest.board.Cell;

public class ScrollingRow {
  /**
   * Pointer position where the drag started; drag measures the offset from here.
   */
  private float anchorX, anchorY;
  private float shiftX, shiftY;
  /**
   * Cell picked by setCell; release keeps the row fixed for horizontal shifts and the column fixed
   * for vertical ones, and passes both to the listener.
   */
  private int row, column;
  private boolean moving;
  // 0 = horizontal, 1 = vertical
  private byte direction;
  private Array<Cell> tiles;
  /**
   * Together with wrapWidth and wrapHeight, the screen rectangle that dragged tiles wrap within.
   */
  public float originX, originY;
  public float wrapWidth, wrapHeight;
  private Board board;
  private ShiftListener listener;

  public ScrollingRow(Board board) {
    this.board = board;
    tiles = new Array<Cell>();
  }

  public void clearTiles() {
    tiles.clear();
  }

  public void setDirection(byte d) {
    direction = d;
  }

  /**
   * Only the offset along the current direction is kept and the other axis is zeroed, so a
   * horizontal drag ignores vertical motion; with any other direction value neither offset
   * changes.
   */
  public void drag(float x, float y) {
    moving = true;
    if(direction == 0) {
      shiftX = x - anchorX;
      shiftY = 0;
    } else if(direction == 1) {
      shiftY = y - anchorY;
      shiftX = 0;
    }
  }

  public void setCell(int c, int r) {
    column = c;
    row = r;
  }

  /**
   * Draws nothing unless a drag is in progress.
   */
  public void draw(SpriteBatch batch) {
    if(moving) {
      for(int i = 0; i < tiles.size; i++) {
        Cell c = tiles.get(i);
        // Each cell sits 32 pixels per grid step from the board origin, plus the drag offset.
        float x =
            board.getOriginX() + c.column * 32 + shiftX;
        float y = board.getOriginY() + c.row * 32 + shiftY;
        // The loops below wrap the position back into the rectangle, moving a tile only once it
        // lies fully past an edge: with originX 0 and wrapWidth 160, x 170 becomes 10 and x -40
        // becomes 120.
        float virtualX = x + .0f;
        float virtualY = y + .0f;
        while(virtualX > originX + wrapWidth) virtualX -= wrapWidth;
        while(virtualX + 32 < originX) virtualX += wrapWidth;
        while(virtualY > originY + wrapHeight) virtualY -= wrapHeight;
        while(virtualY + 32 < originY) virtualY += wrapHeight;
        // Cells with any other shape, such as Empty, are skipped and not drawn.
        TextureRegion texture = null;
        if(c.shape == TileShape.Rhombus) {
          texture = Assets.rhombus;
        } else if(c.shape == TileShape.Heart) {
          texture = Assets.heart;
        } else if(c.shape == TileShape.Square) {
          texture = Assets.square;
        } else if(c.shape == TileShape.Triangle) {
          texture = Assets.triangle;
        } else if(c.shape == TileShape.Circle) {
          texture = Assets.circle;
        } else if(c.shape == TileShape.Hexagon) {
          texture = Assets.hexagon;
        } else {
          continue;
        }
        // A tile hanging over the right edge is drawn in two pieces, its overflow at the left edge
        // and the rest in place; with originX 0, wrapWidth 160 and virtualX 150, display is 22, so
        // 22 pixels go at originX and 10 stay at 150.
        if(direction == 0
            && virtualX + 32 > originX + wrapWidth) {
          float subx = virtualX - wrapWidth;
          float display = 32 - (originX - subx);
          float u = texture.getU2() - 4 * display
              / texture.getTexture().getWidth();
          float v2 = texture.getV2();
          // The V arguments are passed as V2 then V, keeping the image upright as when a region is
          // drawn whole.
          batch.draw(texture.getTexture(),
              originX, virtualY,
              display, 32,
              u, v2,
              texture.getU2(), texture.getV());
          // Now the width that stays in place, sampled from the start of the region.
          display = 32 - display;
          u = texture.getU();
          float u2 =
              texture.getU2() - (32 - display) * 4
                  / texture.getTexture().getWidth();
          batch.draw(texture.getTexture(),
              virtualX, virtualY,
              display, 32,
              u, v2,
              u2, texture.getV());
          // fragment from the right
        } else if(direction == 0
            && virtualX < originX) {
          // A tile past the left edge: its start is moved to subx near the right edge and display
          // is how much fits there; virtualX -10 gives subx 150 and display 10, and the remaining
          // 22 pixels appear at originX.
          float subx = virtualX + wrapWidth;
          float display = originX + wrapWidth - subx;
          float u = texture.getU();
          float u2 =
              texture.getU2() - (32 - display) * 4
                  / texture.getTexture().getWidth();
          float v2 = texture.getV2();
          batch.draw(texture.getTexture(), subx, virtualY, display,
              32, u, v2, u2, texture.getV());
          // fragment from the left
          u =
              texture.getU2() - 4 * (32 - display)
                  / texture.getTexture().getWidth();
          u2 = texture.getU2();
          batch.draw(texture.getTexture(), originX, virtualY, 32
              - display, 32, u, v2, u2, texture.getV());
        } else if(direction == 1
            && virtualY + 32 > originY + wrapHeight) {
          // Vertical counterpart of the right-edge case: the overflow past the top is drawn from
          // originY and the rest stays at virtualY.
          float subx = virtualY - wrapHeight;
          float display = 32 - (originY - subx);
          float v = texture.getV();
          float v2 =
              texture.getV2() - (32 - display) * 4
                  / texture.getTexture().getHeight();
          batch.draw(texture.getTexture(), virtualX, originY, 32,
              display, texture.getU(), v2, texture.getU2(), v);
          display = 32 - display;
          v = texture.getV2() - 4 * display / texture.getTexture().getHeight();
          v2 = texture.getV2();
          batch.draw(texture.getTexture(), virtualX, virtualY, 32,
              display, texture.getU(), v2, texture.getU2(), v);
          // fragment from top
        } else if(direction == 1
            && virtualY < originY) {
          // A tile below the bottom edge: the lower part is moved up by wrapHeight and the upper
          // part is drawn at originY.
          float subx = virtualY + wrapHeight;
          float display = originY + wrapHeight - subx;
          float v2 = texture.getV2() - 4 * display
              / texture.getTexture().getHeight();
          float v = texture.getV2();
          batch.draw(texture.getTexture(), virtualX, subx, 32,
              display, texture.getU(), v, texture.getU2(), v2);
          // fragment from the down
          display = 32 - display;
          v = texture.getV();
          v2 =
              texture.getV2() - (32 - display) * 4
                  / texture.getTexture().getHeight();
          batch.draw(texture.getTexture(), virtualX, originY, 32,
              display, texture.getU(), v2, texture.getU2(), v);
        }
        // Only tiles wholly inside the rectangle are drawn whole; straddling tiles were already
        // drawn as pieces above.
        if(virtualX >= originX
            && virtualX + 32 <= originX + wrapWidth
            && virtualY >= originY
            && virtualY + 32 <= originY + wrapHeight)
          batch.draw(texture, virtualX, virtualY, 32,
              32);
      }
    }
  }

  /**
   * Keeps the caller's array, so clearTiles in release empties the caller's array too.
   */
  public void setTiles(Array<Cell> tiles) {
    this.tiles = tiles;
  }

  /**
   * Starts a drag at the pointer position; call it before drag so the offset is measured from
   * here.
   */
  public void setAnchor(float x, float y) {
    moving = true;
    anchorX = x;
    anchorY = y;
  }

  public boolean isMoving() {
    return moving;
  }

  public Array<Cell> getTiles() {
    return tiles;
  }

  public void setOrigin(float x, float y) {
    originX = x;
    originY = y;
  }

  public void setWrap(float x, float y) {
    wrapWidth = x;
    wrapHeight = y;
  }

  /**
   * Commits a drag: the dragged cells move by whole cells, wrapping within their span.
   */
  public void release() {
    // Offsets of 16 pixels or less, half a cell, leave the grid unchanged, but the state at the
    // end is still reset.
    Cell[][] cells = board.getCells();
    // shift by cells
    if(direction == 0 && Math.abs(shiftX) > 16) {
      // Rounds to the nearest whole cell: shiftX 40 gives 1 and shiftX -50 gives -2.
      int cellShift = Math.round(shiftX / 32.0f);
      // The span comes from the first and last held tiles, so tiles must be non-empty and ordered
      // along the row; with columns 2 to 6, verge is 5 and a cell moved to 7 wraps to 2.
      int beginColumn = tiles.first().column;
      int endColumn = tiles.peek().column;
      int verge = endColumn - beginColumn + 1;
      for(int i = 0; i < tiles.size; i++) {
        Cell c = tiles.get(i);
        c.column += cellShift;
        while(c.column > endColumn)
          c.column -= verge;
        while(c.column < beginColumn)
          c.column += verge;
        // Each cell is written into its new slot in the board's row, replacing whatever the grid
        // held there.
        cells[row][c.column] = c;
      }
      if(listener != null) listener.onShift(direction, column, row, cellShift, 0);
    } else if(direction == 1
        && Math.abs(shiftY) > 16) {
      // Same as the horizontal case but along the column, with rows wrapping between the first and
      // last held tile.
      int cellShift = Math.round(shiftY / 32.0f);
      int beginRow = tiles.first().row;
      int endRow = tiles.peek().row;
      int verge = endRow - beginRow + 1;
      for(int i = 0; i < tiles.size; i++) {
        Cell c = tiles.get(i);
        c.row += cellShift;
        while(c.row > endRow)
          c.row -= verge;
        while(c.row < beginRow)
          c.row += verge;
        cells[c.row][column] = c;
      }
      if(listener != null) listener.onShift(direction, column, row, 0, cellShift);
    }
    // Ends the drag so draw renders nothing until the next setAnchor.
    moving = false;
    shiftY = shiftX = 0;
    clearTiles();
  }
}
