package com.galtato;

/**
 * Told of each change of galtatoAudio's state, in the bits that lingsPlayer decodes.
 */
public interface PlayerStateChangeCallback {
	/**
	 * Called on every setState, even when the state value is unchanged.
	 */
	void stateChangeCallback(int state);
}
