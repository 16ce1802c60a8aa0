/*
 * Declares an empty public class with no fields or methods.
 */
package lt.garlenor.vat;

public class DataBindingInfo {
}
