/*
 * Tests the six category handlers against the upgrade lifecycle. Each test points upgrade.dir at a
 * JUnit temp folder that holds the record file, and sets TestMigrator's static namespace and
 * failure to choose which category the migrator answers and whether it throws. The lifecycle
 * logger's output is captured so a test can check what a run logged.
 */
package oracle.adfinternal.share.upgrade.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import oracle.adf.share.upgrade.UpgradeReportException;
import oracle.adfinternal.share.upgrade.UpgradeContext;
import oracle.adfinternal.share.upgrade.UpgradeEnvironment;
import oracle.adfinternal.share.upgrade.UpgradeLifecycle;
import oracle.adfinternal.share.upgrade.UpgradeReport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExecuteBaseTest
{
  /**
   * Pairs each handler class with the namespace its run must reach; Map.of gives no iteration
   * order, so the loop below cannot depend on one.
   */
  private static final Map<Class<? extends ExecuteBase>, String> NAMESPACES = Map.of(
      AppSpecificUpgradeHandler.class, ExecuteBase.JEDI_SPECIFIC_MIGRATORS,
      BusinessEditorUpgradeHandler.class, ExecuteBase.JEDI_AGNOSTIC_MIGRATORS,
      ConnectionsDomainConfigUpgradeHandler.class, ExecuteBase.TCS_CONNECTION_MIGRATOR,
      GlobalMenuMetadataUpgradeHandler.class, ExecuteBase.ATG_MENU_MIGRATOR,
      RegenerateSDOSchemasUpgradeHandler.class, ExecuteBase.BC4J_SDO_SCHEMA_REGEN,
      SecondaryVOSchemaRegenerationUpgradeHandler.class, ExecuteBase.JEDI_SECONDARY_VO_REGEN);

  @TempDir
  File dir;

  private final ByteArrayOutputStream log = new ByteArrayOutputStream();
  private final StreamHandler logHandler = new StreamHandler(log, new SimpleFormatter());

  @BeforeEach
  void setUp()
  {
    // newUpgradeContext falls back to this property when given no folder, so records land in this
    // test's temp dir rather than the working directory.
    System.setProperty("upgrade.dir", dir.getPath());
    // TestMigrator's fields are static and outlive a test; a null namespace matches no category,
    // since the lifecycle calls equals on the context's namespace.
    TestMigrator.namespace = null;
    TestMigrator.failure = null;
    TestMigrator.ran.clear();
    // The logger is a static singleton, so tearDown removes the handler again to keep handlers
    // from piling up across tests.
    UpgradeLifecycle.LogHelper.getLogger().addHandler(logHandler);
  }

  @AfterEach
  void tearDown()
  {
    UpgradeLifecycle.LogHelper.getLogger().removeHandler(logHandler);
    System.clearProperty("upgrade.dir");
  }

  private String logged()
  {
    // StreamHandler buffers its output; without the flush the byte stream may still be empty.
    logHandler.flush();
    return log.toString();
  }

  private static boolean isUpgradeCompleted(final Class<?> handler)
    throws Exception
  {
    return (Boolean) handler.getMethod("isUpgradeCompleted").invoke(null);
  }

  @Test
  void eachCategoryRunsItsMigratorsAndIsRecordedAlone()
    throws Exception
  {
    for (Map.Entry<Class<? extends ExecuteBase>, String> run : NAMESPACES.entrySet())
    {
      // A fresh subfolder per category starts with an empty record, so entries from earlier
      // categories cannot make them read as complete here.
      System.setProperty("upgrade.dir", Files.createTempDirectory(dir.toPath(), "run").toString());
      assertFalse(isUpgradeCompleted(run.getKey()));
      TestMigrator.namespace = run.getValue();
      TestMigrator.ran.clear();

      run.getKey().getConstructor().newInstance().execute();

      assertEquals(List.of(run.getValue()), TestMigrator.ran, run.getKey().getSimpleName());
      for (Class<?> handler : NAMESPACES.keySet())
      {
        // Only the category just run reads true; for example, after
        // GlobalMenuMetadataUpgradeHandler the other five find no entry, and parseBoolean(null)
        // gives false.
        assertEquals(handler == run.getKey(), isUpgradeCompleted(handler), handler.getSimpleName());
      }
    }
  }

  @Test
  void failedMigratorIsLoggedAndLeavesTheCategoryToRerun()
  {
    TestMigrator.namespace = ExecuteBase.ATG_MENU_MIGRATOR;
    TestMigrator.failure = new Exception("migrator failed");

    new GlobalMenuMetadataUpgradeHandler().execute();

    assertTrue(logged().contains("Exceptions during unbreakable upgrade"));
    assertTrue(logged().contains("java.lang.Exception: migrator failed"));
    // The caught exception makes the report unsuccessful, so false is recorded; the rerun in the
    // same folder overwrites it with true.
    assertFalse(GlobalMenuMetadataUpgradeHandler.isUpgradeCompleted());

    TestMigrator.failure = null;
    new GlobalMenuMetadataUpgradeHandler().execute();
    assertTrue(GlobalMenuMetadataUpgradeHandler.isUpgradeCompleted());
  }

  @Test
  void alternateLifecycleRunsWithTheRunsExternalContext()
  {
    List<Object> calls = new ArrayList<>();
    UpgradeLifecycle lifecycle = new UpgradeLifecycle(new UpgradeEnvironment(null, null))
    {
      @Override
      public void setExternalContext(final File externalContext)
      {
        calls.add(externalContext);
        // Calling super keeps the folder in the environment, where upgrade writes its record.
        super.setExternalContext(externalContext);
      }

      @Override
      public UpgradeReport upgrade(final UpgradeContext ctx)
        throws Exception
      {
        calls.add(ctx.getNamespace());
        return super.upgrade(ctx);
      }
    };

    new BusinessEditorUpgradeHandler().setLifecycle(lifecycle).execute();

    // Expects exactly one setExternalContext with the upgrade.dir folder, then one upgrade for the
    // business editor namespace; File equality compares paths.
    assertEquals(List.of(dir, ExecuteBase.JEDI_AGNOSTIC_MIGRATORS), calls);
  }

  @Test
  void lifecycleExceptionsLeaveExecute()
  {
    UpgradeReportException reportException = new UpgradeReportException(new IOException());
    // UpgradeReportException is unchecked and must pass through as the same instance, with nothing
    // logged.
    assertSame(reportException, assertThrows(UpgradeReportException.class, failingWith(reportException)::execute));
    assertEquals("", logged());

    Exception checked = new Exception("checked");
    // A checked exception is expected wrapped in a RuntimeException, with the original as its
    // cause.
    assertSame(checked, assertThrows(RuntimeException.class, failingWith(checked)::execute).getCause());

    RuntimeException unchecked = new IllegalStateException();
    assertSame(unchecked, assertThrows(RuntimeException.class, failingWith(unchecked)::execute));
  }

  private static ExecuteBase failingWith(final Exception e)
  {
    // The overriding upgrade throws before any migrator runs or any record is written.
    return new AppSpecificUpgradeHandler().setLifecycle(new UpgradeLifecycle(new UpgradeEnvironment(null, null))
    {
      @Override
      public UpgradeReport upgrade(final UpgradeContext ctx)
        throws Exception
      {
        throw e;
      }
    });
  }
}
