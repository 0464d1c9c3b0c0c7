/*
 * Handles incoming push messages on the IntentService worker thread. onHandleIntent filters by GCM
 * message type, and sendNotification fills in missing fields with defaults and then branches on
 * the numeric "type" field. Types 1 to 4 post a Runnable to mHandler, which was created on the
 * main thread in onCreate, so dialogs and activity launches happen on the UI thread. Type 5 stores
 * the item through DatabaseHandler and, like any unmatched type, ends in a system notification.
 * The dialog Runnables share the one MediaPlayer from onCreate, and the image dialog gets its
 * picture later from DownloadImageTask.
 */
package ixnoza;

import android.app.Dialog;
import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.android.softkeyboard.R;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.InputStream;
import java.net.URL;

import material.IconTabsActivity;

/**
 * This {@code IntentService} does the actual handling of the GCM message.
 * {@code GcmBroadcastReceiver} holds a wake lock for this service while the
 * service does its work. When the service is finished, it calls
 * {@code GcmBroadcastReceiver.completeWakefulIntent()} to release the wake
 * lock.
 */
public class GcmIntentService extends IntentService {
	
	/**
	 * Shared by every instance in the process. Each sendNotification call advances it twice, once
	 * for the pending-intent request code and once for the notification id, so starting from 1 the
	 * first message uses 2 and then 3.
	 */
	public static int NOTIFICATION_ID = 1;
	NotificationCompat.Builder builder;
	String mTitle;
	/**
	 * Created once per service instance and reused by every dialog; it does not loop, so each
	 * start plays the sound once.
	 */
	MediaPlayer player;
	
	public GcmIntentService() {
		super("GcmIntentService");
	}
	
	public static final String TAG = "GCM Demo";
	
	@Override
	public void onCreate() {
		super.onCreate();
		player = MediaPlayer.create(this, R.raw.noti);
		player.setLooping(false);
		
		mHandler = new Handler();
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		// The getMessageType() intent parameter must be the intent you
		// received
		// in your BroadcastReceiver.
		String messageType = gcm.getMessageType(intent);
		
		// An empty bundle skips all handling but still reaches completeWakefulIntent below.
		if (!extras.isEmpty()) { // has effect of unparcelling Bundle
			/*
			 * Filter messages based on message type; message types that
			 * are not recognized are ignored.
			 */
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
					.equals(messageType)) {
				// Send errors and deleted notices take the same path as data messages; any keys
				// they lack get the "-" defaults and type "0", which makes them a plain system
				// notification.
				sendNotification(extras);
			}
			
			else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
					.equals(messageType)) {
				sendNotification(extras);
				// If it's a regular GCM message, do some work.
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
					.equals(messageType)) {
				// Post notification of received message.
				sendNotification(extras);
				Log.i(TAG, "Received: " + extras.toString());
			}
		}
		// Release the wake lock provided by the WakefulBroadcastReceiver.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}
	
	SharedPreferences pref;
	SharedPreferences.Editor edit;
	Handler mHandler;
	TaskStackBuilder stackBuilder;
	private NotificationManager mNotificationManager;
	
	public void onDestroy() {
		super.onDestroy();
		stopForeground(true);
	}
	
	boolean is_noty = false;
	
	private void sendNotification(Bundle msg) {
		// notifyID serves only as the request code of the type 5 PendingIntent; the notification
		// itself is posted under the next id.
		int notifyID = ++NOTIFICATION_ID;
		
		Log.e("BUNDLE", msg.toString());
		
		// The defaults keep every later getString non-null, so the concat and the Runnables never
		// get null. They are written into the caller's bundle, so the Log.i in onHandleIntent
		// prints them too.
		if (msg.getString("title") == null) {
			msg.putString("title", "-");
		}
		if (msg.getString("message") == null) {
			msg.putString("message", "-");
		}
		if (msg.getString("link") == null) {
			msg.putString("link", "-");
		}
		if (msg.getString("emotion") == null) {
			msg.putString("emotion", "-");
		}
		if (msg.getString("type") == null) {
			// A missing type becomes 0, which matches no case and ends in a plain notification.
			msg.putString("type", "0");
		}
		
		PendingIntent resultPendingIntent = null;
		// Reset for each message: true means the message was handled in-app and no system
		// notification is posted.
		is_noty = false;
		
		pref = getSharedPreferences("UPDATE_INSTANCE", MODE_PRIVATE);
		edit = pref.edit();
		
		// The type must be a decimal integer string; parseInt throws NumberFormatException
		// otherwise.
		int message_type = Integer.parseInt(msg.getString("type"));
		
		String newsmessage = "";
		String newstitle = "";
		
		// Types 1-4 are shown in-app, type 5 is stored and notified
		switch (message_type) {
		
		case 1:
			newstitle = msg.getString("title");
			newsmessage = msg.getString("message");
			is_noty = true;
			// post returns at once, so the dialog is built later on the main thread, possibly
			// after this method has finished.
			mHandler.post(new ShowMessageDialog(newstitle, newsmessage));
			break;
		
		case 2:
			is_noty = true;
			newstitle = msg.getString("title");
			newsmessage = msg.getString("message");
			// The "emotion" field supplies the button label, and "link" is the address the button
			// opens.
			String button_text = msg.getString("emotion");
			String news_link = msg.getString("link");
			mHandler.post(new ShowLinkDialog(newstitle, newsmessage, button_text,
					news_link));
			break;
		case 3:
			newstitle = msg.getString("title");
			newsmessage = msg.getString("message");
			String link = msg.getString("link");
			is_noty = true;
			// The message field is passed as the image address, and link is what a tap on the
			// image or the button opens.
			mHandler.post(new ShowImageDialog(newstitle, newsmessage, link));
			break;
		case 4:
			is_noty = true;
			newstitle = msg.getString("title");
			// The title field itself is handed to OpenLink as the address to view; nothing else is
			// shown.
			mHandler.post(new OpenLink(newstitle));
			break;
		// Type 5 leaves is_noty false, so besides storing the item it gets a notification whose
		// tap opens IconTabsActivity.
		case 5:
			Intent backIntent = new Intent(getApplicationContext(),
					IconTabsActivity.class);
			stackBuilder = TaskStackBuilder.create(this);
			stackBuilder.addNextIntent(backIntent);
			// FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with the same
			// request code; the fresh notifyID for each message keeps those codes apart.
			resultPendingIntent = stackBuilder.getPendingIntent(notifyID,
					PendingIntent.FLAG_UPDATE_CURRENT);
			
			DatabaseHandler db = new DatabaseHandler(getApplicationContext());
			// The item is passed to addContact as title, message, link and emotion in that order,
			// together with the "News" argument.
			db.addContact(new News(msg.getString("title"), msg
					.getString("message"), msg.getString("link"), msg
					.getString("emotion")), "News");
			break;
		// Any other type, including the default 0, gets the plain notification below with no
		// content intent, because resultPendingIntent stays null.
		default:
			break;
		}
		
		if (!is_noty) {
			mNotificationManager = (NotificationManager) this
					.getSystemService(Context.NOTIFICATION_SERVICE);
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
					this);
			// Big text style shows the full message when the notification is expanded. The
			// collapsed text joins title and message with no separator, so "Hi" and "there" give
			// "Hithere".
			mBuilder.setSmallIcon(R.drawable.ic_02)
					.setContentTitle(msg.getString("title"))
					.setStyle(
							new NotificationCompat.BigTextStyle().bigText(msg
									.getString("message")))
					.setAutoCancel(true)
					.setContentText(
							msg.getString("title").concat(
									msg.getString("message")));
			if (Integer.parseInt(msg.getString("type")) != 1) {
				mBuilder.setContentIntent(resultPendingIntent);
			}
			// DEFAULT_ALL adds the system sound, vibration and lights.
			mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
			mNotificationManager.notify(++NOTIFICATION_ID, mBuilder.build());
		}
	}
	
	/**
	 * Runnable for type 2: a dialog with a title, an HTML message and a labelled button that opens
	 * mLink through ACTION_VIEW.
	 */
	private class ShowLinkDialog implements Runnable {
		String mTitle;
		String mMessage;
		String mButtonText;
		String mLink;
		
		public ShowLinkDialog(String title, String message, String buttonText,
				String link) {
			mTitle = title;
			mMessage = message;
			mButtonText = buttonText;
			mLink = link;
		}
		
		public void run() {
			final Dialog dialog = new Dialog(GcmIntentService.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog);
			
			// The sound and a 300 ms vibration start before the dialog is built.
			player.start();
			Vibrator v = (Vibrator) getApplicationContext().getSystemService(
					Context.VIBRATOR_SERVICE);
			v.vibrate(300);
			
			// The window is widened to full screen width, while its height follows the content.
			LayoutParams lp = new LayoutParams();
			lp.copyFrom(dialog.getWindow().getAttributes());
			lp.width = LayoutParams.MATCH_PARENT;
			lp.height = LayoutParams.WRAP_CONTENT;
			dialog.getWindow().setAttributes(lp);
			
			Typeface material_f = Typeface.createFromAsset(getAssets(),
					"sans.ttf");
			Typeface material_b = Typeface.createFromAsset(getAssets(),
					"sans_bold.ttf");
			TextView text1 = (TextView) dialog
					.findViewById(R.id.title);
			text1.setText(mTitle);
			TextView text2 = (TextView) dialog.findViewById(R.id.massage);
			// The message is rendered as HTML, so tags in the pushed text become formatting; the
			// title is set as plain text.
			text2.setText(Html.fromHtml(mMessage));
			text2.setTypeface(material_f);
			text1.setTypeface(material_b);
			TextView text3 = (TextView) dialog.findViewById(R.id.Lets_go);
			text3.setText(mButtonText);
			text3.setTypeface(material_b);
			
			FrameLayout closeButton = (FrameLayout) dialog
					.findViewById(R.id.close);
			closeButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
			// Must happen before show. The dialog's context is the service, not an activity, so it
			// needs a system-alert window to appear at all.
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			dialog.show();
			
			RelativeLayout letsGoButton = (RelativeLayout) dialog
					.findViewById(R.id.Lets_go_ly);
			letsGoButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(mLink));
					// NEW_TASK is needed because startActivity is called from the service context
					// and not from an activity.
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);
					dialog.dismiss();
				}
			});
		}
	}
	
	/**
	 * Runnable for type 1: a message dialog that also launches IconTabsActivity beneath it, with a
	 * button that only closes the dialog.
	 */
	private class ShowMessageDialog implements Runnable {
		String mTitle;
		String mMessage;
		
		public ShowMessageDialog(String title, String message) {
			mTitle = title;
			mMessage = message;
		}
		
		public void run() {
			final Dialog dialog = new Dialog(GcmIntentService.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog3);
			player.start();
			
			Vibrator v = (Vibrator) getApplicationContext().getSystemService(
					Context.VIBRATOR_SERVICE);
			v.vibrate(300);
			
			LayoutParams lp = new LayoutParams();
			lp.copyFrom(dialog.getWindow().getAttributes());
			lp.width = LayoutParams.MATCH_PARENT;
			lp.height = LayoutParams.WRAP_CONTENT;
			dialog.getWindow().setAttributes(lp);
			
			Typeface material_f = Typeface.createFromAsset(getAssets(),
					"sans.ttf");
			Typeface material_b = Typeface.createFromAsset(getAssets(),
					"sans_bold.ttf");
			TextView text1 = (TextView) dialog
					.findViewById(R.id.title);
			text1.setText(mTitle);
			TextView text2 = (TextView) dialog.findViewById(R.id.massage);
			text2.setText(Html.fromHtml(mMessage));
			text2.setTypeface(material_f);
			text1.setTypeface(material_b);
			
			Intent dialogIntent = new Intent(getApplicationContext(),
					IconTabsActivity.class);
			dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The activity is started before the dialog is shown; the system-alert window keeps
			// the dialog above it.
			startActivity(dialogIntent);
			
			FrameLayout closeButton = (FrameLayout) dialog
					.findViewById(R.id.close);
			closeButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			dialog.show();
			
			RelativeLayout letsGoButton = (RelativeLayout) dialog
					.findViewById(R.id.Lets_go_ly);
			letsGoButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
	}
	
	/**
	 * Runnable for type 3: a full-screen dialog whose picture loads asynchronously, with mTitle on
	 * the button; both the picture and the button open mLink.
	 */
	private class ShowImageDialog implements Runnable {
		String mTitle;
		String mImageUrl;
		String mLink;
		
		public ShowImageDialog(String title, String imageUrl, String link) {
			mTitle = title;
			mImageUrl = imageUrl;
			mLink = link;
		}
		
		public void run() {
			final Dialog dialog = new Dialog(GcmIntentService.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog1);
			LayoutParams lp = new LayoutParams();
			lp.copyFrom(dialog.getWindow().getAttributes());
			lp.width = LayoutParams.MATCH_PARENT;
			// Unlike the other dialogs, this one also fills the screen height.
			lp.height = LayoutParams.MATCH_PARENT;
			dialog.getWindow().setAttributes(lp);
			
			player.start();
			// Get instance of Vibrator from current Context
			Vibrator v = (Vibrator) getApplicationContext().getSystemService(
					Context.VIBRATOR_SERVICE);
			v.vibrate(300);
			
			Typeface material_b = Typeface.createFromAsset(getAssets(),
					"sans_bold.ttf");
			TextView text2 = (TextView) dialog.findViewById(R.id.Lets_go);
			text2.setText(mTitle);
			text2.setTypeface(material_b);
			// The download runs off the main thread. The dialog is shown right away with an empty
			// image, which is filled in when onPostExecute runs.
			new DownloadImageTask(
					(ImageView) dialog.findViewById(R.id.imageView1))
					.execute(mImageUrl);
			ImageView img = (ImageView) dialog.findViewById(R.id.imageView1);
			// Tapping the image works even before the bitmap arrives.
			img.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(mLink));
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);
					dialog.dismiss();
				}
			});
			
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			dialog.show();
			
			RelativeLayout letsGoButton = (RelativeLayout) dialog
					.findViewById(R.id.Lets_go_ly);
			letsGoButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(mLink));
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);
					dialog.dismiss();
				}
			});
		}
	}
	
	/**
	 * Opens mUrl directly in whatever activity handles ACTION_VIEW for it, with no dialog, sound
	 * or vibration.
	 */
	private class OpenLink implements Runnable {
		String mUrl;
		
		public OpenLink(String url) {
			mUrl = url;
		}
		
		public void run() {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(mUrl));
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
		}
	}
	
	private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
		ImageView bmImage;
		
		public DownloadImageTask(ImageView bmImage) {
			this.bmImage = bmImage;
		}
		
		/**
		 * Only urls[0] is used. Any exception, such as a bad or unreachable address, is logged and
		 * yields null, and decodeStream also returns null for data that is not a decodable image.
		 */
		protected Bitmap doInBackground(String... urls) {
			String urldisplay = urls[0];
			Bitmap mIcon11 = null;
			// try-with-resources closes the stream whether decoding succeeds or throws.
			try (InputStream in = new URL(urldisplay).openStream()) {
				mIcon11 = BitmapFactory.decodeStream(in);
			} catch (Exception e) {
				Log.e("Error", e.getMessage());
				e.printStackTrace();
			}
			return mIcon11;
		}
		
		protected void onPostExecute(Bitmap result) {
			// Runs on the main thread; a null result leaves the view with no image.
			bmImage.setImageBitmap(result);
		}
	}
}
