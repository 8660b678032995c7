/*
 * Holds one player's state: their main boss bar, a number, flags for a passport click, exhaustion
 * and recovery, an exhaustion bar and a list of trap block materials, all read and set through
 * accessors.
 */
package com.company.Info;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

public class PlayerInfo {
    private Player p;
    private BossBar b;
    private int pNumber = 0;
    private boolean passportClicked = false;
    private boolean exhausted = false;
    /**
     * Each instance makes its own exhaustion bar, and no player is added to it here.
     */
    private BossBar exhaustBar = Bukkit.getServer().createBossBar("Exhaustion", BarColor.PURPLE, BarStyle.SOLID);
    private boolean recovering = false;
    private List<Material> trapBlocksOriginal;

    public boolean hasPassportClicked() {
        return passportClicked;
    }

    public List<Material> getTrapBlocksOriginal() {
        return trapBlocksOriginal;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through the getter.
     */
    public void setTrapBlocksOriginal(List<Material> trapBlocksOriginal) {
        this.trapBlocksOriginal = trapBlocksOriginal;
    }

    public boolean isRecovering() {
        return recovering;
    }

    public void setRecovering(boolean recovering) {
        this.recovering = recovering;
    }

    public void setPassportClicked(boolean passportClicked) {
        this.passportClicked = passportClicked;
    }

    /**
     * Adds the player to the given bar and shows it, so b must not be null.
     */
    public PlayerInfo(Player p, BossBar b)
    {
        this.p = p;
        this.b = b;
        b.addPlayer(p);
        b.setVisible(true);
    }

    public boolean isExhausted() {
        return exhausted;
    }

    public void setExhausted(boolean exhausted) {
        this.exhausted = exhausted;
    }

    public BossBar getExhaustBar() {
        return exhaustBar;
    }

    public Player getP() {
        return p;
    }

    public BossBar getB() {
        return b;
    }

    public int getpNumber() {
        return pNumber;
    }

    public void setpNumber(int pNumber) {
        this.pNumber = pNumber;
    }
}
