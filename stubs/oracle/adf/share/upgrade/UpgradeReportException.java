/*
 * Stand-in for the framework's exception: the upgrade record could not be read or written.
 */
package oracle.adf.share.upgrade;

public class UpgradeReportException
  extends RuntimeException
{
  public UpgradeReportException(final Throwable cause)
  {
    super(cause);
  }
}
