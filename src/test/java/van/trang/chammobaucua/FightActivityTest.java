/*
 * Robolectric tests that drive FightActivity only through taps on its image views, then check view
 * visibility, the animations Robolectric's shadows recorded on those views, the resource ids their
 * drawables were built from, and the state of the last media player the screen made. Each test
 * builds a fresh, fully set-up activity, but only after MenuActivityTest's shared player record is
 * reset, because the track helpers read whatever player was recorded last. Delayed work is forced
 * to run by idling the main looper.
 */
package van.trang.chammobaucua;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static van.trang.chammobaucua.MenuActivityTest.track;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class FightActivityTest {

	private ActivityController<FightActivity> fight;

	@Before
	public void open() {
		// This must come before buildActivity so the player made during creation is recorded; with
		// an empty list, track() fails with IndexOutOfBoundsException.
		MenuActivityTest.hostKnowsTheTracks();
		fight = Robolectric.buildActivity(FightActivity.class).setup();
	}

	/**
	 * The result is cast to ImageView, so an id naming any other view type throws
	 * ClassCastException.
	 */
	private ImageView view(int id) {
		return fight.get().findViewById(id);
	}

	private void tap(int id) {
		view(id).performClick();
	}

	@Test
	public void openPlaysLoopingTrackThatFollowsPauseAndResume() {
		MenuActivityTest.assertTrackFollowsScreen(fight);
	}

	@Test
	public void shakeCoversPlateThenShakesPlateAndLid() {
		ImageView lid = view(R.id.imvNap), plate = view(R.id.imvDia);
		tap(R.id.imvPlay1);
		assertEquals(View.VISIBLE, lid.getVisibility());
		// Right after the tap the lid holds exactly one animation and the plate none, so the plate
		// shakes only after a delay.
		assertEquals(1, shadowOf(lid).getAnimations().size());
		assertEquals(View.GONE, view(R.id.imvThanTai).getVisibility());
		assertEquals(View.GONE, view(R.id.imvPlay1).getVisibility());
		assertTrue(shadowOf(plate).getAnimations().isEmpty());
		// Advancing 300 ms runs the delayed step; the lid then holds a second animation.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		List<Animation> lidAnimations = shadowOf(lid).getAnimations();
		assertEquals(2, lidAnimations.size());
		// The plate holds exactly one animation, and it is the very same instance as the lid's
		// second, so both move together.
		assertEquals(Arrays.asList(lidAnimations.get(1)), shadowOf(plate).getAnimations());
	}

	@Test
	public void everyRevealShowsThreeSymbolsInBothForms() {
		List<Integer> dice = Arrays.asList(R.drawable.dice_bau, R.drawable.dice_cua,
				R.drawable.dice_tom, R.drawable.dice_ca, R.drawable.dice_ga, R.drawable.dice_nai);
		List<Integer> plain = Arrays.asList(R.drawable.bau, R.drawable.cua, R.drawable.tom,
				R.drawable.ca, R.drawable.ga, R.drawable.nai);
		int[] onPlate = { R.id.imvRe1_1, R.id.imvRe2_1, R.id.imvRe3_1 };
		int[] inRow = { R.id.imvRe1, R.id.imvRe2, R.id.imvRe3 };
		// Twelve rounds cover several outcomes instead of only one.
		for (int round = 0; round < 12; round++) {
			tap(R.id.imvPlay1);
			// Pending main-thread work runs before the reveal tap.
			ShadowLooper.idleMainLooper();
			tap(R.id.imvPlay);
			assertEquals(View.GONE, view(R.id.imvNap).getVisibility());
			assertEquals(View.VISIBLE, view(R.id.imvThanTai).getVisibility());
			assertEquals(View.VISIBLE, view(R.id.imvPlay1).getVisibility());
			for (int i = 0; i < 3; i++) {
				// Maps the plate image to its place in the dice list; indexOf gives -1 when the
				// image is none of the six.
				int symbol = dice.indexOf(shadowOf(view(onPlate[i]).getDrawable()).getCreatedFromResId());
				assertTrue(symbol >= 0);
				// The same index in the plain list must match the row image. For example, dice_cua
				// at index 1 on the plate requires cua in the row.
				assertEquals(plain.get(symbol).intValue(),
						shadowOf(view(inRow[i]).getDrawable()).getCreatedFromResId());
			}
		}
	}

	@Test
	public void voicePausesTrackUnderMuteIconAndMuteResumesIt() {
		tap(R.id.imvVoice);
		assertEquals(View.VISIBLE, view(R.id.imvMute).getVisibility());
		assertEquals(State.PAUSED, track().getState());
		// A pause and resume cycle must not restart a muted track.
		fight.pause().resume();
		assertEquals(State.PAUSED, track().getState());
		tap(R.id.imvMute);
		assertEquals(View.GONE, view(R.id.imvMute).getVisibility());
		assertEquals(State.STARTED, track().getState());
	}

	@Test
	public void backStopsTrackAndReturnsToMenu() {
		tap(R.id.imvBack);
		assertEquals(State.STOPPED, track().getState());
		Intent next = shadowOf(fight.get()).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(fight.get().isFinishing());
		// Driving the finished activity to destroy must release the player into END.
		fight.pause().stop().destroy();
		assertEquals(State.END, track().getState());
	}
}
