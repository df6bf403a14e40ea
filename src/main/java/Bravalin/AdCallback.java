/*
 * Reports a bare success or failure and carries no data.
 */
package Bravalin;

public interface AdCallback {
    void onFailure();

    void onSuccess();
}
