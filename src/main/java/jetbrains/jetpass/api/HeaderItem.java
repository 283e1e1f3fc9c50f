package jetbrains.jetpass.api;

/**
 * A service as shown in the header of the server's pages.
 */
public interface HeaderItem extends NamedItem {

  /**
   * The service's home page, as shown in the header.
   */
  String getHomeUrl();

  String getIconUrl();

  String getApplicationName();

  String getVendor();
}
