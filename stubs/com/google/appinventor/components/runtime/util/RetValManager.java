// Stand-in for App Inventor's RetValManager (its runtime is served by no registry): keeps each
// error sent to the companion, in order, where the host reads it.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.List;

public final class RetValManager {
   public static final List<String> errors = new ArrayList<>();

   /**
    * Only records the error; nothing is sent to a companion.
    */
   public static void sendError(String error) {
      errors.add(error);
   }
}
