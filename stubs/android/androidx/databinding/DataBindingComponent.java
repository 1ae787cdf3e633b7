/*
 * Stand-in for the data binding runtime's DataBindingComponent (androidx.databinding:databinding-runtime
 * is not served): the component the bindings pass along; the app defines no binding adapters of
 * its own, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
