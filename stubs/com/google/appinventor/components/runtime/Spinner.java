// Stand-in for App Inventor's Spinner (its runtime is served by no registry; no widget is drawn):
// a list of items; the host fires AfterSelecting when the user picks one.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

public class Spinner implements Component {
   private final List<String> elements = new ArrayList<>();
   private String prompt;
   private String selection;

   public Spinner(Form container) {
   }

   public void Prompt(String prompt) {
      this.prompt = prompt;
   }

   /**
    * Only stored, unlike App Inventor's Spinner, which also looks up its index among the elements.
    */
   public void Selection(String selection) {
      this.selection = selection;
   }

   /** Items from a comma-separated string. */
   public void ElementsFromString(String itemString) {
      this.elements.clear();
      for (String item : itemString.split(",")) {
         if (!item.trim().isEmpty()) {
            this.elements.add(item.trim());
         }
      }
   }

   public List<String> Elements() {
      return this.elements;
   }

   public void AfterSelecting(String selection) {
      EventDispatcher.dispatchEvent(this, "AfterSelecting", selection);
   }
}
