/*
 * Routes calls on the numbered procedures of the Screen6 form to the code that implements them.
 * Each call takes two steps. First a matchN method, where N is the argument count, checks the
 * selector and the argument types; on success it stores the arguments, the procedure and the count
 * in the CallContext. Then the applyN method with the same count runs the work for that selector.
 * That work goes either to static lambdaN methods of Screen6 or to instance methods on the form
 * held in $main, such as event handlers and environment helpers. Selectors not handled at a given
 * count are passed on to ModuleBody.
 */
package io.zaldatec.innowationsunlimited.FoodfestV2;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Keeps no state beyond $main. Each match or apply method reads and writes only the CallContext or
 * arguments passed to it and the form referenced by $main.
 */
public class Screen6$frame extends ModuleBody {
   /**
    * The form instance that every non-static case calls into. It must be set before any selector
    * that uses it runs, such as 18, 30, 31, 67 and 74 in apply0, or those calls throw
    * NullPointerException.
    */
   Screen6 $main;

   /**
    * Accepts zero-argument calls for the listed selectors. Each records the procedure, sets pc to
    * 0 (the number of stored arguments) and returns 0 to report a match. With no arguments there
    * are no types to check, so every listed selector succeeds. The listed selectors are exactly
    * those apply0 handles.
    */
   public int match0(ModuleMethod proc, CallContext context) {
      switch(proc.selector) {
      case 17:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 18:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 19:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 20:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 21:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 22:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 23:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 24:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 25:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 26:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 27:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 28:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 30:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 31:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 32:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 33:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 34:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 35:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 36:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 37:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 38:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 39:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 41:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 42:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 43:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 44:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 45:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 46:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 47:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 48:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 49:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 50:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 51:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 52:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 53:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 54:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 55:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 56:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 57:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 58:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 59:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 60:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 61:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 62:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 63:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 64:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 65:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 66:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 67:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 68:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 69:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 72:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 73:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 74:
         context.proc = proc;
         context.pc = 0;
         return 0;
      // Selectors such as 29, 40, 70 and 71 take arguments and are matched by match1 or match4, so
      // a zero-argument call for them is left to the parent's check.
      default:
         return super.match0(proc, context);
      }
   }

   /**
    * Checks one-argument calls. Selectors 4 and 6 require a Symbol, because apply1 casts the
    * argument to Symbol. Any other value gives -786431, the same code match4 returns for a bad
    * first argument. The remaining selectors accept any value.
    */
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      int result;
      switch(proc.selector) {
      case 1:
         result = 0;
         break;
      case 2:
         result = 0;
         break;
      // Selector 4 also appears in match2, so it can be called with one argument or two. apply1
      // and apply2 send it to the one- and two-argument forms of lookupInFormEnvironment.
      case 4:
         result = value1 instanceof Symbol ? 0 : -786431;
         break;
      case 6:
         result = value1 instanceof Symbol ? 0 : -786431;
         break;
      case 11:
         result = 0;
         break;
      case 12:
         result = 0;
         break;
      case 13:
         result = 0;
         break;
      case 40:
         result = 0;
         break;
      case 70:
         result = 0;
         break;
      default:
         return super.match1(proc, value1, context);
      }

      // Only a successful match fills the context: value1 holds the argument and pc is 1, the
      // count apply1 is given. On a mismatch nothing has been written, and the nonzero code is
      // returned.
      if (result == 0) {
         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
      }

      return result;
   }

   /**
    * Checks two-argument calls. Selectors 3, 4 and 7 need a Symbol first argument, matching the
    * casts in apply2, while 8, 10 and 16 take any pair. The second argument is never type-checked.
    */
   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      int result;
      switch(proc.selector) {
      case 3:
         result = value1 instanceof Symbol ? 0 : -786431;
         break;
      case 4:
         result = value1 instanceof Symbol ? 0 : -786431;
         break;
      case 7:
         result = value1 instanceof Symbol ? 0 : -786431;
         break;
      case 8:
         result = 0;
         break;
      case 10:
         result = 0;
         break;
      case 16:
         result = 0;
         break;
      default:
         return super.match2(proc, value1, value2, context);
      }

      // Both arguments are stored and pc set to 2 only after the type test passes. For example,
      // selector 3 with a String first argument returns -786431 and writes nothing.
      if (result == 0) {
         context.value1 = value1;
         context.value2 = value2;
         context.proc = proc;
         context.pc = 2;
      }

      return result;
   }

   /**
    * Checks four-argument calls. Selectors 9, 29 and 71 take any values. Selectors 14 and 15 check
    * their arguments in order and stop at the first failure, with a code that rises by one per
    * position: -786431 for the first through -786428 for the fourth.
    */
   public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
      int result;
      switch(proc.selector) {
      case 9:
         context.value1 = value1;
         context.value2 = value2;
         context.value3 = value3;
         context.value4 = value4;
         context.proc = proc;
         context.pc = 4;
         return 0;
      case 14:
         // Each argument is stored as soon as it passes. So if the third argument is not a String,
         // the method returns -786429 with value1 and value2 already written, while proc and pc
         // are set only on full success.
         if (!(value1 instanceof Component)) {
            result = -786431;
            break;
         }

         context.value1 = value1;
         if (!(value2 instanceof String)) {
            result = -786430;
            break;
         }

         context.value2 = value2;
         if (!(value3 instanceof String)) {
            result = -786429;
            break;
         }

         context.value3 = value3;
         if (!(value4 instanceof Object[])) {
            result = -786428;
            break;
         }

         context.value4 = value4;
         context.proc = proc;
         context.pc = 4;
         return 0;
      // Selector 15 checks three of its four arguments: a Component first, a String second and an
      // Object[] fourth, matching the casts in apply4.
      case 15:
         if (!(value1 instanceof Component)) {
            result = -786431;
            break;
         }

         context.value1 = value1;
         if (!(value2 instanceof String)) {
            result = -786430;
            break;
         }

         context.value2 = value2;
         // the third argument is any value, the flag that apply4 compares with Boolean.FALSE
         if (!(value4 instanceof Object[])) {
            result = -786428;
            break;
         }

         // Unlike selector 14, value3 is stored only after the array check, so a bad fourth
         // argument leaves value3 unwritten.
         context.value3 = value3;
         context.value4 = value4;
         context.proc = proc;
         context.pc = 4;
         return 0;
      case 29:
         context.value1 = value1;
         context.value2 = value2;
         context.value3 = value3;
         context.value4 = value4;
         context.proc = proc;
         context.pc = 4;
         return 0;
      case 71:
         context.value1 = value1;
         context.value2 = value2;
         context.value3 = value3;
         context.value4 = value4;
         context.proc = proc;
         context.pc = 4;
         return 0;
      default:
         return super.match4(proc, value1, value2, value3, value4, context);
      }

      // Reached only through a break from a failed type test in selector 14 or 15, and carries
      // that argument's code.
      return result;
   }

   /**
    * Runs the zero-argument selector stored by match0. Most selectors go to static lambdaN methods
    * of Screen6; 18, 30, 31, 67 and 74 call instance methods on $main instead.
    */
   public Object apply0(ModuleMethod method) throws Throwable {
      switch(method.selector) {
      case 17:
         return Screen6.lambda2();
      case 18:
         // $define returns nothing, so Values.empty is returned as the result of the call.
         this.$main.$define();
         return Values.empty;
      case 19:
         return Screen6.lambda3();
      case 20:
         return Screen6.lambda4();
      case 21:
         return Screen6.lambda5();
      case 22:
         return Screen6.lambda6();
      case 23:
         return Screen6.lambda7();
      case 24:
         return Screen6.lambda8();
      case 25:
         return Screen6.lambda9();
      case 26:
         return Screen6.lambda10();
      case 27:
         return Screen6.lambda11();
      case 28:
         return Screen6.lambda12();
      case 30:
         return this.$main.Screen6$Initialize();
      case 31:
         return this.$main.Screen6$BackPressed();
      case 32:
         return Screen6.lambda13();
      case 33:
         return Screen6.lambda14();
      case 34:
         return Screen6.lambda15();
      case 35:
         return Screen6.lambda16();
      case 36:
         return Screen6.lambda17();
      case 37:
         return Screen6.lambda18();
      case 38:
         return Screen6.lambda19();
      case 39:
         return Screen6.lambda20();
      case 41:
         return Screen6.lambda21();
      case 42:
         return Screen6.lambda22();
      case 43:
         return Screen6.lambda23();
      case 44:
         return Screen6.lambda24();
      case 45:
         return Screen6.lambda25();
      case 46:
         return Screen6.lambda26();
      case 47:
         return Screen6.lambda27();
      case 48:
         return Screen6.lambda28();
      case 49:
         return Screen6.lambda29();
      case 50:
         return Screen6.lambda30();
      case 51:
         return Screen6.lambda31();
      case 52:
         return Screen6.lambda32();
      case 53:
         return Screen6.lambda33();
      case 54:
         return Screen6.lambda34();
      case 55:
         return Screen6.lambda35();
      case 56:
         return Screen6.lambda36();
      case 57:
         return Screen6.lambda37();
      case 58:
         return Screen6.lambda38();
      case 59:
         return Screen6.lambda39();
      case 60:
         return Screen6.lambda40();
      case 61:
         return Screen6.lambda41();
      case 62:
         return Screen6.lambda42();
      case 63:
         return Screen6.lambda43();
      case 64:
         return Screen6.lambda44();
      case 65:
         return Screen6.lambda45();
      case 66:
         return Screen6.lambda46();
      case 67:
         return this.$main.Clock1$Timer();
      case 68:
         return Screen6.lambda47();
      case 69:
         return Screen6.lambda48();
      case 72:
         return Screen6.lambda49();
      case 73:
         return Screen6.lambda50();
      case 74:
         return this.$main.Clock2$Timer();
      default:
         return super.apply0(method);
      }
   }

   /**
    * Runs one-argument selectors. The helpers that return nothing (2, 11, 12 and 13) give
    * Values.empty. Selectors 1, 4, 40 and 70 pass through the callee's result, and 6 converts its
    * boolean to Boolean.TRUE or Boolean.FALSE.
    */
   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
      // Shared by the Symbol-taking cases 4 and 6, each of which assigns it before use.
      Symbol symbol;
      switch(method.selector) {
      case 1:
         return this.$main.getSimpleName(arg);
      case 2:
         this.$main.androidLogForm(arg);
         return Values.empty;
      case 4:
         // A failed cast is rethrown as WrongType, carrying the procedure name and the 1-based
         // position of the bad argument, here 1.
         try {
            symbol = (Symbol)arg;
         } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg);
         }

         return this.$main.lookupInFormEnvironment(symbol);
      case 6:
         try {
            symbol = (Symbol)arg;
         } catch (ClassCastException e) {
            throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
         }

         // Boolean.TRUE and Boolean.FALSE are shared constants, so a caller that tests by identity
         // against Boolean.FALSE, as apply4 does for selector 15, reads this result correctly.
         return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      case 11:
         this.$main.addToFormDoAfterCreation(arg);
         return Values.empty;
      case 12:
         this.$main.sendError(arg);
         return Values.empty;
      case 13:
         this.$main.processException(arg);
         return Values.empty;
      case 40:
         return this.$main.Spinner1$AfterSelecting(arg);
      case 70:
         return this.$main.Web1$TimedOut(arg);
      default:
         return super.apply1(method, arg);
      }
   }

   /**
    * Runs two-argument selectors. Selectors 3, 4 and 7 cast the first argument to Symbol, with the
    * same WrongType handling as apply1. Selectors 3, 7, 8 and 10 hand data to $main and return
    * Values.empty, while 4 and 16 return what the lookup finds.
    */
   public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
      Symbol symbol;
      switch(method.selector) {
      case 3:
         try {
            symbol = (Symbol)arg1;
         } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 1, arg1);
         }

         this.$main.addToFormEnvironment(symbol, arg2);
         return Values.empty;
      case 4:
         try {
            symbol = (Symbol)arg1;
         } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
         }

         // The second argument goes to the two-argument lookupInFormEnvironment, unlike the
         // one-argument form reached from apply1.
         return this.$main.lookupInFormEnvironment(symbol, arg2);
      case 7:
         try {
            symbol = (Symbol)arg1;
         } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
         }

         this.$main.addToGlobalVarEnvironment(symbol, arg2);
         return Values.empty;
      case 8:
         this.$main.addToEvents(arg1, arg2);
         return Values.empty;
      case 10:
         this.$main.addToGlobalVars(arg1, arg2);
         return Values.empty;
      case 16:
         return this.$main.lookupHandler(arg1, arg2);
      default:
         return super.apply2(method, arg1, arg2);
      }
   }

   /**
    * Runs four-argument selectors. Selectors 14 and 15 cast their arguments to the types match4
    * tested, reporting each failure as WrongType with the procedure name and argument position.
    * Selectors 9, 29 and 71 pass their four values through uncast.
    */
   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      Component component;
      boolean notAlreadyHandled;
      String componentName;
      String eventName;
      Object[] args;
      switch(method.selector) {
      case 9:
         this.$main.addToComponents(arg1, arg2, arg3, arg4);
         return Values.empty;
      case 14:
         try {
            component = (Component)arg1;
         } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 1, arg1);
         }

         try {
            componentName = (String)arg2;
         } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 2, arg2);
         }

         try {
            eventName = (String)arg3;
         } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 3, arg3);
         }

         try {
            args = (Object[])arg4;
         } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 4, arg4);
         }

         // The boolean from dispatchEvent is boxed as Boolean.TRUE or Boolean.FALSE, so the result
         // is an Object like every other case.
         return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      case 15:
         try {
            component = (Component)arg1;
         } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
         }

         try {
            eventName = (String)arg2;
         } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
         }

         // anything other than the false constant counts as true
         notAlreadyHandled = arg3 != Boolean.FALSE;

         try {
            args = (Object[])arg4;
         } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
         }

         // Nothing from dispatchGenericEvent is returned; Values.empty is returned instead, so
         // callers of selector 15 get no result, unlike selector 14.
         this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
         return Values.empty;
      case 29:
         // Screen6$ErrorOccurred and Web1$GotText receive the four arguments without any type
         // check, since match4 accepts any values for 29 and 71.
         return this.$main.Screen6$ErrorOccurred(arg1, arg2, arg3, arg4);
      case 71:
         return this.$main.Web1$GotText(arg1, arg2, arg3, arg4);
      // Any other selector is left to ModuleBody.
      default:
         return super.apply4(method, arg1, arg2, arg3, arg4);
      }
   }
}
