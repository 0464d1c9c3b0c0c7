package obbetia.ku_key;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

    Voice voice;
    View inputView;
    EditText field;
    final List<Integer> keysSent = new ArrayList<>();

    @Before
    public void setUp() {
        voice = Robolectric.buildService(Voice.class).create().get();
        field = new EditText(RuntimeEnvironment.getApplication());
        InputConnection ic = new InputConnectionWrapper(
                field.onCreateInputConnection(new EditorInfo()), true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                keysSent.add(event.getKeyCode());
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
        assertEquals(List.of(KeyEvent.KEYCODE_ENTER), keysSent);
    }

    @Test
    public void setbgColoursTheKeyboard() {
        Application.sh.edit().putString("bg_color", "255").commit();
        Voice.setbg(0);
        assertEquals(255, ((ColorDrawable) inputView.findViewById(R.id.kbtts).getBackground()).getColor());
    }
}
