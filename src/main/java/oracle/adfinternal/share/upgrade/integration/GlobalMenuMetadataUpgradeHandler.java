package oracle.adfinternal.share.upgrade.integration;

/**
 * This is a subclass of ExecuteBase for handling Global Menu Upgrades.
 */
public class GlobalMenuMetadataUpgradeHandler
  extends ExecuteBase
{

  /**
   * A new instance of this class.
   *
   */
  public GlobalMenuMetadataUpgradeHandler()
  {
    super(ExecuteBase.ATG_MENU_MIGRATOR);
  }

  /**
   * Determines if this handler has already been executed and completed during a previous run.
   * 
   * @return TRUE if upgrade has already occurred and completed.
   */
  public static boolean isUpgradeCompleted()
  {
    // Static, so callers can test completion without creating a handler. It uses the same
    // namespace as the constructor.
    return ExecuteBase.isUpgradeComplete(ExecuteBase.ATG_MENU_MIGRATOR);
  }
}
