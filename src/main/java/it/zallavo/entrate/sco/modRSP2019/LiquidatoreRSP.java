/*
 * Builds and runs the liquidation of an RSP return: the constructor assembles a tree of quadri and
 * sections, in a fixed order, from the shared diagnostic trace and document. The frontespizio and
 * its sections come first, then the quadri from AC through DI, with child sections attached only
 * when the quadro reports itself as aggiungibile, and the summary quadri RN and RX come last.
 * QuadroRS is built before RN because RN receives its operating-company flag. Quadro RV is
 * expanded inline, module by module, into three sections with cross-row checks. liquidaComponente
 * adds frontespizio-level checks that raise diagnostic codes through DIA.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.sco.modRSP2020.SezioneTerreniSP;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.QuadroRiepilogativo;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.AmministratoriCond;
import it.zallavo.entrate.dic.liquidatori2025.AnagraficaPNFContribuente;
import it.zallavo.entrate.dic.liquidatori2025.CertificazioneTributaria;
import it.zallavo.entrate.dic.liquidatori2025.CodiciStatistici;
import it.zallavo.entrate.sco.liquidatori2020.CorrettivaIntegrativa;
import it.zallavo.entrate.sco.liquidatori2020.DatePeriodoImposta;
import it.zallavo.entrate.dic.liquidatori2025.FirmaDichiarante;
import it.zallavo.entrate.dic.liquidatori2025.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.liquidatori2025.Rappresentante;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.dic.liquidatori2025.SezioneAggiungibile;
import it.zallavo.entrate.dic.liquidatori2025.SezioneCanoniConvenzionali;
import it.zallavo.entrate.dic.liquidatori2025.TelefonoFaxEmail;
import it.zallavo.entrate.dic.liquidatori2025.VistoConformita;
import it.zallavo.entrate.sco.modRedditi2020.CasellaCanoneRAI;
import it.zallavo.entrate.sco.modRedditi2020.ImpreseMarittime;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.QuadroDI;
import it.zallavo.entrate.sco.modRedditi2019.QuadroFC;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRA;
import it.zallavo.entrate.sco.modRedditi2019.QuadroRB;
import it.zallavo.entrate.sco.modRedditi2019.QuadroRT;
import it.zallavo.entrate.sco.modRedditi2019.QuadroRW;
import it.zallavo.entrate.sco.modRedditi2020.RU.QuadroRU;
import it.zallavo.entrate.sco.modRedditi2020.RV.Agevolazioni;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieAvanzo;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieDatiOperazione;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieDisavanzo;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinariePatrimonioNetto_CapitaleSociale;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieRiserveFondiAltriDati;
import it.zallavo.entrate.sco.modRedditi2020.RV.SezioneRiconciliazione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/** Liquidatore Modello RSP per l'anno 2019 */
public class LiquidatoreRSP extends Liquidatore {
	
	/**
	 * Field initializers run right after super(d, doc) returns and before the assignment in the
	 * constructor body, so this reads d as the superclass left it; an ANNO_MODELLO of 2019 gives
	 * "19", which builds names such as "R19_TelefonoFaxEmail".
	 */
	private String ANNO = String.valueOf(((InfRedditi) this.d.getInf()).ANNO_MODELLO).substring(2);
	
	/**	Inizializza i dati necessari per la liquidazione e lancia il calcolo degli importi nel relativo costruttore 
	 * 	@param d Traccia diagnostici
	 * 	@param doc Contenuto documento
	 * 	@param quadroDaLiquidare Eventuale quadro da liquidare
	 */
	public LiquidatoreRSP( Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio ) 
	{
		super( d, doc );
		
		this.d = d;

		boolean isAssistenza = ((InfRedditi) d.getInf()).ASSISTENZA;
		// In assistance mode both severities are forced to 4, replacing the configured blocking
		// and confirmation codes.
		int ctrlBloccante = isAssistenza ? 4 : ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP;		//Codici bloccanti
		int ctrlConferma  = isAssistenza ? 4 : ((InfRedditi) d.getInf()).CONFERMA;			//Codici di conferma
		
		Frontespizio frontespizio = new Frontespizio( d,  doc, quadroDaLiquidare);
		aggiungi( frontespizio );		//Colleziona
		
		// These three sections are always built, but where they are attached depends on
		// isAssistenza and on whether quadroDaLiquidare is "RX" (see the end of the constructor).
		Sezione sezCorrettivaIntegrativa = new CorrettivaIntegrativa( d, doc, frontespizio.getQuadro(), "B21", "B22", "B23" );
		Sezione quadriCompilati 		 = new CaselleQuadriCompilati( d, doc, prog_invio, num_invio );
		Sezione sezCasellaCanoneRAI 	 = new CasellaCanoneRAI( d, doc, "B69", 46 );
		
		//Non stampare queste caselle in caso di assistenza
		if( !isAssistenza ){
			frontespizio.aggiungi( quadriCompilati);
			frontespizio.aggiungi( sezCorrettivaIntegrativa);
			frontespizio.aggiungi( sezCasellaCanoneRAI);
		}
		
		Sezione sez = new AnagraficaPNFContribuente( d, doc, frontespizio.getQuadro(), tipo_fornitore, "B2", "B27" );
		frontespizio.aggiungi( sez );
		
		sez	= new DatePeriodoImposta( d, doc, frontespizio.getQuadro(), "B62", "B63", d.getInf().getAnnoPresentazione(), false );
		// The end-of-period value in B63 is read right after DatePeriodoImposta is constructed and
		// is later passed to SezioneFabbricatiSP of quadro RB.
		String data_fine_periodo_imposta = S("B63");
		frontespizio.aggiungi( sez );
		
		sez = new CodiciStatistici( d, doc, frontespizio.getQuadro(), "B64", "B65", "B66", "", true );
		frontespizio.aggiungi( sez );
		
		sez = new TelefonoFaxEmail( d, doc, frontespizio.getQuadro(), "R" + ANNO + "_TelefonoFaxEmail");
		frontespizio.aggiungi( sez );
		
		sez = new Rappresentante( d, doc, frontespizio.getQuadro(), tipo_fornitore, "R" + ANNO + "_Rappresentante", true);
		frontespizio.aggiungi( sez );
		
		sez = new FirmaDichiarante( d, doc, frontespizio.getQuadro(), "B159" );
		frontespizio.aggiungi( sez );
		
		sez = new ImpegnoTrasmettere( d, doc, frontespizio.getQuadro(), "R" + ANNO + "_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, ((InfRedditi) d.getInf()).DATA_INIZIO );
		frontespizio.aggiungi( sez );
		
		sez = new VistoConformita( d, doc, frontespizio.getQuadro(), "B206", "B207", "B208", "B209", "B210", tipo_fornitore );
		frontespizio.aggiungi( sez );
		
		sez = new CertificazioneTributaria( d, doc, frontespizio.getQuadro(), "B211", "B212", "B213", 207, 210, tipo_fornitore );
		frontespizio.aggiungi( sez );
		
		Quadro q = null;
		
		q = new AmministratoriCond(d, doc, "AC", quadroDaLiquidare, 8);
		aggiungi(q);
				
		// The same test on B72 equal to 1 is passed to QuadroRX further down.
		q = new QuadroFC(d, doc , quadroDaLiquidare, L("B72") == 1 );
		aggiungi(q);
		
		q = new ImpreseMarittime( d, doc, "RJ", quadroDaLiquidare,
				((InfRedditi) d.getInf()).DATA_INIZIO, ((InfRedditi) d.getInf()).DATA_FINE, ctrlBloccante);
		aggiungi(q);
		
		q = new QuadroRA( d, doc, quadroDaLiquidare, 27, new String[]{"011", "012", "013", "014"}, false);
		aggiungi(q);
		// Child sections are attached only when the quadro reports isAggiungibile, and each uses
		// that quadro's getNumMaxMod() as its module count.
		if( q.isAggiungibile )
		{
			sez = new SezioneTerreniSP( d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 26 );
			q.aggiungi( sez );
		}		
		
		q = new QuadroRB( d, doc, quadroDaLiquidare, 13, 9, 10, true );
		aggiungi( q );
		if( q.isAggiungibile )
		{			
			sez = new SezioneFabbricatiSP( d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 12, "RSP" + ANNO + "_QuadroRB", data_fine_periodo_imposta );
			q.aggiungi( sez );

			sez = new SezioneCanoniConvenzionali( d, doc,q.getQuadro(), q.getNumMaxMod(), 14, 16);
			q.aggiungi( sez );
			
			// Unlike the two sections above, this one takes its module count from the document's
			// RB modules rather than from q.getNumMaxMod().
			sez = new RicercaCanoniConvenzionali( d, doc,q.getQuadro(), doc.dich.maxModuliDaQuadro("RB"), 1, 13, 14, 16, ctrlConferma);
			q.aggiungi( sez );			
		}
		
		q = new QuadroRD( d, doc, quadroDaLiquidare, ctrlBloccante, ctrlConferma  );
		aggiungi(q);
		
		q = new QuadroRE( d, doc, quadroDaLiquidare, ctrlConferma  );
		aggiungi(q);
		
		q = new QuadroRF( d, doc, quadroDaLiquidare, ctrlBloccante, ctrlConferma );
		aggiungi( q );
		
		q = new QuadroRG( d, doc, quadroDaLiquidare, ctrlBloccante, ctrlConferma );
		aggiungi( q );
		
		q = new QuadroRH( d, doc, quadroDaLiquidare, ctrlBloccante );
		aggiungi( q );

		q = new QuadroRL( d, doc, quadroDaLiquidare );
		aggiungi( q );
		
		q = new QuadroRM( d, doc, quadroDaLiquidare );
		aggiungi( q );
		
		q = new QuadroRO( d, doc, quadroDaLiquidare );
		aggiungi( q );
						
		q = new QuadroRP( d, doc, quadroDaLiquidare );
		aggiungi( q );		
		
		q = new QuadroRQ( d, doc, quadroDaLiquidare );
		aggiungi( q );		
		
		// Kept as QuadroRS rather than Quadro so that isSoggettoOperativo can be read and handed
		// to QuadroRN, which therefore must be built after this line.
		QuadroRS qRS = new QuadroRS( d, doc, quadroDaLiquidare, ctrlBloccante );
		boolean isSoggettoOperativo = qRS.isSoggettoOperativo();
		aggiungi( qRS);
		
		q = new QuadroRT( d, doc, quadroDaLiquidare, false );
		aggiungi( q );
		if( q.isAggiungibile ){
			sez = new SezionePartecipazioniRivalutate_SP( d, doc, q.getQuadro(), q.getNumMaxMod(), 105, 106 );
			q.aggiungi( sez );
		}	
		
		q = new QuadroRU( d, doc, quadroDaLiquidare, "RSP" );
		aggiungi( q );
		
		
		// RV is a plain Quadro and, unlike the other quadri, is added to the liquidator only when
		// it is aggiungibile.
		q = new Quadro( d, doc, "RV", quadroDaLiquidare );
		if( q.isAggiungibile )
		{
			aggiungi( q );
			sez = new SezioneRiconciliazione( d, doc, q.getNumMaxMod(), 1, 9 );
			aggiungi( sez );

			//SEZIONE I Operazioni sul patrimonio
			for( int m=1; m<=q.getNumMaxMod(); m++){
				
				Sezione sezI = new SezioneAggiungibile( d, doc, q.getQuadro(), m, 10, 25 );
				aggiungi( sezI );
				if(  m == 1 && sezI.isAggiungibile && L("RV01000100000001") == 0 )
					DIA( ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", "RV01000100000001",  S("RV01000100000001") );
				

				sez = new OpStraordinarieDatiSocieta( d, doc, q.getQuadro(), m, 10, 1 );
				sezI.aggiungi( sez );
				
				sez = new OpStraordinarieDatiOperazione( d, doc,q.getQuadro(), m, 10, sezI.isAggiungibile );
				sezI.aggiungi( sez );
				
				sez = new OpStraordinariePatrimonioNetto_CapitaleSociale( d, doc, q.getQuadro(), m, 18, sezI.isAggiungibile );
				sezI.aggiungi( sez );
				
				sez = new PerditeFiscali( d, doc, q.getQuadro(), m, 23 );
				sezI.aggiungi( sez );
				
				
				Sezione sezII = new SezioneAggiungibile( d, doc, q.getQuadro(), m, 26, 53, new int[]{31, 32, 33, 34, 36, 37, 38, 39} );
				aggiungi( sezII );
				
				sez = new OpStraordinarieDatiSocieta_SP( d, doc, q.getQuadro(), m, 26, 2, sezII.isAggiungibile );
				sezII.aggiungi( sez );
				
				sez = new OpStraordinarieDisavanzo( d, doc, q.getQuadro(), m, 29, 34, 26 );
				sezII.aggiungi( sez );
				
				sez = new OpStraordinarieAvanzo( d, doc, q.getQuadro(), m, 35, 39, 26 );
				sezII.aggiungi( sez );
				
				sez = new OpStraordinarieRiserveFondiAltriDati( d, doc, q.getQuadro(), m, 40 );
				sezII.aggiungi( sez );
				
				
				sez = new PerditeFiscali( d, doc, q.getQuadro(), m, 48 );
				sezII.aggiungi( sez );
				
				sez = new Agevolazioni( d, doc, q.getQuadro(), m, 51);
				// Raises 1415 on row 53 column 2 when it exceeds column 1 of the same module.
				if( L("RV053002" + Util.formNum(8,m)) > L("RV053001" + Util.formNum(8,m)) )
					DIA( ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1415", "RV053002" + Util.formNum(8, m), S("RV053002" + Util.formNum(8, m))  );
				sezII.aggiungi( sez );
				
				
				//SEZIONE III Redditi esercizi precedenti
				boolean presenza_errata = true; //controllo sui riquadri delle sezioni I e II del quadro RV
				
				// presenza_errata becomes false when row 10 column 1 is 1, or when row 10 and row
				// 26 column 1 are both 0; for example, row 10 = 0 and row 26 = 1 leaves it true.
				if(      L("RV010001" + Util.formNum(8, m)) == 1 
					 ||  (L("RV010001" + Util.formNum(8, m)) == 0 && L( "RV026001" + Util.formNum(8, m)) == 0) )
					presenza_errata =  false;
				
				Sezione sezIII = new SezioneAggiungibile( d, doc, q.getQuadro(), m, 54, 56 );
				aggiungi( sezIII );
				
				sez = new OpStraordinarieDatiSocieta( d, doc, q.getQuadro(), m, 54, 3, sezIII.isAggiungibile );
				sezIII.aggiungi( sez );
				
				// The confirmation code 3797 fires only when the section I/II rows are
				// inconsistent (see presenza_errata) and section III is present.
				if( presenza_errata && sezIII.isAggiungibile )
				{
					DIA( ((InfRedditi) d.getInf()).CONFERMA, "3797", "RV054001" + Util.formNum(8, m), S("RV054001" + Util.formNum(8, m))  );
				}
				
				// Raises 1016 with confirmation severity when row 54 column 1 exists in the
				// document but row 55 column 1 does not.
				if(    doc.dich.esisteCampo("RV054001" + Util.formNum(8, m))
					&& !doc.dich.esisteCampo("RV055001" + Util.formNum(8, m)))
					DIA( ((InfRedditi) d.getInf()).CONFERMA, "1016", "RV055001" + Util.formNum(8, m), S("RV055001" + Util.formNum(8, m))  );
			}
		} //fine quadro rv
	
		
		q = new QuadroTR( d, doc,quadroDaLiquidare );
		aggiungi( q );

		q = new QuadroOP( d, doc,quadroDaLiquidare );
		aggiungi( q );

		q = new QuadroRW( d, doc,quadroDaLiquidare, ctrlConferma );
		aggiungi( q );
		
		q = new QuadroDI( d, doc, quadroDaLiquidare, true );
		aggiungi( q );
		

		QuadroRiepilogativo  qr = new QuadroRN( d, doc, quadroDaLiquidare, isSoggettoOperativo );
		aggiungi( qr );
		

		qr = new QuadroRX( d, doc, quadroDaLiquidare, L("B72") == 1 );
		aggiungi( qr );
		
		// quadroDaLiquidare must be non-null here, since equals is called on it; when it is "RX",
		// the three frontespizio boxes are also attached directly to the liquidator.
		if( quadroDaLiquidare.equals( "RX")) {
			this.aggiungi( quadriCompilati );
			this.aggiungi( sezCorrettivaIntegrativa );
			this.aggiungi( sezCasellaCanoneRAI );
		}
		
	}
	
	/**
	 * Field keys for the start and end of the tax period; dataInizio is used by the B60 date check
	 * in liquidaComponente.
	 */
	String dataInizio = "B62";
	String dataFine =   "B63";
	
	@Override
	protected void liquidaComponente()
	{
		// Code 5306 is raised when B206 is filled in and B15 is zero.
		if( L("B206") != 0 && L("B15") == 0 )
			DIA( ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5306", restituisciCodiceCampo("B206") , "", ""  );

		// esisteCampo is checked before each read, and 5307 fires when RG or RF row 1 column 2
		// equals 7 while B206 is filled in.
		if(
				  (
					( doc.dich.esisteCampo("RG00100200000001") && L("RG00100200000001") == 7)
					||  ( doc.dich.esisteCampo("RF00100200000001") && L("RF00100200000001") == 7)
				  )
				&& L("B206") != 0
				
				)
			DIA( ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5307", restituisciCodiceCampo("B206") , "", ""  );
		
		
		
		if( L("B69") == 0){
			DIA( ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B69") , "" );
		}

		// When B60 is filled in, B66 must be 4 or 7, otherwise 5208 is raised.
		if(     L("B60") != 0
			&&  L("B66") != 4
			&&	L("B66") != 7
		  )
			DIA( d.getInf().BLOCCANTE_NO_BP, "5208", restituisciCodiceCampo("B60") , "");
		
		// Raises 5209 when B60 falls before the start date in B62; equal dates pass.
		if( L("B60") != 0 && !Util.isData1minoreUgualeData2(S(dataInizio), S("B60")) ) //scartare solo se B60 < di B62
			DIA( d.getInf().BLOCCANTE_NO_BP, "5209", "XXB60", S("B60"), "");		
	}
}
