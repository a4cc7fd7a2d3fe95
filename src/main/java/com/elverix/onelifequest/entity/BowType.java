/*
 * Defines each bow with a localized name, a combo factor, a price and an element, plus a table of
 * multipliers keyed by bit masks. The constructor fills that table from parallel mask and value
 * arrays. multiplierFor multiplies together every entry whose bits all appear in the given flags,
 * and getTexture maps each bow to its icon. Since these are enum constants, the available, owned
 * and equipped flags hold one shared, mutable state per bow for the whole program.
 */
package com.elverix.onelifequest.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.IntFloatMap;
import com.badlogic.gdx.utils.IntFloatMap.Entry;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.data.Counter;
import com.elverix.onelifequest.data.Localization;

public enum BowType {
  Iron(Localization.get("iron_bow"), 1.05f,
      new int[] { 16, 2, 4, 32 }, new float[] { 1.1f, 1.1f, .9f, .4f }, 0,
      Element.Iron),
  Tree(Localization.get("tree_bow"), 1.05f,
      new int[] { 2, 4, 8, 16, 32 },
      new float[] { 1.1f, 1.1f, .7f, .7f, .4f }, 50000, Element.Tree),
  Water(Localization.get("water_bow"), 1.1f,
      new int[] { 4, 16, 8, 2, 32 },
      new float[] { 1.1f, 1.1f, 1.3f, .8f, .4f }, 50000, Element.Water),
  Fire(Localization.get("fire_bow"), 1.1f,
      new int[] { 8, 2, 4, 32 },
      new float[] { 1.1f, 1.3f, .7f, .4f }, 100000, Element.Fire),
  Lightning(Localization.get("lightning_bow"), 1.2f,
      new int[] { 16, 2, 4, 32 },
      new float[] { 1.1f, 1.3f, 1.3f, .5f }, 100000, Element.Lightning),
  Spirit(Localization.get("spirit_bow"), 1.2f, new int[] { 32, 1, 2, 4, 8, 64,
      16 }, new float[] { 1.1f, .5f, .5f, .5f, .5f, .5f, .5f }, 100000,
      Element.Spirit), Divine(Localization.get("divine_bow"), 1.3f, new int[] {
          64, 1, 2, 4, 8, 32, 16 }, new float[] { 1.5f, 1.2f, 1.2f, 1.2f, 1.2f,
          1.2f, 1.2f }, 10000000, Element.Divine);
  public final String assetName;
  public final float comboFactor;
  /**
   * Keys are bit masks and values are the factors applied when a mask matches.
   */
  public final IntFloatMap multipliers;
  /**
   * Counter is created from the price argument, so Iron starts with 0 and Divine with 10000000.
   */
  public final Counter price;
  public final Element element;
  public boolean available;
  public boolean owned, equipped;

  private BowType(String assetName, float comboFactor, int[] mask, float[] value,
                  int price, Element element) {
    this.assetName = assetName;
    this.comboFactor = comboFactor;
    this.multipliers = new IntFloatMap(10);
    this.price = new Counter(price);
    this.element = element;
    this.available = true;
    // mask and value are read in parallel, so value needs at least as many entries as mask; a
    // repeated mask keeps only its last value.
    for(int i = 0; i < mask.length; i++) multipliers.put(mask[i], value[i]);
  }

  // product of every factor whose mask is fully contained in flags
  public float multiplierFor(int flags) {
    // For Iron with flags 18 (16 and 2), masks 16 and 2 match, giving 1.1 * 1.1 = 1.21; flags 0
    // match no mask here and return 1.
    float result = 1;
    for(Entry e: multipliers.entries()) {
      if((e.key & flags) == e.key) result *= e.value;
    }
    return result;
  }

  public TextureRegion getTexture() {
    switch(this) {
      case Iron:
        return Assets.bowIronIcon;
      case Tree:
        return Assets.bowTreeIcon;
      case Water:
        return Assets.bowWaterIcon;
      case Fire:
        return Assets.bowFireIcon;
      case Lightning:
        return Assets.bowLightningIcon;
      case Spirit:
        return Assets.bowSpiritIcon;
      case Divine:
        return Assets.bowDivineIcon;
    }
    return null;
  }
}
