/*
 * Builds the checking tree for one return and runs the frontispiece checks. The constructor
 * creates a Frontespizio and a fixed sequence of Quadro objects, attaches Sezione objects to them
 * through aggiungi, and already calls DIA for some RV cross-field conditions. liquidaComponente
 * then checks frontispiece fields such as B206, B69 and B60. ctrlBloccante and ctrlConferma come
 * from the shared InfRedditi and are passed to many quadri. The operating-subject flag read from
 * QuadroRS feeds QuadroRN, so RS has to be built before RN.
 */
package it.zallavo.entrate.sco.modRSP2020;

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
import it.zallavo.entrate.sco.liquidatori2020.SezioneAggiungibile;
import it.zallavo.entrate.sco.liquidatori2020.SezioneCanoniConvenzionali;
import it.zallavo.entrate.dic.liquidatori2025.TelefonoFaxEmail;
import it.zallavo.entrate.dic.liquidatori2025.VistoConformita;
import it.zallavo.entrate.sco.modRedditi2020.CasellaCanoneRAI;
import it.zallavo.entrate.sco.modRedditi2020.ImpreseMarittime;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.QuadroDI;
import it.zallavo.entrate.sco.modRedditi2020.QuadroFC;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRA;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRB;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRT;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRW;
import it.zallavo.entrate.sco.modRedditi2020.RU.QuadroRU;
import it.zallavo.entrate.sco.modRedditi2020.RV.Agevolazioni;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieAvanzo;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieDatiOperazione;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieDisavanzo;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinariePatrimonioNetto_CapitaleSociale;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieRiserveFondiAltriDati;
import it.zallavo.entrate.sco.modRedditi2020.RV.SezioneRiconciliazione;
import it.zallavo.entrate.sco.modRedditi2020.SezioneMonitoraggioTR;
import it.zallavo.entrate.sco.modRedditi2020.SezionePartecipazioniRivalutate;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class LiquidatoreRSP extends Liquidatore
{
	
	/**
	 * Field initialisers run right after super(d, doc) and before this.d = d, so this depends on d
	 * already being set by the superclass constructor. The year is read as text and its first two
	 * characters are dropped, e.g. 2020 gives "20", which later forms names such as
	 * "R20_TelefonoFaxEmail".
	 */
	private String ANNO = String.valueOf(((InfRedditi)d.getInf()).ANNO_MODELLO).substring(2);
	
	
	public LiquidatoreRSP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio)
	{
		super(d, doc); this.d = d;	
		boolean isAssistenza = ((InfRedditi)d.getInf()).ASSISTENZA;
		// In assistance mode both control levels are forced to 4; otherwise they take
		// BLOCCANTE_NO_BP and CONFERMA.
		int ctrlBloccante = isAssistenza ? 4 : ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP;
		int ctrlConferma =  isAssistenza ? 4 : ((InfRedditi)d.getInf()).CONFERMA;
		Frontespizio frontespizio = new Frontespizio(d, doc, quadroDaLiquidare);
		aggiungi(frontespizio);	
		// These three sections are created before the assistance test, so the same objects can
		// later be attached under the frontespizio, at top level for RX, or both.
		Sezione sezCorrettivaIntegrativa = new CorrettivaIntegrativa(d, doc, frontespizio.getQuadro(), "B21", "B22", "B23");
		Sezione quadriCompilati = new CaselleQuadriCompilati(d, doc, prog_invio, num_invio);
		Sezione sezCasellaCanoneRAI = new CasellaCanoneRAI(d, doc, "B69", 46);
		// Outside assistance mode these sections hang under the frontespizio. In assistance mode
		// they are attached only by the RX branch at the end.
		if(!isAssistenza) {
			frontespizio.aggiungi(quadriCompilati);
			frontespizio.aggiungi(sezCorrettivaIntegrativa);
			frontespizio.aggiungi(sezCasellaCanoneRAI);
		}
		Sezione sez;
		sez = new AnagraficaPNFContribuente(d, doc, frontespizio.getQuadro(),  tipo_fornitore, "B2", "B27");  frontespizio.aggiungi(sez);
		// B63 is read right after its section is built and kept for SezioneFabbricatiSP in the RB
		// block.
		sez = new DatePeriodoImposta(d, doc, frontespizio.getQuadro(), "B62", "B63", d.getInf().getAnnoPresentazione(), false); String data_fine_periodo_imposta = S("B63"); frontespizio.aggiungi(sez); 
		sez = new CodiciStatistici(d, doc, frontespizio.getQuadro(), "B64", "B65", "B66", "", true); frontespizio.aggiungi(sez);
		sez = new TelefonoFaxEmail(d, doc, frontespizio.getQuadro(), "R" + ANNO + "_TelefonoFaxEmail"); frontespizio.aggiungi(sez);
		sez = new Rappresentante(d, doc, frontespizio.getQuadro(), tipo_fornitore,"R" + ANNO + "_Rappresentante", true); frontespizio.aggiungi(sez);
		sez = new FirmaDichiarante(d, doc, frontespizio.getQuadro(), "B159"); frontespizio.aggiungi(sez);
		// The last argument is "0101" followed by the reference year minus two, e.g. a reference
		// year of 2020 gives "01012018".
		sez = new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(), "R"+ ANNO +"_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, "0101" + (d.getInf().getAnnoRiferimento()-2)); frontespizio.aggiungi(sez);
		
		sez = new VistoConformita(d, doc, frontespizio.getQuadro(), "B206", "B207", "B208", "B209", "B210", tipo_fornitore, "B200"); frontespizio.aggiungi(sez);
		sez = new CertificazioneTributaria(d, doc, frontespizio.getQuadro(), "B211", "B212", "B213", 207, 210, tipo_fornitore); frontespizio.aggiungi(sez);
		
		Quadro q = null;
		
		q = new AmministratoriCond(d, doc, "AC", quadroDaLiquidare, 8); aggiungi(q);
		// QuadroFC and QuadroRX both receive whether B72 equals 1.
		q = new QuadroFC(d, doc, quadroDaLiquidare, (L("B72") == 1)); aggiungi(q);
		q = new ImpreseMarittime(d, doc, "RJ", quadroDaLiquidare, ((InfRedditi)d.getInf()).DATA_INIZIO, ((InfRedditi)d.getInf()).DATA_FINE, ctrlBloccante); aggiungi(q);
		q = new QuadroRA(d, doc, quadroDaLiquidare, 27, new String[] {"011", "012", "013", "014"}, false); aggiungi(q);
		// The extra sections of RA, RB, RT and the RV modules are attached only when their quadro
		// reports isAggiungibile.
		if(q.isAggiungibile) {	
			sez = new SezioneTerreniSP(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 26); q.aggiungi(sez);	
		}
		q = new QuadroRB(d, doc, quadroDaLiquidare, 13, 9, 10, true); aggiungi(q);
		if(q.isAggiungibile) {
			sez = new SezioneFabbricatiSP(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 12, "RSP" + ANNO + "_QuadroRB", data_fine_periodo_imposta); q.aggiungi(sez);
			sez = new SezioneCanoniConvenzionali(d, doc, q.getQuadro(), q.getNumMaxMod(), 14, 16); q.aggiungi(sez);
			// Unlike the two sections before it, this takes the module count from
			// doc.dich.maxModuliDaQuadro("RB") rather than from q.getNumMaxMod().
			sez = new RicercaCanoniConvenzionali(d, doc, q.getQuadro(), doc.dich.maxModuliDaQuadro("RB"), 1, 13, 14, 16, ctrlConferma); q.aggiungi(sez);
		}
		q = new QuadroRD(d, doc, quadroDaLiquidare, ctrlBloccante, ctrlConferma); aggiungi(q);
		q = new QuadroRE(d, doc, quadroDaLiquidare, ctrlConferma); aggiungi(q);
		q = new QuadroRF(d, doc, quadroDaLiquidare, ctrlBloccante, ctrlConferma); aggiungi(q);
		q = new QuadroRG(d, doc, quadroDaLiquidare, ctrlBloccante, ctrlConferma); aggiungi(q);
		q = new QuadroRH(d, doc, quadroDaLiquidare, ctrlBloccante, ctrlConferma ); aggiungi(q);
		q = new QuadroRL(d, doc, quadroDaLiquidare); aggiungi(q);
		q = new QuadroRM(d, doc, quadroDaLiquidare); aggiungi(q);

		q = new QuadroRO(d, doc, quadroDaLiquidare); aggiungi(q);
		q = new QuadroRP(d, doc, quadroDaLiquidare); aggiungi(q);
		q = new QuadroRQ(d, doc, quadroDaLiquidare); aggiungi(q);
		
		// qRS is kept in a typed variable so that isSoggettoOperativo can be read from it and
		// passed to QuadroRN.
		QuadroRS qRS = new QuadroRS(d, doc, quadroDaLiquidare, ctrlBloccante); 
		boolean isSoggettoOperativo=true;
		isSoggettoOperativo= qRS.isSoggettoOperativo();
		aggiungi(qRS);
		
		q = new QuadroRT(d, doc, quadroDaLiquidare, false);	aggiungi(q); 
		if(q.isAggiungibile) {
			sez = new SezionePartecipazioniRivalutate(d, doc, q.getQuadro(), q.getNumMaxMod(), 105, 106); q.aggiungi(sez);	
		}

		q = new QuadroRU(d, doc, quadroDaLiquidare, "RSP");	aggiungi(q);
		
		// RV is added only when aggiungibile. Each of its modules, from 1 to getNumMaxMod, gets
		// sections I (rows 10-25), II (rows 26-53) and III (rows 54-56), each added at top level
		// with its subsections attached to it.
		q = new Quadro(d, doc, "RV", quadroDaLiquidare); if(q.isAggiungibile) {
			aggiungi(q);
			     sez = new SezioneRiconciliazione(d, doc, q.getNumMaxMod(), 1, 9); aggiungi(sez);
			for(int m=1; m<=q.getNumMaxMod(); m++) {
				Sezione sezI = new SezioneAggiungibile(d, doc, q.getQuadro(), m, 10, 25); aggiungi(sezI);
				if( m == 1) {
					if(sezI.isAggiungibile && L("RV01000100000001") == 0) {
						DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1016", "RV01000100000001", S("RV01000100000001"));
					}
				}					
				sez = new OpStraordinarieDatiSocieta(d, doc, q.getQuadro(), m, 10, 1); sezI.aggiungi(sez);
				sez = new OpStraordinarieDatiOperazione(d, doc, q.getQuadro(), m, 10, sezI.isAggiungibile); sezI.aggiungi(sez);
				sez = new OpStraordinariePatrimonioNetto_CapitaleSociale(d, doc, q.getQuadro(), m, 18, sezI.isAggiungibile); sezI.aggiungi(sez);
	     		sez = new PerditeFiscali(d, doc, q.getQuadro(), m, 23); sezI.aggiungi(sez);	
				Sezione sezII = new SezioneAggiungibile(d, doc, q.getQuadro(), m, 26, 53, new int[] {31, 32, 33, 34, 36, 37, 38, 39}); aggiungi(sezII);
				sez = new OpStraordinarieDatiSocieta_SP(d, doc, q.getQuadro(), m, 26, 2, sezII.isAggiungibile); sezII.aggiungi(sez);	
							sez = new OpStraordinarieDisavanzo(d, doc, q.getQuadro(), m, 29, 34, 26); sezII.aggiungi(sez);
							sez = new OpStraordinarieAvanzo(d, doc, q.getQuadro(), m, 35, 39, 26); sezII.aggiungi(sez);
							sez = new OpStraordinarieRiserveFondiAltriDati(d, doc, q.getQuadro(), m, 40); sezII.aggiungi(sez);
							sez = new PerditeFiscali(d, doc, q.getQuadro(), m, 48); sezII.aggiungi(sez);	
							sez = new Agevolazioni(d, doc, q.getQuadro(), m, 51); 	
							// Keys follow the RV, row, column, module pattern of RV01000100000001.
							// For module m, a value in row 53 column 2 that is greater than the
							// value in row 53 column 1 calls DIA with code 1415.
							if (L("RV053002" + Util.formNum(8, m))>L("RV053001" + Util.formNum(8, m))) {
								DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1415", "RV053002" + Util.formNum(8, m), S("RV053002" + Util.formNum(8, m)));
							}		
							sezII.aggiungi(sez);	
							// presenza_errata stays true only when row 10 column 1 is neither 1
							// nor 0, or when it is 0 and row 26 column 1 is non-zero. For example,
							// 0 and 3 keep it true, so an aggiungibile section III then calls DIA
							// with code 3797 at CONFERMA level.
							boolean presenza_errata = true; 
							if ( (L("RV010001" + Util.formNum(8, m)) == 1) || ((L("RV010001" + Util.formNum(8, m)) == 0) && (L("RV026001" + Util.formNum(8, m)) ==0) )) {								
								presenza_errata= false;
							}						
							Sezione sezIII = new SezioneAggiungibile(d, doc, q.getQuadro(), m, 54, 56); aggiungi(sezIII);
							sez = new OpStraordinarieDatiSocieta(d, doc, q.getQuadro(), m, 54, 3, sezIII.isAggiungibile ); sezIII.aggiungi(sez);
						     if (presenza_errata && sezIII.isAggiungibile) {
						    	 DIA(((InfRedditi)d.getInf()).CONFERMA, "3797", "RV054001" + Util.formNum(8, m),  S("RV054001" + Util.formNum(8, m)));
						     }
			    				// A row 54 field without the matching row 55 field in the same
			    				// module calls DIA with code 1016 at CONFERMA level.
			    				if (doc.dich.esisteCampo("RV054001" + Util.formNum(8, m)) && (!doc.dich.esisteCampo("RV055001" + Util.formNum(8, m)))) 
								{
								DIA(((InfRedditi)d.getInf()).CONFERMA, "1016", "RV055001" + Util.formNum(8, m), S("RV055001" + Util.formNum(8, m)));
								}
			}
		}
		q = new QuadroTR(d, doc, quadroDaLiquidare); aggiungi(q);
		// Unlike the RA, RB and RT sections, the monitoring section is attached to TR without an
		// isAggiungibile test.
		sez = new SezioneMonitoraggioTR(d, doc, q.getQuadro(), q.getNumMaxMod(), 11, 20); q.aggiungi(sez);
		q = new QuadroOP(d, doc, quadroDaLiquidare); aggiungi(q);
		q = new QuadroRW(d, doc, quadroDaLiquidare, ctrlConferma); aggiungi(q);
		q = new QuadroDI(d, doc, quadroDaLiquidare, true); aggiungi(q);
		QuadroRiepilogativo qr=new QuadroRN(d,doc,quadroDaLiquidare, isSoggettoOperativo);aggiungi(qr);
		qr=new QuadroRX(d,doc,quadroDaLiquidare, (L("B72") == 1));aggiungi(qr);
		// For RX the three frontispiece sections are also added at top level. Outside assistance
		// mode they then sit under the frontespizio as well.
		if(quadroDaLiquidare.equals("RX")) {
				aggiungi(quadriCompilati);
				aggiungi(sezCorrettivaIntegrativa);
				aggiungi(sezCasellaCanoneRAI);
		}
	}
	/**
	 * dataInizio holds the key B62, the start-date field that the B60 check compares against.
	 */
	String dataInizio = "B62";
	String dataFine = "B63";	
	protected void liquidaComponente()
	{
		// A non-zero B206 while B15 is zero calls DIA with code 5306.
		if((L("B206") != 0) && (L("B15") == 0))
		{
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5306", restituisciCodiceCampo("B206"), "", "");
		} 		
		// Because && binds tighter than ||, either RG or RF row 1 column 2 existing and equal to 7
		// is enough, provided B206 is also non-zero; then code 5307 is raised.
		if( (doc.dich.esisteCampo("RG00100200000001") && L("RG00100200000001") == 7  ||
			 doc.dich.esisteCampo("RF00100200000001") && L("RF00100200000001") == 7 ) 
			 && (L("B206") != 0)     )
		{
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5307", restituisciCodiceCampo("B206"), "", "");
		} 	
		// A zero B69 calls DIA with code 1016.
		if( L("B69") == 0 ) 
		{
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B69"), "");
		} 
		// A non-zero B60 is accepted only when B66 is 4 or 7; any other value gives code 5208.
		if( (L("B60") != 0) && (L("B66") != 4) && (L("B66") != 7) )
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "5208", restituisciCodiceCampo("B60"), "");
		}  
		// A non-zero B60 must not come before the B62 date; equal dates pass this test.
		if( (L("B60") != 0) && (!Util.isData1minoreUgualeData2(S(dataInizio), S("B60"))))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "5209", "XXB60", S("B60"), "");
		}  				
	}
}
