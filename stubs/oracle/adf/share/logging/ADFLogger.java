/*
 * Stand-in for the framework's logger, which no registry reached here serves: a java.util.logging
 * Logger that also takes an exception at WARNING, with its stack trace.
 */
package oracle.adf.share.logging;

import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

public class ADFLogger
  extends Logger
{
  public ADFLogger(final String name)
  {
    super(name, null);
    LogManager.getLogManager().addLogger(this);
  }

  public void warning(final Exception e)
  {
    log(Level.WARNING, String.valueOf(e), e);
  }
}
