/*
 * Narrows ControlloDatiContabili to one section of the declaration, so subclasses address fields
 * by row, column and optional module. Both constructors install a DatiQuadro as the data source,
 * and reads and code building go through its own section-less methods via a cast. Writes,
 * existence checks and calculated-field checks instead pass the stored quadro to the parent's
 * section-taking methods. getMaxModulo asks the source about that same stored section.
 */
package it.zallavo.entrate.dic.controllo2026;

import it.zallavo.entrate.dic.calcolo.v5.Calcolato;
import it.zallavo.entrate.dic.calcolo.v5.DatiQuadro;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public abstract class ControlloQuadro extends ControlloDatiContabili {
	
	/*
	=================================================================================
	======================= DATI
	=================================================================================
	*/ 
	protected String quadro;
	
	/*
	=================================================================================
	======================= COSTRUTTORI
	=================================================================================
	*/ 
	protected ControlloQuadro(Trace trace, ContenutoDocumento doc, String quadro) {
		// The DatiQuadro is built from the same document and section that quadro records.
		super(trace, doc, new DatiQuadro(doc,quadro));
		this.quadro = quadro;
	}
	
	/**
	 * Takes a ready DatiQuadro; quadro is stored on its own and used by the writers and checks
	 * below, so it should name the section that datiQuadro was built for.
	 */
	protected ControlloQuadro(Trace trace, ContenutoDocumento doc, String quadro, DatiQuadro datiQuadro) {
		super(trace, doc, datiQuadro);
		this.quadro = quadro;
	}
	
	/*
	=================================================================================
	======================= METODI DI LIQUIDAZIONE
	=================================================================================
	*/
	@Override
	protected abstract void liquidaComponente();
	
	/*
	=================================================================================
	======================= ACCESSO AI DATI ATTUALI
	=================================================================================
	*/
	
	protected String creaCodiceQuadro(int riga, int colonna, int modulo) {
		// The cast holds because both constructors install a DatiQuadro; reassigning datiContabili
		// to another DatiContabili would make this and every reader below throw
		// ClassCastException. No section is passed, as these overloads belong to DatiQuadro.
		return ((DatiQuadro)datiContabili).creaCodice(riga,colonna,modulo);
	}
	
	protected String creaCodiceQuadro(int riga, int colonna, String modulo) {
		return ((DatiQuadro)datiContabili).creaCodice(riga,colonna,modulo);
	}
	
	/**
	 * Uses the same "00000001" literal as the parent's creaCodiceMod1, but the code is built by
	 * DatiQuadro.
	 */
	protected String creaCodiceQuadroMod1(int riga, int colonna) {
		return ((DatiQuadro)datiContabili).creaCodice(riga,colonna,"00000001");
	}
		
 	/*
	=================================================================================
	======================= ACCESSO AI DATI DICHIARATI
	=================================================================================
	*/
	
	protected String S(int riga, int colonna, int modulo) {
		// Readers forward to DatiQuadro's section-less overloads; they do not clash with the
		// inherited S(String, int, int) family because the first parameter type differs.
		return ((DatiQuadro)datiContabili).S(riga, colonna, modulo);
	}
		
	protected long L(int riga, int colonna, int modulo) {
		return ((DatiQuadro)datiContabili).L(riga, colonna, modulo);
	}
		
	protected double D(int riga, int colonna, int modulo) {
		return ((DatiQuadro)datiContabili).D(riga, colonna, modulo);
	}
		
	protected float F(int riga, int colonna, int modulo) {
		return ((DatiQuadro)datiContabili).F(riga, colonna, modulo);
	}
	
	protected int I(int riga, int colonna, int modulo) {
		return ((DatiQuadro)datiContabili).I(riga, colonna, modulo);
	}
		
	protected String S(int riga, int colonna) {
		return ((DatiQuadro)datiContabili).S(riga, colonna);
	}
		
	protected long L(int riga, int colonna) {
		return ((DatiQuadro)datiContabili).L(riga, colonna);
	}
		
	protected double D(int riga, int colonna) {
		return ((DatiQuadro)datiContabili).D(riga, colonna);
	}
		
	protected float F(int riga, int colonna) {
		return ((DatiQuadro)datiContabili).F(riga, colonna);
	}
	
	protected int I(int riga, int colonna) {
		return ((DatiQuadro)datiContabili).I(riga, colonna);
	}
	
	/*
	=================================================================================
	======================= ACCESSO AI DATI ATTUALI
	=================================================================================
	*/
	protected void inserisciCampo(int riga, int colonna, int modulo, String valore) {
		// Writers route through the parent with the stored quadro, so the code comes from
		// datiContabili.creaCodice(quadro, ...), not from creaCodiceQuadro.
		inserisciCampo(quadro,riga,colonna,modulo,valore);
	}
	
	protected void inserisciCampo(int riga, int colonna, int modulo, double valore) {
		inserisciCampo(quadro,riga,colonna,modulo,valore);
	}
	
	protected void inserisciCampo(int riga, int colonna, String valore) {
		inserisciCampo(quadro,riga,colonna,valore);
	}
	
	/**
	 * With three arguments the third is always the value and the module is "00000001"; an int
	 * there, as in inserisciCampo(4, 2, 7), widens to 7.0 rather than naming module 7.
	 */
	protected void inserisciCampo(int riga, int colonna, double valore) {
		inserisciCampo(quadro,riga,colonna,valore);
	}
	
	/*
	=================================================================================
	======================= ACCESSO AI DATI DICHIARATI
	=================================================================================
	*/
	
	protected boolean esisteCampo(int riga, int colonna, int modulo) {
		// Goes straight to datiContabili with the stored section, giving what the parent's
		// esisteCampo wrapper would.
		return datiContabili.esisteCampo(quadro, riga, colonna, modulo);
	}
		
	protected boolean esisteCampo(int riga, int colonna) {
		return datiContabili.esisteCampo(quadro, riga, colonna);	
	}

	protected boolean esisteQuadroRigaModulo(int riga, int modulo) {
		return esisteQuadroRigaModulo(quadro, riga, modulo);
	}
	
	
	/**
	 * The code is built by DatiQuadro, but presence is checked on the document, with rcErrore
	 * reported when the field is absent.
	 */
	protected boolean controlloPresenzaCampo(int riga, int colonna, int modulo, int rcErrore) {
		return controlloPresenzaCampo(creaCodiceQuadro(riga, colonna, modulo), rcErrore);
	}
	
	/*
	=================================================================================
	======================= VALIDAZIONE CAMPI CALCOLATI
	=================================================================================
	*/
	
	public void inserisciControllaCalcolato(int riga, int colonna, int modulo, long importo, int rc) {
		// These two long variants are public, unlike the Calcolato ones; the module-less one ends
		// in module int 1 through the parent.
		inserisciControllaCalcolato(quadro, riga, colonna, modulo, importo, rc);
	}
	
	public void inserisciControllaCalcolato(int riga, int colonna, long importo, int rc) {
		inserisciControllaCalcolato(quadro, riga, colonna, importo, rc);
	}

	/**
	 * The Calcolato variants check against the Calcolato's own tolerance.
	 */
	protected void inserisciControllaCalcolato(int riga, int colonna, int modulo, Calcolato calcolato, int rc) {
		inserisciControllaCalcolato(quadro, riga, colonna, modulo, calcolato, rc);
	}
	
	protected void inserisciControllaCalcolato(int riga, int colonna, Calcolato calcolato, int rc) {
		inserisciControllaCalcolato(quadro, riga, colonna, calcolato, rc);
	}
	
	protected int getMaxModulo() {
		// Passes the stored quadro, not anything read from the DatiQuadro.
		return datiContabili.getMaxModulo(quadro);
	}
	
}
