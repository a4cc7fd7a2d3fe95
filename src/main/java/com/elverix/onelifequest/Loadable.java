package com.elverix.onelifequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The registry is a static field on the interface, so one shared, unsynchronized map serves every
 * implementer.
 */
public interface Loadable {
    public static Map registry = new HashMap();
    public abstract void loadAll();
    public abstract void loadAsset(String name);
}
