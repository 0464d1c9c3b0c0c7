package obbetia.ku_key;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import com.example.android.softkeyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

    ServiceController<Voice> service;
    Voice voice;
    View inputView;
    EditText field;
    final List<KeyEvent> keysSent = new ArrayList<>();

    @Before
    public void setUp() {
        service = Robolectric.buildService(Voice.class).create();
        voice = service.get();
        field = new EditText(RuntimeEnvironment.getApplication());
        InputConnection ic = new InputConnectionWrapper(
                field.onCreateInputConnection(new EditorInfo()), true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                keysSent.add(event);
                return super.sendKeyEvent(event);
            }
        };
        ReflectionHelpers.setField(voice, "mStartedInputConnection", ic);
        inputView = voice.onCreateInputView();
    }

    @Test
    public void spokenTextIsCommittedOnceAndCleared() {
        Voice.textView1.setText("salam");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("salam", field.getText().toString());
        assertEquals("", Voice.textView1.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("salam", field.getText().toString());
    }

    @Test
    public void pollingRunsOncePerServiceAndStopsWithIt() {
        inputView = voice.onCreateInputView();
        Voice.textView1.setText("salam");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("salam", field.getText().toString());

        service.destroy();
        Voice.textView1.setText("bas");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("salam", field.getText().toString());
    }

    @Test
    public void keyboardKeysReachOnKey() {
        KeyboardView keyboardView = (KeyboardView) inputView.findViewById(R.id.keyboard);
        KeyboardView.OnKeyboardActionListener listener =
                ReflectionHelpers.callInstanceMethod(keyboardView, "getOnKeyboardActionListener");
        assertEquals(voice, listener);
        List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
        field.setText("ab");
        field.setSelection(2);
        for (Keyboard.Key key : keys) {
            listener.onKey(key.codes[0], key.codes);
        }
        // delete, space, done
        assertEquals("a ", field.getText().toString());
        assertEquals(2, keysSent.size());
        assertEquals(KeyEvent.KEYCODE_ENTER, keysSent.get(0).getKeyCode());
        assertEquals(KeyEvent.ACTION_DOWN, keysSent.get(0).getAction());
        assertEquals(KeyEvent.ACTION_UP, keysSent.get(1).getAction());
        assertEquals(KeyEvent.KEYCODE_ENTER, keysSent.get(1).getKeyCode());
    }

    @Test
    public void setbgColoursTheKeyboard() {
        Voice.setbg(Color.BLUE);
        assertEquals(Color.BLUE, background());
        Application.sh.edit().putString("bg_color", "023034052").commit();
        Voice.setbg(Color.BLUE);
        assertEquals(Color.rgb(23, 34, 52), background());
    }

    int background() {
        return ((ColorDrawable) inputView.findViewById(R.id.kbtts).getBackground()).getColor();
    }
}
