package egame.zombiehunter;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
