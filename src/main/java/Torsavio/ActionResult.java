/*
 * Immutable pair of an integer action code and a billable flag, readable through public final
 * fields or getters.
 */
package Torsavio;

import org.jetbrains.annotations.NotNull;

public final class ActionResult {
   public final int actionCode;
   public final boolean isBillable;

   public ActionResult(int actionCode, boolean isBillable) {
      this.actionCode = actionCode;
      this.isBillable = isBillable;
   }

   public final int getActionCode() {
      return this.actionCode;
   }

   public final boolean isBillable() {
      return this.isBillable;
   }

   @Override
   @NotNull
   public String toString() {
      // For new ActionResult(3, true) this yields "action code - 3, is billable - true".
      return "action code - " + this.actionCode + ", is billable - " + this.isBillable;
   }
}
