/*
 * A plain holder for the four text fields of one news item. The fields are package-private so
 * DatabaseHandler can read them directly.
 */
package ixnoza;

/**
 * A news message from the push panel, as GcmIntentService stores it.
 */
public class News {

    String title;
    String message;
    String link;
    String emotion;

    public News(String title, String message, String link, String emotion) {
        this.title = title;
        this.message = message;
        this.link = link;
        this.emotion = emotion;
    }
}
