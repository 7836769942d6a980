/*
 * Assembles the full tree of checks for model U60 in the constructor and adds one front-page check
 * of its own. A Frontespizio receives its page-one sections only outside ASSISTENZA, and always
 * receives its page-two sections. Each quadro is then added in a fixed order, several only when
 * isAggiungibile is set and some only under ASSISTENZA, and quadri TN, GN, GC and PN get child
 * sections sized by their own getNumMaxMod(). The constructor ends by rewriting integrativa boxes
 * when liquidating AN, attaching the page-one sections directly when liquidating RX, and adding TR
 * last.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;
import it.zallavo.entrate.sco.modUNICOSC2016.SezioneRKUtilizzoEccedenze;
import it.zallavo.entrate.sco.modUNICOSC2016.QuadroRK;
import it.zallavo.entrate.sco.modUNICOSC2016.QuadroRI;
import it.zallavo.entrate.sco.modUNICOSC2016.QuadroCE;

import it.zallavo.entrate.dic.common.v4.ModelloInfo;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.AnagraficaPNFContribuente;
import it.zallavo.entrate.dic.liquidatori2025.BanchePoste;
import it.zallavo.entrate.dic.liquidatori2025.CertificazioneTributaria;
import it.zallavo.entrate.dic.liquidatori2025.CodiciStatistici;
import it.zallavo.entrate.sco.liquidatori2016.CorrettivaIntegrativa;
import it.zallavo.entrate.dic.liquidatori2025.DatePeriodoImposta;
import it.zallavo.entrate.dic.liquidatori2025.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2017.FirmaDichiarazione;
import it.zallavo.entrate.dic.liquidatori2025.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.liquidatori2025.Rappresentante;
import it.zallavo.entrate.dic.liquidatori2025.ResidenzaPNFContribuente;
import it.zallavo.entrate.dic.liquidatori2025.SezioneConImportoObbligatorio;
import it.zallavo.entrate.sco.liquidatori2014.SezioneIIIQuadroNI;
import it.zallavo.entrate.sco.liquidatori2014.SezioneIQuadroNI;
import it.zallavo.entrate.sco.liquidatori2014.SezioneRedditiEsteriComma6DaImputare;
import it.zallavo.entrate.sco.liquidatori2014.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2014.VistoConformita;
import it.zallavo.entrate.sco.modUNICO2016.CasellaCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2016.CoerenzaFlagsConferma;
import it.zallavo.entrate.sco.modUNICO2016.ImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2014.QuadroAC;
import it.zallavo.entrate.sco.modUNICO2016.QuadroFC;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2016.QuadroTR;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modUNICO2014.SezioneRedditiEsteriDaImputare;

public class LiquidatoreU60 extends Liquidatore {

	/**
	 * Period start and end boxes; DatePeriodoImposta receives the same codes as literals, and the
	 * S value of dataFine feeds CorrettivaIntegrativa.
	 */
	String dataInizio="B62";
	String dataFine="B63";
	
	public LiquidatoreU60(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio){
		super(d,doc);
		// modello goes to QuadroRU and QuadroRV, and modelloAnno to BanchePoste.
		ModelloInfo info = new ModelloInfo(d,"U60");
		String annoImpostaYY = info.getAnnoImpostaYY();
		String USC_YY = ("UNI"+ annoImpostaYY);
		// Prefix for resource names; for example, a year string "13" gives "U13" and the resource
		// "U13_BanchePoste".
		String risorseU_YY = "U" + annoImpostaYY;
		String modelloAnno = info.getCodiceModelloCCCYY();
		String modello = info.getCodiceModelloCCC();
		//Sezione domanda
		int rcAppo = ((InfUnico)d.getInf()).CONFERMA;
		if( ((InfUnico)d.getInf()).ASSISTENZA )
			rcAppo=4;
		
		// Box numbers without the B prefix, shared by CorrettivaIntegrativa and the final
		// rewriting loop. From 113 up they are exactly the boxes to which CaselleQuadriCompilati
		// assigns a quadro code, e.g. 113 for RF and 156 for PN. The low ones are the boxes that
		// class uses for IVA, VO, AC, studi and NS.
		String quadri_da_integrare[] = 
		{
			"11","13","14","15","16","17",
			"113","115","116","117","119","120","121","123","125",
			"127","128","129","130","131","134","136","137","138","139","140","143","156"
		};
		// Added first among this liquidatore's children; the page-one and page-two sections below
		// hang under it.
		Frontespizio frontespizio; 
		aggiungi(
			frontespizio = 
				new Frontespizio(
					d,
					doc,
					quadroDaLiquidare
				)
		);
		
		// Box order is consolidato B18, trasparenza B19 and trust B12, then the GN, TN, PN and RN
		// declaration boxes B139, B138, B156 and B120. These are the positions
		// CaselleQuadriCompilati gives those quadri.
		Sezione sezConsolidatoTrasparenza = new ConsolidatoTrasparenza(
				d,
				doc,
				frontespizio.getQuadro(),
				"B18","B19","B12","B139","B138","B156","B120"
			);


		//Sezione dei dati aggiuntivi (correttiva/integrativa)
		CorrettivaIntegrativa integrativa = new CorrettivaIntegrativa(
				d,
				doc,
				frontespizio.getQuadro(),
				"B21",
				"B22",
				"B23",
				"B24",
				"129",
				S(dataFine),
				quadri_da_integrare
			);
		
	    CasellaCanoneRAI rai = new CasellaCanoneRAI(d,doc,
		      "B69",
		      111
		    );
		// The grouped boxes are the ones CaselleQuadriCompilati uses for the main quadri list and
		// AC, for IVA, and for studi and parametri.
		CoerenzaFlagsConferma conferma = new CoerenzaFlagsConferma(
				d,
				doc,
				frontespizio.getQuadro(),
				"B8",
				160,
				162,
				new String[] {
					"B9",
					"B14"
				},
				new String[] {
					"B11"
				},
				new String[] {
					"B15",
					"B16"
				}
			);

		// Built once; the same instance can be attached under frontespizio here and directly to
		// this liquidatore in the RX branch.
		Sezione quadriCompilati = new CaselleQuadriCompilati(d,doc,prog_invio,num_invio);
		 
		// Under ASSISTENZA the page-one sections are not attached to frontespizio and BanchePoste
		// is never created. The other five can still be attached directly when quadroDaLiquidare
		// is "RX".
		if( ! ((InfUnico)d.getInf()).ASSISTENZA ){
			//Prima pagina -- Sezione quadri compilati
			frontespizio.aggiungi(quadriCompilati);
			//Domanda
			frontespizio.aggiungi(sezConsolidatoTrasparenza);
			frontespizio.aggiungi(conferma);
			frontespizio.aggiungi(integrativa);
		     frontespizio.aggiungi(rai);    
			frontespizio.aggiungi(
				new BanchePoste(
					d,doc,
					frontespizio.getQuadro(),
					tipo_fornitore,
					modelloAnno,
					risorseU_YY+"_BanchePoste"
				)
			);
		}//if ASSISTENZA
	
		// Seconda pagina
		frontespizio.aggiungi(
			new AnagraficaPNFContribuente(
				d,doc,
				frontespizio.getQuadro(),
				tipo_fornitore,
				"B2",
				"B27"
			)
		);
		// Dati DICH
		frontespizio.aggiungi(
			new ResidenzaPNFContribuente(
				d,
				doc,
				frontespizio.getQuadro(),
				risorseU_YY+"_Societa_ResidenzaPNFContribuente", false, 54, 59
			)
		);		
		frontespizio.aggiungi(
			new DatePeriodoImposta(
				d,
				doc,
				frontespizio.getQuadro(),"B62","B63",((InfUnico)d.getInf()).ANNO_MODELLO
			)
		);		
		frontespizio.aggiungi(
			new CodiciStatistici(
				d,
				doc,
				frontespizio.getQuadro(),"B64", "B65", "B66","B75",true
			)
		);		
		frontespizio.aggiungi(
			new TelefonoFaxEmail(
				d,doc,
				frontespizio.getQuadro(),
				risorseU_YY+"_TelefonoFaxEmail"
			)
		);
		frontespizio.aggiungi(
			new Rappresentante(
				d,doc,
				frontespizio.getQuadro(),
				tipo_fornitore,
				risorseU_YY+"_Rappresentante",
				true
			)
		);	
		frontespizio.aggiungi(
			new FirmaDichiarante(
				d,doc,
				frontespizio.getQuadro(),
				"B159"
			)
		);	
		frontespizio.aggiungi(
			new FirmaDichiarazione(
					d,doc,
					frontespizio.getQuadro(),
					90
			)
		);	
		frontespizio.aggiungi(
			new ImpegnoTrasmettere(
				d,doc,
				frontespizio.getQuadro(),
				risorseU_YY+"_ImpegnoTrasmettere",
				tipo_fornitore,
		        cf_fornitore,
		        ((InfUnico)d.getInf()).DATA_INIZIO
			)
		);
		frontespizio.aggiungi(
			new VistoConformita(
				d, doc,
				frontespizio.getQuadro(),
				"B207",
				"B208",
				"B209",
				"B210",
				tipo_fornitore
			)
		);	
		frontespizio.aggiungi(
			new CertificazioneTributaria(
				d, doc,
				frontespizio.getQuadro(),
				"B211",
				"B212",
				"B213",
				207,
				210,
				tipo_fornitore	
			)
		);	
		
		// q and sez are reused by every block below, so each block assigns them before adding
		// anything.
		Quadro q;
		Sezione sez;
		
		// Quadro AC ***********************************************************
		aggiungi(
			new QuadroAC(
				d, doc,
				quadroDaLiquidare
			)
		);
	
		// Quadro NI ***********************************************************
		q = new Quadro(
			d,doc,
			"NI",
			quadroDaLiquidare
		);
		// NI and its three sections are added only when isAggiungibile is set; the sections hang
		// under q, each given q.getNumMaxMod().
		if( q.isAggiungibile){
			aggiungi(q);
			sez = new SezioneIQuadroNI
			(
				d,doc,
				q.getNumMaxMod(),
				dataInizio,
				dataFine
			);
			q.aggiungi(sez);
			q.aggiungi(
				new SezioneConImportoObbligatorio(
						d,doc,"NI",q.getNumMaxMod(),8,13,new int[] {2},false
				)
			);
			q.aggiungi( new SezioneIIIQuadroNI(d,doc,q.getNumMaxMod()));
		}	
		
		// Quadro RF ***********************************************************
		q = new QuadroRF(d,
			doc,
			quadroDaLiquidare
		);
		// Added without an isAggiungibile check, like RI, RK, RO, RQ, RU, RZ and RN; NI, RS, RV,
		// TN, GN, GC and PN are checked first.
		aggiungi(q);

		// Quadro RI ***********************************************************
		q = new QuadroRI(
			d,
			doc,
			quadroDaLiquidare,
			true
		);
		aggiungi(q);
		
		// Quadro RK ***********************************************************
		q = new QuadroRK(
			d,
			doc,
			quadroDaLiquidare,
			true
		);
		aggiungi(q);		
		// The RK surplus-use section is added to this liquidatore, not under q, and only under
		// ASSISTENZA with RK addable.
		if(
			((InfUnico)d.getInf()).ASSISTENZA
			&& q.isAggiungibile
		){
			sez = new SezioneRKUtilizzoEccedenze(
			d,
			doc,
			4
			
			);
			aggiungi(sez);
		}
		// RM exists only under ASSISTENZA, and is then added without an isAggiungibile check.
		if(
			((InfUnico)d.getInf()).ASSISTENZA
		){
		// Quadro RM ***********************************************************
		q = new QuadroRM(d,doc,quadroDaLiquidare,true);
		aggiungi(q);
		}
		
		// Quadro RO ***********************************************************
		q = new QuadroRO(
			d,
			doc,
			quadroDaLiquidare
		);
		aggiungi(q);
			
		// Quadro RQ ***********************************************************
		q = new QuadroRQ(
			d,
			doc,
			quadroDaLiquidare,
			rcAppo
		);
		aggiungi(q);
		
		// Quadro RS ***********************************************************
		q = new QuadroRS(
			d,
			doc,
			quadroDaLiquidare,
			true
		);
		if( q.isAggiungibile ){
			aggiungi(q);
		}
		
		// Quadro RU ***********************************************************
		q = new QuadroRU(
			d,
			doc,
			quadroDaLiquidare,
			modello
		);
		aggiungi(q);
		
		// Quadro RJ ***********************************************************
		aggiungi(	
			new ImpreseMarittime(
				d,
				doc,
				"RJ",
				quadroDaLiquidare,
				((InfUnico)d.getInf()).DATA_INIZIO,
				((InfUnico)d.getInf()).DATA_FINE,
				"U60"
			)
		);
			
		// Quadro RV ***********************************************************
		q = new QuadroRV(
			d,
			doc,
			quadroDaLiquidare,
			modello
		);
		if( q.isAggiungibile ){
			aggiungi(q);
		}

		// Quadro RZ ***********************************************************
		q = new QuadroRZ(d,doc,quadroDaLiquidare);
		aggiungi(q);
		
		/****************	Liquidazione del modello UNICO SC 2014 ****/	
		
		// Quadro CE ***********************************************************
		if(
			((InfUnico)d.getInf()).ASSISTENZA
		){
			// The CE income-tax check is on only when TRUST is not 3 and ADDIZIONALE_IRES is
			// false.
			boolean effettuaControlloRedditoImposte = false;
			if( 		((InfUnico)d.getInf()).TRUST!= 3 
				&&
			    	! ((InfUnico)d.getInf()).ADDIZIONALE_IRES
			)
				effettuaControlloRedditoImposte = true;
		
			// Read once while building. For example, 50000 in RN006 column 5 and 2000 in RN001
			// column 1 give 52000 as reddito_complessivo for QuadroCE.
			long reddito_complessivo = L("RN00600500000001") + L("RN00100100000001");
			long imposta_lorda = L("RN00900100000001");

			long imposta_netta = L("RN01100200000001"); //colonna 2
			q = new QuadroCE(d, doc, quadroDaLiquidare,
				risorseU_YY+"_SezioneRedditiEsteri_CE",
				reddito_complessivo,
				imposta_lorda,
				imposta_netta,
				((InfUnico)d.getInf()).aliquote,
				risorseU_YY+"_SezioneRedditiEsteri_CE_comma6",
				false,//e' possibile utilizzare il credito per intero anche se i redditi sono minori?
				effettuaControlloRedditoImposte
			);
			aggiungi(q);					
		}//if Assistenza		
			
		// Quadro FC ***********************************************************
		aggiungi( new QuadroFC(d,doc,quadroDaLiquidare));

		
		// Quadro RN ***********************************************************
		q = new QuadroRN(
			d,
			doc,
			quadroDaLiquidare
		);
		aggiungi(q);

		// Quadro TN ***********************************************************
		q = new QuadroTN(d,doc, quadroDaLiquidare);
		// TN's sections take the number pairs 18/21, 22/24 and 25/29, each pair starting one above
		// the previous end. GN and GC use 23/26, 27/29 and 30/34, and PN uses 15/18, 19/21 and
		// 22/26.
		if( q.isAggiungibile){
			aggiungi(q);			
			sez = 
				new SezioneCreditiImpostaImpreseDaImputare(
					d,
					doc, 
					q.getQuadro(),
					q.getNumMaxMod(), 
					18,
				    21,
				    ((InfUnico)d.getInf()).DATA_FINE
				);
			q.aggiungi(sez);
			
			q.aggiungi(
				new SezioneRedditiEsteriDaImputare(
					d,
					doc, 
					q.getQuadro(),
					q.getNumMaxMod(), 
					22, 
					24
				)
			);
			q.aggiungi(
				new SezioneRedditiEsteriComma6DaImputare(
					d,
					doc, 
					q.getQuadro(),
					q.getNumMaxMod(), 
					25, 
					29
				)
			);
		}	
		
		// Quadro GN ***********************************************************
		q = new QuadroGN(d,doc, quadroDaLiquidare);
		if( q.isAggiungibile){
			aggiungi(q);
			sez = new SezioneCreditiImpostaImpreseDaImputare(d,doc, 
			q.getQuadro(),q.getNumMaxMod(), 23,
			    26,
			      ((InfUnico)d.getInf()).DATA_FINE
			
			);
			q.aggiungi(sez);
			
			q.aggiungi(
				new SezioneRedditiEsteriDaImputare(
					d,
					doc, 
					q.getQuadro(),
					q.getNumMaxMod(), 
					27, 
					29
				)
			);
			q.aggiungi(
				new SezioneRedditiEsteriComma6DaImputare(
					d,
					doc, 
					q.getQuadro(),
					q.getNumMaxMod(), 
					30, 
					34
				)
			);

		}	
		
		// Quadro GC ***********************************************************
		q = new QuadroGC(d,doc, quadroDaLiquidare);
		if( q.isAggiungibile){
			
			// Same rule as rcAppo. Only the GC credits section receives this level; the TN, GN and
			// PN ones are built without it.
			int rc = ((InfUnico)d.getInf()).CONFERMA;
			if( ((InfUnico)d.getInf()).ASSISTENZA )
				rc=4;
			
			aggiungi(q);
			sez = new
				SezioneCreditiImpostaImpreseDaImputare(d,doc,
				q.getQuadro(),q.getNumMaxMod(),23,
				    26,rc,
				     ((InfUnico)d.getInf()).DATA_FINE
				
			);
			q.aggiungi(sez);
			q.aggiungi(
				new SezioneRedditiEsteriDaImputare(
					d,
					doc, 
					q.getQuadro(),
					q.getNumMaxMod(), 
					27, 
					29
				)
			);
			q.aggiungi(
				new SezioneRedditiEsteriComma6DaImputare(
					d,
					doc, 
					q.getQuadro(),
					q.getNumMaxMod(), 
					30, 
					34
				)
			);

		}	
		
		// Quadro PN ***********************************************************
		q = new QuadroPN(d,doc, quadroDaLiquidare);
		if( q.isAggiungibile){
			aggiungi(q);
			sez = new SezioneCreditiImpostaImpreseDaImputare(d,doc, 
			q.getQuadro(),q.getNumMaxMod(),15,
			    18,
			     ((InfUnico)d.getInf()).DATA_FINE
			);
			q.aggiungi(sez);
			
			q.aggiungi(
				new SezioneRedditiEsteriDaImputare(
					d,
					doc, 
					q.getQuadro(),
					q.getNumMaxMod(), 
					19, 
					21
				)
			);
			q.aggiungi(
				new SezioneRedditiEsteriComma6DaImputare(
					d,
					doc, 
					q.getQuadro(),
					q.getNumMaxMod(), 
					22, 
					26
				)
			);

		}			
	
		// Quadro RX ***********************************************************
		aggiungi(
			new QuadroRX(
				d,
				doc,
				quadroDaLiquidare
			)
		);
		
		//  QUADRI DA RILIQUIDARE **********************************************
		
		if(
			quadroDaLiquidare.equals("AN")
			&& L("B23")==0
			&& L("B24")==0
		){
			for(int ind=0; ind<quadri_da_integrare.length ; ind++ ){
				String codice_casella_quadro = "B"+quadri_da_integrare[ind];
				if( I(codice_casella_quadro)==2)
					inserisciCampo(codice_casella_quadro,"1");
				if( I(codice_casella_quadro)==3)
					inserisciCampo(codice_casella_quadro,"0");
				inserisciCampo(
					"MX"+Util.formNum(6,quadri_da_integrare[ind])+"00000001",
					I(codice_casella_quadro)
				);
					
			}	
		} //if
		
		if(
			quadroDaLiquidare.equals("RX")
		){

			// These are the same instances created above. Liquidating RX attaches them directly
			// here whatever ASSISTENZA is, and BanchePoste is not among them.
			aggiungi(quadriCompilati);
			//Domanda
			aggiungi(sezConsolidatoTrasparenza);
			aggiungi(conferma);
			aggiungi(integrativa);
			aggiungi(rai);

		}
		
		// Quadro TR ***********************************************************
		aggiungi(
			new QuadroTR(
				d,
				doc,
				quadroDaLiquidare
			)
		);
		
	} // costruttore

	/**
	 * Reports 1016 at BLOCCANTE_NO_BP on B69 when L gives 0 for it; B69 is also the box handed to
	 * CasellaCanoneRAI.
	 */
	protected void liquidaComponente(){

		if(

			L("B69")==0 
		){

			DIA( ((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("B69"),"");
		}
		
	} //liquidaComponente
	
}//classe
