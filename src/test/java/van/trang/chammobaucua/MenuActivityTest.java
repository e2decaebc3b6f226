/*
 * Robolectric tests of MenuActivity, plus static helpers that FightActivityTest reuses. The
 * players list is static, so it lives across tests and classes. Each @Before calls
 * hostKnowsTheTracks first to empty it and install the hooks, and player() and track() then read
 * its newest entry.
 */
package van.trang.chammobaucua;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	/** Players in the order they were made; the last is the one MediaPlayer.create gave. */
	static final List<MediaPlayer> players = new ArrayList<>();

	static void hostKnowsTheTracks() {
		players.clear();
		// Every data source gets a 1000 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Each MediaPlayer is appended the moment it is created.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	static MediaPlayer player() {
		// Throws IndexOutOfBoundsException when no player has been made since the last reset.
		return players.get(players.size() - 1);
	}

	static ShadowMediaPlayer track() {
		return shadowOf(player());
	}

	/** The screen's track loops and plays, pauses on onPause and plays again on onResume. */
	static void assertTrackFollowsScreen(ActivityController<?> screen) {
		// Exactly one entry shows the screen made only one player.
		assertEquals(1, players.size());
		assertTrue(player().isLooping());
		assertEquals(State.STARTED, track().getState());
		screen.pause();
		assertEquals(State.PAUSED, track().getState());
		screen.resume();
		assertEquals(State.STARTED, track().getState());
	}

	private ActivityController<MenuActivity> menu;

	@Before
	public void startFromLauncher() {
		hostKnowsTheTracks();
		// Resolving the launcher intent from the package checks that MenuActivity is the entry
		// screen.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("van.trang.chammobaucua");
		assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
		menu = Robolectric.buildActivity(MenuActivity.class, launch).setup();
	}

	@Test
	public void startPlaysLoopingTrackThatFollowsPauseAndResume() {
		assertTrackFollowsScreen(menu);
	}

	@Test
	public void choiNgayOnlyShowsToast() {
		menu.get().findViewById(R.id.btnChoiNgay).performClick();
		assertEquals("Chức năng này sẽ được cập nhật vào phiên bản 5.0",
				ShadowToast.getTextOfLatestToast());
		// No activity was started, and the menu stays open.
		assertNull(shadowOf(menu.get()).getNextStartedActivity());
		assertFalse(menu.get().isFinishing());
	}

	@Test
	public void dauOpensFightAndStopsMenuTrack() {
		// Captured before the click so the checks stay on the menu's own player.
		ShadowMediaPlayer menuTrack = track();
		menu.get().findViewById(R.id.btnDau).performClick();
		Intent next = shadowOf(menu.get()).getNextStartedActivity();
		assertEquals(FightActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(State.STOPPED, menuTrack.getState());
		assertTrue(menu.get().isFinishing());
		// Destroying the finished menu must move its player to END.
		menu.pause().stop().destroy();
		assertEquals(State.END, menuTrack.getState());
	}
}
