package app.resources;

/**
 * Array resource ids.
 */
public final class CountryCodes {

  /**
   * Array resource id; must equal the id assigned in the packaged resources.
   */
  public static final int country_codes = 2130903045;
}
