/*
 * Save state kept in process-wide statics. -1 in starCounts and starTimes marks a level with no
 * result, and only the first level and the first world start unlocked.
 */
package unnamed;

/**
 * A new player's progress over the 24 levels, 6 to a world.
 */
public final class StarData {

    public static int[] starCounts = new int[24];
    public static int bonusStars = 0;
    public static double[] starTimes = new double[24];
    public static int[] levelUnlocked = new int[24];
    public static int[] worldUnlocked = new int[4];
    public static int[] worldStarCost = {0, 15, 30, 45};

    static {
        for (int i = 0; i < 24; i++) {
            starCounts[i] = -1;
            starTimes[i] = -1.0;
        }
        levelUnlocked[0] = 1;
        worldUnlocked[0] = 1;
    }
}
