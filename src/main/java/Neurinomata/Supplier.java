package Neurinomata;

/** Gives a value when asked; lets a log message be built only when it is written. */
public interface Supplier<T> {
    T get();
}
