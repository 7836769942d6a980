/*
 * Keeps output records in memory in insertion order and can overwrite a slice of any stored
 * record. It writes the records in order to the stream given to setFileDcm. verificaDcm then
 * rereads the file named by nomeDcm in 1900-byte blocks and checks the A/B/Z record structure. It
 * also checks that the number of B records equals the sum of four MainGen counters. Any failure
 * sets error code 1008 and deletes the file. setFileDcm must come before scriviMemoRec, and
 * setNomeDcm before verificaDcm.
 */
package it.zallavo.entrate.dic.liquidatori.v5;

import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 * Il DCM è un file di controllo che viene generato in uscita.
 *
 */
public class Dcm {

    // --------------------------------
    // -- DICHIARAZIONE ATTRIBUTI --
    //
    private FileOutputStream fileDcm;
    private String nomeDcm = "";
    private String codiceErrore = "";
    private Vector<byte[]> memoRec = new Vector<>();

    // ---------------------
    // -- COMPORTAMENTI --
    //
    /**
     * Metodo che permette di modificare un record del DCM
     *
     * @param nRec Il numero di record da modificare
     * @param pos La posizione nella stringa dove inizia il valore da modificare
     * @param len La lunghezza della stringa da modificare
     * @param valore La stringa da inserire nel record
     */
    public void aggiornaMemoRec(int nRec, int pos, int len, String valore) {
        // nRec is a zero-based index into memoRec. With pos 10 and len 5, characters 0-9 and 15
        // onward are kept and 10-14 are replaced by valore formatted by formStr with width 5 and
        // 'R'. A pos+len beyond the record length makes substring throw.
        String rec = new String(memoRec.elementAt(nRec));
        String primaparte = rec.substring(0, pos);
        String secondaparte = rec.substring(pos + len);
        rec = primaparte + Util.formStr(len, valore, 'R') + secondaparte;
        memoRec.setElementAt(rec.getBytes(), nRec);
    }

    /**
     * codiceErrore starts as "", so it can only be null after setCodiceErrore(null); it is then
     * reset to "". verificaDcm treats "" as no error.
     */
    public String getCodiceErrore() {
        if (codiceErrore == null) {
            try {
                codiceErrore = new String();
            } catch (Throwable exception) {
                LiquidazioneLogger.error("Exception creating codiceErrore property.",exception);
            }
        }
        return codiceErrore;
    }

    public FileOutputStream getFileDcm() {
        return fileDcm;
    }

    public Vector<byte[]> getMemoRec() {
        if (memoRec == null) {
            try {
                memoRec = new Vector<>();
            } catch (Throwable exception) {
                LiquidazioneLogger.error("Exception creating memoRec property.",exception);
            }
        }
        return memoRec;
    }

    /**
     * Restituisce il nome del DCM
     *
     * @return String
     */
    public String getNomeDcm() {
        if (nomeDcm == null) {
            try { nomeDcm = new String(); } catch (Throwable exception) {
                LiquidazioneLogger.error("Exception creating nomeDcm property.",exception);
            }
        }
        return nomeDcm;
    }

    public void riempiMemoRec(byte[] buffer) {
        memoRec.addElement(buffer);
    }

    /**
     * Scrive sul DCM i record contenuti nella memoria di appoggio
     */
    public void scriviMemoRec() {
        try {
            byte[] mioRecord;
            Iterator<byte[]> iter = memoRec.iterator();
            while (iter.hasNext()) {
                mioRecord = iter.next();
                // A null stream, when setFileDcm was never called, throws NullPointerException. An
                // IOException is rethrown unchecked, and any records already written stay in the
                // file.
                getFileDcm().write(mioRecord);
            }
        } catch (IOException ee) {
            throw new RuntimeException(ee);
        }
    }

    public void setCodiceErrore(String newCodiceErrore) {
        codiceErrore = newCodiceErrore;
    }

    public void setFileDcm(FileOutputStream newFileDcm) {
        fileDcm = newFileDcm;
    }

    public void setMemoRec(Vector<byte[]> newMemoRec) {
        memoRec = newMemoRec;
    }

    public void setNomeDcm(String newNomeDcm) {
        nomeDcm = newNomeDcm;
    }

    public void verificaDcm() throws Throwable {

        boolean fl_A = false, fl_Z = false;
        int ctrRecB = 0, rc = 0, i = 0;
        String rigastring;
        String CF = "";
        byte[] rigabyte;
        FileInputStream arcdcm = null;

        arcdcm = new FileInputStream(nomeDcm);
        //lunghezza fissa a 1900
        rigabyte = new byte[1900];
        // i holds the byte count read. Only full 1900-byte blocks are examined: a shorter last
        // block or end of file (-1) ends the loop.
        i = arcdcm.read(rigabyte);
        rigastring = new String(rigabyte);

        // If the first block does not start with 'A', the file fails at once.
        if (rigastring.charAt(0) == (new Character('A')).charValue()){
            for ( ; i == 1900 && rc < 24 ; ) {
                // Once a Z record has been seen, any further full block is an error.
                if(fl_Z) {
                    setCodiceErrore("1008");
                }else {
                    switch (rigastring.charAt(0)) {
                        case 'A':
                            if(fl_A) {
                                setCodiceErrore("1008");
                            }
                            else {
                                fl_A = true;
                            }
                            break;
                        case 'B':
                            ctrRecB++;
                            // Characters 1-16 of each B record, trimmed, become the reference
                            // code. Every other non-A/B/Z record must carry the same value, which
                            // ties it to the preceding B. Records before the first B are compared
                            // against "".
                            CF = rigastring.substring(1,17).trim();
                            break;
                        case 'Z':
                            fl_Z = true;
                            break;
                        default:
                            if(!rigastring.substring(1,17).trim().equals(CF)) {
                                setCodiceErrore("1008");
                            }
                            break;
                    }
                }
                i = arcdcm.read(rigabyte);
                rigastring = null;
                rigastring = new String(rigabyte);
            }

            // The closing checks run only if no error has been found yet. A Z record is required,
            // and the B count must equal ctrCorrette + ctrSegnalate + ctrConfermate +
            // ctrNoAssistenza.
            if(getCodiceErrore().equals("")) {
                int ctrSum = MainGen.ctrCorrette + MainGen.ctrSegnalate + MainGen.ctrConfermate + MainGen.ctrNoAssistenza;
                if(!fl_Z || ctrRecB != ctrSum) {
                    setCodiceErrore("1008");
                }
            }
        }
        else {
            setCodiceErrore("1008");
        }

        arcdcm.close();
        arcdcm = null;

        // Any error code removes the file; the result of delete is not checked.
        if(!getCodiceErrore().equals("")) {
            File y = new File(nomeDcm);
            y.delete();
            y = null;
        }
    }
}
