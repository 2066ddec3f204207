/*
 * Tests the inventory wrapper plug-in end to end. The plug-in is loaded once from plugin.yml
 * through ShopExample.loadPlugin, and every click is fired through the one static plugin manager,
 * so the listener registered by that load handles it. Window records each top and bottom callback,
 * and the click helpers join those records with whether the event ended cancelled into one string
 * to compare. The plugin and its listener are shared by all tests, while each test builds fresh
 * players and windows so that no markers or views carry over.
 */
package com.fenrario.inventorywrapper;

import static com.fenrario.inventorywrapper.InventoryWrapper.InventoryWrapperType.DUAL_MENU;
import static com.fenrario.inventorywrapper.InventoryWrapper.InventoryWrapperType.INVENTORY;
import static com.fenrario.inventorywrapper.InventoryWrapper.InventoryWrapperType.TOP_MENU;
import static org.bukkit.event.inventory.ClickType.DOUBLE_CLICK;
import static org.bukkit.event.inventory.ClickType.LEFT;
import static org.bukkit.event.inventory.ClickType.SHIFT_LEFT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenrario.inventorywrapper.examples.Shop;
import com.fenrario.inventorywrapper.implementations.StaticMenu;
import com.fenrario.inventorywrapper.implementations.StaticYesNoMenu;

import example.ShopExample;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Every job, through the plug-in as the server starts it and with events fired as the server does.
 */
class InventoryWrapperTest {
	/**
	 * Set once by start, and expected to be the very instance stored in Main.main.
	 */
	private static Plugin plugin;
	
	/** A window that notes the callbacks it gets. */
	private static class Window extends InventoryWrapper {
		/**
		 * Nine slots with a diamond in slot 3, so a top click at 3 reports DIAMOND, while slot 3
		 * of a fresh player's own inventory is empty.
		 */
		private final Inventory inventory = Bukkit.createInventory(null, 9, "Window");
		/**
		 * Each callback appends one entry, so a routed click shows up as, for example, [top 3
		 * DIAMOND].
		 */
		private final List<String> calls = new ArrayList<>();
		
		Window(InventoryWrapperType type) {
			super(type);
			inventory.setItem(3, new ItemStack(Material.DIAMOND));
		}
		
		@Override
		protected Inventory getInventory(Player player) {
			return inventory;
		}
		
		@Override
		protected void clicked(Player player, ItemStack item, int position) {
			// The top clicks in these tests hit slot 3, which holds the diamond, so the item's
			// type can be read.
			calls.add("top " + position + " " + item.getType());
		}
		
		@Override
		protected void clickedBottom(Player player, ItemStack item, int position) {
			// Prints the stack itself, so an empty bottom slot reads as null, as in [bottom 3
			// null].
			calls.add("bottom " + position + " " + item);
		}
	}
	
	@BeforeAll
	static void start() throws Exception {
		// Runs once before any test, and the listener it registers stays in the static plugin
		// manager for every later test.
		plugin = ShopExample.loadPlugin();
	}
	
	private static Inventory top(Player player) {
		// Null once the player is back in its own inventory, which closeAllClosesEveryViewer
		// relies on.
		return player.getOpenInventory().getTopInventory();
	}
	
	private static InventoryClickEvent click(Player player, Inventory inventory, int slot, ClickType how) {
		// Always a CONTAINER slot with a real inventory, so the listener sees a click inside the
		// view; an outside click is built by hand in its own test.
		InventoryClickEvent event = new InventoryClickEvent(player, InventoryType.SlotType.CONTAINER,
				inventory, slot, how);
		// Handlers run synchronously, so the returned event already carries the listener's cancel
		// decision.
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}
	
	/** Clicks slot 3 of a new window of this type, or of the player's inventory below it. */
	private static String click(InventoryWrapper.InventoryWrapperType type, boolean top, ClickType how) {
		Window window = new Window(type);
		Player player = new Player();
		window.openToPlayer(player);
		// The player's own inventory stands for the bottom half of the view.
		boolean cancelled = click(player, top ? window.inventory : player.getInventory(), 3, how).isCancelled();
		// An empty list and an uncancelled event give "[] kept".
		return window.calls + (cancelled ? " cancelled" : " kept");
	}
	
	@Test
	void startEnablesMainFromPluginYmlAndItsListenerGetsClicks() {
		// The click reaching the window shows that the listener was registered on load.
		assertSame(plugin, Main.main);
		assertEquals("[top 3 DIAMOND] cancelled", click(TOP_MENU, true, LEFT));
	}
	
	@Test
	void openingShowsTheWindowAndMarksThePlayer() {
		Window window = new Window(TOP_MENU);
		Player player = new Player();
		window.openToPlayer(player);
		
		List<MetadataValue> marker = player.getMetadata("openInventory");
		assertEquals(1, marker.size());
		assertSame(Main.main, marker.get(0).getOwningPlugin());
		assertSame(window, marker.get(0).value());
		assertTrue(window.isOpen(player));
		assertSame(window.inventory, top(player));
	}
	
	@Test
	void clicksAreRoutedAndCancelledByTypeAndSide() {
		// TOP_MENU keeps a plain left click below without reporting it, but cancels shift and
		// double clicks below.
		assertEquals("[] kept", click(TOP_MENU, false, LEFT));
		assertEquals("[] cancelled", click(TOP_MENU, false, SHIFT_LEFT));
		assertEquals("[] cancelled", click(TOP_MENU, false, DOUBLE_CLICK));
		// DUAL_MENU reports and cancels clicks on both halves.
		assertEquals("[top 3 DIAMOND] cancelled", click(DUAL_MENU, true, LEFT));
		assertEquals("[bottom 3 null] cancelled", click(DUAL_MENU, false, LEFT));
		// INVENTORY neither reports nor cancels, on either half.
		assertEquals("[] kept", click(INVENTORY, true, LEFT));
		assertEquals("[] kept", click(INVENTORY, false, SHIFT_LEFT));
	}
	
	@Test
	void outsideClicksAndOtherPluginsMarkersAreLeftAlone() {
		Window window = new Window(TOP_MENU);
		Player player = new Player();
		window.openToPlayer(player);
		// OUTSIDE, with a null inventory and slot -999, must pass untouched.
		InventoryClickEvent outside = new InventoryClickEvent(player, InventoryType.SlotType.OUTSIDE, null, -999, LEFT);
		Bukkit.getPluginManager().callEvent(outside);
		
		Player stranger = new Player();
		// Same key and same window, but owned by another plug-in, so this player must not count as
		// the window's viewer even though it is looking at it.
		stranger.setMetadata("openInventory", new FixedMetadataValue(new Plugin() {}, window));
		stranger.openInventory(window.inventory);
		
		assertFalse(outside.isCancelled());
		assertFalse(click(stranger, window.inventory, 3, LEFT).isCancelled());
		assertTrue(window.calls.isEmpty());
	}
	
	@Test
	void closingForgetsTheViewer() {
		Window window = new Window(TOP_MENU);
		Player player = new Player();
		window.openToPlayer(player);
		// Closing fires InventoryCloseEvent through the plugin manager, where the wrapper is
		// expected to drop the marker.
		player.getOpenInventory().close();
		
		assertFalse(window.isOpen(player));
		assertTrue(player.getMetadata("openInventory").isEmpty());
		// After closing, a click on the old window is no longer routed or cancelled.
		assertFalse(click(player, window.inventory, 3, LEFT).isCancelled());
		assertTrue(window.calls.isEmpty());
		
		// 46 icons need two pages, so slot 53 holds a forward button; after it the player must not
		// count as viewing menu, although a page is still open.
		StaticMenu menu = new StaticMenu("Menu", icons(46));
		menu.openToPlayer(player);
		click(player, top(player), 53, LEFT);
		assertFalse(menu.isOpen(player));
	}
	
	@Test
	void closeAllClosesEveryViewer() {
		Window window = new Window(TOP_MENU);
		List<Player> players = Arrays.asList(new Player(), new Player());
		for (Player player : players) window.openToPlayer(player);
		window.closeAll();
		
		for (Player player : players) {
			assertNull(top(player));
			assertFalse(window.isOpen(player));
		}
	}
	
	/**
	 * Every entry shares one IconPair and one handler, and the list is mutable so that callers can
	 * append more icons.
	 */
	private static List<StaticMenu.IconPair> icons(int count) {
		return new ArrayList<>(Collections.nCopies(count,
				new StaticMenu.IconPair(new ItemStack(Material.DIAMOND), new StaticMenu.ClickHandler())));
	}
	
	private static String name(ItemStack item) {
		// Type and display name, e.g. "SIGN §7Go to page 2", or null for an empty slot.
		return item == null ? null : item.getType() + " " + item.getItemMeta().getDisplayName();
	}
	
	/** The open page's title, how many icons it shows and its back and forward slots. */
	private static String page(Player player) {
		Inventory window = top(player);
		int icons = 0;
		// Slots 0 to 44 are the icon area; 45 and 53, the two ends of the bottom row, hold back
		// and forward.
		for (int i = 0; i < 45; i++) {
			if (window.getItem(i) != null) icons++;
		}
		return window.getTitle() + ", " + icons + ", " + name(window.getItem(45)) + ", " + name(window.getItem(53));
	}
	
	@Test
	void iconsArePagedAndRunTheirHandlers() {
		List<Integer> clicked = new ArrayList<>();
		List<StaticMenu.IconPair> icons = new ArrayList<>();
		for (int i = 0; i < 100; i++) {
			int number = i;
			icons.add(new StaticMenu.IconPair(new ItemStack(Material.DIAMOND), new StaticMenu.ClickHandler() {
				@Override
				protected void clicked(Player player) {
					clicked.add(number);
				}
			}));
		}
		Player player = new Player();
		new StaticMenu("Menu", icons).openToPlayer(player);
		
		// 100 icons at 45 per page give pages of 45, 45 and 10, and page 1 has no back button.
		assertEquals("Menu - page: 1, 45, null, SIGN §7Go to page 2", page(player));
		click(player, top(player), 53, LEFT);
		assertEquals("Menu - page: 2, 45, SIGN §7Back to page 1, SIGN §7Go to page 3", page(player));
		click(player, top(player), 53, LEFT);
		assertEquals("Menu - page: 3, 10, SIGN §7Back to page 2, null", page(player));
		// On page 3, slot 9 is icon 90+9=99, slot 20 is empty because only slots 0 to 9 are
		// filled, and slot 45 goes back to page 2, where slot 0 is icon 45; so only 99 and 45 are
		// recorded.
		for (int slot : new int[] {9, 20, 45, 0}) click(player, top(player), slot, LEFT);
		assertEquals(Arrays.asList(99, 45), clicked);
	}
	
	@Test
	void pageNumberIsLeftOutOfLongTitles() {
		Player player = new Player();
		// 22 characters plus " - page: 1" make 32; the 23-character title would make 33, so it is
		// expected to appear without the suffix.
		new StaticMenu("Twenty-two characters!", icons(1)).openToPlayer(player);
		assertEquals("Twenty-two characters! - page: 1", top(player).getTitle());
		new StaticMenu("Twenty-three characters", icons(1)).openToPlayer(player);
		assertEquals("Twenty-three characters", top(player).getTitle());
	}
	
	@Test
	void openedMenuLeadsBackToThePageHoldingItsIcon() {
		// 46 fillers put the added 47th icon on page 2 at slot 46-45=1, which is clicked after
		// going forward.
		List<StaticMenu.IconPair> icons = icons(46);
		icons.add(new StaticMenu.IconPair(new ItemStack(Material.DIAMOND),
				new StaticMenu.OpenInventoryClickHandler(new StaticMenu("Target", icons(1)))));
		Player player = new Player();
		new StaticMenu("Menu", icons).openToPlayer(player);
		click(player, top(player), 53, LEFT);
		click(player, top(player), 1, LEFT);
		
		assertEquals("Target - page: 1", top(player).getTitle());
		// Slot 49, the middle of the target's bottom row, must lead back to page 2, where the icon
		// was, not to page 1.
		assertEquals("REDSTONE §cReturn to Menu", name(top(player).getItem(49)));
		click(player, top(player), 49, LEFT);
		assertEquals("Menu - page: 2", top(player).getTitle());
	}
	
	@Test
	void yesNoMenuAnswersByColumn() {
		List<String> answers = new ArrayList<>();
		Player player = new Player();
		new StaticYesNoMenu("Sure?") {
			@Override
			protected void onYes(Player player) {
				answers.add("yes");
			}
			
			@Override
			protected void onNo(Player player) {
				answers.add("no");
			}
		}.openToPlayer(player);
		
		Inventory window = top(player);
		// Three rows of nine: columns 0 to 2 answer yes, 3 to 5 stay empty, and 6 to 8 answer no.
		assertEquals(27, window.getSize());
		for (int slot = 0; slot < 27; slot++) {
			int column = slot % 9;
			assertEquals(column < 3 ? "STAINED_GLASS_PANE §aYes!" : column > 5 ? "STAINED_GLASS_PANE §cNo!" : null,
					name(window.getItem(slot)));
		}
		// 19 is column 1 (yes), 16 is column 7 (no), and 13 is column 4, which is empty and
		// records nothing.
		for (int slot : new int[] {19, 16, 13}) click(player, window, slot, LEFT);
		assertEquals(Arrays.asList("yes", "no"), answers);
	}
	
	/** A player holding gold in slots 0 and 1, looking at a shop that sells 2 diamonds for 10 gold. */
	private static Player shopper(int first, int second) {
		Player player = new Player();
		player.getInventory().setItem(0, new ItemStack(Material.GOLD_INGOT, first, (short) 0));
		player.getInventory().setItem(1, new ItemStack(Material.GOLD_INGOT, second, (short) 0));
		// A single entry, shown in slot 0 of the shop window, which the clicks below use.
		new Shop(Collections.singletonList(new Shop.ShopEntry(new ItemStack(Material.DIAMOND, 2, (short) 0),
				Material.GOLD_INGOT, 10))).openToPlayer(player);
		return player;
	}
	
	@Test
	void buyingPaysAcrossStacksAndHandsOverTheItemWithoutItsPrice() {
		Player player = shopper(4, 64);
		// The icon's lore names the price and the material's English name.
		assertEquals(Collections.singletonList("§7Cost: 10 Gold Ingot"), top(player).getItem(0).getItemMeta().getLore());
		click(player, top(player), 0, LEFT);
		
		// Of the 10 gold, 4 come from slot 0, which reads as empty at 0, and 6 from slot 1
		// (64-6=58), so the diamonds go into slot 0 as the first empty slot.
		ItemStack bought = player.getInventory().getItem(0);
		// Null lore means the handed-over item has no cost line.
		assertEquals("DIAMOND 2 null", bought.getType() + " " + bought.getAmount() + " " + bought.getItemMeta().getLore());
		assertEquals(58, player.getInventory().getItem(1).getAmount());
		assertTrue(player.getMessages().isEmpty());
		
		Player full = shopper(64, 64);
		// Slots 2 to 35 are filled, and paying 10 from slot 0 (64 to 54) frees no slot, so the
		// diamonds cannot fit and are expected in the world's dropped items.
		for (int slot = 2; slot < 36; slot++) full.getInventory().setItem(slot, new ItemStack(Material.REDSTONE));
		click(full, top(full), 0, LEFT);
		assertEquals(54, full.getInventory().getItem(0).getAmount());
		bought = full.getWorld().getDropped().get(0);
		assertEquals("DIAMOND 2", bought.getType() + " " + bought.getAmount());
	}
	
	@Test
	void playerWhoCannotPayIsToldAndLosesNothing() {
		// 4+5=9 gold is one short of 10, so nothing is taken and slot 2 stays free of diamonds.
		Player player = shopper(4, 5);
		click(player, top(player), 0, LEFT);
		
		assertEquals(Collections.singletonList("§cYou can't afford that!"), player.getMessages());
		assertEquals(4, player.getInventory().getItem(0).getAmount());
		assertEquals(5, player.getInventory().getItem(1).getAmount());
		assertNull(player.getInventory().getItem(2));
	}
}
