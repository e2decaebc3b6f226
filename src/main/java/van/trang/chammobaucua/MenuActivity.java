/*
 * Runs the menu screen: it loops a background track from onCreate until onDestroy and sends both
 * buttons to one shared listener. One button only shows a long toast; the other opens
 * FightActivity, stops the music and finishes this activity. The track pauses in onPause and
 * restarts in onResume, so it plays only while the menu is in front.
 */
package van.trang.chammobaucua;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

public class MenuActivity extends Activity {

	private Button btnChoi, btnDau;
	private MediaPlayer nhacNenGame;

	private OnClickListener click = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnChoiNgay:

				Toast.makeText(getApplicationContext(),
						"Chức năng này sẽ được cập nhật vào phiên bản 5.0",
						Toast.LENGTH_LONG).show();
				break;
			case R.id.btnDau:
				Intent fight = new Intent(MenuActivity.this,
						FightActivity.class);
				startActivity(fight);
				// Stopping here keeps the menu track from overlapping the track that FightActivity
				// starts in its own onCreate.
				nhacNenGame.stop();
				MenuActivity.this.finish();
				break;
			default:
				break;
			}

		}
	};

	@Override
	protected void onPause() {
		nhacNenGame.pause();
		super.onPause();

	}

	@Override
	protected void onDestroy() {
		nhacNenGame.stop();
		nhacNenGame.release();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		nhacNenGame.start();
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.menu_activity);

		btnChoi = findViewById(R.id.btnChoiNgay);
		btnDau = findViewById(R.id.btnDau);
		btnChoi.setOnClickListener(click);
		btnDau.setOnClickListener(click);
		// onResume runs right after onCreate, so start is called again on a player that is already
		// playing.
		nhacNenGame =MediaPlayer.create(MenuActivity.this, R.raw.sound2);
		nhacNenGame.setLooping(true);
		nhacNenGame.start();
	}

}
