package Calsano;

public interface GamFullscreenAdListener extends GamAdListener<GamFullscreenAd>, GamShowListener {
}
