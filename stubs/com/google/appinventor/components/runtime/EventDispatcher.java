// Stand-in for App Inventor's EventDispatcher (its runtime is served by no registry): hands a
// component's event to the forms that registered it, then to their generic handlers.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class EventDispatcher {
   // form, component name, event name
   private static final List<Object[]> registrations = new ArrayList<>();

   /**
    * There is no way to unregister here, unlike App Inventor's EventDispatcher, so registrations
    * from every form ever opened stay.
    */
   public static void registerEventForDelegation(Form form, String componentName, String eventName) {
      registrations.add(new Object[] {form, componentName, eventName});
   }

   public static boolean dispatchEvent(Component component, String eventName, Object... args) {
      boolean handled = false;
      Set<Form> forms = new LinkedHashSet<>();
      for (Object[] registration : registrations) {
         if (registration[2].equals(eventName)) {
            Form form = (Form) registration[0];
            forms.add(form);
            handled |= form.dispatchEvent(component, (String) registration[1], eventName, args);
         }
      }

      for (Form form : forms) {
         form.dispatchGenericEvent(component, eventName, !handled, args);
      }

      return handled;
   }
}
