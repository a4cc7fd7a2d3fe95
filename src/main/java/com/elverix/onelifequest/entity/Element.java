/*
 * Arrow elements, each mapped to its arrow texture in Assets; bow types carry one, and Player uses
 * these constants as keys for its arrow attachments.
 */
package com.elverix.onelifequest.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.elverix.onelifequest.Assets;

public enum Element {
	Iron, Tree, Water, Fire, Lightning, Spirit, Divine;

	public TextureRegion getTexture() {
		switch (this) {
		case Iron:
			return Assets.ironArrow;
		case Tree:
			return Assets.treeArrow;
		case Water:
			return Assets.waterArrow;
		case Fire:
			return Assets.fireArrow;
		case Lightning:
			return Assets.lightningArrow;
		case Spirit:
			return Assets.spiritArrow;
		case Divine:
			return Assets.divineArrow;
		}

		return null;
	}
}
