package com.bravoza.library.shake;

/**
 * Told when the device is shaken.
 */
public interface OnShakeListener {

	/**
	 * Carries no data: only that a shake happened, not its strength.
	 */
	void onShake();
}
