/*
 * Gives each screen its own map of named values; merging ignores a null or empty source and
 * otherwise copies entries in, replacing values under equal keys.
 */
package com.elverix.onelifequest.screen;

import com.badlogic.gdx.Screen;

public abstract class BaseScreen implements Screen {
	protected VariableMap variables;
	
	public BaseScreen() {
		variables = new VariableMap();
	}
	
	public void mergeVariables(VariableMap variables) {
		if(variables == null)
			return;
		if(variables.size == 0)
			return;
		
		this.variables.putAll(variables);
	}
	
	public VariableMap getVariables() {
		return this.variables;
	}
	
	public void clearVariables() {
		this.variables.clear();
	}
}
