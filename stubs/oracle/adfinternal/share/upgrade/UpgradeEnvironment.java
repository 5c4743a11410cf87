/*
 * Stand-in for the framework's upgrade environment: it keeps the external context, the folder
 * where a lifecycle records its runs.
 */
package oracle.adfinternal.share.upgrade;

import java.io.File;

public class UpgradeEnvironment
{
  private File externalContext;

  public UpgradeEnvironment(final String[][] first, final String[][] second)
  {
  }

  public void setExternalContext(final File externalContext)
  {
    this.externalContext = externalContext;
  }

  File getExternalContext()
  {
    return externalContext;
  }
}
