/*
 * Lets an object register its subscriptions into a supplied DisposableContainer.
 */
package io.bidmachine.rendering.internal;

import common.DisposableContainer;

public interface Subscribable {

    void subscribe(DisposableContainer compositeDisposable);

}
