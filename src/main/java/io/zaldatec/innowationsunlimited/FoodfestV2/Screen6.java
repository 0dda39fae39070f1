/*
 * Builds one App Inventor screen in plain Java. The constructor turns every selector from 1 to 74
 * into a ModuleMethod. $define then uses these to create the components, set their properties,
 * register their events and compute the globals, in a fixed order. At run time EventDispatcher
 * calls dispatchEvent, which finds the handler bound as Component$Event in the form environment
 * and applies it. The static field Screen6 points at the screen whose $define ran last, and every
 * static lambda acts on that screen, so a screen must be defined before any lambda runs.
 */
package io.zaldatec.innowationsunlimited.FoodfestV2;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Spinner;
import com.google.appinventor.components.runtime.Web;
import com.google.appinventor.components.runtime.util.RetValManager;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Screen6: loads a list with Web1 into Spinner1, keeps the pick in g$selection, and reloads on
 * Clock1; Clock2 retries a load that timed out. Its procedures are run through Screen6$frame.
 */
public class Screen6 extends Form {
   /** Named procedures by selector; the other selectors from 17 on are lambda2 ... lambda50. */
   static final String[] NAMES = new String[75];

   static {
      // Each entry is "selector name", for example "40 Spinner1$AfterSelecting" puts that name at
      // NAMES[40]. Selectors left out stay null: 17, 19 to 28 and most from 32 on become lambdas
      // in the constructor, while 5 gets no method at all.
      for (String entry : ("1 get-simple-name,2 android-log-form,3 add-to-form-environment,"
            + "4 lookup-in-form-environment,6 is-bound-in-form-environment,7 add-to-global-var-environment,"
            + "8 add-to-events,9 add-to-components,10 add-to-global-vars,11 add-to-form-do-after-creation,"
            + "12 send-error,13 process-exception,14 dispatchEvent,15 dispatchGenericEvent,16 lookup-handler,"
            + "18 $define,29 Screen6$ErrorOccurred,30 Screen6$Initialize,31 Screen6$BackPressed,"
            + "40 Spinner1$AfterSelecting,67 Clock1$Timer,70 Web1$TimedOut,71 Web1$GotText,74 Clock2$Timer").split(",")) {
         String[] parts = entry.split(" ");
         NAMES[Integer.parseInt(parts[0])] = parts[1];
      }
   }

   /** The screen that is open; the static lambdas act on it. */
   public static Screen6 Screen6;

   /**
    * These fields are public and carry the component names used in the design, because $define
    * finds each one with getField and sets it by that name.
    */
   public Spinner Spinner1;
   public Clock Clock1;
   public Clock Clock2;
   public Web Web1;

   /**
    * Filled from the global thunks at the end of $define, and written again by
    * Spinner1$AfterSelecting; it is public so the host can read the globals.
    */
   public final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
   /**
    * Holds everything looked up by name: the named procedures (bound in the constructor),
    * "Screen6" and each component (bound in $define). Handlers are found here as Component$Event,
    * so an unbound name means there is no handler.
    */
   final Map<Symbol, Object> formEnvironment = new HashMap<>();
   /**
    * Indexed by selector; methods[0] and methods[5] stay null, since 0 is skipped and 5 has no
    * name and is not above 16.
    */
   final ModuleMethod[] methods = new ModuleMethod[75];
   /**
    * Rows of {component name, event name}, registered with EventDispatcher in $define.
    */
   final List<Object[]> events = new ArrayList<>();
   /**
    * Rows of {container, type, name, initialiser}, kept in design order.
    */
   final List<Object[]> components = new ArrayList<>();
   /**
    * Rows of {global symbol, value thunk}; the thunks run last in $define.
    */
   final List<Object[]> globalVars = new ArrayList<>();
   /**
    * These thunks run only after the components exist and their events are registered.
    */
   final List<Object> formDoAfterCreation = new ArrayList<>();

   /**
    * Only builds the procedures; no component exists until onCreate runs $define.
    */
   public Screen6() {
      Screen6$frame frame = new Screen6$frame();
      frame.$main = this;
      // Named selectors get their name and a binding in the form environment. Unnamed ones above
      // 16 take lambda2, lambda3, ... in selector order: 17 is lambda2, 19 to 28 are lambda3 to
      // lambda12, and 32 is lambda13. Lambdas are never bound by name and are reached only through
      // methods.
      for (int selector = 1, lambda = 2; selector < 75; selector++) {
         String name = NAMES[selector];
         if (name != null) {
            this.methods[selector] = new ModuleMethod(frame, selector, name);
            this.addToFormEnvironment(Symbol.valueOf(name), this.methods[selector]);
         } else if (selector > 16) {
            this.methods[selector] = new ModuleMethod(frame, selector, "lambda" + lambda++);
         }
      }
   }

   /**
    * Gives the simple class name, for example "Clock" for Clock1; dispatchGenericEvent builds its
    * any$ names from it. A null object throws NullPointerException.
    */
   public String getSimpleName(Object object) {
      return object.getClass().getSimpleName();
   }

   public void androidLogForm(Object message) {
      Logger.getLogger("YAIL").info(String.valueOf(message));
   }

   public void addToFormEnvironment(Symbol name, Object object) {
      this.formEnvironment.put(name, object);
   }

   /**
    * One-argument form: a name that is not bound gives Boolean.FALSE.
    */
   public Object lookupInFormEnvironment(Symbol name) {
      return this.lookupInFormEnvironment(name, Boolean.FALSE);
   }

   /**
    * Uses containsKey, so a name bound to null gives null rather than the default.
    */
   public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
      return this.formEnvironment.containsKey(name) ? this.formEnvironment.get(name) : defaultValue;
   }

   public boolean isBoundInFormEnvironment(Symbol name) {
      return this.formEnvironment.containsKey(name);
   }

   public void addToGlobalVarEnvironment(Symbol name, Object object) {
      this.globalVarEnvironment.put(name, object);
   }

   public void addToEvents(Object componentName, Object eventName) {
      this.events.add(new Object[] {componentName, eventName});
   }

   public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
      this.components.add(new Object[] {containerName, componentType, componentName, initThunk});
   }

   public void addToGlobalVars(Object var, Object valueThunk) {
      this.globalVars.add(new Object[] {var, valueThunk});
   }

   public void addToFormDoAfterCreation(Object thunk) {
      this.formDoAfterCreation.add(thunk);
   }

   /**
    * String.valueOf turns a null error into "null" before it is recorded.
    */
   public void sendError(Object error) {
      RetValManager.sendError(String.valueOf(error));
   }

   /**
    * A Throwable is reported by its message, which may be null; any other value is reported as it
    * is. The message is logged first, then sent to RetValManager.
    */
   public void processException(Object ex) {
      Object message = ex instanceof Throwable ? ((Throwable) ex).getMessage() : ex;
      this.androidLogForm(message);
      this.sendError(message);
   }

   /**
    * Returns true only when this screen binds componentName to that very component and its handler
    * ran without throwing. The identity check matters because EventDispatcher offers each event to
    * every form registered for that event name, including earlier screens whose bindings point at
    * their own components.
    */
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      // only the component bound under the registered name is this screen's
      if (this.lookupInFormEnvironment(Symbol.valueOf(componentName)) != component) {
         return false;
      }

      // A handler that throws, or is given the wrong number of arguments, is reported through
      // processException, and the event then counts as not handled.
      try {
         ((ModuleMethod) this.lookupHandler(componentName, eventName)).applyN(args);
         return true;
      } catch (Throwable e) {
         this.processException(e);
         return false;
      }
   }

   /**
    * Runs the handler bound as any$<class>$<event>, for example any$Clock$Timer, passing the
    * component and the not-handled flag ahead of the event's own arguments. NAMES binds no any$
    * name, so on this screen the lookup gives FALSE and nothing runs.
    */
   public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
      Object handler = this.lookupInFormEnvironment(Symbol.valueOf("any$" + this.getSimpleName(component) + "$" + eventName));
      if (handler instanceof ModuleMethod) {
         Object[] handlerArgs = new Object[args.length + 2];
         handlerArgs[0] = component;
         handlerArgs[1] = notAlreadyHandled;
         System.arraycopy(args, 0, handlerArgs, 2, args.length);
         try {
            ((ModuleMethod) handler).applyN(handlerArgs);
         } catch (Throwable e) {
            this.processException(e);
         }
      }
   }

   /**
    * The key is name$event: Spinner1 and AfterSelecting give Spinner1$AfterSelecting, which the
    * constructor bound from NAMES[40].
    */
   public Object lookupHandler(Object componentName, Object eventName) {
      return this.lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
   }

   /**
    * Called by onCreate before Initialize fires. Components are created and bound before their
    * initialisers run, because those lambdas reach them through the static Screen6. Events are
    * registered before the after-creation thunks run, and the globals are computed last.
    */
   public void $define() throws Throwable {
      // Set first, because every lambda run below reads the components through this static field;
      // opening a second screen replaces it.
      Screen6 = this;
      this.addToFormEnvironment(Symbol.valueOf("Screen6"), this);

      // the design: each component with the initialiser of its first property
      String[] design = {"Spinner Spinner1", "Clock Clock1", "Clock Clock2", "Web Web1"};
      for (int i = 0; i < design.length; i++) {
         String[] parts = design[i].split(" ");
         // Selector 19 + i carries the name lambda3 + i, so the four rows get lambda3 (Spinner1's
         // Prompt), lambda4 and lambda5 (the clocks' intervals) and lambda6 (Web1's Url).
         this.addToComponents(Symbol.valueOf("Screen6"), Symbol.valueOf(parts[0]), Symbol.valueOf(parts[1]), this.methods[19 + i]);
      }

      // Every named selector from 29 on is a Component$Event handler: splitting "Web1$GotText"
      // gives Web1 and GotText. The $ is escaped because split takes a regular expression.
      for (int selector = 29; selector < 75; selector++) {
         if (NAMES[selector] != null) {
            String[] event = NAMES[selector].split("\\$");
            this.addToEvents(Symbol.valueOf(event[0]), Symbol.valueOf(event[1]));
         }
      }

      // the globals: lambda13 ... lambda50; only g$selection's block named its global
      for (int selector = 32, global = 0; selector < 74; selector++) {
         // Each unnamed selector from 32 to 73 is a global's thunk: 32 (lambda13) becomes
         // g$selection, 33 becomes g$1, and so on up to 73 (lambda50) as g$37, which makes 38
         // globals.
         if (NAMES[selector] == null) {
            this.addToGlobalVars(Symbol.valueOf(global == 0 ? "g$selection" : "g$" + global), this.methods[selector]);
            global++;
         }
      }

      // lambda2 sets the Title first. Then selectors 23 to 28 (lambda7 to lambda12) set Web1's
      // Timeout, empty Spinner1's items and selection, enable Clock1, disable Clock2 and set
      // AppName.
      this.addToFormDoAfterCreation(this.methods[17]);
      for (int selector = 23; selector <= 28; selector++) {
         this.addToFormDoAfterCreation(this.methods[selector]);
      }

      for (Object[] component : this.components) {
         // The type symbol must name a class in the runtime package that has a Form constructor. A
         // missing class, a missing constructor or a missing public field makes $define, and so
         // onCreate, throw.
         Object instance = Class.forName("com.google.appinventor.components.runtime." + component[1])
               .getConstructor(Form.class).newInstance(this);
         this.getClass().getField(component[2].toString()).set(this, instance);
         this.addToFormEnvironment((Symbol) component[2], instance);
      }

      // Initialisers are applied with no arguments, and only after all four components are bound.
      for (Object[] component : this.components) {
         ((ModuleMethod) component[3]).applyN(new Object[0]);
      }

      for (Object[] event : this.events) {
         EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      }

      for (Object thunk : this.formDoAfterCreation) {
         ((ModuleMethod) thunk).applyN(new Object[0]);
      }

      // Each thunk's result becomes the global's first value; lambda13 to lambda50 all return "",
      // so g$selection starts out empty.
      for (Object[] var : this.globalVars) {
         this.addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).applyN(new Object[0]));
      }
   }

   /**
    * Forwards only the message to RetValManager; a failed Web1 load arrives here with the
    * exception text that Web passes.
    */
   public Object Screen6$ErrorOccurred(Object component, Object functionName, Object errorNumber, Object message) {
      this.sendError(message);
      return Values.empty;
   }

   /**
    * Loads the list once when the screen opens. onCreate fires Initialize after $define, so Web1's
    * Url and Timeout are already set by then.
    */
   public Object Screen6$Initialize() {
      this.Web1.Get();
      return Values.empty;
   }

   /**
    * finish() only marks the screen; the host reads that mark with isFinishing().
    */
   public Object Screen6$BackPressed() {
      this.finish();
      return Values.empty;
   }

   /**
    * Stores the picked item as g$selection, replacing the "" set by $define; Spinner1's own
    * Selection is left as it was.
    */
   public Object Spinner1$AfterSelecting(Object selection) {
      this.addToGlobalVarEnvironment(Symbol.valueOf("g$selection"), selection);
      return Values.empty;
   }

   /** Refreshes the list. */
   public Object Clock1$Timer() {
      // A reload that fails or times out leaves the old items in place, because only Web1$GotText
      // changes Spinner1.
      this.Web1.Get();
      return Values.empty;
   }

   /** Tries again when Clock2 ticks. */
   public Object Web1$TimedOut(Object url) {
      // Clock2 is left disabled by lambda11, so it ticks only after a timeout; its 5000 ms
      // interval is the wait before the retry.
      this.Clock2.TimerEnabled(true);
      return Values.empty;
   }

   public Object Web1$GotText(Object url, Object responseCode, Object responseType, Object responseContent) {
      // Replaces all items with the comma-separated body; for example "Tea, Coffee,Juice\n" gives
      // Tea, Coffee and Juice once Spinner trims them.
      this.Spinner1.ElementsFromString(String.valueOf(responseContent));
      return Values.empty;
   }

   public Object Clock2$Timer() {
      // Disabled before Get() on purpose. Web reports a timeout before Get() returns, so a second
      // timeout re-arms Clock2 through Web1$TimedOut; disabling afterwards would undo that re-arm.
      this.Clock2.TimerEnabled(false);
      this.Web1.Get();
      return Values.empty;
   }

   /**
    * Every lambda reads the static Screen6, so each needs $define to have run on the screen it
    * should change.
    */
   static Object lambda2() {
      Screen6.Title("Screen6");
      return Values.empty;
   }

   static Object lambda3() {
      Screen6.Spinner1.Prompt("Pick an item");
      return Values.empty;
   }

   static Object lambda4() {
      // 60000 ms between Clock1 ticks, each of which reloads the list.
      Screen6.Clock1.TimerInterval(60000);
      return Values.empty;
   }

   static Object lambda5() {
      Screen6.Clock2.TimerInterval(5000);
      return Values.empty;
   }

   static Object lambda6() {
      // The list's address comes from the Web1.Url system property, read when $define runs this
      // initialiser; the tests set it before each open.
      Screen6.Web1.Url(System.getProperty("Web1.Url"));
      return Values.empty;
   }

   static Object lambda7() {
      // 10000 ms for the connection and for each read in Web.Get; a slower answer fires TimedOut
      // instead of GotText.
      Screen6.Web1.Timeout(10000);
      return Values.empty;
   }

   static Object lambda8() {
      Screen6.Spinner1.ElementsFromString("");
      return Values.empty;
   }

   static Object lambda9() {
      Screen6.Spinner1.Selection("");
      return Values.empty;
   }

   static Object lambda10() {
      Screen6.Clock1.TimerEnabled(true);
      return Values.empty;
   }

   static Object lambda11() {
      Screen6.Clock2.TimerEnabled(false);
      return Values.empty;
   }

   static Object lambda12() {
      Screen6.AppName("FoodfestV2");
      return Values.empty;
   }

   // the globals' first values, g$selection then g$1 ... g$37
   static Object lambda13() { return ""; }
   static Object lambda14() { return ""; }
   static Object lambda15() { return ""; }
   static Object lambda16() { return ""; }
   static Object lambda17() { return ""; }
   static Object lambda18() { return ""; }
   static Object lambda19() { return ""; }
   static Object lambda20() { return ""; }
   static Object lambda21() { return ""; }
   static Object lambda22() { return ""; }
   static Object lambda23() { return ""; }
   static Object lambda24() { return ""; }
   static Object lambda25() { return ""; }
   static Object lambda26() { return ""; }
   static Object lambda27() { return ""; }
   static Object lambda28() { return ""; }
   static Object lambda29() { return ""; }
   static Object lambda30() { return ""; }
   static Object lambda31() { return ""; }
   static Object lambda32() { return ""; }
   static Object lambda33() { return ""; }
   static Object lambda34() { return ""; }
   static Object lambda35() { return ""; }
   static Object lambda36() { return ""; }
   static Object lambda37() { return ""; }
   static Object lambda38() { return ""; }
   static Object lambda39() { return ""; }
   static Object lambda40() { return ""; }
   static Object lambda41() { return ""; }
   static Object lambda42() { return ""; }
   static Object lambda43() { return ""; }
   static Object lambda44() { return ""; }
   static Object lambda45() { return ""; }
   static Object lambda46() { return ""; }
   static Object lambda47() { return ""; }
   static Object lambda48() { return ""; }
   static Object lambda49() { return ""; }
   static Object lambda50() { return ""; }
}
