// Stand-in for Kawa's gnu.expr.ModuleMethod (served by no registry at this API): a procedure of a
// module, applied as Kawa's checked call does: matchN by the argument count, then applyN by pc.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
   public final ModuleBody module;
   public final int selector;
   public final Object name;

   public ModuleMethod(ModuleBody module, int selector, Object name) {
      this.module = module;
      this.selector = selector;
      this.name = name;
   }

   public Object applyN(Object[] args) throws Throwable {
      CallContext context = new CallContext();
      int code = -1;
      switch(args.length) {
      case 0:
         code = this.module.match0(this, context);
         break;
      case 1:
         code = this.module.match1(this, args[0], context);
         break;
      case 2:
         code = this.module.match2(this, args[0], args[1], context);
         break;
      case 4:
         code = this.module.match4(this, args[0], args[1], args[2], args[3], context);
         break;
      }

      // A code of -1, which a missing case or a count the switch lacks (such as 3) gives, becomes
      // IllegalArgumentException here; Kawa reports a wrong argument count with WrongArguments.
      if (code == -1) {
         throw new IllegalArgumentException(this.name + " takes no " + args.length + " arguments");
      }

      if (code != 0) {
         // the low bits of a rejection code are the 1-based position of the bad argument
         int position = code & 0xFFFF;
         throw new WrongType(null, String.valueOf(this.name), position, args[position - 1]);
      }

      switch(context.pc) {
      case 0:
         return this.module.apply0(this);
      case 1:
         return this.module.apply1(this, context.value1);
      case 2:
         return this.module.apply2(this, context.value1, context.value2);
      default:
         return this.module.apply4(this, context.value1, context.value2, context.value3, context.value4);
      }
   }
}
