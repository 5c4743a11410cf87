package oracle.adfinternal.share.upgrade.integration;

/**
 * This is a subclass of ExecuteBase to execute the JEDI agnostic migrators.
 */
public class BusinessEditorUpgradeHandler
  extends ExecuteBase
{

  /**
   * A new instance of this class.
   *
   */
  public BusinessEditorUpgradeHandler()
  {
    // This constant must match the one in isUpgradeCompleted so that the completion check and the
    // run use one upgrade context.
    super(ExecuteBase.JEDI_AGNOSTIC_MIGRATORS);
  }

  /**
   * Determines if this handler has already been executed and completed during a previous run.
   * 
   * @return TRUE if upgrade has already occurred and completed.
   */
  public static boolean isUpgradeCompleted()
  {
    return ExecuteBase.isUpgradeComplete(ExecuteBase.JEDI_AGNOSTIC_MIGRATORS);
  }
}
