// Stand-in for Kawa's gnu.mapping.Values (served by no registry at this API): the "no values" result.
package gnu.mapping;

/**
 * Holds nothing; Kawa's Values can carry several values.
 */
public final class Values {
   public static final Values empty = new Values();
}
