package van.trang.chammobaucua;

import android.widget.ImageView;

import java.util.Random;

public class RandomResutl {

	private Random mRand = new Random();
	private int r1, r2, r3;
	private int[] currentItems = new int[3];
	/**
	 * Both arrays must stay the same length and order. The same index means the same symbol, dice
	 * form and plain form.
	 */
	private int[] arrayImage = { R.drawable.dice_bau, R.drawable.dice_cua,R.drawable.dice_tom,R.drawable.dice_ca,R.drawable.dice_ga, R.drawable.dice_nai };
	private int[] arrayImage1 = { R.drawable.bau, R.drawable.cua,R.drawable.tom,R.drawable.ca,R.drawable.ga, R.drawable.nai };

	public void randGetResutl(ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv1_1, ImageView iv2_1, ImageView iv3_1) {

		// Each value is drawn on its own from 0..5, so repeats are allowed. For example, r1 = 2
		// shows dice_tom and tom.
		r1 = mRand.nextInt(arrayImage.length);
		r2 = mRand.nextInt(arrayImage.length);
		r3 = mRand.nextInt(arrayImage.length);
		currentItems[0] = r1;
		currentItems[1] = r2;
		currentItems[2] = r3;
		iv1.setImageResource(arrayImage[currentItems[0]]);
		iv2.setImageResource(arrayImage[currentItems[1]]);
		iv3.setImageResource(arrayImage[currentItems[2]]);
		iv1_1.setImageResource(arrayImage1[currentItems[0]]);
		iv2_1.setImageResource(arrayImage1[currentItems[1]]);
		iv3_1.setImageResource(arrayImage1[currentItems[2]]);
	}
}
