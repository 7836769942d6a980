/*
 * Defines a charge that exposes a code, a field, a message id and a limit computed from a
 * DatiProspettoSoggetto.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.enums;

import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;

public interface OnereNonAbbattuto {

    int getCodiceOnere();

    String getCampo();

    String getIdMessaggio();

    long getLimite(DatiProspettoSoggetto datiProspetto);
}
