// Stand-in for Kawa's gnu.mapping.CallContext (served by no registry at this API): what a match
// stores for the apply step.
package gnu.mapping;

/**
 * Far smaller than Kawa's CallContext.
 */
public class CallContext {
   public Object proc;
   public int pc;
   public Object value1;
   public Object value2;
   public Object value3;
   public Object value4;
}
