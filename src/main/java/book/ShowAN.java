/*
 * Shows one MFood record passed in the starting Intent as a title plus up to ten text and drawable
 * sections, with a seek bar that resizes all ten text views. onCreate reads the saved text size
 * from the "setting" preferences, opens an MDBAdapter, fills the views and wires the back,
 * favorite, share and size buttons. The favorite toggle changes only the in-memory record. onPause
 * writes that record through db.updateContact, closes the adapter and saves size1, and onResume
 * reopens the adapter. The record and size1 are fields so the lifecycle methods and the listeners
 * share them.
 */
package book;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.android.softkeyboard.R;

import material.HidenMenu;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ShowAN extends Activity{
	
	/**
	 * Base context, set in onCreate and used both to build the adapter and to look up drawable ids
	 * by name.
	 */
	Context c;
	/**
	 * Opened in onCreate and again in onResume, closed in onPause, after it has received the
	 * record's changes.
	 */
	MDBAdapter db;
	/**
	 * Preferences file "setting", whose key "size1?" holds the text size that is read in onCreate
	 * and written in onPause.
	 */
	SharedPreferences sh;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test);
		
		DiscreteSeekBar skb = (DiscreteSeekBar)findViewById(R.id.seek);
		
		sh=getSharedPreferences("setting", MODE_PRIVATE);
		// Falls back to 16 when no size has been saved yet.
		size1=sh.getInt("size1?", 16);
		skb.setProgress(size1);
		// A maximum of 50 bounds the size a user can pick from the bar.
		skb.setMax(50);
		
		
		final FrameLayout back = (FrameLayout)findViewById(R.id.back);
		// Finishing the activity runs onPause, so leaving this way still saves the favorite flag
		// and the size.
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		Typeface regu=Typeface.createFromAsset(getAssets(),"sans.ttf");
		
		final TextView txt1=(TextView)findViewById(R.id.text1);
		txt1.setTypeface(regu);
		final TextView txt2=(TextView)findViewById(R.id.text2);
		txt2.setTypeface(regu);
		final TextView txt3=(TextView)findViewById(R.id.text3);
		txt3.setTypeface(regu);
		final TextView txt4=(TextView)findViewById(R.id.text4);
		// text_seda gets the bold font further down, not the regular one.
		final TextView txt4c=(TextView)findViewById(R.id.text_seda);
		txt4.setTypeface(regu);
		final TextView txt5=(TextView)findViewById(R.id.text5);
		txt5.setTypeface(regu);
		final TextView txt6=(TextView)findViewById(R.id.text6);
		txt6.setTypeface(regu);
		final TextView txt7=(TextView)findViewById(R.id.text7);
		txt7.setTypeface(regu);
		final TextView txt8=(TextView)findViewById(R.id.text8);
		txt8.setTypeface(regu);
		final TextView txt9=(TextView)findViewById(R.id.text9);
		txt9.setTypeface(regu);
		final TextView txt10=(TextView)findViewById(R.id.text10);
		txt10.setTypeface(regu);
		
		// The stored size is applied to all ten sections before any bar change; a single-argument
		// setTextSize is in scaled pixels.
		txt1.setTextSize(size1);
		txt2.setTextSize(size1);
		txt3.setTextSize(size1);
		txt4.setTextSize(size1);
		txt5.setTextSize(size1);
		txt6.setTextSize(size1);
		txt7.setTextSize(size1);
		txt8.setTextSize(size1);
		txt9.setTextSize(size1);
		txt10.setTextSize(size1);
		
		skb.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
			 
		    @Override
		    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
		    	}
		     
		    @Override
		    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
		    }
		     
		    @Override
		    public void onProgressChanged(DiscreteSeekBar seekBar, int progress,
		            boolean fromUser) {
		    	// Progress below 12 is ignored, so the views keep their last size and size1 is not
		    	// lowered. For example, dragging to 8 changes nothing, while dragging to 20 sets
		    	// all ten views and size1 to 20, which onPause then saves.
		    	int MIN=12;
		    	if(progress>=MIN){
		    	size1=progress;
		    	txt1.setTextSize(progress);
		    	txt2.setTextSize(progress);
		    	txt3.setTextSize(progress);
		    	txt4.setTextSize(progress);
		    	txt5.setTextSize(progress);
		    	txt6.setTextSize(progress);
		    	txt7.setTextSize(progress);
		    	txt8.setTextSize(progress);
		    	txt9.setTextSize(progress);
		    	txt10.setTextSize(progress);}
		    }
		});
		// The title and the text_seda view use this bold font.
		Typeface bold=Typeface.createFromAsset(getAssets(), "KMagroon.ttf");
		final TextView txt_matnc=(TextView)findViewById(R.id.show_namedastan);
		txt_matnc.setTypeface(bold);
		txt4c.setTypeface(bold);
		
		c = getBaseContext();
		db = new MDBAdapter(c);
		db.open();
		// The starting Intent must carry an MFood under the extra "thisdastan"; every later step
		// reads this record.
		sms = (MFood) getIntent().getExtras().get("thisdastan");
		Log.i("BOOK_APP", "dastan gerefte shod: "+sms.getOnvan());
		
		final TextView txt_namedastan=(TextView)findViewById(R.id.show_namedastan);
		final TextView txt_matn=(TextView)findViewById(R.id.text1);
		final ImageView img_ax=(ImageView)findViewById(R.id.image1);
		
		final TextView txt_matn2=(TextView)findViewById(R.id.text2);
		final ImageView img_ax2=(ImageView)findViewById(R.id.image2);
		
		final TextView txt_matn3=(TextView)findViewById(R.id.text3);
		final ImageView img_ax3=(ImageView)findViewById(R.id.image3);
		
		final TextView txt_matn4=(TextView)findViewById(R.id.text4);
		final ImageView img_ax4=(ImageView)findViewById(R.id.image4);
		
		final TextView txt_matn5=(TextView)findViewById(R.id.text5);
		final ImageView img_ax5=(ImageView)findViewById(R.id.image5s);
		
		final TextView txt_matn6=(TextView)findViewById(R.id.text6);
		final ImageView img_ax6=(ImageView)findViewById(R.id.image6);
		
		final TextView txt_matn7=(TextView)findViewById(R.id.text7);
		final ImageView img_ax7=(ImageView)findViewById(R.id.image7);
		
		final TextView txt_matn8=(TextView)findViewById(R.id.text8);
		final ImageView img_ax8=(ImageView)findViewById(R.id.image8);
		
		final TextView txt_matn9=(TextView)findViewById(R.id.text9);
		final ImageView img_ax9=(ImageView)findViewById(R.id.image9);
		
		final TextView txt_matn10=(TextView)findViewById(R.id.text10);
		final ImageView img_ax10=(ImageView)findViewById(R.id.image10);
		
		
		txt_matnc.setText(sms.getOnvan());
		
		// an image name of "123456" marks a section without content
		final int imgid = c.getResources().getIdentifier(sms.getImgq(), "drawable",
				c.getPackageName());
		// In the first section only the image is hidden for the marker value; the first text is
		// set and shown regardless.
		txt_matn.setText(sms.getMatnq());
		if(sms.getImgq().equals("123456")){
			img_ax.setVisibility(View.GONE);
			}else{
			img_ax.setImageResource(imgid);
			}
		if(!sms.getLink().equals("123456")){
			FrameLayout internet=(FrameLayout)findViewById(R.id.internet);
			internet.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				}
			});
		}
		
		
		// Sections 2 to 10 repeat one pattern. The drawable id is resolved by name, and
		// getIdentifier gives 0 when nothing matches. Then either both the text and image views
		// are hidden, or both are filled from the matching getter pair, such as getImgw with
		// getMatnw. A hidden section's text is never set.
		final int imgid2 = c.getResources().getIdentifier(sms.getImgw(), "drawable",
				c.getPackageName());
		
		if(sms.getImgw().equals("123456")){
			txt_matn2.setVisibility(View.GONE);
			img_ax2.setVisibility(View.GONE);
			}else{
				txt_matn2.setText(sms.getMatnw());
				img_ax2.setImageResource(imgid2);
			}
		final int imgid3 = c.getResources().getIdentifier(sms.getImge(), "drawable",
				c.getPackageName());
		
		if(sms.getImge().equals("123456")){
			txt_matn3.setVisibility(View.GONE);
			img_ax3.setVisibility(View.GONE);
			}
		else{
			txt_matn3.setText(sms.getMatne());
			img_ax3.setImageResource(imgid3);}
		
		final int imgid4 = c.getResources().getIdentifier(sms.getImgr(), "drawable",
				c.getPackageName());
		if(sms.getImgr().equals("123456")){
			txt_matn4.setVisibility(View.GONE);
			img_ax4.setVisibility(View.GONE);
		}else{
			txt_matn4.setText(sms.getMatnr());
			img_ax4.setImageResource(imgid4);
			}
		final int imgid5 = c.getResources().getIdentifier(sms.getImgt(), "drawable",
				c.getPackageName());
		
		if(sms.getImgt().equals("123456")){
			txt_matn5.setVisibility(View.GONE);
			img_ax5.setVisibility(View.GONE);
			}else{
			txt_matn5.setText(sms.getMatnt());
			img_ax5.setImageResource(imgid5);}
		
		final int imgid6 = c.getResources().getIdentifier(sms.getImgy(), "drawable",
				c.getPackageName());
		if(sms.getImgy().equals("123456")){
			txt_matn6.setVisibility(View.GONE);
			img_ax6.setVisibility(View.GONE);
			}else{
			txt_matn6.setText(sms.getMatny());
			img_ax6.setImageResource(imgid6);}
		
		final int imgid7 = c.getResources().getIdentifier(sms.getImgu(), "drawable",
				c.getPackageName());
		if(sms.getImgu().equals("123456")){
			txt_matn7.setVisibility(View.GONE);
			img_ax7.setVisibility(View.GONE);
			}else{
			txt_matn7.setText(sms.getMatnu());
			img_ax7.setImageResource(imgid7);}
		
		final int imgid8 = c.getResources().getIdentifier(sms.getImgi(), "drawable",
				c.getPackageName());
		if(sms.getImgi().equals("123456")){
			txt_matn8.setVisibility(View.GONE);
			img_ax8.setVisibility(View.GONE);
			}else{
			txt_matn8.setText(sms.getMatni());
			img_ax8.setImageResource(imgid8);}
		
		final int imgid9 = c.getResources().getIdentifier(sms.getImgo(), "drawable",
				c.getPackageName());
		if(sms.getImgo().equals("123456")){
			txt_matn9.setVisibility(View.GONE);
			img_ax9.setVisibility(View.GONE);
			}else{
			txt_matn9.setText(sms.getMatno());
			img_ax9.setImageResource(imgid9);}
		
		final int imgid10 = c.getResources().getIdentifier(sms.getImgp(), "drawable",
				c.getPackageName());
		if(sms.getImgp().equals("123456")){
			txt_matn10.setVisibility(View.GONE);
			img_ax10.setVisibility(View.GONE);
			}else{
			txt_matn10.setText(sms.getMatnp());
			img_ax10.setImageResource(imgid10);}
		
		
		// The layout's own icon stays unless the record's favorite flag is exactly 1.
		final ImageView img_fav=(ImageView)findViewById(R.id.imageView8);
		FrameLayout fav =(FrameLayout)findViewById(R.id.fav);
		txt_namedastan.setText(sms.getOnvan());
		if(sms.getFav()==1){img_fav.setImageResource(R.drawable.fav1);}
		final Animation fade=AnimationUtils.loadAnimation(this, R.anim.favan);
		fav.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each tap restarts the same fade with a 300 ms duration before the icon is
				// swapped.
				fade.setDuration(300);
				fade.setStartOffset(1);
				img_fav.startAnimation(fade);
				// Toggles the flag, and any value other than 0 becomes 0. For example, 1 becomes 0
				// with the unfav1 icon, and a second tap restores 1 with fav1. The change stays in
				// sms until onPause persists it.
				if(sms.getFav()==0){
					sms.setFav(1);
					img_fav.setImageResource(R.drawable.fav1);
				}else{
					sms.setFav(0);
					img_fav.setImageResource(R.drawable.unfav1);}
			}
		});

		FrameLayout share =(FrameLayout)findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				// Joins the title and all ten section texts with newlines, including the texts of
				// sections hidden on screen; Java string concatenation writes a null getter result
				// as "null".
				shareIntent.putExtra(Intent.EXTRA_TEXT,sms.getOnvan()+"\n"+sms.getMatnq()+"\n"+sms.getMatnw()+"\n"+sms.getMatne()+"\n"+sms.getMatnr()+"\n"+sms.getMatnt()+"\n"+sms.getMatny()+"\n"+sms.getMatnu()+"\n"+sms.getMatni()+"\n"+sms.getMatno()+"\n"+sms.getMatnp());
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, sms.getOnvan());
				// The chooser lets the user pick which app receives the text.
				startActivity(Intent.createChooser(shareIntent, "ناردن به ..."));
			}
		});
		FrameLayout size =(FrameLayout)findViewById(R.id.size);
		size.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The menu view is looked up on every tap and its visibility toggled.
				HidenMenu hm=(HidenMenu)findViewById(R.id.hidenmenu);
				hm.ToggleMenu();
			}
		});
		
	}
	
	/**
	 * Current text size: loaded in onCreate, raised or lowered by the seek bar and saved in
	 * onPause.
	 */
	int size1;
	/**
	 * The displayed record, shared by the listeners and onPause.
	 */
	MFood sms;
	@Override
	protected void onPause() {
		super.onPause();
		// The record is written before the adapter is closed, so the favorite change is stored
		// each time the activity pauses.
		db.updateContact(sms);
		db.close();
		SharedPreferences.Editor ed=sh.edit();
		ed.putInt("size1?", size1);
		// commit writes synchronously, so the size is saved before onPause returns.
		ed.commit();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reopens the adapter that onPause closed, so the next pause can write again.
		db.open();
	}
	
	}
