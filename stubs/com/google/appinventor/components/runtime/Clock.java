// Stand-in for App Inventor's Clock (its runtime is served by no registry; no device timer runs):
// the host ticks it by calling Timer(), which fires only while the timer is enabled.
package com.google.appinventor.components.runtime;

public class Clock implements Component {
   private int interval;
   private boolean enabled;

   public Clock(Form container) {
   }

   /**
    * Only stored; App Inventor's Clock times its ticks by it.
    */
   public void TimerInterval(int interval) {
      this.interval = interval;
   }

   public boolean TimerEnabled() {
      return this.enabled;
   }

   public void TimerEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public void Timer() {
      if (this.enabled) {
         EventDispatcher.dispatchEvent(this, "Timer");
      }
   }
}
