package van.trang.chammobaucua;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * Game screen. imvPlay reveals a new result through openLid, and imvPlay1 covers and shakes the
 * plate through shaking. Only one of the two flows is offered at a time.
 */
public class FightActivity extends Activity {

	private ImageView imvNap, imvPlay, imvPlay1, imvDia, imvBack, imvRe1_1, imvRe2_1,
			imvRe3_1, imvThanTai, imvVoice, imvMute, imvRe1, imvRe2, imvRe3;
	private RandomResutl mRand = new RandomResutl();
	private MediaPlayer nhacNenDau;
	private OnClickListener click = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.imvBack:
				Intent menu = new Intent(FightActivity.this, MenuActivity.class);
				// Stop this track before leaving, because MenuActivity starts its own looping
				// track in onCreate.
				nhacNenDau.stop();
				startActivity(menu);
				FightActivity.this.finish();
				break;
			case R.id.imvVoice:
				// The mute icon shows over the voice icon while the music is paused. Tapping it
				// hides the icon and resumes playback.
				imvMute.setVisibility(View.VISIBLE);
				nhacNenDau.pause();
				break;
			case R.id.imvMute:
				imvMute.setVisibility(View.GONE);
				nhacNenDau.start();
				break;
			case R.id.imvPlay:
				openLid();
				break;
			case R.id.imvPlay1:
				shaking();
				break;
			default:
				break;
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.dau_activity);

		imvNap = findViewById(R.id.imvNap);
		imvPlay = findViewById(R.id.imvPlay);
		imvPlay1 = findViewById(R.id.imvPlay1);
		imvPlay1.setOnClickListener(click);
		imvDia = findViewById(R.id.imvDia);
		imvPlay.setOnClickListener(click);
		imvBack = findViewById(R.id.imvBack);
		imvBack.setOnClickListener(click);
		// Dice images go to the imvRe*_1 views and plain images to the imvRe* views.
		imvRe1_1 = findViewById(R.id.imvRe1_1);
		imvRe2_1 = findViewById(R.id.imvRe2_1);
		imvRe3_1 = findViewById(R.id.imvRe3_1);
		imvRe1 = findViewById(R.id.imvRe1);
		imvRe2 = findViewById(R.id.imvRe2);
		imvRe3 = findViewById(R.id.imvRe3);
		imvThanTai = findViewById(R.id.imvThanTai);
		imvVoice = findViewById(R.id.imvVoice);
		imvVoice.setOnClickListener(click);
		imvMute = findViewById(R.id.imvMute);
		imvMute.setOnClickListener(click);
		// Looping, so the track plays until it is paused or stopped.
		nhacNenDau = MediaPlayer.create(FightActivity.this, R.raw.music);
		nhacNenDau.setLooping(true);
		nhacNenDau.start();
	}

	@Override
	protected void onDestroy() {
		nhacNenDau.stop();
		nhacNenDau.release();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Pausing here and starting in onResume (unless muted) ties the music to the screen
		// being visible.
		nhacNenDau.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (imvMute.getVisibility() != View.VISIBLE)
			nhacNenDau.start();
		super.onResume();
	}

	/**
	 * Covers the plate, then after 300 ms shakes the plate and lid together. imvPlay1 is hidden so
	 * it cannot start again until openLid shows it.
	 */
	private void shaking() {
		Animation shaking = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.shaking_moving_plate_fight);
		imvNap.startAnimation(shaking);
		imvNap.setVisibility(View.VISIBLE);
		imvThanTai.setVisibility(View.GONE);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Animation shaking = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.shaking_fight);
				imvDia.startAnimation(shaking);
				imvNap.startAnimation(shaking);
			}
		}, 300);
		imvPlay1.setVisibility(View.GONE);
	}

	/**
	 * Slides the lid away and draws a new result. Then imvPlay1 is shown so another round can
	 * start.
	 */
	private void openLid() {
		Animation moving = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.moving_out);
		imvNap.startAnimation(moving);
		imvNap.setVisibility(View.GONE);
		imvThanTai.setVisibility(View.VISIBLE);
		mRand.randGetResutl(imvRe1_1, imvRe2_1, imvRe3_1, imvRe1, imvRe2, imvRe3);
		imvPlay1.setVisibility(View.VISIBLE);
	}

}
