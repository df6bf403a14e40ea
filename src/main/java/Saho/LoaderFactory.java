/*
 * A Service that builds an ad loader of type R for request type T from request parameters of type
 * Q.
 */
package Saho;

import androidx.annotation.NonNull;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

import Cella.AdRequest;

public interface LoaderFactory<T extends AdRequest, R extends AdLoader<T>, Q> extends Service {
    @NonNull
    R createKwaiAdLoaderInstance(@NonNull Q requestParams);
}
