/*
 * Launches the game through StartGame.start. It then checks that each public static field of
 * Assets is non-null and that each block of the level screen reports itself loaded after load.
 */
package com.elverix.onelifequest;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elverix.onelifequest.board.Level;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetsTest {

	@Test
	public void everyRunTimeFileTheGameNamesLoads() throws Exception {
		Device device = StartGame.start();
		// getFields returns only public fields, inherited ones included.
		for (Field field : Assets.class.getFields()) {
			// Instance fields are skipped, because get(null) reads only static ones.
			if (Modifier.isStatic(field.getModifiers())) assertNotNull(field.getName(), field.get(null));
		}
		// each stage's scene pack, and the skeletons of the monsters placed in it
		for (Level level : device.game().levelScreen.getBlocks()) {
			level.load();
			assertTrue(level.isLoaded());
			level.dispose();
		}
	}
}
