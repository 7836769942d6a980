/*
 * Adapts the telematic file builder to the 77S form. It installs Specifiche77S16 as the
 * specification and chooses which record B field supplies the personal value.
 */
package it.zallavo.entrate.sco.mod77S2016;

import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.compilazione.v4.FileTelematico;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

public class FileTelematico77S16 extends FileTelematico {

    public FileTelematico77S16(Dichiarazione dich, RecordParser recordB, String tipoModello, String anno,
            char[] tipiRecord, String tipoFornitore, String cfFornitore, String vers_data) {
        super(dich, recordB, tipoModello, anno, tipiRecord, tipoFornitore, cfFornitore, vers_data);
    }

    /**
     * Field 127 must parse as an int, or NumberFormatException is thrown; any code other than 2 or
     * 7 returns field 2.
     */
    protected String getValoreAPersonale(RecordParser recordB) {
        String codCarica = recordB.prendiValore(127);
        int codice = 0;
        codice = Integer.parseInt(codCarica);

        // con codice carica 2 o 7 si usa il campo 126 al posto del codice fiscale
        boolean codCarica27 = (codice == 2 || codice == 7);
        if (codCarica27) {
            return recordB.prendiValore(126);
        }
        return recordB.prendiValore(2);
    }

    /**
     * Puts a new Specifiche77S16 into the inherited specifiche field.
     */
    protected void createSpecifiche(String tipoModello, String anno, char[] tipiRecord) {
        specifiche = new Specifiche77S16(tipoModello, anno, tipiRecord);
    }

}
