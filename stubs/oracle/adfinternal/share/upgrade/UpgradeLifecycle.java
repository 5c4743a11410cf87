/*
 * Stand-in for the framework's upgrade lifecycle: it runs the registered UpgradeHandlers of one
 * namespace and records in its environment's external context whether that run succeeded.
 */
package oracle.adfinternal.share.upgrade;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import oracle.adf.share.logging.ADFLogger;

public class UpgradeLifecycle
{
  private final UpgradeEnvironment env;

  public UpgradeLifecycle(final UpgradeEnvironment env)
  {
    this.env = env;
  }

  public void setExternalContext(final File externalContext)
  {
    env.setExternalContext(externalContext);
  }

  /**
   * Runs every registered handler of ctx's namespace; a handler's exception goes into the report
   * and the next handler still runs.
   */
  public UpgradeReport upgrade(final UpgradeContext ctx)
    throws Exception
  {
    List<Exception> exceptions = new ArrayList<>();
    for (UpgradeHandler handler : ServiceLoader.load(UpgradeHandler.class))
    {
      if (ctx.getNamespace().equals(handler.getNamespace()))
      {
        try
        {
          handler.upgrade(ctx);
        }
        catch (Exception e)
        {
          exceptions.add(e);
        }
      }
    }
    UpgradeReport report = new UpgradeReport(exceptions);
    UpgradeReport.record(env.getExternalContext(), ctx.getNamespace(), report.succeeded());
    return report;
  }

  public static class LogHelper
  {
    private static final ADFLogger LOGGER = new ADFLogger(UpgradeLifecycle.class.getName());

    public static ADFLogger getLogger()
    {
      return LOGGER;
    }
  }
}
