// Stand-in for ijkplayer (tv.danmaku.ijk.media.player): the player type that CommonVideoView's listener hands to
// onCompletion; the app only receives it, so the interface carries no members.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
}
