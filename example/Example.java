/*
 * Loops over the six category handler classes, reading each one's completion flag before and after
 * a run. For each class it finds the public static no-argument isUpgradeCompleted by reflection,
 * builds the handler through its public no-argument constructor, casts it to ExecuteBase and calls
 * execute.
 */
import java.lang.reflect.Method;

import oracle.adfinternal.share.upgrade.integration.AppSpecificUpgradeHandler;
import oracle.adfinternal.share.upgrade.integration.BusinessEditorUpgradeHandler;
import oracle.adfinternal.share.upgrade.integration.ConnectionsDomainConfigUpgradeHandler;
import oracle.adfinternal.share.upgrade.integration.ExecuteBase;
import oracle.adfinternal.share.upgrade.integration.GlobalMenuMetadataUpgradeHandler;
import oracle.adfinternal.share.upgrade.integration.RegenerateSDOSchemasUpgradeHandler;
import oracle.adfinternal.share.upgrade.integration.SecondaryVOSchemaRegenerationUpgradeHandler;

/**
 * Runs each of the six upgrade categories, printing whether it was complete before and after.
 */
public class Example
{
  public static void main(final String[] args)
    throws Exception
  {
    Class<?>[] handlers = { AppSpecificUpgradeHandler.class, BusinessEditorUpgradeHandler.class,
        ConnectionsDomainConfigUpgradeHandler.class, GlobalMenuMetadataUpgradeHandler.class,
        RegenerateSDOSchemasUpgradeHandler.class, SecondaryVOSchemaRegenerationUpgradeHandler.class };
    for (Class<?> handler : handlers)
    {
      // getMethod finds only public methods; the lookup is done once so the same Method serves
      // both reads.
      Method isUpgradeCompleted = handler.getMethod("isUpgradeCompleted");
      // invoke(null) works only because the method is static; the Boolean result prints as true or
      // false.
      System.out.println(handler.getSimpleName() + " completed: " + isUpgradeCompleted.invoke(null));
      ((ExecuteBase) handler.getConstructor().newInstance()).execute();
      System.out.println(handler.getSimpleName() + " completed: " + isUpgradeCompleted.invoke(null));
    }
  }
}
