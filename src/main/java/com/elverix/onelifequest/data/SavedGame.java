/*
 * Holds one paused run's healths, world, stage and board string. Any setter marks it as existing,
 * and clear removes that mark and the board. GameData.save reads the package-private fields
 * directly.
 */
package com.elverix.onelifequest.data;

import com.elverix.onelifequest.board.StageController;

/**
 * A paused run: the healths, the stage and section, and the board, kept until the run goes on.
 */
public class SavedGame {
	long monsterHealth, playerHealth;
	int world, stage;
	String board;
	boolean exists;

	public void setMonsterHealth(long monsterHealth) {
		this.monsterHealth = monsterHealth;
		exists = true;
	}

	public void setPlayerHealth(long playerHealth) {
		this.playerHealth = playerHealth;
		exists = true;
	}

	public void setWorld(int world) {
		this.world = world;
		exists = true;
	}

	public void setStage(int stage) {
		this.stage = stage;
		exists = true;
	}

	public void setBoard(String board) {
		this.board = board;
		exists = true;
	}

	public boolean exists() {
		return exists;
	}

	public int getWorld() {
		return world;
	}

	public int getStage() {
		return stage;
	}

	/**
	 * restore does not check exists. It needs GameData.player to be set; it writes both healths,
	 * then loads and refreshes the board.
	 */
	public void restore(StageController sc) {
		sc.getMonster().getHealth().setCurrent(monsterHealth);
		GameData.player.getHealth().setCurrent(playerHealth);
		sc.getBoard().loadLevel(board);
		sc.getBoard().refreshCells();
	}

	public void clear() {
		exists = false;
		board = null;
	}
}
