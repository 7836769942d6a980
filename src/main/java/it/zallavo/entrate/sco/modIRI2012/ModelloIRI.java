/*
 * Builds and checks an IRI declaration. Construction first sets the severity levels, which depend
 * on whether one section or the whole model is processed. If the cover page can be added, it is
 * assembled with its sub-sections and its fields are validated; the RI section is added after
 * that. The PF field comes from B02 and decides which representative and B26 rules apply. Checks
 * call DIA with levels from d.getInf(), so impostaCostanti must run before any of them, and the
 * constructor keeps that order.
 */
package it.zallavo.entrate.sco.modIRI2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.AnagraficaPF_PNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Frontespizio;
import it.zallavo.entrate.sco.liquidatori2012.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2012.TelefonoFaxEmail;

public class ModelloIRI extends Liquidatore{

	/**
	 * Set only in aggiungiFrontespizio, so it stays false when the cover page is not added.
	 */
	boolean PF = false;
	/**
	 * An empty code means the whole model; liquidaComponente compares this value with "TT".
	 */
	String quadroDaLiquidare;

	public ModelloIRI( Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int codiceGravitaErrore){

		// Supplies supplier type 1 and a fixed supplier code string.
		this( d, doc, quadroDaLiquidare, 1, "XXXXXXXXXXX", codiceGravitaErrore);

	}

	public ModelloIRI( Trace d, ContenutoDocumento doc, int tipo_fornitore, String cf_fornitore){

		// An empty section code selects whole-model settings; the severity argument is read from
		// d.getInf() before impostaCostanti changes it.
		this( d, doc, "", tipo_fornitore, cf_fornitore, d.getInf().BLOCCANTE_NO_BP);

	}

	private ModelloIRI( Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int codiceGravitaErrore){

		super( d, doc );

		// impostaCostanti must come before the cover page so its checks use the new levels.
		this.quadroDaLiquidare = quadroDaLiquidare;

		/* imposta costanti -----------------------------------------------------------------------  */
		impostaCostanti( quadroDaLiquidare );
		/* aggiunge frontespizio e relativi sottofrontespizi, stampa e fa controlli */
		/* frontespizio */
		Frontespizio frontespizio = new Frontespizio( d, doc, "");

		// The frontespizio above uses an empty section code and only serves to test
		// isAggiungibile; aggiungiFrontespizio builds the one actually added, with
		// quadroDaLiquidare.
		if( frontespizio.isAggiungibile ){
			aggiungiFrontespizio( doc, cf_fornitore, tipo_fornitore, quadroDaLiquidare);
		}
		/* quadro */
		Quadro q = new QuadroRI( d, doc, quadroDaLiquidare);

		// The RI section is added whether or not the cover page was.
		aggiungi( q );

	}

	/**
	 * Aggiunge il frontespizio con i relativi sottofrontespizi e ne esegue i controlli
	 */
	private void aggiungiFrontespizio( ContenutoDocumento doc, String cf_fornitore, int tipo_fornitore, String quadroDaLiquidare){

		Frontespizio frontespizio = new Frontespizio( d, doc, quadroDaLiquidare);
		aggiungi( frontespizio );

		frontespizio.aggiungi( new AnagraficaPF_PNFContribuente( d, doc, frontespizio.getQuadro(), 1, "IRI12_AnagraficaPF_PNF"));

		/* persona fisica se il codice fiscale ha 16 caratteri */
		PF = S( "B02").trim().length() == 16;

		// PF is computed after the contributor's personal data is attached and before
		// Rappresentante, which receives !PF.
		frontespizio.aggiungi( new Rappresentante( d, doc, frontespizio.getQuadro(), tipo_fornitore, "IRI12_Rappresentante", !PF, false));
		frontespizio.aggiungi( new ImpegnoTrasmettere( d, doc, frontespizio.getQuadro(), "IRI12_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, "01122012"));
		frontespizio.aggiungi( new TelefonoFaxEmail( d, doc, "AN", "IRI12_TelefonoFaxEmail"));

		// Cover checks run only after all sub-sections are attached.
		liquidaFrontespizio();

	}

	/**
	 * Imposta le costanti ed i settaggi di warning
	 * @param quadroDaLiquidare
	 */
	private void impostaCostanti( String quadroDaLiquidare) {

		d.azzeraRC();

		if( quadroDaLiquidare.equals("")){
			/* modello integrale */
			d.getInf().ASSISTENZA = false;
			// With an empty code, warnings use 4, confirmations 14 and blocking 16; a specific
			// section raises all three to 16.
			d.getInf().WARNING_CONTROLLI = 4;
			d.getInf().CONFERMA = 14;
			d.getInf().BLOCCANTE_NO_BP = 16;
		} else {
			/* liquidazione di un quadro specifico */
			d.getInf().ASSISTENZA = true;
			d.getInf().WARNING_CONTROLLI = 16;
			d.getInf().CONFERMA = 16;
			d.getInf().BLOCCANTE_NO_BP = 16;
		}

	}

	/*==========[CONTROLLI COMPONENTE]==========*/
	@Override
	protected void liquidaComponente() {
		/* se si sta liquidando l'intero modello */
		if( quadroDaLiquidare.equals("TT")){
			/* errore se B12 e' presente ma nessun modulo RI contiene il campo RI001005 */
			boolean casellaCorrettivaNonImpostata = doc.esisteCampo( "B12" );

			// With three RI modules, for example, the keys are built from formNum(8, 1) through
			// formNum(8, 3); with zero modules the flag keeps its B12 result.
			for( int indiceModulo = 1; indiceModulo <= doc.dich.maxModuliDaQuadro("RI"); indiceModulo++){

				if( casellaCorrettivaNonImpostata &&
					doc.esisteCampo( new StringBuilder( "RI001005").append( Util.formNum( 8, indiceModulo)).toString()))
					casellaCorrettivaNonImpostata = false;

			}
			int rcAppo = 16;
			// impostaCostanti sets ASSISTENZA to true for any non-empty code, "TT" included, so
			// the level is 4 unless ASSISTENZA is changed later.
			if( d.getInf().ASSISTENZA) 	rcAppo = 4;
			if( casellaCorrettivaNonImpostata)
				DIA( rcAppo, "6001", "RI00100500000001", "", "");
		return;
		}
	}


	protected void liquidaFrontespizio() {

		// This local PF hides the field and is recomputed here, so these checks do not depend on
		// aggiungiFrontespizio having set it.
		boolean PF = false;
		PF = S( "B02").trim().length() == 16;

		if( doc.esisteCampo( "B9") && !doc.esisteCampo( "B19"))
			DIA( d.getInf().BLOCCANTE_NO_BP, "5062", restituisciCodiceCampo( "B9"), "");

		String codice = "B10";

		// Once any of B10, B11 or B12 is present, each absent one is reported with 1016; B12 is
		// written with "1" before its own check.
		if( doc.esisteCampo("B10") || doc.esisteCampo("B11") || doc.esisteCampo("B12")){
			if( !doc.esisteCampo( codice ))
				DIA( d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo( codice ), "" );
			codice = "B11";

			if( !doc.esisteCampo( codice ))
				DIA( d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(codice), "" );
			codice = "B12";

			inserisciCampo( codice, "1");
			if( !doc.esisteCampo( codice ))
				DIA( d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(codice), "" );
		}

		codice = "B20";

		// B20 is required only for a non-PF declarant.
		if( !PF && !doc.esisteCampo(codice)){
			DIA( d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo( codice ), "");
			}

		codice = "B26";

		// A PF declarant rejects B26 values 4, 9, 14 and 15; others reject 2, 7 and 11, each
		// reported as 1012 together with the value.
		if( PF){
			if( L(codice) == 4
					|| L(codice) == 9
					|| L(codice) == 14
					|| L(codice) == 15){
				DIA( d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo( codice ), S( codice ));
			}
		} else {
			if( L(codice) == 2
					|| L(codice) == 7
					|| L(codice) == 11){
				DIA( d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo( codice ), S( codice ));
			}
		}

		codice = "B35";

		// B35 is checked only when present.
		if( doc.esisteCampo( codice ) && !Util.isNumericoAssoluto( S( codice )))
			DIA( d.getInf().BLOCCANTE_NO_BP, "1011", restituisciCodiceCampo( codice ), S( codice ));

		// B38 is set to "1" on every call, whatever the earlier checks found.
		inserisciCampo( "B38", "1" );
	}


}
