import oracle.adfinternal.share.upgrade.UpgradeContext;
import oracle.adfinternal.share.upgrade.UpgradeHandler;
import oracle.adfinternal.share.upgrade.integration.ExecuteBase;

/**
 * A sample migrator of the global menu category, registered in META-INF/services.
 */
public class SampleMigrator
  implements UpgradeHandler
{
  public String getNamespace()
  {
    return ExecuteBase.ATG_MENU_MIGRATOR;
  }

  public void upgrade(final UpgradeContext ctx)
  {
    System.out.println("  SampleMigrator upgrading " + ctx.getExternalContext());
  }
}
