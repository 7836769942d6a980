package it.zallavo.entrate.dic.liquidatori.v5;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * La seguente classe rappresenta un implementazione della classe Riga, serve per controllare la quadratura delle righe in cui l'importo totale è la somma delle colonne indicate.
 */
public class SommaColonne extends Riga {

    /**
     * Colonna.
     */
    private int colonna;
    
    /**
     * Prima colonna.
     */
	private int primaColonna;
	
	/**
	 * Ultima colonna.
	 */
	private int ultimaColonna;

	/**
	 * Codice di return dei report di errore.
	 */
	private int rc;
	
	/**
	 * Colonne aggiuntive.
	 */
	private String [] colonneAggiuntive=null;
	
    /**
     * Costruttore classe.
     *
     * @param trace             oggetto di trace
     * @param doc               riferimento al documento
     * @param quadro            lettera del quadro
     * @param nRiga             numero della riga
     * @param nMod              numero di modulo
     * @param colonna           colonna da liquidare
     */
    public SommaColonne(Trace trace, ContenutoDocumento doc, String quadro, int nRiga, long nMod, int colonna) {
        // Defaults to summing columns 1 through colonna-1 into colonna, with return code 14 for
        // the report. For example, colonna 5 sums columns 1 to 4.
        this(trace, doc, quadro, nRiga, nMod, colonna, 1, colonna-1, 14);
    }

    /**
     * Costruttore classe.
     *
     * @param trace             oggetto di trace
     * @param doc               riferimento al documento
     * @param quadro            lettera del quadro
     * @param nRiga             numero della riga
     * @param nMod              numero di modulo
     * @param colonna           colonna da liquidare
     * @param rc                codice di return dei report di errore
     */
    public SommaColonne(Trace trace, ContenutoDocumento doc, String quadro, int nRiga, long nMod, int colonna, int rc) {
        // Same default range as the first constructor, columns 1 to colonna-1, but with a
        // caller-chosen return code.
        this(trace, doc, quadro, nRiga, nMod, colonna, 1, colonna-1, rc);
    }
    
    /**
     * Costruttore classe.
     *
     * @param trace             oggetto di trace
     * @param doc               riferimento al documento
     * @param quadro            lettera del quadro
     * @param nRiga             numero della riga
     * @param nMod              numero di modulo
     * @param colonna           colonna da liquidare
     * @param rc                codice di return dei report di errore
     * @param colonneAggiuntive colonne aggiuntive
     */
    public SommaColonne(Trace trace, ContenutoDocumento doc, String quadro, int nRiga, long nMod, int colonna, int rc, String ... colonneAggiuntive) {
        // The fixed range 1 to colonna-1 is set first, then the extra columns are stored. The
        // chained constructor leaves colonneAggiuntive null, so this assignment must follow it.
        this(trace, doc, quadro, nRiga, nMod, colonna, 1, colonna-1, rc);
        // Each extra entry is appended as-is between the row and module parts of the field code,
        // so it must already be the exact column part of that code.
        this.colonneAggiuntive=colonneAggiuntive;
    }
	
    /**
     * Costruttore classe.
     *
     * @param trace             oggetto di trace
     * @param doc               riferimento al documento
     * @param quadro            lettera del quadro
     * @param nRiga             numero della riga
     * @param nMod              numero di modulo
     * @param colonna           colonna da liquidare
     * @param primaColonna      prima colonna
     * @param ultimaColonna     ultima colonna
     */
    public SommaColonne(Trace trace, ContenutoDocumento doc, String quadro, int nRiga, long nMod, int colonna, int primaColonna, int ultimaColonna) {
    	this(trace, doc, quadro, nRiga, nMod, colonna, primaColonna, ultimaColonna, 14);
    }
    
    /**
     * Costruttore classe.
     *
     * @param trace             oggetto di trace
     * @param doc               riferimento al documento
     * @param quadro            lettera del quadro
     * @param nRiga             numero della riga
     * @param nMod              numero di modulo
     * @param colonna           colonna da liquidare
     * @param primaColonna      prima colonna
     * @param ultimaColonna     ultima colonna
     * @param rc                codice di return dei report di errore
     */
    public SommaColonne(Trace trace, ContenutoDocumento doc, String quadro, int nRiga, long nMod, int colonna, int primaColonna, int ultimaColonna, int rc) {
        // If primaColonna is greater than ultimaColonna, the loop sums nothing and the expected
        // total is 0.
        super(trace, doc, quadro, nRiga, nMod);
        this.colonna = colonna;
        this.primaColonna = primaColonna;
        this.ultimaColonna = ultimaColonna;
        this.rc = rc;
    }
    
    @Override
    protected void liquidaComponente() {
        long calcolato = 0;

        // The field code is quadro plus a 3-digit row, a 3-digit column and an 8-digit module. For
        // example, row 2, column 5 and module 1 give quadro + "002" + "005" + "00000001".
        String codice = quadro + Util.formNum(3, nRiga) + Util.formNum(3, colonna) + Util.formNum(8, nMod);         
        // The range is inclusive at both ends. The target column is not excluded, so a range that
        // covers it adds the column's own value to the total.
        for(int indcol=primaColonna; indcol<=ultimaColonna; indcol++) {
            calcolato = calcolato + L(quadro + Util.formNum(3, nRiga) + Util.formNum(3, indcol) + Util.formNum(8, nMod));
        }
        // colonneAggiuntive is null unless the varargs constructor was used. An empty array adds
        // nothing.
        if(colonneAggiuntive!=null) {
        	for(String colonnaAggiuntiva: colonneAggiuntive) {
        		calcolato = calcolato + L(quadro + Util.formNum(3, nRiga) + colonnaAggiuntiva + Util.formNum(8, nMod));
        	}
        }

        // The computed total is written into the target field first, then compared against the
        // declared value under return code rc.
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, rc);
    }
}
