package m6world.speedy.car.race;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
