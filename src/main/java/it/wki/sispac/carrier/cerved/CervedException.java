/*
 * Checked exception with no fields and only the implicit constructor.
 */
package it.wki.sispac.carrier.cerved;

public final class CervedException extends Exception {
}
