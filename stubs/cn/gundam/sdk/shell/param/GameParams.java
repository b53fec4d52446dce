/*
 * Stands in for the game SDK shell's parameters: debug mode is off until the game SDK's init
 * sets it.
 */
package cn.gundam.sdk.shell.param;

public enum GameParams {
	INSTANCE;

	private boolean debug;

	public boolean debug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}
}
