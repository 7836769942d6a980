/*
 * Declares an empty abstract type that cannot be instantiated directly.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello;

public abstract class Valore {

}
