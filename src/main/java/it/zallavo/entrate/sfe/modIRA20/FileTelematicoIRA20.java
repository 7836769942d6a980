/*
 * Adapts the superclass file builder to this declaration model: the constructor forwards every
 * argument unchanged, getModello maps a short model code to a full model name, and getModInstance
 * builds the model object by reflection.
 */
package it.zallavo.entrate.sfe.modIRA20;

import it.zallavo.entrate.dic.common.v5.Modello;
import it.zallavo.entrate.dic.resources.v5.RecordParser;
import it.zallavo.entrate.dic.compilazione.v5.FileTelematico;
import it.zallavo.entrate.dic.documento.v5.Dichiarazione;

public class FileTelematicoIRA20 extends FileTelematico {

    public FileTelematicoIRA20(Dichiarazione dich, RecordParser recordB, String tipoModello, String anno, char[] tipiRecord, String tipoFornitore, String cfFornitore, String versData)
            throws Exception {
        super(dich, recordB, tipoModello, anno, tipiRecord, tipoFornitore, cfFornitore, versData);
    }

    /**
     * Parametro contenente il codice segnalazione erroneo per il "NON Autentica studi"
     */
    int NON_AUTENTICA_STUDI = 18;
    int ERRORE_CONTROLLI_STUDI = 20;

    /**
     * Restituisce il nome del modello UNICO corrispondente al codice
     */
    @Override
    protected String getModello(String mod) {
        // Calling equals on mod means a null code throws NullPointerException; for example "U60"
        // yields "UNICOSC".
        if (mod.equals("UNI")) {
            return "UNICOPF";
        } else if (mod.equals("U50")) {
            return "UNICOSP";
        } else if (mod.equals("U60")) {
            return "UNICOSC";
        } else if (mod.equals("U61")) {
            return "UNICOSE";
        }
        // Any code other than the four listed gives an empty string, not null.
        return "";
    }

    @Override
    protected Modello getModInstance() {
        Modello retModello = null;

        // modName only feeds the error message; the class loaded below is fixed whatever the type
        // and year are.
        String modName = specifiche.getTIPO_MODELLO() + specifiche.getANNO();
        try {
            // Any failure here, including a missing class, no accessible no-argument constructor
            // or a failed cast, is caught below, logged to standard output, and leaves null as the
            // result.
            retModello = (Modello) Class.forName("it.zallavo.entrate.sco.modIRA.ModelloIRA20").newInstance();
        } catch (Exception e) {
            System.out.println("Controller: eccezione nella creazione del modello " + modName + " (metodo 'getModInstance')");
            e.printStackTrace();
        }

        return retModello;
    }

}
