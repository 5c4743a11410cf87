package oracle.adfinternal.share.upgrade.integration;

/**
 * This is a subclass of ExecuteBase specifically for the JEDI Secondary View Object Schema Regeneration migrators.
 */
public class SecondaryVOSchemaRegenerationUpgradeHandler
  extends ExecuteBase
{

  /**
   * A new instance of this class.
   *
   */
  public SecondaryVOSchemaRegenerationUpgradeHandler()
  {
    super(ExecuteBase.JEDI_SECONDARY_VO_REGEN);
  }

  /**
   * Determines if this handler has already been executed and completed during a previous run.
   * 
   * @return TRUE if upgrade has already occurred and completed.
   */
  public static boolean isUpgradeCompleted()
  {
    // Static, so callers can skip creating a handler when already complete. It uses the same
    // namespace the constructor passes on.
    return ExecuteBase.isUpgradeComplete(ExecuteBase.JEDI_SECONDARY_VO_REGEN);
  }
}
