/*
 * Enumerates two purposes, each carrying a fixed int value; all() returns a new array holding
 * both.
 */
package Calvevel;

public enum Purpose {
    INFORMATION_STORAGE_AND_ACCESS(1),
    AD_SELECTION_DELIVER_REPORTING(3);


    public final int value;
    Purpose(int value){
        this.value = value;
    }

    public static Purpose[] all() {
        return new Purpose[]{INFORMATION_STORAGE_AND_ACCESS, AD_SELECTION_DELIVER_REPORTING};
    }
}
