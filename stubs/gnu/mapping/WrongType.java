// Stand-in for Kawa's gnu.mapping.WrongType (served by no registry at this API): a procedure was
// handed an argument of the wrong type; the message names the procedure and the position.
package gnu.mapping;

public class WrongType extends RuntimeException {
   public WrongType(ClassCastException cause, String procname, int position, Object arg) {
      super("Argument #" + position + " (" + arg + ") to '" + procname + "' has wrong type", cause);
   }
}
