package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2017.SezioneCreditiRedditiEsteriComma6;
import it.zallavo.entrate.dic.liquidatori2025.SezioneDeterminazioneCreditiRedditiEsteri;
import it.zallavo.entrate.sco.liquidatori2017.SezioneDeterminazioneCreditiRedditiEsteriComma6;
import it.zallavo.entrate.sco.liquidatori2017.SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti;
import it.zallavo.entrate.sco.liquidatori2017.SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo;
import it.zallavo.entrate.dic.liquidatori2025.SezioneRedditiEsteri;
import it.zallavo.entrate.sco.liquidatori2017.TabellaCreditiEsteriComma6;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroCE extends Quadro {	
	/** Proprietà */
	// Dati Trasf Sezione I
	private String file_sezI;
	private long reddito_complessivo;
	private long imposta_lorda;
	private long imposta_netta;
	private double[] aliquote;
	private boolean effettuaControlloRedditoImposte;

	// Dati Trasf Sezione II
	private String file_sezII;
	private boolean effettuaControlloNetta;
	
	//Dati Trasf Sezione II
	private boolean PF;

	// Quadro 'prospetto'
	protected String quadroProspetto;

	/** Costruttore */
	protected QuadroCE(
	// super()
			Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
			// Dati Trasf Sezione I
			String file_sezI, long reddito_complessivo, long imposta_lorda, long imposta_netta, double[] aliquote, 
			// Dati Trasf Sezione II
			String file_sezII,
			// Dati Trasf Sezione II
			boolean PF,
			// Controlli
            boolean effettuaControlloNetta,
            boolean effettuaControlloRedditoImposte) {

		// super()
		super(d, doc, "CE", quadroDaLiquidare);

		// Dati Trasf Sezione I
		this.file_sezI = file_sezI;
		this.reddito_complessivo = reddito_complessivo;
		this.imposta_lorda = imposta_lorda;
		this.imposta_netta = imposta_netta;
		this.aliquote = aliquote;
		this.effettuaControlloRedditoImposte = effettuaControlloRedditoImposte;

		// Dati Trasf Sezione II
		this.file_sezII = file_sezII;		
		this.effettuaControlloNetta = effettuaControlloNetta;
		
		// Dati Trasf Sezione II
		this.PF = PF;

        // quadro usato per la determinazione del credito
		quadroProspetto = getQuadro();	

	}

	/** Liquidatore */
	@Override
	protected void liquidaComponente() { 
		// Comma 1 runs before comma 6; both read the same quadro and module count.
		liquidaComma1();
		liquidaComma6();
	}
	
	
	/**
	 * Liquidazione comma 1
	 * 
	 */
	
	protected void liquidaComma1() {

		// Sezione I - Redditi prodotti all’estero
		Sezione sez = new SezioneRedditiEsteri(d, doc, getQuadro(), getNumMaxMod(), 1, 3, file_sezI, 
							reddito_complessivo, imposta_lorda, imposta_netta, aliquote, effettuaControlloRedditoImposte);
		sez.liquida();
		// Sezione I - Determinazione del credito
		sez = new SezioneDeterminazioneCreditiRedditiEsteri(d, doc, quadroProspetto, getNumMaxMod(), 
								4, 5);
		sez.liquida();
	}
	
	/**
	 * Liquidazione comma 6
	 * 
	 */
	protected void liquidaComma6() {

		// Tabella determinazione credito
		TabellaCreditiEsteriComma6 tabellaCrediti = new TabellaCreditiEsteriComma6();		
		
		// Sezione II
		Sezione sez = new SezioneCreditiRedditiEsteriComma6(d, doc, getQuadro(), getNumMaxMod(), 6, 8,
						file_sezII, reddito_complessivo, imposta_lorda, tabellaCrediti, PF);
		sez.liquida();
		
		// Sezione III
		sez = new SezioneDeterminazioneCreditiRedditiEsteriComma6(d, doc, getQuadro(), getNumMaxMod(),
				9, 10, tabellaCrediti);
		sez.liquida();
		
		// Sezioni anni precedenti
		sez = new SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(d, doc, getQuadro(), 
				getNumMaxMod(), new int []{11, 17}, tabellaCrediti);
		sez.liquida();
		
		// Sezione riepilogo
		sez = new SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo(d, doc, getQuadro(), 
				getNumMaxMod(), 23, effettuaControlloNetta);
		sez.liquida();
	}

}
