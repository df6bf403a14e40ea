/*
 * Holds two consent flags as an immutable value. Equality and hashing cover both flags, so any two
 * instances with the same pair compare and hash alike.
 */
package Peldavel;

public final class TcfSignals {
    public final boolean hasNoLegitimateInterest;
    public final boolean purpose1Consent;

    /**
     * The constructor takes purpose1Consent first, which is the reverse of the field declaration
     * order.
     */
    public TcfSignals(boolean purpose1Consent, boolean hasNoLegitimateInterest) {
        this.purpose1Consent = purpose1Consent;
        this.hasNoLegitimateInterest = hasNoLegitimateInterest;
    }

    public final boolean getHasNoLegitimateInterest() {
        return this.hasNoLegitimateInterest;
    }

    public final boolean getPurpose1Consent() {
        return this.purpose1Consent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TcfSignals)) {
            return false;
        }
        TcfSignals tcfSignals = (TcfSignals) obj;
        return this.purpose1Consent == tcfSignals.purpose1Consent && this.hasNoLegitimateInterest == tcfSignals.hasNoLegitimateInterest;
    }

    @Override
    public int hashCode() {
        // Combines the flags as 31 * p + n, with each flag counted as 0 or 1. For example,
        // purpose1Consent true and hasNoLegitimateInterest false give 31, and both true give 32.
        int i = 1;
        int i2 = this.purpose1Consent ? 1 : 0;
        i2 *= 31;
        boolean z = this.hasNoLegitimateInterest;
        if (!z) {
            i = 0;
        }
        i2 += i;
        return i2;
    }

    @Override
    public String toString() {
        // The second flag is printed as hasNoLegitimateInterestForPurposes2To10, not under its
        // field name.
        return "TcfSignals(purpose1Consent=" + this.purpose1Consent + ", hasNoLegitimateInterestForPurposes2To10="  + this.hasNoLegitimateInterest + ')';
    }
}
