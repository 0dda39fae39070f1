/*
 * Drives Screen6 end to end as a host would. Each test writes a list to a temporary file, passes
 * its file: URI through the Web1.Url system property and opens the screen with onCreate. It then
 * fires component events or applies procedures by name and checks the spinner, the globals, the
 * clocks and RetValManager. Web's Get runs in the caller's thread, so the data is in place as soon
 * as onCreate or a tick returns. RetValManager.errors is static and shared across tests, so error
 * checks read only its last entry.
 */
package io.zaldatec.innowationsunlimited.FoodfestV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.util.RetValManager;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Screen6Test {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   /**
    * Always writes the same list.csv, so a later call changes what an open screen's Web1 reads
    * next; clock1Reloads relies on this.
    */
   private File list(String content) throws Exception {
      File file = new File(this.folder.getRoot(), "list.csv");
      Files.write(file.toPath(), content.getBytes("UTF-8"));
      return file;
   }

   /**
    * The property is set before construction because $define reads it when it runs lambda6.
    */
   private Screen6 open(String url) throws Throwable {
      System.setProperty("Web1.Url", url);
      Screen6 screen = new Screen6();
      screen.onCreate();
      return screen;
   }

   /**
    * Applies a procedure bound by name; a name with no binding gives FALSE, and the cast then
    * throws ClassCastException.
    */
   private Object apply(Screen6 screen, String name, Object... args) throws Throwable {
      return ((ModuleMethod) screen.lookupInFormEnvironment(Symbol.valueOf(name))).applyN(args);
   }

   private Object global(Screen6 screen, String name) {
      return screen.globalVarEnvironment.get(Symbol.valueOf(name));
   }

   @Test
   public void openingFillsSpinnerAndSetsTheDesign() throws Throwable {
      // The space and the trailing newline disappear because ElementsFromString trims each item;
      // g$37 is the last of the 38 globals.
      Screen6 screen = this.open(this.list("Tea, Coffee,Juice\n").toURI().toString());
      assertEquals(Arrays.asList("Tea", "Coffee", "Juice"), screen.Spinner1.Elements());
      assertEquals("Screen6", screen.Title());
      assertTrue(screen.Clock1.TimerEnabled());
      assertEquals("", this.global(screen, "g$selection"));
      assertEquals("", this.global(screen, "g$37"));
   }

   @Test
   public void selectionLandsInGlobal() throws Throwable {
      Screen6 screen = this.open(this.list("Tea,Coffee").toURI().toString());
      screen.Spinner1.AfterSelecting("Coffee");
      assertEquals("Coffee", this.global(screen, "g$selection"));
   }

   @Test
   public void clock1Reloads() throws Throwable {
      Screen6 screen = this.open(this.list("Tea").toURI().toString());
      // Rewrites the same file, so the tick's Get reads Soup,Bread.
      this.list("Soup,Bread");
      screen.Clock1.Timer();
      assertEquals(Arrays.asList("Soup", "Bread"), screen.Spinner1.Elements());
   }

   @Test
   public void timeoutArmsClock2WhichRetries() throws Throwable {
      Screen6 screen = this.open(this.list("Tea").toURI().toString());
      // The socket listens but never answers, so the connection is made and the 200 ms read
      // timeout fires TimedOut, which arms Clock2.
      try (ServerSocket silent = new ServerSocket(0)) {
         screen.Web1.Url("http://localhost:" + silent.getLocalPort() + "/");
         screen.Web1.Timeout(200);
         screen.Clock1.Timer();
      }
      assertTrue(screen.Clock2.TimerEnabled());
      screen.Web1.Url(this.list("Cake").toURI().toString());
      // Clock2 is enabled, so Timer fires; the handler disables it and then loads Cake.
      screen.Clock2.Timer();
      assertFalse(screen.Clock2.TimerEnabled());
      assertEquals(Arrays.asList("Cake"), screen.Spinner1.Elements());
   }

   @Test
   public void backClosesTheScreen() throws Throwable {
      Screen6 screen = this.open(this.list("Tea").toURI().toString());
      screen.BackPressed();
      assertTrue(screen.isFinishing());
   }

   @Test
   public void missingFileReachesErrorOccurred() throws Throwable {
      // The file does not exist, so Get throws an IOException whose text names the path, and
      // Screen6$ErrorOccurred forwards that text.
      this.open(new File(this.folder.getRoot(), "gone.csv").toURI().toString());
      assertTrue(RetValManager.errors.get(RetValManager.errors.size() - 1).contains("gone.csv"));
   }

   @Test
   public void proceduresAreAppliedByName() throws Throwable {
      Screen6 screen = this.open(this.list("Tea").toURI().toString());
      assertEquals("Clock", this.apply(screen, "get-simple-name", screen.Clock1));
      assertEquals(screen.Web1, this.apply(screen, "lookup-in-form-environment", Symbol.valueOf("Web1")));
      // Web9 is not bound, so the one-argument lookup gives FALSE and the two-argument one gives
      // the default it was handed.
      assertEquals(Boolean.FALSE, this.apply(screen, "lookup-in-form-environment", Symbol.valueOf("Web9")));
      assertEquals("none", this.apply(screen, "lookup-in-form-environment", Symbol.valueOf("Web9"), "none"));
      assertEquals(Boolean.TRUE, this.apply(screen, "is-bound-in-form-environment", Symbol.valueOf("Clock2")));
      assertEquals(Boolean.FALSE, this.apply(screen, "is-bound-in-form-environment", Symbol.valueOf("Clock9")));
   }

   @Test
   public void dispatchEventRunsOnlyTheRegisteredComponent() throws Throwable {
      Screen6 screen = this.open(this.list("Tea").toURI().toString());
      Object[] item = {"Tea"};
      // The spinner bound as Spinner1 passes the identity check, so the handler runs and
      // g$selection changes.
      assertEquals(Boolean.TRUE, this.apply(screen, "dispatchEvent", screen.Spinner1, "Spinner1", "AfterSelecting", item));
      assertEquals("Tea", this.global(screen, "g$selection"));
      // A fresh Clock is not the one bound as Clock1, so dispatchEvent refuses it.
      assertEquals(Boolean.FALSE, this.apply(screen, "dispatchEvent", new Clock(screen), "Clock1", "Timer", new Object[0]));
      // No any$Clock$Timer is bound, so this only checks that the call does nothing and does not
      // throw.
      this.apply(screen, "dispatchGenericEvent", screen.Clock1, "Timer", Boolean.TRUE, new Object[0]);
   }

   @Test
   public void wrongArgumentTypesAreReportedAtTheirPosition() throws Throwable {
      Screen6 screen = this.open(this.list("Tea").toURI().toString());
      // Each call's bad argument and its expected position: "Web1" is a String where a Symbol is
      // wanted (#1), a String where a component is wanted (#1), and a Spinner where a component
      // name is wanted (#2).
      Object[][] calls = {
         {"lookup-in-form-environment", "Web1"},
         {"dispatchEvent", "Spinner1", "Spinner1", "AfterSelecting", new Object[0]},
         {"dispatchEvent", screen.Spinner1, screen.Spinner1, "AfterSelecting", new Object[0]}};
      String[] expected = {"#1", "#1", "#2"};
      for (int i = 0; i < calls.length; i++) {
         try {
            // copyOfRange drops the procedure name and leaves only the arguments.
            this.apply(screen, (String) calls[i][0], Arrays.copyOfRange(calls[i], 1, calls[i].length));
            fail();
         } catch (WrongType e) {
            assertTrue(e.getMessage(), e.getMessage().contains(expected[i]) && e.getMessage().contains("'" + calls[i][0] + "'"));
         }
      }
   }

   @Test
   public void errorsReachRetValManager() throws Throwable {
      Screen6 screen = this.open(this.list("Tea").toURI().toString());
      this.apply(screen, "process-exception", new IllegalStateException("broken"));
      assertEquals("broken", RetValManager.errors.get(RetValManager.errors.size() - 1));
      // a handler that throws: Clock1$Timer takes no argument
      assertFalse(screen.dispatchEvent(screen.Clock1, "Clock1", "Timer", new Object[] {"extra"}));
      // The count mismatch is reported with the handler's name, which dispatchEvent passes on
      // through processException.
      assertTrue(RetValManager.errors.get(RetValManager.errors.size() - 1).contains("Clock1$Timer"));
   }

   @Test
   public void initialisersRunByTheirOwnSelector() throws Throwable {
      Screen6 screen = this.open(this.list("Tea").toURI().toString());
      // Sets both clocks against the design, then reapplies single initialisers: selector 26
      // (lambda10) enables only Clock1, and 27 (lambda11) disables Clock2.
      screen.Clock1.TimerEnabled(false);
      screen.Clock2.TimerEnabled(true);
      screen.methods[26].applyN(new Object[0]);
      assertTrue(screen.Clock1.TimerEnabled());
      assertTrue(screen.Clock2.TimerEnabled());
      screen.methods[27].applyN(new Object[0]);
      assertFalse(screen.Clock2.TimerEnabled());
   }
}
