/*
 * Declares an empty public class in the material package with no members.
 */
package material;

public class Buy_page {
}
