package com.kwai.network;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Implements a host interface for the tests: records each call and answers from a map. */
final class Recorder {
    final List<String> calls = new ArrayList<>();
    final List<Object> args = new ArrayList<>();

    <T> T of(Class<T> type, Map<String, Object> answers) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            calls.add(m.getName());
            args.add(a == null || a.length == 0 ? null : a[0]);
            if (answers.containsKey(m.getName())) return answers.get(m.getName());
            Class<?> r = m.getReturnType();
            return r == boolean.class ? Boolean.FALSE : r.isPrimitive() && r != void.class ? 0 : null;
        }));
    }

    Object argOf(String call) {
        return args.get(calls.lastIndexOf(call));
    }
}
