/*
 * Holds four shared boss bars titled "Strength", coloured red, blue, yellow and green. Each field
 * stays null until init runs, so init must be called before any code reads these bars.
 */
package com.company.StrengthBar;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;

public class StrengthBar {
	
	 public static BossBar strengthBarFire;
	 public static BossBar strengthBarWater;
	 public static BossBar strengthBarAir;
	 public static BossBar strengthBarEarth;
	 
	 public static void init()
	 {
		 strengthBarFire = Bukkit.getServer().createBossBar("Strength", BarColor.RED, BarStyle.SOLID);
		 strengthBarWater = Bukkit.getServer().createBossBar("Strength", BarColor.BLUE, BarStyle.SOLID);
		 strengthBarAir = Bukkit.getServer().createBossBar("Strength", BarColor.YELLOW, BarStyle.SOLID);
		 strengthBarEarth = Bukkit.getServer().createBossBar("Strength", BarColor.GREEN, BarStyle.SOLID);
	 }

}
