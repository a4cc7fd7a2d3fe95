/*
 * Declares share and purchase hooks, plus one shared mutable static map.
 */
package com.elverix.onelifequest;

import java.util.HashMap;
import java.util.Map;

public interface Platform {
    public static Map registry = new HashMap();
    public abstract void share();
    public abstract void purchase(String sku);
}
