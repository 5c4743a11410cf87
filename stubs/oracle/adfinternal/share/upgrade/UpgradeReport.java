/*
 * Stand-in for the framework's upgrade report: the exceptions of one run, and the record of which
 * namespaces last ran successfully, kept in upgrade-report.properties in the external context.
 */
package oracle.adfinternal.share.upgrade;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Properties;

import oracle.adf.share.upgrade.UpgradeReportException;

public class UpgradeReport
{
  static final String FILE_NAME = "upgrade-report.properties";

  private final List<Exception> exceptions;

  UpgradeReport(final List<Exception> exceptions)
  {
    this.exceptions = exceptions;
  }

  public boolean succeeded()
  {
    return exceptions.isEmpty();
  }

  public List<Exception> listAllExceptions()
  {
    return exceptions;
  }

  /** @return true when the latest recorded run of ctx's namespace succeeded */
  public static boolean isHandlerComplete(final UpgradeContext ctx)
  {
    return Boolean.parseBoolean(load(ctx.getExternalContext()).getProperty(ctx.getNamespace()));
  }

  static void record(final File folder, final String ns, final boolean succeeded)
  {
    Properties record = load(folder);
    record.setProperty(ns, String.valueOf(succeeded));
    try (OutputStream out = new FileOutputStream(new File(folder, FILE_NAME)))
    {
      record.store(out, null);
    }
    catch (IOException e)
    {
      throw new UpgradeReportException(e);
    }
  }

  private static Properties load(final File folder)
  {
    Properties record = new Properties();
    File file = new File(folder, FILE_NAME);
    if (file.isFile())
    {
      try (InputStream in = new FileInputStream(file))
      {
        record.load(in);
      }
      catch (IOException e)
      {
        throw new UpgradeReportException(e);
      }
    }
    return record;
  }
}
