/*
 * Rolls three independent picks from six faces and shows each pick both as a dice image and as a
 * plain image.
 */
package van.trang.chammobaucua;

import android.widget.ImageView;

import java.util.Random;

public class RandomResutl {

	private Random mRand = new Random();
	private int r1, r2, r3;
	private int[] currentItems = new int[3];
	/**
	 * Both tables must keep the same order and length, because one index picks from each, and the
	 * index range comes from arrayDice.
	 */
	private int[] arrayDice = { R.drawable.dice_bau, R.drawable.dice_cua,R.drawable.dice_tom,R.drawable.dice_ca,R.drawable.dice_ga, R.drawable.dice_nai };
	private int[] arrayPlain = { R.drawable.bau, R.drawable.cua,R.drawable.tom,R.drawable.ca,R.drawable.ga, R.drawable.nai };

	public void randGetResutl(ImageView dice1, ImageView dice2, ImageView dice3, ImageView plain1, ImageView plain2, ImageView plain3) {

		// Each nextInt gives 0 to 5 and picks may repeat, so a roll of 2, 2, 5 shows the third
		// face twice.
		r1 = mRand.nextInt(arrayDice.length);
		r2 = mRand.nextInt(arrayDice.length);
		r3 = mRand.nextInt(arrayDice.length);
		currentItems[0] = r1;
		currentItems[1] = r2;
		currentItems[2] = r3;
		dice1.setImageResource(arrayDice[currentItems[0]]);
		dice2.setImageResource(arrayDice[currentItems[1]]);
		dice3.setImageResource(arrayDice[currentItems[2]]);
		plain1.setImageResource(arrayPlain[currentItems[0]]);
		plain2.setImageResource(arrayPlain[currentItems[1]]);
		plain3.setImageResource(arrayPlain[currentItems[2]]);
	}
}
