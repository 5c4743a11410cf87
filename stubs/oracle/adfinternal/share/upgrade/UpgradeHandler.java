/*
 * Stand-in for the framework's migrator: one piece of an upgrade category, found through
 * java.util.ServiceLoader (META-INF/services/oracle.adfinternal.share.upgrade.UpgradeHandler).
 */
package oracle.adfinternal.share.upgrade;

public interface UpgradeHandler
{
  /** @return the namespace of the upgrade category that runs this handler */
  String getNamespace();

  void upgrade(UpgradeContext ctx) throws Exception;
}
