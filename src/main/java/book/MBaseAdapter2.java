/*
 * Renders MFood rows the same way as MBaseAdapter but in the sans.ttf font, and allows the
 * favourite toggle only when premium equals id. In that mode, a tap flips fav on the shared MFood,
 * swaps the icon, animates it and saves the record through a short-lived MDBAdapter. Otherwise, a
 * row at position zero or above shows the lock drawable and gets no click handler.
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

public class MBaseAdapter2 extends ArrayAdapter<MFood> {

	private int lastPosition = -1;
	Context c;
	List<MFood> smsha;
	SharedPreferences shared;
	String id;
	String premium;
	

	public MBaseAdapter2(Context c, List<MFood> smsh)
	{
		super(c,android.R.id.content,smsh);
		this.c=c;
		smsha=smsh;
	}

	/**
	 * A new row is inflated on every call, and convertView is never reused, so a listener set on
	 * one row can't leak onto another.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		Typeface bold = Typeface.createFromAsset(c.getAssets(), "sans.ttf");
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
		// This uses String.equals, so unlocked mode needs premium to be non-null and identical to
		// id, case and whitespace included.
		if(premium.equals(id))
		{
            if (sms.getFav()==1) {img_like.setImageResource(R.drawable.fav);}
			// The unlocked handler reads fav at tap time, so each tap alternates the flag and icon
			// and then saves the change.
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
					if (sms.getFav()==1){ sms.setFav(0);img_like.setImageResource(R.drawable.unfav);}
                    else{ sms.setFav(1);img_like.setImageResource(R.drawable.fav);}
                    // updateContact writes every column of the record, not just fav, so any other
                    // in-memory edits to sms are saved too.
                    db.updateContact(sms);
					db.close();
	            }
			});
			
		}
		else
		{
			// Locked rows get the lock image and no click listener, so a tap on their frame does
			// nothing.
			if(position>=0){img_like.setImageResource(R.drawable.lock);}
            else
            {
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
                        if (sms.getFav()==1){ sms.setFav(0);img_like.setImageResource(R.drawable.unfav);}
                        else{ sms.setFav(1);img_like.setImageResource(R.drawable.fav);}
                        // The same save as in unlocked mode: the whole record is rewritten by id
                        // and the connection is closed right after.
                        db.updateContact(sms);
                        db.close();
                    }
                });
            }
		}
		
		return v;
	}

}
