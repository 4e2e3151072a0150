/*
 * Lists the cars the player owns and lets them pick one to drive. onResume rebuilds the garage
 * list of carsres indices from MyStore_Mode, shows the stored selection through setCar(), and
 * attaches a fresh adapter. Tapping a tile only changes the car field and the preview. driveit
 * writes car back to MyStore_Mode and finishes with RESULT_OK, while exitActivity finishes without
 * saving.
 */
package m6world.speedy.car.race;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import m6world.MyStore_Mode;

public class GarageActivity extends Activity implements View.OnTouchListener {
	GridView gridview;
	ImageView ivCar;
	TextView tvSpeed, tvHandle;
	/**
	 * Row indices into BuyCarsActivity.carsres in stored order; grid position p shows car
	 * garage.get(p).
	 */
	List<Integer> garage = new ArrayList<>(); 
	/**
	 * Currently previewed carsres index, persisted only by driveit.
	 */
	public int car;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.garage_layout);
		gridview = (GridView) findViewById(R.id.gridview);
		ivCar = (ImageView) findViewById(R.id.ivCar);
		tvSpeed=(TextView) findViewById(R.id.tvSpeed);
		tvHandle=(TextView) findViewById(R.id.tvHandle);
		
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * The stored index is used unchecked as a carsres row, so it must lie within the table.
	 */
	public void setCar() { // show the stored car as selected
		car = MyStore_Mode.getCar(getApplicationContext());
		ivCar.setImageResource((Integer) BuyCarsActivity.carsres[car][0]);
		setCar(car);

	}
	
	private void setGarage() {
		try {
			// Clearing first keeps repeated resumes from appending the same indices again.
			garage.clear();
			String s = MyStore_Mode.getGarage(getApplicationContext());
			String g[] = s.split(",");
			for (String gg : g) {
				int i = Integer.parseInt(gg);
				garage.add(i);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void toast(String s) {
		Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
	}

	public void exitActivity(View v) {
		finish();
	}

	public void driveit(View v) {
		MyStore_Mode.setCar(getApplicationContext(), car);
		toast("Drive that car");
		setResult(Activity.RESULT_OK); // a new car was chosen
		finish();

	}

	@Override
	protected void onResume() {
		super.onResume();
		setGarage();
		// setGarage runs first, then setCar, so the preview and the grid match the stored state on
		// every return to this screen.
		setCar();
		gridview.setAdapter(new gridviewAdapter(getApplicationContext()));
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});

	}
	
	// shows speed and handling of the car at index c
	private void setCar(int c){
		// Scales so the table's largest values read 100%: speed 0.022 × 4545.4546 ≈ 100 and
		// handling 2.2 × 45.454544 ≈ 100. The first row gives 0.01 → about 45.45% and 1.2 → about
		// 54.55%.
		float speed = 4545.4546f * (Float) BuyCarsActivity.carsres[c][3];
		float handle = 45.454544f * (Float) BuyCarsActivity.carsres[c][4];
		tvHandle.setText(String.format("Handle %.2f%%", handle));
		tvSpeed.setText(String.format("Speed %.2f%%", speed));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	public class gridviewAdapter extends BaseAdapter {
		private Context mContext;

		public gridviewAdapter(Context c) {
			mContext = c;
		}

		@Override
		public int getCount() {
			return garage.size();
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

			final View v = getLayoutInflater().inflate(R.layout.garageitem, null);

			try {
				final TextView tvPrice = (TextView) v.findViewById(R.id.tvPrice);
				final ImageButton bstart = (ImageButton) v.findViewById(R.id.bStart);
				try {
					bstart.setImageResource(garage.get(position));
				} catch (RuntimeException e) {
					e.printStackTrace();
				}

				// The grid position is mapped through garage to the carsres row used for the
				// image, price and selection.
				final int carIndex = garage.get(position);
				bstart.setImageResource((Integer) BuyCarsActivity.carsres[carIndex][0]);
				tvPrice.setText(String.format(Locale.US, "$%,.0f", (Float) BuyCarsActivity.carsres[carIndex][1]));
				// The price is only shown faded here; nothing is charged.
				tvPrice.setAlpha(0.5f);

				bstart.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// Changes only the preview selection; MyStore_Mode is untouched until
							// driveit.
							car=carIndex;
							ivCar.setImageResource((Integer) BuyCarsActivity.carsres[carIndex][0]);
							ivCar.startAnimation(AnimationUtils.loadAnimation(GarageActivity.this, R.anim.bounce));
							setCar(carIndex);
							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			return v;
		}

	}
}
