/*
 * Generic interface with a type parameter and no members.
 */
package app.common;

public interface Slot<T> {
}
