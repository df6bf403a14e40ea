package Fennetor;

public final class Valneza_2 {
}
