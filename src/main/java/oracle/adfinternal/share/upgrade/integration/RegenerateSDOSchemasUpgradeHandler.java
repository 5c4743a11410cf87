package oracle.adfinternal.share.upgrade.integration;

/**
 * This is a subclass of ExecuteBase specifically for the BC4J SDO Schema Regeneration migrators.
 */
public class RegenerateSDOSchemasUpgradeHandler
  extends ExecuteBase
{

  /**
   * A new instance of this class.
   *
   */
  public RegenerateSDOSchemasUpgradeHandler()
  {
    super(ExecuteBase.BC4J_SDO_SCHEMA_REGEN);
  }

  /**
   * Determines if this handler has already been executed and completed during a previous run.
   * 
   * @return TRUE if upgrade has already occurred and completed.
   */
  public static boolean isUpgradeCompleted()
  {
    // Static, so completion can be checked before creating a handler. It uses the same namespace
    // the constructor passes on.
    return ExecuteBase.isUpgradeComplete(ExecuteBase.BC4J_SDO_SCHEMA_REGEN);
  }
}
