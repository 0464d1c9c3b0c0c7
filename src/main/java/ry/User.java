package ry;

/**
 * A contact row of the wizard's details list. Splash only names the type for its query field.
 */
public class User {
}
