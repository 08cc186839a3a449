/*
 * Exposes three fixed int values as public static fields; the class holds no state.
 */
package layoutids;

public final class LayoutConstants {
   public static final int firstLayoutId = 2131361794;
   public static final int secondLayoutId = 2131361825;
   public static final int thirdLayoutId = 2131361842;

   public LayoutConstants() {
   }
}
