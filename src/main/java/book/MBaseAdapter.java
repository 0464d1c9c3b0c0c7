/*
 * Renders each MFood as a list row showing its onvan text in the KMagroon.ttf asset font, plus an
 * icon whose frame toggles the item's fav flag. A tap flips fav between 1 and 0 on the same MFood
 * object the list holds, swaps the icon, plays the favan animation, and writes the whole record
 * back through an MDBAdapter that is opened and closed around that one update.
 */
package book;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.android.softkeyboard.R;

import java.util.List;

public class MBaseAdapter extends ArrayAdapter<MFood> {

	private int lastPosition = -1;
	Context c;
	List<MFood> smsha;
	SharedPreferences shared;
	String id;
	

	public MBaseAdapter(Context c, List<MFood> smsh)
	{
		super(c,android.R.id.content,smsh);
		this.c=c;
		smsha=smsh;
	}

	/**
	 * Each call inflates a new row and loads the font from assets again, so the only state that
	 * carries from one row to the next is lastPosition.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		Typeface bold = Typeface.createFromAsset(c.getAssets(), "KMagroon.ttf");  
		LayoutInflater ls=(LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v=ls.inflate(R.layout.row, null);

        lastPosition = position;
		final MFood sms= smsha.get(position);	
		
		final TextView tvSms =(TextView)v.findViewById(R.id.textView13);
		tvSms.setText(sms.getOnvan());
		tvSms.setTypeface(bold);
		final FrameLayout img_likely = (FrameLayout)v.findViewById(R.id.frameLayout);
		final ImageView img_like = (ImageView)v.findViewById(R.id.imageView6);
		
		final Animation fade = AnimationUtils.loadAnimation(getContext(), R.anim.favan);
		// Only the favourite case sets an image here; every other row keeps whatever the row
		// layout supplies.
		if (sms.getFav()==1) {img_like.setImageResource(R.drawable.fav);}

		
			img_likely.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				MDBAdapter db = new MDBAdapter(c);
				db.open();
				
				fade.setDuration(500);
				fade.setStartOffset(1);
				img_like.startAnimation(fade);
                // fav is read at tap time, not at bind time, so repeated taps alternate 1 → 0 → 1
                // and the icon follows.
                if (sms.getFav()==1)
                { sms.setFav(0);img_like.setImageResource(R.drawable.unfav);}
                else
                { sms.setFav(1);img_like.setImageResource(R.drawable.fav);}
                // sms is the object stored in smsha, so the list entry and the database row both
                // carry the new flag after this call.
                db.updateContact(sms);

				db.close();
            }
			});
		
		return v;
	}

}
