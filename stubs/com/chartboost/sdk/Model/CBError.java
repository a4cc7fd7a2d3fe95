// Stand-in for the Chartboost SDK's error types: only the values the game's callbacks see.
package com.chartboost.sdk.Model;

public class CBError {
	/**
	 * The real enum has many more values.
	 */
	public enum CBImpressionError { NO_AD_FOUND }
	public enum CBClickError {}
}
