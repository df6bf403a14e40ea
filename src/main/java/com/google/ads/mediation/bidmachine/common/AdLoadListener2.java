/*
 * Callback contract that receives either a loaded result of type T or a load error.
 */
package com.google.ads.mediation.bidmachine.common;

import errors.LoadError;

public interface AdLoadListener2<T> {

    void onSuccess(T t);

    void onError(LoadError loadError);

}
