package obbetia.ku_key;

import android.view.View;
import android.view.inputmethod.EditorInfo;

/**
 * Declares what an implementer must supply: editor info, an input view, text input and shift-state
 * refresh.
 */
interface ComposeSequencing {
    EditorInfo getCurrentInputEditorInfo();

    View onCreateInputView2();

    void onText(CharSequence charSequence);

    void updateShiftKeyState(EditorInfo editorInfo);
}
