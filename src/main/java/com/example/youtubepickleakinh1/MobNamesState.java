/*
 * Stores the four name-label settings (two visibility flags and two distances) as saved data
 * attached to a level, so they survive server restarts. get either loads an existing record
 * through load or creates a new one with the defaults. The four tag keys written by m_7176_ must
 * stay identical to the ones load reads, or saved values will not come back.
 */
package com.example.youtubepickleakinh1;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

class MobNamesState extends SavedData {
    private static final String DATA_NAME = "MobNamesState";
    
    private boolean enemyVisible = false; 
    private boolean friendVisible = false;

    private int enemyDistance = 10;
    private int friendDistance = 10;

    /**
     * The first function rebuilds the object from stored data, the second creates a fresh default
     * one, and DATA_NAME identifies the record. Renaming that constant would leave earlier saves
     * unread.
     */
    public static MobNamesState get(ServerLevel level) {
        return level.m_8895_().m_164861_(
            MobNamesState::load, 
            MobNamesState::new, 
            DATA_NAME
        );
    }

    public MobNamesState() {
        // Konštruktor so správnymi predvolenými hodnotami
        this.enemyVisible = false; 
        this.friendVisible = false;
        this.enemyDistance = 10;
        this.friendDistance = 10;
    }

    /**
     * Reads the values back without range checks, so a distance outside 5..50 in the stored data
     * passes straight through. Only the command parser enforces that range.
     */
    public static MobNamesState load(CompoundTag nbt) {
        MobNamesState state = new MobNamesState();
        
        // Načítame uložené hodnoty
        state.enemyVisible = nbt.m_128471_("enemyVisible");
        state.friendVisible = nbt.m_128471_("friendVisible");

        state.enemyDistance = nbt.m_128451_("enemyDistance");
        state.friendDistance = nbt.m_128451_("friendDistance");

        return state;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag nbt) {
        nbt.m_128379_("enemyVisible", this.enemyVisible);
        nbt.m_128379_("friendVisible", this.friendVisible);
        
        nbt.m_128405_("enemyDistance", this.enemyDistance);
        nbt.m_128405_("friendDistance", this.friendDistance);

        return nbt;
    }

    // Gettery
    public boolean isEnemyVisible() {
        return enemyVisible;
    }

    public boolean isFriendVisible() {
        return friendVisible;
    }

    // Settery
    public void setEnemyVisible(boolean value) {
        this.enemyVisible = value;
    }

    public void setFriendVisible(boolean value) {
        this.friendVisible = value;
    }

    // Gettery/settery pre vzdialenosť
    public int getEnemyDistance() {
        return enemyDistance;
    }

    public void setEnemyDistance(int distance) {
        this.enemyDistance = distance;
    }

    public int getFriendDistance() {
        return friendDistance;
    }

    public void setFriendDistance(int distance) {
        this.friendDistance = distance;
    }
}
