// Stand-in for DefaultAnalyticsCollector.MediaPeriodQueueTracker: a scratch period, b the queue, c the
// timeline of each known period, d the player's current period, e the playing one, f the reading one.
package B1;

import com.google.android.exoplayer2.Timeline;

import M1.C0_2;
import com.google.common.collect.ImmutableList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import p2.r_2;

public final class h_2 {
    public Timeline.Period a = new Timeline.Period();
    public ImmutableList<r_2> b = ImmutableList.of();
    public Map<r_2, Timeline> c = new HashMap<>();
    public r_2 d;
    public r_2 e;
    public r_2 f;

    // The queued period the player is in; with an empty queue, the playing period if the player is in it.
    public static r_2 g(C0_2 player, ImmutableList<r_2> queue, r_2 playingMediaPeriod, Timeline.Period period) {
        Timeline timeline = player.D();
        Object uid = timeline.isEmpty() ? null : timeline.getPeriod(player.getCurrentPeriodIndex(), period).uid;
        for (r_2 id : queue) {
            if (Objects.equals(id.a, uid)) {
                return id;
            }
        }
        if (queue.isEmpty() && playingMediaPeriod != null && Objects.equals(playingMediaPeriod.a, uid)) {
            return playingMediaPeriod;
        }
        return null;
    }

    // Keeps the timeline for every known period that it holds.
    public void n(Timeline timeline) {
        HashMap<r_2, Timeline> timelines = new HashMap<>();
        for (r_2 id : b) {
            put(timelines, id, timeline);
        }
        put(timelines, d, timeline);
        put(timelines, e, timeline);
        put(timelines, f, timeline);
        c = timelines;
    }

    private static void put(Map<r_2, Timeline> timelines, r_2 id, Timeline timeline) {
        if (id != null && timeline.indexOfPeriod(id.a) != -1) {
            timelines.put(id, timeline);
        }
    }
}
