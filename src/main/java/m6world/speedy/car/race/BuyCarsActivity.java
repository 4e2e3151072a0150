/*
 * Shows every car in the static carsres table as a grid tile with its price and lets the player
 * buy one with stored money. On each resume, setGarage reads the owned indices from MyStore_Mode
 * into the garage flags, and then a fresh adapter builds the tiles, greying out owned ones. A
 * purchase confirmed in the dialog marks the flag and writes the new balance and the owned index
 * back to MyStore_Mode. It also starts a Work thread that counts the balance label down through
 * setYourMoney(float), which posts to the label. GarageActivity also reads carsres, so a row's
 * position is the index stored for owned and selected cars.
 */
package m6world.speedy.car.race;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Locale;

import m6world.MyStore_Mode;

public class BuyCarsActivity extends Activity implements View.OnTouchListener {
	/**
	 * Each row is {drawable id, price, name, value shown as speed, value shown as handling}.
	 * GarageActivity scales columns 3 and 4 to percentages. A row's position is the number stored
	 * in the garage and as the selected car, so inserting or reordering rows changes which car a
	 * saved index means.
	 */
	static public Object[][] carsres = {
			{ R.drawable.carvangray, 7000f, "carvangray", 0.01f, 1.2f },
			{ R.drawable.carcyan, 11000f, "carcyan", 0.0105f, 1.25f },
			{ R.drawable.caryellow1, 11000f, "caryellow1", 0.0105f, 1.26f },
			{ R.drawable.carred, 11000f, "carred", 0.0105f, 1.27f },
			{ R.drawable.caryelllow0, 15900f, "caryelllow0", 0.011f, 1.28f },
			{ R.drawable.cargrey, 25490f, "cargrey", 0.0112f, 1.29f },
			{ R.drawable.yyou_yellow_bettle, 33800f, "yyou_yellow_bettle", 0.0114f, 1.29f },
			{ R.drawable.carhatchgray, 35500f, "carhatchgray", 0.0116f, 1.30f },
			{ R.drawable.carpoliceblue, 45000f, "carpoliceblue", 0.0120f, 1.40f },
			{ R.drawable.cargreen, 69890f, "cargreen", 0.0121f, 1.40f },
			{ R.drawable.carblue, 73890f, "carblue", 0.0122f, 1.40f },
			{ R.drawable.you2p, 86500f, "you2p", 0.0123f, 1.50f },
			{ R.drawable.yaou_canam_blue, 97000f, "yaou_canam_blue", 0.0125f, 1.50f },
			{ R.drawable.yaou_canam_spyder_black, 99000f, "yaou_canam_spyder_black", 0.0125f, 1.50f },
			{ R.drawable.you0white, 150450f, "you0white", 0.0130f, 1.75f },
			{ R.drawable.yyou_audir8, 200000f, "yyou_audir8", 0.0150f, 1.66f },
			{ R.drawable.yyou_caraudir8_2, 222450f, "yyou_caraudir8_2", 0.0150f, 1.68f },
			{ R.drawable.you4s, 295000f, "you4s", 0.0150f, 1.69f },
			{ R.drawable.yyou_accobra289, 345780f, "yyou_accobra289", 0.0155f, 1.85f },
			{ R.drawable.yyou_astonmartindb5, 399000f, "yyou_astonmartindb5", 0.0155f, 1.72f },
			{ R.drawable.yyou_ferrari275gtb4, 412750f, "yyou_ferrari275gtb4", 0.0155f, 1.74f },
			{ R.drawable.yyou_grey, 450500f, "yyou_grey", 0.0157f, 1.76f },
			{ R.drawable.yyou_maseratighibli4900ss, 512120f, "yyou_maseratighibli4900ss", 0.0157f, 1.77f },
			{ R.drawable.yzou_bentley, 559850f, "yzou_bentley", 0.0157f, 1.78f },
			{ R.drawable.yzou_maserati_gran_cabrio, 610980f, "yzou_maserati_gran_cabrio", 0.0160f, 1.80f },
			{ R.drawable.you3y, 689600f, "you3y", 0.0165f, 2.0f },
			{ R.drawable.yyou_sports1, 799000f, "yyou_sports1", 0.0165f, 1.80f },
			{ R.drawable.yyou_sports0, 999999f, "yyou_sports0", 0.0170f, 2.0f },
			{ R.drawable.ynou_pagani_zonda_r, 1234707f, "ynou_pagani_zonda_r", 0.0171f, 1.8f },
			{ R.drawable.ynou_pagani_zondax, 2100400f, "ynou_pagani_zondax", 0.0172f, 1.8f },
			{ R.drawable.yyou_bugattiveyron3, 2844000f, "yyou_bugattiveyron3", 0.0173f, 1.9f },
			{ R.drawable.yyou_bugattiveyron, 3778000f, "yyou_bugattiveyron", 0.0174f, 1.9f },
			{ R.drawable.yfou_concept_car, 5109850f, "yfou_concept_car", 0.0175f, 2.0f },
			{ R.drawable.yzou_white_phantom, 5599850f, "yzou_white_phantom", 0.0200f, 2.2f },
			{ R.drawable.yfou_vodafone, 6920000f, "yfou_vodafone", 0.0181f, 2.0f },
			{ R.drawable.yfou_trust, 7800000f, "yfou_trust", 0.0182f, 2.0f },
			{ R.drawable.yfou_nvirgin_vr_01_11, 8887000f, "yfou_nvirgin_vr_01_11", 0.0184f, 2.1f },
			{ R.drawable.yfou_phillips, 9577000f, "yfou_phillips", 0.0190f, 2.1f },
			{ R.drawable.yfou_2010_enault_top, 9707050f, "yfou_2010_enault_top", 0.0200f, 2.1f },
			{ R.drawable.yfou_lotus, 10000000f, "yfou_lotus", 0.0220f, 2.2f },
			{ R.drawable.you, 11908000f, "you", 0.022f, 2.2f },
			{ R.drawable.you1x, 12080500f, "you1x", 0.022f, 2.2f },

	};

	static {
		for (Object[] car : carsres) {
			// Each cast is checked here during class initialisation, so a row with a wrong element
			// type fails as soon as the class is first used rather than later while building a
			// tile.
			System.out.println((Integer) car[0] + ", " + (Float) car[1] + ", " + (String) car[2] + ", " + (Float) car[3] + ", " + (Float) car[4]);
		}
	}

	GridView gridview;
	TextView tvYourMoney;
	Vibrator vib;
	/**
	 * Owned flags indexed by carsres row. Only setGarage and a confirmed purchase set them, always
	 * to true, and nothing clears them while the activity lives.
	 */
	boolean garage[] = new boolean[1000];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buycars_layout);
		tvYourMoney = (TextView) findViewById(R.id.tvYourMoney);
		gridview = (GridView) findViewById(R.id.gridview);
		try {
			vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Parses the comma-separated indices from MyStore_Mode and marks each as owned. A token that
	 * isn't a number, or an index of 1000 or more, throws and ends the loop, leaving earlier marks
	 * in place.
	 */
	private void setGarage() {
		System.out.println("setGarage");
		try {
			String s = MyStore_Mode.getGarage(getApplicationContext());
			String g[] = s.split(",");
			System.out.println(Arrays.toString(g));
			for (String gg : g) {
				int i = Integer.parseInt(gg);
				garage[i] = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setYourMoney() {
		// Posted to the label so it can be called from any thread.
		tvYourMoney.post(new Runnable() {
			@Override
			public void run() {
				tvYourMoney.setText(MyStore_Mode.getMoneyString(getApplicationContext()));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Flags must be loaded before the adapter is set, because getView reads them to mark owned
		// tiles.
		setGarage();
		// A new adapter on every resume rebuilds all tiles, so the grid reflects the garage as
		// just reloaded.
		gridview.setAdapter(new gridviewAdapter(getApplicationContext()));
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
		setYourMoney();

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return false;
	}

	public void toast(String s) {
		Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
	}

	public void exitActivity(View v) {
		finish();
	}

	public class gridviewAdapter extends BaseAdapter {
		private Context mContext;

		public gridviewAdapter(Context c) {
			mContext = c;
		}

		@Override
		public int getCount() {
			return carsres.length;

		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// A new tile is inflated for each call; convertView is not reused.
			final View v = getLayoutInflater().inflate(R.layout.buyitem, null);
			final TextView tvPrice = (TextView) v.findViewById(R.id.tvPrice);
			final ImageButton bstart = (ImageButton) v.findViewById(R.id.bStart);
			try {
				bstart.setImageResource((Integer) carsres[position][0]);
				// Formats the price with US grouping and no decimals, e.g. 11000f gives $11,000.
				tvPrice.setText(String.format(Locale.US, "$%,.0f", (Float) carsres[position][1]));
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			// cars already in the garage can't be bought again
			if (garage[position]) 
				sold(v, tvPrice, bstart);

			// The listener is attached even on sold tiles; sold() has already disabled the button,
			// so it stays inert.
			bstart.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
						// The balance is read at click time and captured for the dialog, so the
						// balance written on Yes is this value minus the price.
						final float money = MyStore_Mode.getMoney(getApplicationContext());
						final float price = (Float) carsres[position][1];

						// Equal money is enough: with 7000 and a price of 7000 the purchase goes
						// ahead and leaves 0.
						if (money >= price) {

							// ask YES or NO
							toast("you can buy");
							DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									switch (which) {
									case DialogInterface.BUTTON_POSITIVE: // BUY
										toast("Check your garage!");
										// The in-memory flag and sold() update this tile at once,
										// and addGarage persists the index so the next setGarage
										// sees it.
										garage[position] = true;
										sold(v, tvPrice, bstart);
										MyStore_Mode.setMoney(getApplicationContext(), money - price);
										// Only animates the label; the stored balance was already
										// set on the line above.
										new Work(money, price).start();
										MyStore_Mode.addGarage(v.getContext(), position);
										break;
									case DialogInterface.BUTTON_NEGATIVE: // CANCEL
										break;
									}
								}
							};
							AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
							builder.setMessage("Buy it for " + String.format(Locale.US, "$%,.0f", price) + " ?").setNegativeButton("No", dialogClickListener)
									.setPositiveButton("Yes", dialogClickListener).show();
						} else {
							toast("Too expensive for you yet!");
							// vib is null when getSystemService threw in onCreate, so the check
							// avoids a crash here.
							if (vib != null) vib.vibrate(200);

						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			return v;
		}

		/**
		 * Marks a tile as owned with a red Sold label and a faded black background. It also
		 * disables the button so the tile can't be tapped again.
		 */
		private void sold(final View v, final TextView tvPrice, final ImageButton bstart) {
			tvPrice.setText("Sold");
			tvPrice.setTextColor(Color.RED);
			v.setAlpha(0.4f);
			bstart.setEnabled(false);
			v.setBackgroundColor(Color.BLACK);
		}
	}

	/**
	 * Shows an explicit amount with two decimals instead of the stored balance. Work calls it from
	 * its own thread, hence the post.
	 */
	public void setYourMoney(final float money) {
		tvYourMoney.post(new Runnable() {
			@Override
			public void run() {
				tvYourMoney.setText(String.format(Locale.US, "%,.2f", money));

			}
		});
	}

	// counts the shown money down to the new balance in 12 steps
	public class Work extends Thread {
		/**
		 * prevMoney is the balance before the purchase; the target is prevMoney - price.
		 */
		float prevMoney, price;

		public Work(float money, float price) {
			this.prevMoney = money;
			this.price = price;
		}

		@Override
		public void run() {
			float times = 12.0f;
			float stepPrice = price / times;
			float money = this.prevMoney;
			// Subtracts a twelfth of the price every 100 ms until the shown value reaches the
			// target. For example, paying 7000 from 12000 steps by about 583.33 toward 5000,
			// taking around 1.2 s.
			while (money > this.prevMoney - price) {
				money -= stepPrice;
				try {
					sleep(100);
					setYourMoney(money);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Writes the exact target at the end, since the float steps can land slightly below
			// it.
			setYourMoney(this.prevMoney - price);

		}
	}

}
