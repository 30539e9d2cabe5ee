/*
 * Empty public class that declares no fields, methods or constructors.
 */
package app.widget;

public class Placeholder {
}
