package oracle.adfinternal.share.upgrade.integration;

import java.util.ArrayList;
import java.util.List;

import oracle.adfinternal.share.upgrade.UpgradeContext;
import oracle.adfinternal.share.upgrade.UpgradeHandler;

/**
 * A migrator of the namespace that a test sets; it records each namespace it ran for and throws
 * the failure that a test sets.
 */
public class TestMigrator
  implements UpgradeHandler
{
  static String namespace;
  static Exception failure;
  static final List<String> ran = new ArrayList<>();

  public String getNamespace()
  {
    return namespace;
  }

  public void upgrade(final UpgradeContext ctx)
    throws Exception
  {
    ran.add(ctx.getNamespace());
    if (failure != null)
    {
      throw failure;
    }
  }
}
