/*
 * Stand-in for the framework's upgrade context: a category's namespace and its external context,
 * the folder that holds the upgrade record.
 */
package oracle.adfinternal.share.upgrade;

import java.io.File;

public class UpgradeContext
{
  private final String ns;
  private final File externalContext;

  private UpgradeContext(final String ns, final File externalContext)
  {
    this.ns = ns;
    this.externalContext = externalContext;
  }

  /**
   * @param externalContext the record's folder; null takes the system property upgrade.dir, else
   *        the working directory
   */
  public static UpgradeContext newUpgradeContext(final String ns, final File externalContext)
  {
    return new UpgradeContext(ns, externalContext != null ? externalContext
        : new File(System.getProperty("upgrade.dir", System.getProperty("user.dir"))));
  }

  public String getNamespace()
  {
    return ns;
  }

  public File getExternalContext()
  {
    return externalContext;
  }
}
