/*
 * Declares a package-private interface of two void callbacks for implementers to provide.
 */
package obbetia.ku_key;

interface Trigger {
void startVoiceRecognition(String text);
void onStartInputView();
}
