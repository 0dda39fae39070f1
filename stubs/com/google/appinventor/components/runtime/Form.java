// Stand-in for App Inventor's Form (its runtime is served by no registry; Android is not rebuilt):
// a screen that the host opens with onCreate() and closes with finish().
package com.google.appinventor.components.runtime;

public abstract class Form implements Component {
   private String title;
   private String appName;
   private boolean finishing;

   public abstract void $define() throws Throwable;

   public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

   public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);

   /** What the runtime does when Android opens the screen. */
   public void onCreate() throws Throwable {
      this.$define();
      this.Initialize();
   }

   public void Initialize() {
      EventDispatcher.dispatchEvent(this, "Initialize");
   }

   public void BackPressed() {
      EventDispatcher.dispatchEvent(this, "BackPressed");
   }

   public void ErrorOccurred(Component component, String functionName, int errorNumber, String message) {
      EventDispatcher.dispatchEvent(this, "ErrorOccurred", component, functionName, errorNumber, message);
   }

   public String Title() {
      return this.title;
   }

   public void Title(String title) {
      this.title = title;
   }

   public void AppName(String appName) {
      this.appName = appName;
   }

   /**
    * Only sets the flag that isFinishing() reads; Android's finish() also closes the activity.
    */
   public void finish() {
      this.finishing = true;
   }

   public boolean isFinishing() {
      return this.finishing;
   }
}
