/*
 * Exposes the list of diagnostic entries that a check produces.
 */
package it.zallavo.entrate.controllo;

import java.util.ArrayList;

public interface Diagnostica {
    ArrayList<IDiagnostico> getDgnList();
}
