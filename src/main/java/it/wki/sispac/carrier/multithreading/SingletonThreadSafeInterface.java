/*
 * Generic marker interface with no members, implemented by SingletonThreadSafe.
 */
package it.wki.sispac.carrier.multithreading;

public interface SingletonThreadSafeInterface<T> {

}
