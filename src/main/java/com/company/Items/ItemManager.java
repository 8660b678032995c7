/*
 * Builds the plug-in's named items once, in init, and keeps each in a public static field. Other
 * code reads these fields directly: it either hands a stack to an inventory or compares its
 * ItemMeta with a held or clicked item. Every field stays null until init has run, so the
 * commands, menus and listeners must not run before it. Each field holds one shared stack object,
 * so changing its amount or meta through the field changes what every later reader gets.
 */
package com.company.Items;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Every item the menus, commands and listeners hand out or match. They are told apart by ItemMeta,
 * so each one has its own display name. An item sold in a menu carries its price as its first lore
 * line, "x" and the number, which buyGUI and mobGUI parse.
 */
public class ItemManager {

	public static ItemStack sign;
	public static ItemStack Red;
	public static ItemStack Blue;
	public static ItemStack White;
	public static ItemStack Brown;
	public static ItemStack buy;
	public static ItemStack sell;
	public static ItemStack Fire;
	public static ItemStack Water;
	public static ItemStack Air;
	public static ItemStack Earth;
	public static ItemStack book;
	public static ItemStack fireBall;
	public static ItemStack blazeRod;
	public static ItemStack ruby;
	public static ItemStack passPort;
	public static ItemStack heartOfTheSea;
	public static ItemStack sugar;
	public static ItemStack prism;
	public static ItemStack rabbitFoot;
	public static ItemStack feather;
	public static ItemStack snowBall;
	public static ItemStack elytra;
	public static ItemStack slimeBall;
	public static ItemStack clayBall;
	public static ItemStack TrapKey;
	public static ItemStack barrier;
	public static ItemStack arrow;
	public static ItemStack spawner;
	public static ItemStack coalShop;
	public static ItemStack coal;
	public static ItemStack villager;
	public static ItemStack villagerSummoner;
	public static ItemStack BlazeEgg;
	public static ItemStack CaveSpiderEgg;
	public static ItemStack DrownedEgg;
	public static ItemStack GuardianEgg;
	public static ItemStack HuskEgg;
	public static ItemStack PillagerEgg;
	public static ItemStack WitherSkeletonEgg;
	public static ItemStack StrayEgg;
	public static ItemStack SkeletonEgg;
	public static ItemStack SpiderEgg;
	public static ItemStack VindicatorEgg;
	public static ItemStack WitchEgg;
	public static ItemStack ZombieVillagerEgg;
	public static ItemStack ZombieEgg;

	/**
	 * Assigns every field. Calling it again replaces each stack with a new one that has equal
	 * meta, so ItemMeta comparisons still match.
	 */
	public static void init()
	{
		sign = createItem(Material.OAK_SIGN, "Menu");
		// The element flags: red for fire, blue for water, white for air, brown for earth
		Red = createItem(Material.RED_BANNER, "Fire Flag");
		Blue = createItem(Material.BLUE_BANNER, "Water Flag");
		White = createItem(Material.WHITE_BANNER, "Air Flag");
		Brown = createItem(Material.BROWN_BANNER, "Earth Flag");
		// Buy and Sell are both STICK, just as Air and feather are both FEATHER; only the display
		// name tells each pair apart.
		buy = createItem(Material.STICK, "Buy");
		sell = createItem(Material.STICK, "Sell");
		Fire = createItem(Material.BLAZE_POWDER, "Fire");
		Water = createItem(Material.WATER_BUCKET, "Water");
		Air = createItem(Material.FEATHER, "Air");
		Earth = createItem(Material.GRASS_BLOCK, "Earth");
		book = createItem(Material.BOOK, "Book");
		fireBall = createItem(Material.FIRE_CHARGE, "Fire Ball");
		blazeRod = createItem(Material.BLAZE_ROD, "Blaze Rod");
		ruby = createItem(Material.REDSTONE, "Ruby");
		passPort = createItem(Material.PAPER, "Passport");
		heartOfTheSea = createItem(Material.HEART_OF_THE_SEA, "Heart of the Sea");
		sugar = createItem(Material.SUGAR, "Sugar");
		prism = createItem(Material.PRISMARINE, "Prism");
		rabbitFoot = createItem(Material.RABBIT_FOOT, "Rabbit Foot");
		feather = createItem(Material.FEATHER, "Feather");
		snowBall = createItem(Material.SNOWBALL, "Snow Ball");
		elytra = createItem(Material.ELYTRA, "Elytra");
		slimeBall = createItem(Material.SLIME_BALL, "Slime Ball");
		clayBall = createItem(Material.CLAY_BALL, "Clay Ball");
		TrapKey = createItem(Material.TRIPWIRE_HOOK, "Trap Key");
		// Remove Trap and Capture Mobs fill slots 0 and 1 of the TrapGUI menu, and clicking them
		// takes the trap down or captures the mobs in it.
		barrier = createItem(Material.BARRIER, "Remove Trap");
		arrow = createItem(Material.ARROW, "Capture Mobs");
		spawner = createItem(Material.SPAWNER, "Mobs");
		// The shop's coal carries the price 40, so a buyer with 100 is left with 60.
		coalShop = createItem(Material.COAL, "Coal", "x40");
		// The buyer receives this stack, not coalShop: it has no name or lore and lists as plain
		// COAL x1.
		coal = new ItemStack(Material.COAL, 1);
		villager = createItem(Material.VILLAGER_SPAWN_EGG, "Villager", "x250");
		// Same material as villager but with no price line, so the two metas differ and never
		// match each other.
		villagerSummoner = createItem(Material.VILLAGER_SPAWN_EGG, "Villager Summoner");
		// Mob eggs priced for the mob menu; for example, buying Husk at x90 with 100 leaves 10.
		BlazeEgg = createItem(Material.BLAZE_SPAWN_EGG, "Blaze", "x150");
		CaveSpiderEgg = createItem(Material.CAVE_SPIDER_SPAWN_EGG, "Cave Spider", "x80");
		DrownedEgg = createItem(Material.DROWNED_SPAWN_EGG, "Drowned", "x90");
		GuardianEgg = createItem(Material.GUARDIAN_SPAWN_EGG, "Guardian", "x200");
		HuskEgg = createItem(Material.HUSK_SPAWN_EGG, "Husk", "x90");
		PillagerEgg = createItem(Material.PILLAGER_SPAWN_EGG, "Pillager", "x120");
		WitherSkeletonEgg = createItem(Material.WITHER_SKELETON_SPAWN_EGG, "Wither Skeleton", "x300");
		StrayEgg = createItem(Material.STRAY_SPAWN_EGG, "Stray", "x100");
		SkeletonEgg = createItem(Material.SKELETON_SPAWN_EGG, "Skeleton", "x80");
		SpiderEgg = createItem(Material.SPIDER_SPAWN_EGG, "Spider", "x60");
		VindicatorEgg = createItem(Material.VINDICATOR_SPAWN_EGG, "Vindicator", "x150");
		WitchEgg = createItem(Material.WITCH_SPAWN_EGG, "Witch", "x180");
		ZombieVillagerEgg = createItem(Material.ZOMBIE_VILLAGER_SPAWN_EGG, "Zombie Villager", "x120");
		ZombieEgg = createItem(Material.ZOMBIE_SPAWN_EGG, "Zombie", "x50");
	}

	// Makes one item with the given display name and lore lines
	private static ItemStack createItem(Material material, String name, String... lore)
	{
		ItemStack item = new ItemStack(material, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		// With no lore arguments the varargs array is empty, and lore is left unset rather than
		// set to an empty list.
		if(lore.length > 0)
		{
			meta.setLore(Arrays.asList(lore));
		}
		// getItemMeta returns a copy, so the name and lore reach the stack only once the meta is
		// set back here; without this line every item would be plain.
		item.setItemMeta(meta);
		return item;
	}

}
