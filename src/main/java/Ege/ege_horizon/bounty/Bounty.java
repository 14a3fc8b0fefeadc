/*
 * Holds one bounty's text, target, reward amounts, mutable progress and claimed flag, and converts
 * it to and from a single pipe-delimited line. Both progress mutators cap progress at targetCount,
 * so isCompleted turns true once progress reaches the target. deserialize expects the twelve
 * fields in the order serialize writes them, and it returns null instead of throwing on bad input.
 */
package Ege.ege_horizon.bounty;

public class Bounty {
    private final String id;
    private final String title;
    private final String description;
    private final String target; // mob id or item id
    private final int targetCount;
    private int currentProgress;
    private final int rewardSilverCoins;
    private final int rewardGoldCoins;
    private final int rewardReputation;
    private final int rewardXp;
    private final boolean isItemDelivery;
    private boolean claimed;

    public Bounty(String id, String title, String description, String target, int targetCount, int currentProgress, int rewardSilverCoins, int rewardGoldCoins, int rewardReputation, int rewardXp, boolean isItemDelivery, boolean claimed) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.target = target;
        this.targetCount = targetCount;
        this.currentProgress = currentProgress;
        this.rewardSilverCoins = rewardSilverCoins;
        this.rewardGoldCoins = rewardGoldCoins;
        this.rewardReputation = rewardReputation;
        this.rewardXp = rewardXp;
        this.isItemDelivery = isItemDelivery;
        this.claimed = claimed;
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getTarget() { return target; }
    public int getTargetCount() { return targetCount; }
    public int getCurrentProgress() { return currentProgress; }
    public int getRewardSilverCoins() { return rewardSilverCoins; }
    public int getRewardGoldCoins() { return rewardGoldCoins; }
    public int getRewardReputation() { return rewardReputation; }
    public int getRewardXp() { return rewardXp; }
    public boolean isItemDelivery() { return isItemDelivery; }
    public boolean isClaimed() { return claimed; }
    public void setClaimed(boolean claimed) { this.claimed = claimed; }

    public boolean isCompleted() {
        return currentProgress >= targetCount;
    }

    public void addProgress(int amount) {
        // The sum is capped at the target: with target 10 and progress 8, addProgress(5) leaves
        // progress at 10.
        this.currentProgress = Math.min(targetCount, currentProgress + amount);
    }

    public void setProgress(int amount) {
        // Clamps into 0..targetCount: with target 5, setProgress(-3) gives 0 and setProgress(9)
        // gives 5.
        this.currentProgress = Math.min(targetCount, Math.max(0, amount));
    }

    // Pipe-separated single string; pipes in title and description become underscores
    public String serialize() {
        // Only title and description are escaped. A pipe inside id or target would shift every
        // later field when the line is read back.
        return id + "|" + title.replace("|", "_") + "|" + description.replace("|", "_") + "|" +
               target + "|" + targetCount + "|" + currentProgress + "|" +
               rewardSilverCoins + "|" + rewardGoldCoins + "|" + rewardReputation + "|" +
               rewardXp + "|" + isItemDelivery + "|" + claimed;
    }

    public static Bounty deserialize(String raw) {
        try {
            // split drops trailing empty strings, but the last field is always "true" or "false",
            // so a line from serialize splits into exactly twelve parts. Any parts beyond twelve
            // are ignored.
            String[] parts = raw.split("\\|");
            // Fewer than twelve parts, for example from a truncated line, yields null.
            if (parts.length < 12) return null;
            return new Bounty(
                    parts[0],
                    parts[1],
                    parts[2],
                    parts[3],
                    Integer.parseInt(parts[4]),
                    Integer.parseInt(parts[5]),
                    Integer.parseInt(parts[6]),
                    Integer.parseInt(parts[7]),
                    Integer.parseInt(parts[8]),
                    Integer.parseInt(parts[9]),
                    Boolean.parseBoolean(parts[10]),
                    Boolean.parseBoolean(parts[11])
            );
        } catch (Exception e) {
            // A non-numeric count, or a null raw string (NullPointerException from split), ends
            // here as null. Boolean.parseBoolean never throws: any text other than "true",
            // ignoring case, reads as false.
            return null;
        }
    }
}
