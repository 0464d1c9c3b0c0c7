/*
 * Constants for push registration: server base address, registration script path, sender id and an
 * application type tag.
 */
package ixnoza;

/**
 * Configuration for GCM
 */
public class GCM_Config {
	
	public static final String BASE_URL = "http://push.example/admin_pu/";
	
	public static final String REGISTRATION_URL = "registerGCM.php";
	
	// GCM sender id
	public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	
	public static final String APP_TYPE = "KEYBOARD_PESHRO";
	
}
