package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

/**
 * Liquida il quadro modUNICOPF RB, estendendo il quadro modUNICO RB con i totali
 * degli imponibili della cedolare secca e dell'abitazione principale.
 */
public class QuadroRB extends it.zallavo.entrate.sco.modUNICO2012.QuadroRB
{
	/**
	 * Three-digit column codes, e.g. 5 becomes "005", used when building field codes on rigo_tot.
	 */
	String col_imponibile_cedolare_21;
	String col_imponibile_cedolare_19;
	String col_abitazione_principale;
	
	/**
	 * These totals are accumulated in calcolaImponibile and written in liquidaComponente.
	 */
	double imponibile_cedolare_21 = 0;
	double imponibile_cedolare_19 = 0;
	double abitazione_principale = 0;

	/**
	 * Costruttore
	 * @param d oggetto per la diagnostica
	 * @param doc documento in corso di liquidazione
	 * @param quadroDaLiquidare parametro di selezione della componente da liquidare, qualora il documento sia modulare
	 * @param n_rigo_tot Numero del rigo nel quale inserire i totali
	 * @param n_col_imponibile_ordinario numero della colonna in cui è presente l'imponibile a regime ordinario o agevolato
	 * @param n_col_imponibile_cedolare_21 numero della colonna in cui è presente l'imponibile con aliquota 21%
	 * @param n_col_imponibile_cedolare_19 numero della colonna in cui è presente l'imponibile con aliquota 19%
	 * @param n_col_abitazione_principale numero della colonna relativa all'abitazione principale
	 * @param n_col_immobili_non_locati  numero della colonna relativa agli immobili non locati
	 * @param controllo_tolleranza abilita il controllo di tolleranza
	 */
	public QuadroRB(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, int n_col_imponibile_ordinario, int n_col_imponibile_cedolare_21, int n_col_imponibile_cedolare_19,
			int n_col_abitazione_principale, int n_col_immobili_non_locati, boolean controllo_tolleranza) 
	{
		super(d, doc, quadroDaLiquidare, n_rigo_tot, n_col_imponibile_ordinario, n_col_immobili_non_locati, controllo_tolleranza);
		
		this.col_imponibile_cedolare_21 = Util.formNum(3, n_col_imponibile_cedolare_21);
		this.col_imponibile_cedolare_19 = Util.formNum(3, n_col_imponibile_cedolare_19);
		this.col_abitazione_principale = Util.formNum(3, n_col_abitazione_principale);
	}
	
	/**
	 * Preinizializza i campi del quadro al valore 0, allo scopo di consentire in fase di riparto di non doverne curare 
	 * l'inizializzazione, e di consentire comunque in fase di liquidazione di inserire l'esito se il campo non esiste.
	 * 
	 */	
	protected void preliquidaComponente()
	{
		super.preliquidaComponente();
		// Pre-set to 0 so the result can be inserted even if the field is absent.
		inserisciCampo(quadro + rigo_tot + col_imponibile_cedolare_21 + "00000001", 0.0);
		inserisciCampo(quadro + rigo_tot + col_imponibile_cedolare_19 + "00000001", 0.0);
		inserisciCampo(quadro + rigo_tot + col_abitazione_principale + "00000001", 0.0);
	}
	

	/**
	 * Esegue la liquidazione del quadro. 
	 */
	protected void liquidaComponente() 
	{

		// The base class runs first; its calculation is expected to call calcolaImponibile,
		// filling the totals used below.
		super.liquidaComponente();

		String col, codice;
		double calcolato;

		// Column "000" marks the cedolare columns as unused; then none of the three totals is
		// written or checked, including the 19% and principal-home totals.
		if (!col_imponibile_cedolare_21.equals("000"))
		{
			col = col_imponibile_cedolare_21;
			codice = quadro + rigo_tot + col + "00000001";
			calcolato = imponibile_cedolare_21;			
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);		
			
			col = col_imponibile_cedolare_19;
			codice = quadro + rigo_tot + col + "00000001";
			calcolato = imponibile_cedolare_19;			
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);		
			
			col = col_abitazione_principale;
			codice = quadro + rigo_tot + col + "00000001";
			calcolato = abitazione_principale;			
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);		
		}

		Riga riga = new RigaCedolareSecca(d, doc, quadro, 11);
		riga.liquida();
	}
	
	/**
	 * Metodo di appoggio per il calcolo dei totali
	 * @param indriga numero della riga in lavorazione
	 * @param indmod numero del modulo in lavorazione
	 */
	protected void calcolaImponibile(int indriga, int indmod)
	{
		// Adds this row and module to the totals; the fields are never reset, so they assume one
		// liquidation per instance.
		super.calcolaImponibile(indriga, indmod);

		imponibile_cedolare_21 += D(quadro + Util.formNum(3, indriga) + col_imponibile_cedolare_21 + Util.formNum(8, indmod));
		imponibile_cedolare_19 += D(quadro + Util.formNum(3, indriga) + col_imponibile_cedolare_19 + Util.formNum(8, indmod));
		abitazione_principale += D(quadro + Util.formNum(3, indriga) + col_abitazione_principale + Util.formNum(8, indmod));
	}
}
