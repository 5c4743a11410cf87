package oracle.adfinternal.share.upgrade.integration;

/**
 * This is a subclass of ExecuteBase specifically for JEDI App Specific Migrators.
 */
public class AppSpecificUpgradeHandler
  extends ExecuteBase
{

  /**
   * A new instance of this class.
   *
   */
  public AppSpecificUpgradeHandler()
  {
    // Pass the same namespace as isUpgradeCompleted. Otherwise the check queries a different
    // upgrade context than the one execute runs.
    super(ExecuteBase.JEDI_SPECIFIC_MIGRATORS);
  }

  /**
   * Determines if this handler has already been executed and completed during a previous run.
   * 
   * @return TRUE if upgrade has already occurred and completed.
   */
  public static boolean isUpgradeCompleted()
  {
    return ExecuteBase.isUpgradeComplete(ExecuteBase.JEDI_SPECIFIC_MIGRATORS);
  }
}
