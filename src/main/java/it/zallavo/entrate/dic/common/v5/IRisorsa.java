/*
 * Maps codes to descriptions and exposes the full code set and the description collection.
 */
package it.zallavo.entrate.dic.common.v5;

import java.util.Collection;
import java.util.Set;

public interface IRisorsa
{
    String getDescrizione(final String codice);

    Set<?> getCodici();

    Collection<?> getDescrizioni();
}
