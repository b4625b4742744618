/*
 * A static slot for the shared UpdateComponent; it stays null until something assigns it.
 */
package core.update;

/**
 * Keeps the one update component of the process; callers create it under this class's lock.
 */
public final class UpdateComponentHolder {
  public static UpdateComponent component;
}
