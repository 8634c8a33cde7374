/*
 * Callback the target uses to report that it has fallen.
 */
package com.jalretix.beast.modelo;

public interface GameEventListener {
	void DianaDown();
}
