/*
 * Declares the read-only view of a client request: its URL, method, body content, attributes and
 * the ClientCall it belongs to. Its coroutine context is not stored separately but is taken from
 * that call, so the request always runs in its call's context.
 */
package client;

import util.Attributes;

import http.HttpMessage;
import http.HttpMethod;

import calls.ClientCall;

import content.Content;

import io.ktor.http.Url;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public interface Request extends HttpMessage, CoroutineScope {
    
    /**
     * Request URL.
     */
    @NotNull
    Url getUrl();
    
    /**
     * Request method.
     */
    @NotNull
    HttpMethod getMethod();
    
    
    @NotNull
    Content getContent();
    
    
    @Override
    @NotNull
    CoroutineContext getCoroutineContext();
    
    @NotNull
    ClientCall getScope();
    
    
    
    @NotNull
    Attributes getAttributes();
    
    /**
     * Holds the default body of getCoroutineContext as a static helper, so an implementing class
     * can delegate to it instead of resolving the context itself.
     */
    final class DefaultImpls {
        
        
        @NotNull
        public static CoroutineContext getCoroutineContext(@NotNull final Request request) {
            
            
            return request.getScope().getCoroutineContext();
        }
        
        
    }
    
}
