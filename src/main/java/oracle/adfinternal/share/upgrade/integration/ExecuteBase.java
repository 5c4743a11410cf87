package oracle.adfinternal.share.upgrade.integration;

import oracle.adf.share.logging.ADFLogger;
import oracle.adf.share.upgrade.UpgradeReportException;
import oracle.adfinternal.share.upgrade.UpgradeContext;
import oracle.adfinternal.share.upgrade.UpgradeEnvironment;
import oracle.adfinternal.share.upgrade.UpgradeLifecycle;
import oracle.adfinternal.share.upgrade.UpgradeReport;

/**
 * 
 * This is a base class for executing the various sub-categories of ADF upgrade. It implements execute, isUpgradeComplete, and upgradeADFMetadata.
 * <p>
 * Each subclass calls the base class constructor passing the "upgrade context", which is basically the namespace for each category of upgrade.
 * This namespace is used to determine which upgrade handlers are run. Also, each subclass has a isUpgradeCompleted method that is used to
 * determine if the upgrade previously occurred.
 */
public abstract class ExecuteBase
{
  /**
   * This logger is also the lock in execute. Runs of every subclass in this class loader are
   * therefore serialized, not only runs with the same namespace.
   */
  private static final ADFLogger logger = UpgradeLifecycle.LogHelper.getLogger();

  //
  // Upgrade contexts - these are namespace uri's for the different types of upgrade
  //
  public static final String JEDI_SECONDARY_VO_REGEN = "http://xmlns.oracle.com/adf/metadataUpgrade/businesseditor/model/secondaryschemaregen";

  public static final String JEDI_AGNOSTIC_MIGRATORS = "http://xmlns.oracle.com/adf/metadataUpgrade/businesseditor/model/migrator";

  public static final String JEDI_SPECIFIC_MIGRATORS = "http://xmlns.oracle.com/adf/metadataUpgrade/businesseditor/model/appspecificmigrator";

  public static final String BC4J_SDO_SCHEMA_REGEN = "http://xmlns.oracle.com/adf/metadataUpgrade/bc4j/sdoSchemasRegenerate";

  public static final String ATG_MENU_MIGRATOR = "http://xmlns.oracle.com/adf/metadataUpgrade/customization/model/menu/migrator";

  public static final String TCS_CONNECTION_MIGRATOR = "http://xmlns.oracle.com/adf/metadataUpgrade/share/connection/domain";

  private final String ns;

  /**
   * Null means that upgradeADFMetadata builds a fresh lifecycle with a default environment on
   * every run.
   */
  private UpgradeLifecycle ul = null;

  /**
   * Subclass constructor
   * 
   * @param ns the upgrade namespace which is used to determine the handler to execute
   */
  protected ExecuteBase(final String ns)
  {
    this.ns = ns;
  }

  /**
   * An alternate life cycle used to run the handlers.
   * @param ul the life cycle to use instead of a newly created one
   * @return the ExecuteBase to allow call chaining.
   */
  public ExecuteBase setLifecycle(final UpgradeLifecycle ul)
  {
    // A lifecycle set here is reused for every later run, and each run overwrites its external
    // context.
    this.ul = ul;
    return this;
  }

  /**
   * This is the execution driver. The identifying ns is used to determine which
   * group of migrator items is processed.
   */
  public void execute()
  {
    // upgrade runs are serialized on the shared logger
    synchronized (logger)
    {
      upgradeADFMetadata(ns);
    }
  }

  /**
   * This method is used to determine if an upgrade has been performed previously by checking the
   * upgrade report for the set of handlers based on ns.
   * 
   * @param ns the name space under which the handlers are executed.
   * @return TRUE if a previous run was successful. False otherwise.
   */
  protected static boolean isUpgradeComplete(final String ns)
  {
    // Built exactly as in upgradeADFMetadata, with a null second argument, so the check looks at
    // the same context a run uses.
    return UpgradeReport.isHandlerComplete(UpgradeContext.newUpgradeContext(ns, null));
  }

  /**
   * This method creates the UpgradeContext and Environment to run the upgrade processor.
   * 
   * @param ns the namespace to be used as the name of the upgrade context
   */
  protected void upgradeADFMetadata(final String ns)
  {
    UpgradeContext upgCtx = UpgradeContext.newUpgradeContext(ns, null);

    try
    {
      UpgradeLifecycle lifecycle;

      if (ul != null)
      {
        ul.setExternalContext(upgCtx.getExternalContext());
        lifecycle = ul;
      }
      else
      {
        UpgradeEnvironment env = new UpgradeEnvironment(null, null);
        env.setExternalContext(upgCtx.getExternalContext());
        lifecycle = new UpgradeLifecycle(env);
      }

      UpgradeReport report = lifecycle.upgrade(upgCtx);

      // Failures recorded in the report are only logged, and execute still returns normally.
      if (!report.succeeded())
      {
        logger
            .warning("Exceptions during unbreakable upgrade (recorded for later rerun). NOTE: Will not cause this upgrade call to fail.");
        for (Exception e : report.listAllExceptions())
        {
          logger.warning(e);
        }
      }
    }
    catch (UpgradeReportException ure)
    {
      // Rethrown unchanged and unlogged so that the generic catch below does not log or wrap it.
      throw ure;
    }
    catch (Exception e)
    {
      logger.warning(e);

      // Runtime exceptions propagate as they are. Checked ones are wrapped so that execute needs
      // no throws clause.
      if (e instanceof RuntimeException)
      {
        throw (RuntimeException)e;
      }

      throw new RuntimeException(e);
    }
  }
}
