package j.drama.play.jowosdk;

public final class R {
    private R() {}
}
