/*
 * Drives a scripted series of drags on a Board, with generateSegments building the straight moves.
 * Each update either starts the current segment or advances it. Starting a segment selects a line
 * on the board and anchors the selected row at the segment's start. Advancing drags the row to the
 * new position and releases it when the segment is done. A segment therefore spans at least two
 * update calls, and finished turns true once the index passes the last segment.
 */
package com.elverix.onelifequest.animation;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.elverix.onelifequest.board.Board;
import com.elverix.onelifequest.board.tile.ScrollingRow;

public class SegmentPath {

	private Array<Segment> segments;
	private Board level;
	/**
	 * Set by stop and read by isStopped; update does not look at it.
	 */
	private boolean stopped;
	private boolean finished;
	private int segmentIndex;
	private Vector2 origin;
	private Vector2 target;
	private ScrollingRow ball;

	public SegmentPath(Board level) {
		this.level = level;
		segments = new Array<>();
		origin = new Vector2();
		target = new Vector2();
	}

	public void reset() {
		stopped = false;
		finished = false;
		segmentIndex = 0;
		segments.clear();
	}

	public void update(float delta) {
		if (!finished) {
			// Needs at least one segment; generateSegments adds 68.
			Segment next = segments.get(segmentIndex);
			if (!next.running) {
				next.running = true;
				origin.set(next.startX, next.startY);
				// target receives the segment's per-second velocity, not its end point.
				target.set(next.dx, next.dy);
				level.selectLine(origin, target);
				ball = level.getSelection();
				ball.setAnchor(origin.x, origin.y);

			} else {
				next.advance(delta);
				ball.drag(next.x, next.y);
				if (next.done) {
					ball.release();
					segmentIndex++;
				}
			}

			// Checked after each step, so finished is set on the same call that releases the last
			// segment.
			if (segmentIndex == segments.size) {
				finished = true;
			}
		}
	}

	public void setLevel(Board level) {
		this.level = level;
	}

	public void stop() {
		this.stopped = true;
	}

	public boolean isStopped() {
		return stopped;
	}

	public boolean isFinished() {
		return finished;
	}

	public void generateSegments() {
		reset();
		segments.clear();
		int OFFSET = 16;
		int LENGTH_MIN = 7;
		int LENGTH_RANGE = 8;

		// Four passes, each adding 4 column moves, 4 row moves, 5 more column moves and 4 more row
		// moves: 17 per pass, 68 in all.
		for (int i = 0; i < 4; i++) {
			// first row

			for (int j = 0; j < 4; j++) {
				// Column j sits at originX + 16 + 32j (originX 0 with j = 2 gives 80); the
				// vertical move starts or ends at originY + 16 and spans a random length below 7.
				float origin = OFFSET + (level.getOriginX() + 32 * j);
				float value = OFFSET + level.getOriginY();
				float extent = (float) Math.random() * LENGTH_MIN + value;
				// The duration is 0.0001 times the length, so the speed is always 10000 units per
				// second whatever the length: a length of 5 gives a duration of 0.0005. Any frame
				// delta longer than that finishes the segment in a single advance.
				float step = 0.0001f * (extent - value);
				float sx, sy, dx, dy;
				sx = origin;
				dx = origin;
				// A coin flip picks the direction, towards originY + 16 or away from it.
				if (Math.random() <= 0.5) {
					sy = extent;
					dy = value;
				} else {
					sy = value;
					dy = extent;
				}
				Segment segment = new Segment(sx, sy, dx, dy, step);
				segments.add(segment);
			}

			// first column
			for (int j = 0; j < 4; j++) {
				float value = OFFSET + level.getOriginX();
				float origin = OFFSET + level.getOriginY() + j * 32;
				// Horizontal moves span a random length below 8 instead of 7, starting or ending
				// at originX + 16.
				float extent = (float) Math.random() * LENGTH_RANGE + value;
				float step = 0.0001f * (extent - value);
				float sx, sy, dx, dy;
				sy = origin;
				dy = origin;
				if (Math.random() <= 0.5) {
					sx = extent;
					dx = value;
				} else {
					sx = value;
					dx = extent;
				}
				Segment segment = new Segment(sx, sy, dx, dy, step);
				segments.add(segment);
			}

			// Columns 4 to 8 follow rows 0 to 3, so each pass alternates column and row blocks.
			for (int j = 4; j < 9; j++) {
				float origin = OFFSET + (level.getOriginX() + 32 * j);
				float value = OFFSET + level.getOriginY();
				float extent = (float) Math.random() * LENGTH_MIN + value;
				float step = 0.0001f * (extent - value);
				float sx, sy, dx, dy;
				sx = origin;
				dx = origin;
				if (Math.random() <= 0.5) {
					sy = extent;
					dy = value;
				} else {
					sy = value;
					dy = extent;
				}
				Segment segment = new Segment(sx, sy, dx, dy, step);
				segments.add(segment);
			}

			for (int j = 4; j < 8; j++) {
				float value = OFFSET + level.getOriginX();
				float origin = OFFSET + level.getOriginY() + j * 32;
				float extent = (float) Math.random() * LENGTH_RANGE + value;
				float step = 0.0001f * (extent - value);
				float sx, sy, dx, dy;
				sy = origin;
				dy = origin;
				if (Math.random() <= 0.5) {
					sx = extent;
					dx = value;
				} else {
					sx = value;
					dx = extent;
				}
				Segment segment = new Segment(sx, sy, dx, dy, step);
				segments.add(segment);
			}

		}
	}

}
