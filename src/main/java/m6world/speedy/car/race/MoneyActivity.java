/*
 * Shows a grid of sixteen car images, reusing the purchase screen's layout and tile, with tap
 * handlers that do nothing. Its own carsres field is an instance int array of drawable ids,
 * unrelated to BuyCarsActivity.carsres despite the shared name, with no prices or stats.
 */
package m6world.speedy.car.race;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;

public class MoneyActivity extends Activity implements View.OnTouchListener {
	GridView gridview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The buycars layout is reused, but only its grid is looked up here, so the money label in
		// that layout is never filled in.
		setContentView(R.layout.buycars_layout);
		gridview = (GridView) findViewById(R.id.gridview);
	}

	@Override
	protected void onResume() {
		super.onResume();
		gridview.setAdapter(new gridviewAdapter(getApplicationContext()));
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {			
			}
		});
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		return false;
	}
		/**
		 * The order here only sets tile order.
		 */
		public  int[] carsres = {
			      R.drawable.carblue,
			      R.drawable.carred,
			      R.drawable.carcyan,
			      R.drawable.cargreen,
			      R.drawable.cargrey,
			      R.drawable.carhatchgray,
			      R.drawable.carpoliceblue, 
			      R.drawable.carvangray, 
			      R.drawable.caryelllow0, 
			      R.drawable.caryellow1,
			      R.drawable.you0white,
			      R.drawable.you2p,
			      R.drawable.you3y,
			      R.drawable.you1x,
			      R.drawable.you,
			      R.drawable.you4s,
			  };
		public class gridviewAdapter extends BaseAdapter {
			  private Context mContext;
			 
			  public gridviewAdapter(Context c) {
			    mContext = c;
			  }
			 
			  @Override
			  public int getCount() {
			    // One tile per drawable id in the array.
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
				  
			    final View v=getLayoutInflater().inflate(R.layout.buyitem, null);
			    final ImageButton bstart = (ImageButton)v.findViewById(R.id.bStart);
			    try{         
                // Image errors are caught so a failing id doesn't stop the tile from being
                // returned.
                bstart.setImageResource(carsres[position]);
                } catch (RuntimeException e) {e.printStackTrace();}
			    
			
                // Empty handler: the tiles are display-only.
                bstart.setOnClickListener(new View.OnClickListener() {
    				@Override
    				public void onClick(View v) {
    				
    				}
    			});
			    return v;
			  }
		}
}
