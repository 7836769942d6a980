/*
 * Derives the taxpayer's age in years from the birth date field of the frontespizio.
 */
package it.zallavo.entrate.sco.modUNICOPF2016.frontespizio;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOPF2016.costanti.Anagrafica;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiFrontespizio implements Anagrafica {

    ContenutoDocumento documento;

    public DatiFrontespizio(ContenutoDocumento documento) {

        this.documento = documento;
    }

    public int calcolaEtaContribuente(int annoRiferimento) {
        // This value is returned as is when the birth date is not exactly 8 characters long.
        int eta = 120;
        if (documento.S(data_nascita).length() == 8) {
            // Characters 4 to 7 are read as the year: for 01012005 and reference year 2015 the age
            // is 10.
            eta = annoRiferimento - Util.valoreInt(documento.S(data_nascita).substring(4, 8));
        }

        if (eta > 150) {
            eta = 0;
        }

        return eta;
    }
}
