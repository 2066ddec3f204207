/*
 * Lets a menu be given a button leading back to the menu that opens it.
 */
package com.fenrario.inventorywrapper.implementations;

import com.fenrario.inventorywrapper.InventoryWrapper;

public interface Returnable {
	void setReturnMenu(final String title, final InventoryWrapper back);
}
