package obbetia.ku_key;

import android.graphics.Color;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.android.softkeyboard.R;

public class Voice extends InputMethodService implements
        KeyboardView.OnKeyboardActionListener ,
        View.OnTouchListener{
    static TextView textView1;
    private InputConnection inputConnection;
    static RelativeLayout kbtts;
    static int color;
    private Handler handler = new Handler();
    private static RelativeLayout inputView;
    private View popUpView;
    /**
     * Polls textView1 once a second and commits any non-empty text to the focused field. It
     * reposts itself on every tick, empty or not, until the service is destroyed. textView1 is
     * assigned in onCreateInputView, before the first tick runs.
     */
    Runnable sendUpdatesToUI = new Runnable() {
        public void run() {
            String Word = textView1.getText().toString();
            if (!Word.equals("")){
                inputConnection = getCurrentInputConnection();
                inputConnection.setComposingText(Word, Word.length());
                // Ending composition fixes the word in the field, so the next setComposingText
                // starts a new span rather than replacing this one.
                inputConnection.finishComposingText();
                // The 250 ms clear always lands before the next 1000 ms tick, so the same word is
                // never committed twice.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        textView1.setText("");
                    }
                },250);
            }
            handler.postDelayed(this, 1000);
        }

    };
    @Override
    public View onCreateInputView() {
        // A new input view restarts the one polling loop rather than posting another copy.
        handler.removeCallbacks(sendUpdatesToUI);
        handler.postDelayed(sendUpdatesToUI, 0);
        inputView = (RelativeLayout) getLayoutInflater().inflate(
                R.layout.voice_key, null);
        textView1 = (TextView) inputView.findViewById(R.id.textView1);
        KeyboardView keyboardView = (KeyboardView) inputView.findViewById(R.id.keyboard);
        keyboardView.setKeyboard(new Keyboard(this, R.xml.keys));
        keyboardView.setOnKeyboardActionListener(this);
        inputView.setOnTouchListener(this);

        return inputView;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(sendUpdatesToUI);
        super.onDestroy();
    }
    /**
     * Colours kbtts with the stored bg_color, three 3-digit red, green and blue values such as
     * "023034052", or with the given color when none is stored. Needs onCreateInputView to have
     * run first, because inputView is only assigned there.
     */
    public static void setbg(int color){
        kbtts = (RelativeLayout)inputView.findViewById(R.id.kbtts);
        String rgb = Application.sh.getString("bg_color", null);
        int bg_color = rgb == null ? color : Color.rgb(Integer.parseInt(rgb.substring(0, 3)),
                Integer.parseInt(rgb.substring(3, 6)), Integer.parseInt(rgb.substring(6, 9)));
        kbtts.setBackgroundColor(bg_color);
    }

    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();
        playClick(primaryCode);
        // Delete removes one char before the cursor. Done sends an Enter key-down and key-up. Any
        // other code is committed as the single char it casts to.
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                ic.deleteSurroundingText(1, 0);
                break;
            case Keyboard.KEYCODE_DONE:
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                break;
            default:
                char code = (char) primaryCode;
                ic.commitText(String.valueOf(code), 1);
        }
    }
    private void playClick(int keyCode) {
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
        switch (keyCode) {
            // 32 is the space char and 10 is newline, so both Enter paths share the return sound.
            case 32:
                am.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR);
                break;
            case Keyboard.KEYCODE_DONE:
            case 10:
                am.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN);
                break;
            case Keyboard.KEYCODE_DELETE:
                am.playSoundEffect(AudioManager.FX_KEYPRESS_DELETE);
                break;
            default:
                am.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
        }
    }

    public void onPress(int arg0) {
    }
    public void onRelease(int primaryCode) {
    }
    public void onText(CharSequence text) {
    }
    public void swipeDown() {
    }
    public void swipeLeft() {
    }
    public void swipeRight() {
    }
    public void swipeUp() {
    }

    /**
     * Returning false leaves the touch unconsumed, so the view still handles it normally.
     */
    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        String Word = textView1.getText().toString();

        Log.i("k",Word);
        return false;
    }




}
