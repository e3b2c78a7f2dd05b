/*
 * Declares an empty class with no fields or methods.
 */
package belsavia.tools;

public class DxInfo {
}
