/*
 * Provides three static cj functions, named urlEncode, urlDecode and parseUrl, plus the Url holder
 * that parseUrl fills. Each function works on the value argument of its a method. The encode and
 * decode functions map null to an empty string; parseUrl maps null or any parse error to null.
 */
package com.kwai.network.library.neo2.rpn.util;

import android.net.Uri;

import androidx.annotation.Keep;

import com.kwai.network.a.aj;
import com.kwai.network.a.cj;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ExtraFunctions {
    public static cj urlEncodeFunction = new cj("urlEncode", 1) {
        @Override
        public Object a(aj caller, Object value, Object extra) {
            // A null value gives an empty string rather than the text "null".
            if (value == null) {
                return "";
            }
            try {
                // String.valueOf lets non-string values be encoded. With form encoding, "a b&c"
                // becomes "a+b%26c".
                return URLEncoder.encode(String.valueOf(value), "utf-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("urlEncode fail", e);
            }
        }
    };
    public static cj urlDecodeFunction = new cj("urlDecode", 1) {
        @Override
        public Object a(aj caller, Object value, Object extra) {
            if (value == null) {
                return "";
            }
            try {
                // The value must be a String; any other type throws ClassCastException, which is
                // not caught.
                return URLDecoder.decode((String) value, "utf-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("urlDecode fail", e);
            }
        }
    };
    public static cj parseUrlFunction = new cj("parseUrl", 1) {
        @Override
        public Object a(aj caller, Object value, Object extra) {
            if (value == null) {
                return null;
            }
            try {
                Uri uri = Uri.parse((String) value);
                Url url = new Url();
                url.scheme = uri.getScheme();
                url.host = uri.getHost();
                // Uri.getPort returns -1 when no port is given, and that is stored as 0.
                url.port = uri.getPort() > 0 ? uri.getPort() : 0;
                url.path = uri.getPath();
                url.query = new HashMap<>();
                for (String name : uri.getQueryParameterNames()) {
                    // For a repeated name, getQueryParameter returns only the first value,
                    // decoded.
                    url.query.put(name, uri.getQueryParameter(name));
                }
                url.fragment = uri.getFragment();
                return url;
            } catch (Exception e) {
                return null;
            }
        }
    };

    @Keep
    public static class Url {
        public String scheme;
        public String host;
        public int port;
        public String path;
        public Map<String, String> query;
        public String fragment;
    }
}
