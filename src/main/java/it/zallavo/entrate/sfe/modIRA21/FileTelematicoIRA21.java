/*
 * Telematic file for IRA21. It maps short model codes to full model names and creates the model
 * instance by reflection.
 */
package it.zallavo.entrate.sfe.modIRA21;

import it.zallavo.entrate.dic.common.v5.Modello;
import it.zallavo.entrate.dic.resources.v5.RecordParser;
import it.zallavo.entrate.dic.compilazione.v5.FileTelematico;
import it.zallavo.entrate.dic.documento.v5.Dichiarazione;
import it.zallavo.entrate.sfe.utility.Utility;

public class FileTelematicoIRA21 extends FileTelematico {

    public FileTelematicoIRA21(Dichiarazione dich, RecordParser recordB, String tipoModello, String anno, char[] tipiRecord, String tipoFornitore,
            String cfFornitore, String versData) throws Exception {
        super(dich, recordB, tipoModello, anno, tipiRecord, tipoFornitore, cfFornitore, versData);
    }

    int NON_AUTENTICA_STUDI = 18;
    int ERRORE_CONTROLLI_STUDI = 20;

    @Override
    protected String getModello(String mod) {
        // Codes without a mapping give an empty string.
        if (mod.equals("UNI"))
            return "UNICOPF";
        if (mod.equals("U50"))
            return "UNICOSP";
        if (mod.equals("U60"))
            return "UNICOSC";
        if (mod.equals("U61"))
            return "UNICOSE";

        return "";
    }

    @Override
    protected Modello getModInstance() {
        Modello retModello = null;
        // modName is used only in the error message below.
        String modName = specifiche.getTIPO_MODELLO() + specifiche.getANNO();
        try {

            // The class is loaded by a fixed fully qualified name, not from modName, and is
            // created through its no-argument constructor.
            retModello = (Modello) Class.forName("it.zallavo.entrate.sco.modIRA.ModelloIRA" + "21").newInstance();

        } catch (Exception e) {
            Utility.stampaErroreGenerico("Exception", e.getMessage(), (new Exception()).getStackTrace()[0]);
            System.out.println("Controller: eccezione nella creazione del modello " + modName + " (metodo 'getModInstance')");
            e.printStackTrace();
        }

        // After the exception is logged and printed, null is returned, so callers must handle a
        // missing model.
        return retModello;
    }
}
