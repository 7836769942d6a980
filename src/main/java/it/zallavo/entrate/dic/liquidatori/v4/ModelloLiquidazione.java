package it.zallavo.entrate.dic.liquidatori.v4;

import it.zallavo.entrate.dic.common.v4.Modello;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.compilazione.v4.DiagnosticaDocumento;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;

/**
 * Classe astratta <code>ModelloLiquidazione</code>.
 */
public abstract class ModelloLiquidazione extends Modello {

	/**
	 * Tipo di fornitore che ha compilato la dichiarazione.
	 */
	protected int tipoFornitore = 0;

	/**
	 * Codice di gravita' di un errore bloccante.
	 */
	protected static final int CODGRAV = 16;

	/**
	 * Codice di gravita' per il recupero di un errore.
	 */
	protected static int CODWARNING = 4;

	/**
	 * Codice di gravita' per i dati Incoerenti.
	 */
	protected int codGravDatiIncoerenti;

	/**
	 * Codice di gravita' per la presentazione con Firma ed
	 * invio telematico scelti separatamente.
	 */
	protected int codGravConferma;

	/**
	 * Codice fiscale del dichiarante.
	 */
	protected String codFiscDichiarante = "";

	/**
	 * Codice fiscale del fornitore.
	 */
	protected String codFiscFornitore = "";

	/**
	 * Posizione, nel vettore dei contatori dei record, del contatore
	 * confrontato con il campo 3 del record Z.
	 */
	public static final int CTR_B_INDEX = 0;

	/**
	 * Posizione, nel vettore dei contatori dei record, del contatore
	 * confrontato con il campo 4 del record Z.
	 */
	public static final int CTR_RECVAR_INDEX = 1;

	/**
	 * Costruttore
	 */
	protected ModelloLiquidazione() {
		this(null, new Dichiarazione());
	}

	/**
	 * Costruttore
	 */
	protected ModelloLiquidazione(RecordParser recordB, Dichiarazione dichiarazione) {

		this.recordB = recordB;
		dich = dichiarazione;
		String modClassName = this.getClass().getName();
		// The model type and year come from the last five characters of the concrete class name:
		// for a class name ending in "ABC24", TIPO_MODELLO is "ABC" and ANNO is "24". A subclass
		// whose name does not end in three type characters plus two year digits gets wrong values,
		// and a name shorter than five characters throws StringIndexOutOfBoundsException.
		TIPO_MODELLO = modClassName.substring(modClassName.length() - 5, modClassName.length() - 2);
		ANNO = modClassName.substring(modClassName.length() - 2);
	}

	
	/**
	 * Effettua i controlli sull'intera dichiarazione
	 */
	@Override
	public abstract int liquida();

	/**
	 * @return Codice fiscale del dichiarante
	 */
	protected String getCodFiscDichiarante() {
		return codFiscDichiarante;
	}

	/**
	 * @return Codice di gravita' per la presentazione con Firma ed
	 * 		   invio telematico scelti separatamente.
	 */
	protected int getCodGravConferma() {
		return codGravConferma;
	}

	/**
	 * @return Codice di gravita' per i dati Incoerenti.
	 */
	public int getCodGravDatiIncoerenti() {
		return codGravDatiIncoerenti;
	}

	/**
	 * @return il tipo di fornitore
	 */
	public int getTipoFornitore() {
		return tipoFornitore;
	}

	/**
	 * @return codice fiscale del fornitore
	 */
	public String getCodFiscFornitore() {
		return codFiscFornitore;
	}

	/**
	 * @param codFiscFornitore
	 */
	public void setCodFiscFornitore(String codFiscFornitore) {
		this.codFiscFornitore = codFiscFornitore;
	}
    
	/**
	 * Controlla i valori del recordA.
	 * Popola la lista degli errori inserendo le descrizioni.
	 * @return variabile di ritorno comprensiva degli errori blocanti
	 * 			trovati dall'analisi
	 */
	public int liquidaTRecA() {
        String cfRecA;
        int rc = 0;
		final int CODGRAV24 = 24;
        // When currentSystem is not 2 a fixed placeholder code is used in the diagnostic instead
        // of field 5 of record A.
        cfRecA = d.getInf().currentSystem == 2 ? AS(5) : "AAAAAAAAAAAAAAAA";
        // A diagnostic with severity 24 is raised when field 7 exceeds field 8, when field 7 is
        // zero while field 8 is positive, or when both are 1.
        if (AI(7) > AI(8) || AI(7) == 0 && AI(8) > 0 ||
                AI(7) == 1 && AI(8) == 1)
            rc = d.DIA(rc, CODGRAV24, cfRecA, "1047", "XXA", "", "");
        return rc;
    }

	/**
	 * Controlla i valori del recordZ.
	 * Popola la lista degli errori inserendo le descrizioni.
	 * @param ctrRecords numero dei records prodotti
	 * @return variabile di ritorno comprensiva degli errori blocanti
	 * 			trovati dall'analisi
	 */
    public int liquidaTRecZ(int[] ctrRecords) {
        int rc = 0;
        String cfRecZ = "ZZZZZZZZZZZZZZZZ";
        // Field 3 of record Z must match the counter at CTR_B_INDEX and field 4 the counter at
        // CTR_RECVAR_INDEX; a mismatch is only a warning. ctrRecords must therefore hold at least
        // two entries.
        if (ZD(3) != ctrRecords[CTR_B_INDEX])
            rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ03", ZD(3), ctrRecords[CTR_B_INDEX]);
        if (ZD(4) != ctrRecords[CTR_RECVAR_INDEX])
            rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ04", ZD(4), ctrRecords[CTR_RECVAR_INDEX]);
        return rc;
    }
    
    /**
     * Converte il numero del modulo di un quadro in un numero a 8 cifre, utilizzato
     * come suffisso per comporre il codice campo del dichiarato
     * @param m numero integer da formattare
     * @return il numero formattato a 8 cifre
     */
    protected String mod(int m) {
        // For example, m = 3 is formatted to eight digits, as in "00000003".
        return Util.formNum(8, m);
    }

    /**
     * Restituisce il numero di moduli previsti per un quadro
     * @param quadro codice del quadro di cui calcolare il numero di moduli
     * @return il numero massimo di moduli del quadro
     */
    protected int numeroModuliQuadro(String quadro) {

    	return dich.maxModuliDaQuadro(quadro);    		
    }
    
	/**
	 * @param codGravDatiIncoerenti codice di gravita' per i dati Incoerenti.
	 */
	public void setcodGravDatiIncoerenti(int codGravDatiIncoerenti) {
		this.codGravDatiIncoerenti = codGravDatiIncoerenti;
	}

	/**
	 * @param codGravConferma codice di gravita' per la presentazione con Firma ed
	 * 		   invio telematico scelti separatamente.
	 */
	public void setcodGravConferma(int codGravConferma) {
		this.codGravConferma = codGravConferma;
	}

	/**
	 * Imposta il codice fiscale del dichiarante.
	 * @param codFiscDichiarante
	 */
	public void setcodFiscDichiarante(String codFiscDichiarante) {
		this.codFiscDichiarante = codFiscDichiarante;
	}
	
	/**
	 * Imposta il tipo di intermediario che ha materialmente compilato la dichiarazione.
	 * @param tipoFornitore Intero indicante il tipo di intermediario
	 */
	public void setTipoFornitore(int tipoFornitore) {
		this.tipoFornitore = tipoFornitore;
	}

	/**
	 * Legge una stringa numerica contenuta in un campo del record Z dandogli il formato radix 10 Double.
	 * @param indice la posizione della stringa nella tabella 
	 * @return double valore numerico della stringa
	 */
    protected double ZD(int indice) {
        return (Util.valoreDouble(recordZ.prendiValore(indice)));
    }

    /**
	 * Legge una stringa numerica contenuta in un campo del record Z dandogli il formato radix 10 Long.
	 * @param indice la posizione della stringa nella tabella 
	 * @return long valore numerico della stringa
	 */
    protected long ZL(int indice) {
        return (Util.valoreLong(recordZ.prendiValore(indice)));
    }

    /**
     * Azzera i campi variabili del record B per il confronto
     */
    protected void azzeraTRecB() throws FileNotFoundException, IOException {

        int i = 1;
        Enumeration<?> listaRecordB = recordB.elements();
        while (listaRecordB.hasMoreElements()) {
            listaRecordB.nextElement();
            // The record position i is 1-based, while the format table is read 0-based, hence i -
            // 1.
            int controllo = getRecordBcontrolli().getFormatoAt(i - 1);
            // Fields whose format code is 8 or 9 are blanked so they do not affect the comparison.
            if (controllo == 9 || controllo == 8) {
                recordB.impostaValore("", i);
            }
            i++;
        }
        // When field 7 is non-blank and differs from the listed code, field 4 is set to "999" and
        // field 6 to "OLD" followed by field 7.
        if (!BS(7).trim().equals("")
                && !BS(7).trim().equals("02327910580")) {
            recordB.impostaValore("999", 4);
            recordB.impostaValore("OLD" + BS(7), 6);
        }
    }
    
    /**
     * Liquida il quadro precompilato indicato; l'implementazione base
     * non effettua controlli.
     * @param quadro codice del quadro da liquidare
     * @return codice di gravità
     */
    public int liquidaQuadroPrecompilataWEB(String quadro) {
    	return 0;
    }
    
    /**
     *  Restituisce una istanza specializzata per gestire la particolarità del singolo modello dichiarativo
     * @return una istanza specializzata
     */
    public Liquidatore modelloIstance(){
        return null;
    }
    
    /**
     *  Restituisce il valore del campo 'variabile' della versione di un record di tipo 'B' 
     * @return una stinga contenente il valore della versione
     */
    protected abstract String getVersione();
    
    /**
     *  Restituisce una istanza specializzata per il modello dichiarativo UNICO
     * @param trace informativa sul modello dichiarativo
     * @param doc informativa sul contenuto documento
     * @param quadroDaLiquidare quadro da liquidare
     * @return una istanza specializzata
     */
    public Liquidatore createModelloUnico(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare) {
    	return null;
    } 
    
    /**
     *  Restituisce l'anno di presentazione del modello dichiarativo
     * @return un intero contenente l'anno di presentazione
     */
    public int getAnnoPresentazione() {
    	// ANNO holds the two year digits taken from the class name, so "24" gives 2024; a
    	// non-numeric suffix throws NumberFormatException.
    	return 2000 + Integer.parseInt(ANNO);
    }
    
    /**
     * Liquida il documento.
     *
     * @param diagnosticaDocumento oggetto Diagnostica Documento
     * @return intero indicante il codice di gravita' della diagnostica
     */
    public int liquidaDicFx(DiagnosticaDocumento diagnosticaDocumento) {
		d = diagnosticaDocumento;
        new ContenutoDocumento(recordB, dich);
        // This call depends on the subclass overriding modelloIstance, because the base version
        // returns null and would cause a NullPointerException here.
        modelloIstance().liquida();
        // The return code is read from d, which was set at the start of this method, so d has to
        // be assigned before liquida runs.
        return d.restituisciRC();
	}
}
