/* Stand-in for the billing library's purchase result codes. */
package billing;

public enum c {
    RESULT_OK,
    RESULT_USER_CANCELED
}
