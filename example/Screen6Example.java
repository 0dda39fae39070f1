/*
 * Plays the host once: it opens Screen6, picks Spinner1's second item, ticks Clock1, presses back
 * and prints the results. The Web1.Url system property must name a list with at least two items,
 * because get(1) takes the second one.
 */
import gnu.mapping.Symbol;

import io.zaldatec.innowationsunlimited.FoodfestV2.Screen6;

/** Does the host's part: opens Screen6, then acts as the phone and its user would. */
public class Screen6Example {
   public static void main(String[] args) throws Throwable {
      Screen6 screen = new Screen6();
      screen.onCreate();
      screen.Spinner1.AfterSelecting(screen.Spinner1.Elements().get(1));
      screen.Clock1.Timer();
      screen.BackPressed();
      System.out.println("Title: " + screen.Title());
      System.out.println("Spinner1: " + screen.Spinner1.Elements());
      System.out.println("g$selection: " + screen.globalVarEnvironment.get(Symbol.valueOf("g$selection")));
      System.out.println("closed: " + screen.isFinishing());
   }
}
