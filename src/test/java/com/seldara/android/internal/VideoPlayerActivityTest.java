/*
 * Robolectric tests of the SDK's VideoPlayerActivity playing a 30-second ad from a file in the
 * cache directory. play sets whether the AdSession allows skipping, writes a small temp file, lets
 * VideoPlayerActivity.start build the intent and sets the activity up from it. idle waits on
 * EventTracker's executor, then advances the main looper by the given time; tracked reads the
 * events the tracker logged under the SeldaRa tag. The tests cover full-screen playback, the
 * countdown, the exit button that appears after the ad's length, the end card, skipping and
 * resume.
 */
package com.seldara.android.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.jalratix.app.AppTestRunner;
import com.seldara.android.R;
import com.seldara.android.internal.data.Ad;
import com.seldara.android.internal.data.VideoData;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

/** A downloaded 30 s video ad played full screen by the SDK's player. */
@RunWith(AppTestRunner.class)
public class VideoPlayerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File file;

    private ActivityController<VideoPlayerActivity> play(boolean skippable) throws Exception {
        // AdSession is one instance per app, so the flag holds for every player built later in the
        // same test.
        AdSession.getInstance(app).shouldShowSkipButton = skippable;
        file = File.createTempFile("video", ".mp4", app.getCacheDir());
        // The file only has to exist; the player finishes at once when it is absent.
        Files.write(file.toPath(), new byte[] {0, 0, 0, 24});
        VideoPlayerActivity.start(app, new VideoData(new Ad("ad1", 30), file));
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        idle(Duration.ZERO);
        return player;
    }

    private static void idle(Duration time) throws Exception {
        // The executor is awaited on an empty task first so that, with tasks run in order,
        // tracking queued before it is done.
        EventTracker.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static List<String> tracked() throws Exception {
        EventTracker.executor.submit(() -> { }).get();
        List<String> events = new ArrayList<>();
        // Events are read back from the log under the tracker's tag, in logged order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SeldaRa")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void playsFullScreenWithCountdownAndRevealsExitAfterTheAd() throws Exception {
        VideoPlayerActivity player = play(false).get();
        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals(Uri.fromFile(file).toString(), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertTrue((player.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        // Only the start has been tracked so far.
        assertEquals(List.of("ad ad1 started"), tracked());

        DataSource source = DataSource.toDataSource(file.getPath());
        // Registers a 30 000 ms duration for the file's path so the prepared MediaPlayer reports
        // it.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(30_000, 0));
        MediaPlayer media = new MediaPlayer();
        media.setDataSource(file.getPath());
        media.prepare();
        // The prepared listener is called by hand, because the shadow VideoView never prepares on
        // its own.
        video.getOnPreparedListener().onPrepared(media);
        video.setDuration(30_000);
        player.videoView.seekTo(12_000);
        idle(Duration.ofSeconds(1));
        assertEquals(12_000, player.progressBar.getProgress());
        // After a seek to 12 000 ms and one second of looper time the bar shows 12 000 and the
        // countdown the remaining whole seconds: (30 000 − 12 000) / 1000 = 18.
        assertEquals("18", player.durationText.getText().toString());

        View exit = player.findViewById(R.id.exit_button);
        idle(Duration.ofSeconds(28));
        assertEquals(View.INVISIBLE, exit.getVisibility());
        idle(Duration.ofMillis(1100));
        // The button shows after the ad's length: at 1 + 28 = 29 s it is still hidden, at 30.1 s
        // it is visible.
        assertEquals(View.VISIBLE, exit.getVisibility());
    }

    @Test
    public void exitClosesWithoutEndCard() throws Exception {
        VideoPlayerActivity player = play(false).get();
        idle(Duration.ofSeconds(31));
        // Back is ignored even after the ad's length; only the exit button closes the player.
        player.onBackPressed();
        assertFalse(player.isFinishing());
        player.findViewById(R.id.exit_button).performClick();
        assertTrue(player.isFinishing());
        assertEquals(ShadowVideoView.STOP, shadowOf(player.videoView).getCurrentVideoState());
        assertNull(shadowOf(player).getNextStartedActivity());
        // Exiting tracks "closed" and starts no end card.
        assertEquals(List.of("ad ad1 started", "ad ad1 closed"), tracked());
    }

    @Test
    public void completionOpensTheEndCard() throws Exception {
        VideoPlayerActivity player = play(false).get();
        // Completion, with a null player, finishes the activity and starts EndCardActivity
        // carrying the same VideoData.
        shadowOf(player.videoView).getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());
        Intent endCard = shadowOf(player).getNextStartedActivity();
        assertEquals(EndCardActivity.class.getName(), endCard.getComponent().getClassName());
        assertEquals("ad1", ((VideoData) endCard.getParcelableExtra("video")).ad.id);
        assertEquals(List.of("ad ad1 started", "ad ad1 completed"), tracked());
    }

    @Test
    public void skipButtonOnlyWhenTheSessionAllowsIt() throws Exception {
        ViewGroup plain = play(false).get().findViewById(R.id.content);
        // Without skipping the content has four children; with it the extra last child is the Skip
        // text.
        assertEquals(4, plain.getChildCount());

        VideoPlayerActivity player = play(true).get();
        ViewGroup content = player.findViewById(R.id.content);
        TextView skip = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("Skip", skip.getText().toString());
        skip.performClick();
        assertTrue(player.isFinishing());
        assertEquals(EndCardActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resumeContinuesWhereItPaused() throws Exception {
        ActivityController<VideoPlayerActivity> controller = play(false);
        VideoPlayerActivity player = controller.get();
        player.videoView.seekTo(12_000);
        controller.pause().resume();
        // Pause and resume keep the position at 12 000 ms.
        assertEquals(12_000, player.videoView.getCurrentPosition());
        idle(Duration.ofSeconds(17));
        assertEquals(View.INVISIBLE, player.findViewById(R.id.exit_button).getVisibility());
        idle(Duration.ofMillis(1100));
        // Counting from 12 s, the button is hidden at 12 + 17 = 29 s and visible at 30.1 s, the
        // same 30 s mark as without the pause.
        assertEquals(View.VISIBLE, player.findViewById(R.id.exit_button).getVisibility());
        // Pausing and resuming track no extra events.
        assertEquals(List.of("ad ad1 started"), tracked());
    }

    @Test
    public void missingFileFinishesAtOnce() {
        Intent intent = new Intent(app, VideoPlayerActivity.class)
                .putExtra("video", new VideoData(new Ad("ad2", 30), new File(app.getCacheDir(), "absent.mp4")));
        // The absent file is caught during create, before start or resume.
        assertTrue(Robolectric.buildActivity(VideoPlayerActivity.class, intent).create().get().isFinishing());
    }
}
