package oracle.adfinternal.share.upgrade.integration;

/**
 * This is a subclass of ExecuteBase to execute the connection domain configuration migrators.
 */
public class ConnectionsDomainConfigUpgradeHandler
  extends ExecuteBase
{

  /**
   * A new instance of this class.
   *
   */
  public ConnectionsDomainConfigUpgradeHandler()
  {
    // Keep this in step with isUpgradeCompleted. A different namespace there would check the
    // completion of handlers this instance never runs.
    super(ExecuteBase.TCS_CONNECTION_MIGRATOR);
  }

  /**
   * Determines if this handler has already been executed and completed during a previous run.
   * 
   * @return TRUE if upgrade has already occurred and completed.
   */
  public static boolean isUpgradeCompleted()
  {
    return ExecuteBase.isUpgradeComplete(ExecuteBase.TCS_CONNECTION_MIGRATOR);
  }
}
