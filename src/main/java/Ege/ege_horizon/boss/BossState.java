/*
 * Four fight phases, each paired with a numeric id and a display name; fromId maps a stored id
 * back to its phase.
 */
package Ege.ege_horizon.boss;

public enum BossState {
    PRIEST_ACTIVE(0, "Archbishop Malachar"),
    TRANSITIONING(1, "Ritual of Ascension"),
    ANGEL_ACTIVE(2, "Seraphiel, The Ascendant Sovereign"),
    SCRIPTED_WIPEOUT(3, "Heaven's Retribution");

    private final int id;
    private final String displayName;

    BossState(int id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public int getId() { return id; }
    public String getDisplayName() { return displayName; }

    public static BossState fromId(int id) {
        for (BossState state : values()) {
            if (state.id == id) return state;
        }
        // Any id without a match, such as 7 or -1, falls back to the priest phase instead of
        // returning null.
        return PRIEST_ACTIVE;
    }
}
