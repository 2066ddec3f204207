/*
 * Holds the details of one click (who clicked, shift state, item and slot) for handler code. Only
 * this package can construct it or read back the cancel flag that handlers set.
 */
package com.fenrario.inventorywrapper;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ClickEvent {
    private final Player player;
    private final boolean isShiftClick;
    private final ItemStack item;
    private final int slot;
    private boolean isClickCancelled = false;

    ClickEvent(Player player, boolean isShiftClick, ItemStack item, int slot, boolean isClickCancelled) {
        this.player = player;
        this.isShiftClick = isShiftClick;
        this.item = item;
        this.slot = slot;
        this.isClickCancelled = isClickCancelled;
    }

    public Player getPlayer() {
        return this.player;
    }

    public boolean isShiftClick() {
        return this.isShiftClick;
    }

    public ItemStack getItem() {
        return this.item;
    }

    public int getSlot() {
        return this.slot;
    }

    /**
     * Each call replaces the previous value, so whatever was set last is what isClickCancelled
     * returns to package code.
     */
    public void setClickCancelled(boolean isClickCancelled) {
        this.isClickCancelled = isClickCancelled;
    }

    boolean isClickCancelled() {
        return this.isClickCancelled;
    }
}
