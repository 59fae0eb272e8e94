package tv.danmaku.ijk.media.player;

public final class R {
  public static final class string {
    public static final int ijkplayer_dummy = com.xihongshi.live.R.string.ijkplayer_dummy;
  }
}
