/*
 * Client-side copy of the dupe counts last received from the server, written by the count payload
 * handler and read by the menu screen.
 */
package name.modid;

public final class DupeClientState {
    private static volatile int totalDupes = 0;
    private static volatile int usedDupes = 0;

    private DupeClientState() {}

    static void set(int total, int used) {
        totalDupes = total;
        usedDupes = used;
    }

    public static int getTotalDupes() {
        return totalDupes;
    }

    public static int getUsedDupes() {
        return usedDupes;
    }

    /**
     * Not clamped: total 2 and used 3 gives -1.
     */
    public static int getRemainingDupes() {
        return totalDupes - usedDupes;
    }
}
