package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

/**
 * TotaliImporti è un oggetto contenente la logica che permette di calcolare le somme delle righe di una griglia 
 * presente in un quadro ed inserirle nella riga di totali, nella colonna che precede quella sommata.
 * 
 */
public class TotaliImporti extends Sezione {
		
	/**
	 * Colonne, cardinalità uguale al numero di colonne di "dati da sommare", delle quali calcolare i totali
	 */
	protected int[] numColonne;
	
	/**
	 * Valore booleano uguale a <code>true</code> se il primo rigo è un rigo consolidante: per tale rigo si 
	 * somma la colonna precedente a quella indicata
	 */
	protected boolean esisteConsolidante;
	
	/**
	 * Effettua i controlli della griglia: verifica che nel rigo sia presente la colonna 1, salvo il primo rigo 
	 * in presenza del consolidante.
	 * @param quadro codice braprian del quadro contenente la tabella
	 * @param riga codice a 3 cifre del rigo
	 * @param modulo codice a 8 cifre del modulo
	 */
	protected void controlli(String quadro, String riga, String modulo){
		// Column 1 of the row must exist. For the first row of a consolidated grid this check is
		// skipped, because that row is summed from the previous column.
		String codice = quadro+riga+"001"+modulo;
		if (!esisteConsolidante || !riga.equals(Util.formNum( 3, primaRiga) ) )	
			if ( this.doc.dich.esisteCampo(codice) == false)		
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
	}
	
	/*
	 * @see it.zallavo.entrate.dic.liquidatori.v5.Sezione#liquidaComponente()
	 */
	@Override
	protected void liquidaComponente() { 
		// There is one long total for each column to be summed. Java already fills the array with
		// zeros, so the loop below only makes that explicit.
		long[] totali = new long[numColonne.length];
		//Inizializzazione del vettore dei totali, uno per ogni colonna da sommare
		for (int i=0; i<numColonne.length; ++i)
			totali[i] =0;
		
		//Iterazioni sui moduli e sulle righe
		for(int indmod = 1; indmod <= getNumMaxMod(); ++indmod){

			String modulo = Util.formNum(8, indmod);
			// The last row is excluded because it holds the totals. For example, with primaRiga 1
			// and ultimaRiga 5, rows 1 to 4 are summed and the results go into row 5.
			for(int indriga = primaRiga; indriga <= ultimaRiga - 1; ++indriga){
				String riga = Util.formNum(3, indriga);
				// Rows not present in a module are skipped, so they add nothing and are not
				// checked.
				if (doc.dich.esisteQuadroRigaModello(quadro+riga+modulo))  { //esiste riga oppure aggiunta dal modello
					controlli(quadro, riga, modulo);
					//Incremento delle somme
					for ( int i=0; i<numColonne.length; ++i ) {
						String codice;
						// Se il rigo è il primo di un consolidato (indriga == primaRiga && esisteConsolidante), va considerata la colonna precedente a quella indicata
						if (indriga == primaRiga && esisteConsolidante)  codice = quadro+riga+  Util.formNum(3, numColonne[i]-1)       +modulo;
						else                                             codice = quadro+riga+  Util.formNum(3, numColonne[i]  )       +modulo;
						totali[i] += L(codice);
					}
				}		
			}
		}
		/* Inserimento dei totali
		 * Nella riga di totali il totale viene inserito nella colonna precedente a quella sommata
		 */
		for ( int i=0; i<numColonne.length; ++i ) {
			// The total goes into the column just before the summed one, only in module 00000001,
			// whatever the number of modules. With the default {2}, the total of column 2 is
			// written to column 1 of the last row.
			String codice = quadro+Util.formNum( 3, ultimaRiga)+ Util.formNum( 3, numColonne[i]-1)+"00000001";
			inserisciCampo(codice, totali[i]);
			// The comparison runs after the insert, on the same field code and value.
			controllaUguaglianza( codice, totali[i], d.getInf().BLOCCANTE_NO_BP);
				}
		}


	/**
	 * costruttore con la stessa firma della versione corredata degli interi 
	 * per identificare colonna e rigo. 
	 * @param trace oggetto di supporto per la diagnostica durante l'esecuzione del programma (tracciati di input, 
	 * nome file di input, modello dichiarazione, periodo di imposta, etc). 
	 * @param doc oggetto principale del dichiarante
	 * @param quadro codice braprian del quadro oggetto di controllo
	 * @param numMaxmod numero massimo di moduli (sfilabili) nel quale cercare la struttura
	 * @param primaRiga numero della prima riga (tra 1 e 999) in cui controllare
	 * @param ultimaRiga numero dell'ultima riga (tra 1 e 999) in cui controllare
	 */
	public TotaliImporti( Trace trace, ContenutoDocumento doc, String quadro, long numMaxmod, int primaRiga, int ultimaRiga)  {
		this( trace, doc, quadro, numMaxmod,  primaRiga, ultimaRiga, false);
	} 
	
	/**
	 * costruttore TotaliImporti con un parametro in più, uno che indica la presenza o meno 
	 * del rigo consolidante come primo rigo della griglia.
	 * @param trace oggetto di supporto per la diagnostica durante l'esecuzione del programma (tracciati di input, 
	 * nome file di input, modello dichiarazione, periodo di imposta, etc). 
	 * @param doc oggetto principale del dichiarante
	 * @param quadro codice braprian del quadro oggetto di controllo
	 * @param numMaxmod numero massimo di moduli (sfilabili) nel quale cercare la struttura
	 * @param primaRiga numero della prima riga (tra 1 e 999) in cui controllare
	 * @param ultimaRiga numero dell'ultima riga (tra 1 e 999) in cui controllare
	 * @param esisteRigoConsolidante valore booleano uguale a <code>true</code> se il primo rigo è un rigo consolidante
	 */
	public TotaliImporti(Trace trace, ContenutoDocumento doc, String quadro, long numMaxmod, int primaRiga, int ultimaRiga, boolean esisteRigoConsolidante) {
		// By default only column 2 is summed.
		this(trace, doc, quadro, numMaxmod,  primaRiga, ultimaRiga, new int[] { 2 }, esisteRigoConsolidante);
	}

	public TotaliImporti(Trace trace, ContenutoDocumento doc, String quadro, long numMaxmod, int primaRiga, int ultimaRiga, int[] nColonne, boolean esisteRigoConsolidante) {
		super( trace, doc, quadro, numMaxmod, primaRiga, ultimaRiga);
		// The array is kept by reference; a null value fails in liquidaComponente when its length
		// is read.
		numColonne = nColonne;
		esisteConsolidante = esisteRigoConsolidante;
	}
}
