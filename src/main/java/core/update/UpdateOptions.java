/*
 * An immutable update-type value, made only through of.
 */
package core.update;

/**
 * The kind of update asked for: 0 flexible, 1 immediate.
 */
public final class UpdateOptions {
  public final int type;

  private UpdateOptions(int type) {
    this.type = type;
  }

  /**
   * Any int is accepted; DefaultUpdateInfo returns an intent only for 1.
   */
  public static UpdateOptions of(int type) {
    return new UpdateOptions(type);
  }
}
