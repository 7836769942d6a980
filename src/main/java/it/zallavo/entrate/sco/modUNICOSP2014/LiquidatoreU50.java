/*
 * Assembles the checking tree for one return and sends the requested part into it. The constructor
 * creates the frontispiece and one component per form in a fixed order and registers each with
 * aggiungi. Forms created as plain Quadro are registered only when isAggiungibile holds.
 * Assistance mode decides which frontispiece checks are attached, and the RV block adds three
 * sections per module with cross-field checks. A change-free integrative return rewrites its box
 * values, and liquidaComponente then runs the frontispiece date and box checks.
 */
package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.QuadroRiepilogativo;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.AnagraficaPNFContribuente;
import it.zallavo.entrate.dic.liquidatori2025.BanchePoste;
import it.zallavo.entrate.dic.liquidatori2025.CertificazioneTributaria;
import it.zallavo.entrate.dic.liquidatori2025.CodiciStatistici;
import it.zallavo.entrate.sco.liquidatori2016.CorrettivaIntegrativa;
import it.zallavo.entrate.sco.liquidatori2020.DatePeriodoImposta;
import it.zallavo.entrate.dic.liquidatori2025.FirmaDichiarante;
import it.zallavo.entrate.dic.liquidatori2025.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.liquidatori2025.Rappresentante;
import it.zallavo.entrate.dic.liquidatori2025.ResidenzaPNFContribuente;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.dic.liquidatori2025.SezioneAggiungibile;
import it.zallavo.entrate.dic.liquidatori2025.SezioneCanoniConvenzionali;
import it.zallavo.entrate.sco.liquidatori2014.SezioneTerreni;
import it.zallavo.entrate.sco.liquidatori2014.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2014.VistoConformita;
import it.zallavo.entrate.sco.modUNICO2016.CasellaCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2016.CoerenzaFlagsConferma;
import it.zallavo.entrate.sco.modUNICO2016.DeterminazioneReddito_LavoroAutonomo;
import it.zallavo.entrate.sco.modUNICO2016.ImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieAvanzo;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieDatiOperazione;
import it.zallavo.entrate.sco.modUNICO2014.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieDisavanzo;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinariePatrimonioNetto_CapitaleSociale;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieRiserveFondiAltriDati;
import it.zallavo.entrate.sco.modUNICO2014.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2014.QuadroAC;
import it.zallavo.entrate.sco.modUNICO2016.QuadroFC;
import it.zallavo.entrate.sco.modUNICO2014.QuadroNS;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRA;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRB;
import it.zallavo.entrate.sco.modUNICO2014.QuadroRT;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2014.QuadroRW;
import it.zallavo.entrate.sco.modUNICO2016.RedditoAttivitaAgricole;
import it.zallavo.entrate.sco.modUNICO2016.SezCodAtt;
import it.zallavo.entrate.sco.modUNICO2016.SezionePartecipazioniRivalutate;
import it.zallavo.entrate.sco.modUNICO2014.SezioneRiconciliazione;

public class LiquidatoreU50 extends Liquidatore {

	/**
	 * Builds the year-tagged identifiers passed to sections, for example "U50"+ANNO gives "U5014"
	 * and "U"+ANNO+"_Rappresentante" gives "U14_Rappresentante"; it is already set when the
	 * constructor body reads it, because field initializers run right after super.
	 */
	private String ANNO = "14";
	
	public LiquidatoreU50(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
		super(d, doc);
		this.d = d;
		
		// Codes of the form boxes that an integrative return can flag; CorrettivaIntegrativa
		// receives the array, and the change-free integrative loop below turns each code into box
		// "B"+code, so "11" becomes B11.
		String[] quadri_da_integrare = {"11", "12", "13", "14", "15", "16", "17", "108", "109", "110", "111", "112", "113", "114", "115", "118", "119", "120", "121", "122", "123", "124", "125", "126", "127", "128", "129", "130", "136", "137"};
		
		//---Pagina 1----------------------------------------------------------
		Frontespizio frontespizio = new Frontespizio(d, doc, quadroDaLiquidare);
		aggiungi(frontespizio);
		// S(dataFine) reads box B63 here, even though dataFine is declared lower down, because
		// every field initializer runs before this line.
		CorrettivaIntegrativa integrativa = new CorrettivaIntegrativa(d, doc, frontespizio.getQuadro(), "B21", "B22", "B23", "B24", "129", S(dataFine), quadri_da_integrare);
		CoerenzaFlagsConferma conferma = new CoerenzaFlagsConferma(d, doc, frontespizio.getQuadro(), "B8", 160, 162, new String[]{"B9", "B14"}, new String[]{"B11"}, new String[]{"B15", "B16"});
		// These four checks are created once and attached in two places: to the frontispiece when
		// not in assistance mode, and to the top level when the requested part is "RX". Outside
		// assistance mode an RX request therefore registers them in both places.
		Sezione quadriCompilati = new CaselleQuadriCompilati(d, doc, prog_invio, num_invio);
		CasellaCanoneRAI rai = new CasellaCanoneRAI(d, doc, "B69", 46 );
		
		// In assistance mode the frontispiece leaves out the filled-forms, confirmation-flag,
		// integrative, RAI fee and bank/post sections; the personal, date, signature and
		// certification sections below are always attached.
		if( !((InfUnico)d.getInf()).ASSISTENZA ){
			frontespizio.aggiungi( quadriCompilati );
			frontespizio.aggiungi( conferma );
			frontespizio.aggiungi( integrativa );
			frontespizio.aggiungi( rai );
			frontespizio.aggiungi( new BanchePoste(d, doc, frontespizio.getQuadro(), tipo_fornitore, "U50"+ANNO, "U"+ANNO+"_BanchePoste") );
			
		}
		frontespizio.aggiungi( new AnagraficaPNFContribuente(d, doc, frontespizio.getQuadro(), tipo_fornitore, "B2", "B27") );
		frontespizio.aggiungi( new ResidenzaPNFContribuente(d, doc, frontespizio.getQuadro(), "U"+ANNO+"_Societa_ResidenzaPNFContribuente", false) );
		frontespizio.aggiungi( new DatePeriodoImposta(d, doc, frontespizio.getQuadro(), "B62", "B63", d.getInf().getAnnoPresentazione(), true) );
		frontespizio.aggiungi( new CodiciStatistici(d, doc, frontespizio.getQuadro(), "B64", "B65", "B66") );
		frontespizio.aggiungi( new TelefonoFaxEmail(d, doc, frontespizio.getQuadro(), "U"+ANNO+"_TelefonoFaxEmail") );
		frontespizio.aggiungi( new Rappresentante(d, doc, frontespizio.getQuadro(), tipo_fornitore, "U"+ANNO+"_Rappresentante", true) );
		frontespizio.aggiungi( new FirmaDichiarante(d, doc, frontespizio.getQuadro(), "B159") );
		frontespizio.aggiungi( new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(), "U"+ANNO+"_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, ((InfUnico)d.getInf()).DATA_INIZIO) );
		frontespizio.aggiungi( new VistoConformita(d, doc, frontespizio.getQuadro(), "B207", "B208", "B209", "B210", tipo_fornitore) );
		frontespizio.aggiungi( new CertificazioneTributaria(d, doc, frontespizio.getQuadro(), "B211", "B212", "B213", 207, 210, tipo_fornitore) );
		
		//---Quadri Frontespizio-----------------------------------------------
		aggiungi(new QuadroAC(d, doc, quadroDaLiquidare));
		
		aggiungi(new QuadroFC(d, doc, quadroDaLiquidare));
		
		
		
		//---Quadro Imprese Marittime------------------------------------------
		aggiungi( new ImpreseMarittime(d, doc, "RJ", quadroDaLiquidare, ((InfUnico)d.getInf()).DATA_INIZIO, ((InfUnico)d.getInf()).DATA_FINE));
		
		//---Quadro RA---------------------------------------------------------
		Quadro q = new QuadroRA(d, doc, quadroDaLiquidare, 27, new String[]{"011", "012", "013"}, false);
		aggiungi(q);
		
		// The land section covers rows 1 to 26 of every module and is attached only when RA itself
		// can be added.
		if (q.isAggiungibile) {
			q.aggiungi( new SezioneTerreni(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 26) );
		}
		
		// rcAppo is the level handed to the agreed-rent search and to the RE, RF and RG parameter
		// checks: normally the CONFERMA value from InfUnico, but 4 in assistance mode.
		int rcAppo = ((InfUnico)d.getInf()).CONFERMA;
		if( ((InfUnico)d.getInf()).ASSISTENZA )
			rcAppo = 4;
		
		//---Quadro RB---------------------------------------------------------
		q = new QuadroRB(d, doc, quadroDaLiquidare, 10, 9, 10, true);
		aggiungi(q);
		
		if (q.isAggiungibile) {
			q.aggiungi( new SezioneFabbricatiSP(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 9, "U5014_QuadroRB") );
			q.aggiungi( new SezioneCanoniConvenzionali(d, doc, q.getQuadro(), q.getNumMaxMod(), 11, 25) );
			
			// The module count comes from the document's own RB module maximum, not from
			// q.getNumMaxMod(); the section gets row ranges 1–10 and 11–25.
			Sezione sez = new RicercaCanoniConvenzionali(d, doc, q.getQuadro(), doc.dich.maxModuliDaQuadro("RB"), 1, 10, 11, 25, rcAppo);
			q.aggiungi( sez );
		}
		
		//---Quadro RD---------------------------------------------------------
		q = new Quadro(d, doc, "RD", quadroDaLiquidare);
		
		// Plain Quadro instances such as RD, RE, RF, RG and RV are registered, and their sections
		// attached, only when isAggiungibile holds; the specialised classes above and below are
		// registered unconditionally.
		if (q.isAggiungibile) {
			aggiungi(q);
			
			q.aggiungi( new SezCodAtt(d, doc, q.getQuadro()) );
			q.aggiungi( new RedditoAttivitaAgricole(d, doc) );
			
			Sezione sez = new RedditoAttivitaAgricoleSP(d, doc);
			q.aggiungi( sez );
		}
		
		//---Quadro RE---------------------------------------------------------
		q = new Quadro(d, doc, "RE", quadroDaLiquidare);
		
		if (q.isAggiungibile) {
			aggiungi(q);
			
			q.aggiungi( new SezCodAtt( d, doc, q.getQuadro() ) );
			q.aggiungi( new ParametriStudiCause(d, doc, q.getQuadro(), 1, "B15", "B16", "B17", "B179", rcAppo) );
			q.aggiungi( new DeterminazioneReddito_LavoroAutonomo(d, doc) );			
		}
		
		//---Quadro RF---------------------------------------------------------
		q = new Quadro(d, doc, "RF", quadroDaLiquidare);
		
		if (q.isAggiungibile) {
			aggiungi(q);
			
			q.aggiungi( new SezCodAtt( d, doc, q.getQuadro() ) );
			q.aggiungi( new ParametriStudiCause(d, doc, q.getQuadro(), 1, "B15", "B16", "B17", "B180", rcAppo) );
			q.aggiungi( new DeterminazioneReddito_ImpresaOrdinaria_SP(d, doc) );
			
			// RF and RG share the net-income section and differ only in the integer argument, 63
			// here and 31 for RG.
			Sezione sez = new RedditoImpresaNetto(d, doc, q.getQuadro(), 63);
			q.aggiungi( sez );
		}
		
		//---Quadro RG---------------------------------------------------------
		q = new Quadro(d, doc, "RG", quadroDaLiquidare);
		
		if (q.isAggiungibile) {
			aggiungi(q);
			
			q.aggiungi( new SezCodAtt( d, doc, q.getQuadro() ) );
			q.aggiungi( new ParametriStudiCause(d, doc, q.getQuadro(), 1, "B15", "B16", "B17", "B180", rcAppo) );
			q.aggiungi( new DeterminazioneReddito_ImpresaSemplificata_SP(d, doc) );
			
			Sezione sez = new RedditoImpresaNetto(d, doc, q.getQuadro(), 31);
			q.aggiungi( sez );
		}
		
		//---Quadro RH---------------------------------------------------------
		q = new QuadroRH(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
		//---Quadro RL---------------------------------------------------------
		q = new QuadroRL(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
		//---Quadro RM---------------------------------------------------------
		q = new QuadroRM(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
		//---Quadro RO---------------------------------------------------------
		q = new QuadroRO(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
		//---Quadro RP---------------------------------------------------------
		q = new QuadroRP(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
		//---Quadro RQ---------------------------------------------------------
		q = new QuadroRQ(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
		//---Quadro RS---------------------------------------------------------
		q = new QuadroRS(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
		//---Quadro RT---------------------------------------------------------
		q = new QuadroRT(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
		if (q.isAggiungibile) {
			q.aggiungi( new SezionePartecipazioniRivalutate(d, doc, q.getQuadro(), q.getNumMaxMod(), 105, 106) );
		}
				
		//---Quadro NS---------------------------------------------------------
		aggiungi( new QuadroNS(d, doc, quadroDaLiquidare, 6, new int[] {4, 5, 6}, 16, new int[] {14, 15, 16}, 21) );
		
		//---Quadro RU---------------------------------------------------------
		q = new QuadroRU(d, doc, quadroDaLiquidare, "U50");
		aggiungi(q);
		
		//---Quadro RV---------------------------------------------------------
		q = new Quadro(d, doc, "RV", quadroDaLiquidare);
		
		if (q.isAggiungibile) {
			aggiungi(q);
			// The reconciliation section (rows 1–9) and the per-module sections below are
			// registered on the liquidator itself, not on the RV quadro.
			aggiungi( new SezioneRiconciliazione(d, doc, q.getNumMaxMod(), 1, 9) );
			
			
			// Each RV module m gets three sections over row ranges 10–22, 23–46 and 47–50; the
			// loop does not run when the module count is zero.
			for (int m = 1; m <= q.getNumMaxMod(); m++) {
				Sezione sezI = new SezioneAggiungibile(d, doc, q.getQuadro(), m, 10, 22 );
				aggiungi(sezI);
				
				// Controllo per valorizzazione della prima pagina
				if (m == 1 && sezI.isAggiungibile) {
					// Only module 1 is checked: when that section can be added and field
					// RV01000100000001 is zero, code 1016 is raised at BLOCCANTE_NO_BP.
					if (L("RV01000100000001") == 0) {
						DIA( ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "RV01000100000001", S("RV01000100000001") );
					}
				}

				sezI.aggiungi( new OpStraordinarieDatiSocieta(d, doc, q.getQuadro(), m, 10) );
				sezI.aggiungi( new OpStraordinarieDatiOperazione(d, doc, q.getQuadro(), m, 10, sezI.isAggiungibile) );
				sezI.aggiungi( new OpStraordinariePatrimonioNetto_CapitaleSociale(d, doc, q.getQuadro(), m, 18, sezI.isAggiungibile) );

				Sezione sezII = new SezioneAggiungibile(d, doc, q.getQuadro(), m, 23, 46, new int[]{29, 30, 31, 32, 34, 35, 36, 37} );
				aggiungi(sezII);

				sezII.aggiungi( new OpStraordinarieDatiSocieta(d, doc, q.getQuadro(), m, 23, sezII.isAggiungibile) );

				sezII.aggiungi( new OpStraordinarieDisavanzo(d, doc, q.getQuadro(), m, 27, 32, 23) );
				sezII.aggiungi( new OpStraordinarieAvanzo(d, doc, q.getQuadro(), m, 33, 37, 23) );
				sezII.aggiungi( new OpStraordinarieRiserveFondiAltriDati(d, doc, q.getQuadro(), m, 38) );
				
				// presenza_errata stays true unless field RV010001 of module m is 1, or both
				// RV010001 and RV023001 are 0. For example, with m = 2, RV010001 = 0 and RV023001
				// = 5 it stays true, so code 4175 is raised on RV047001 if section III can be
				// added.
				boolean presenza_errata = true;
				//Verifico la presenza di tali campi
				if( ( L("RV010001" + Util.formNum( 8, m )) == 1
						|| (L("RV010001" + Util.formNum(8, m)) == 0 && L("RV023001" +Util.formNum(8, m)) == 0)) ){
					presenza_errata = false;
				}
				
				Sezione sezIII = new SezioneAggiungibile(d, doc, q.getQuadro(), m, 47, 50 );
				aggiungi(sezIII);

				sezIII.aggiungi( new OpStraordinarieDatiSocieta(d, doc, q.getQuadro(), m, 47, sezIII.isAggiungibile) );
				if( presenza_errata && sezIII.isAggiungibile ){
					DIA( ((InfUnico)d.getInf()).CONFERMA, "4175", "RV047001" + Util.formNum( 8, m ), S("RV047001" + Util.formNum( 8, m )) );
				}
				
				// Raises 1016 when module m has field RV047001 but not the matching RV050001.
				if( (doc.dich.esisteCampo("RV047001" + Util.formNum(8, m)))
						&& (!doc.dich.esisteCampo("RV050001" + Util.formNum( 8, m ))) ){
					DIA( ((InfUnico)d.getInf()).CONFERMA, "1016", "RV050001" + Util.formNum( 8, m ), S("RV050001" + Util.formNum( 8, m )) );
				}
			}
		}
		
		//---Quadro TR---------------------------------------------------------
		q = new QuadroTR(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
		//---Quadro RW---------------------------------------------------------
		aggiungi(new QuadroRW(d, doc, quadroDaLiquidare));
		
		//---Quadro RN---------------------------------------------------------
		QuadroRiepilogativo qr = new QuadroRN(d, doc, quadroDaLiquidare);
		aggiungi(qr);
		
		//---Quadro RX---------------------------------------------------------
		aggiungi( new QuadroRX(d, doc, quadroDaLiquidare) );
		
		// Integrativa senza modifiche
		if( quadroDaLiquidare.equals("AN") && L("B23") == 0 && L("B24") == 0 ){
			for( int ind = 0; ind < quadri_da_integrare.length; ind++ ){
				String codice_casella_quadro = "B"+quadri_da_integrare[ind];
				if( I(codice_casella_quadro) == 2 ){inserisciCampo(codice_casella_quadro, "1");}
				if( I(codice_casella_quadro) == 3 ){inserisciCampo(codice_casella_quadro, "0");}
				inserisciCampo("MX" + Util.formNum(6, quadri_da_integrare[ind]) + "00000001", I(codice_casella_quadro) );
			}
		}
			
		if( quadroDaLiquidare.equals("RX") ){
			aggiungi( quadriCompilati );
			aggiungi( conferma );
			aggiungi( integrativa );
			aggiungi( rai );
		}
	}
	
	/**
	 * Box codes for the tax-period start and end dates, read through S() in the constructor and in
	 * liquidaComponente.
	 */
	String dataInizio = "B62";
	String dataFine = "B63";
	
	/**
	 * Raises 1016 when box B69 is zero. Raises 5208 when B60 is filled while B66 is neither 4 nor
	 * 7, and 5209 when B60 is filled but falls before the start date in B62. All three use the
	 * BLOCCANTE_NO_BP level.
	 */
	protected void liquidaComponente() {
		if( L("B69") == 0 )
			DIA( ((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B69"), "" );
		
		if( L("B60") != 0 && L("B66") != 4 && L("B66") != 7 )
			DIA( ((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5208", restituisciCodiceCampo("B60"), "" );
		
		if( L("B60") != 0 && !Util.isData1minoreUgualeData2(S(dataInizio), S("B60") ) )
			DIA( d.getInf().BLOCCANTE_NO_BP, "5209", "XXB60", S("B60"), "" );
	}
}
