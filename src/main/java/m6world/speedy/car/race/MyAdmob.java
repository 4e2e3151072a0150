/*
 * Creates a smart banner AdView for a fixed ad unit, appends it to the given layout and starts
 * loading an ad as soon as it is constructed. pause and resume forward to the AdView on the
 * activity's UI thread, so they can be called from any thread.
 */
package m6world.speedy.car.race;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MyAdmob{
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private AdView adView;
    Context ctx;
    Activity activity;
    LinearLayout layout;
   public MyAdmob(Activity act, LinearLayout layout){
        // The AdView is built with the application context, while the activity is kept only to
        // reach its UI thread.
        this.ctx=act.getApplicationContext();
        this.activity=act;
        this.layout=layout;   
        // Create an ad.
        adView = new AdView(ctx);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        // Add the AdView to the view hierarchy.
       	layout.addView(adView);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
            .build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
   }
   public void pause(){	
	   activity.runOnUiThread(new Runnable(){
		   @Override
		   public void run() {
			   // The null check runs inside the posted task; adView is assigned in the
			   // constructor.
			   if(adView!=null)
				   adView.pause();		
		   }		   
	   }); 
   }
   public void resume(){
	   activity.runOnUiThread(new Runnable(){
		   @Override
		   public void run() {
			   if(adView!=null)
				   adView.resume();		
		   }		   
	   }); 
   }
}
