package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2013.Assistenza;
import it.zallavo.entrate.sco.generale2013.Util;
import it.zallavo.entrate.sco.liquidatori2013.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2013.PrevidenzaComplementare;

public class Modello73013 extends ModelloLiquidazione implements Assistenza {
	
	ContenutoDocumento doc;
	
	/**
	 * Caps deduction amounts in table ED or EC against limits from the reference income, raises a
	 * message for each cap applied, then settles the supplementary pension plan.
	 */
	private void aggiornaOneri(String colonna){
		//nota assunzioni per quanto riguarda l'importo erogato che il dichiarante comunica per calcolare l'Irpef teorica
		//si assume date inserite a video da calcolare senza alcun controllo
		float comodo=0;
		float comodo30=0;
		float comodo2=0;
		float comodo10=0;
		String indmod,miaRiga,uu,mod1,tabella;
		int numMaxModE,indriga;
		long redditoRiferimentoAgevolazioni;
		uu="00000001";
		// mod1 takes the initial "00000001" before uu is reassigned, so every message flag below
		// is written on module 1, even when the capped field belongs to a later module.
		mod1=uu;
		tabella="";
		// Column "001" selects the D tables with ND messages; any other column selects the C
		// tables with NC messages.
		if (colonna.equals("001")){
			tabella="ED";
			uu="ND";
		} else {
			tabella="EC";
			uu="NC";
		}
		
		// Without the table nothing is capped and no supplementary pension settlement runs.
		if (!doc.esisteQuadro(tabella))
			return;
		//determina max numero modelli per la tabella in uso
		numMaxModE=doc.dich.maxModuliDaQuadro(tabella);
		redditoRiferimentoAgevolazioni=restituisciRedditoRiferimento(colonna,true);
		//trova l'importo erogato che consente di calcolare l'Irpef teorica
		comodo30=redditoRiferimentoAgevolazioni * 0.3f;
		comodo2=redditoRiferimentoAgevolazioni * 0.02f;
		comodo10=redditoRiferimentoAgevolazioni * 0.1f;
		comodo10=Math.min(comodo10, 70000);
		comodo=F("PL001"+colonna+"00000001") + F("PL002"+colonna+"00000001");
		// The field is capped at the sum of PL001 and PL002 for this column, and message E95 is
		// raised.
		if (D(tabella+"011001"+"00000001") > comodo){
			inserisciCampo(tabella+"011001"+"00000001",comodo);
			inserisciCampo(uu+"E95001"+mod1,1);
		}
		// This field is forced to zero only when the reference income exceeds 40000, and message
		// E32 is raised.
		if (L(tabella+"015001"+"00000001") > 0 && redditoRiferimentoAgevolazioni > 40000){
			inserisciCampo(tabella+"015001"+"00000001",0);
			inserisciCampo(uu+"E32001"+mod1,1);
		}
		//esegue i controlli per l'importo erogato che ha consentito ottenere l'Irpef teorica
		for (int indmod1=1; indmod1<=numMaxModE;indmod1++){
			indmod=Util.formNum(8, indmod1);
			//Assicurati familiari
			for (indriga=17;indriga<=19;indriga++){
				miaRiga=Util.formNum(3, indriga);
				if (D(tabella+miaRiga+"001"+indmod)==24)
					if (D(tabella+miaRiga+"002"+indmod) > comodo30){
						inserisciCampo(tabella+miaRiga+"002"+indmod,comodo30);
						inserisciCampo(uu+"E31"+"001"+mod1,1);
					}
				//Assicurazione per eventi calamitosi
				if (D(tabella+miaRiga+"001"+indmod)==27)
					if (D(tabella+miaRiga+"002"+indmod) > comodo2){
						inserisciCampo(tabella+miaRiga+"002"+indmod,comodo2);
						inserisciCampo(uu+"E34"+"001"+mod1,1);
					}	
				//Assicurazione per non autosufficienza
				if (D(tabella+miaRiga+"001"+indmod)==28)
					if (D(tabella+miaRiga+"002"+indmod) > comodo30){
						inserisciCampo(tabella+miaRiga+"002"+indmod,comodo30);
						inserisciCampo(uu+"E35"+"001"+mod1,1);
					}
				
			}
			//Scuola dell'infanzia
			miaRiga="026";
			
			if (D(tabella+miaRiga+"001"+indmod)==2)
				if (D(tabella+miaRiga+"002"+indmod) > comodo2){
					inserisciCampo(tabella+miaRiga+"002"+indmod,comodo2);
					inserisciCampo(uu+"E38"+"001"+mod1,1);
				}
			//Familiari dipendenti addetti all'assitenza personali e collaboratori domestici
			
			if (D(tabella+miaRiga+"001"+indmod)==3)
				if (D(tabella+miaRiga+"002"+indmod) > comodo10){
					inserisciCampo(tabella+miaRiga+"002"+indmod,comodo10);
					inserisciCampo(uu+"E39"+"001"+mod1,1);
				}
		}
		//procede con i controlli sul Piano di previdenza complementare////////////////////////////
		//scrive dati esterni nella tabella interna
		String tabellaC=tabella.equals("ED")?"CD":"CC";
		String XC=tabella.equals("ED")?"XC":"YC";
		long redditoComplessivo=L("PL011"+colonna+"00000001");
		if (dich.esisteQuadro(tabellaC))
			impostaDatiQuadroC(tabellaC);
		
		// Concurs unless the XC/YC field 005 equals exactly 1.
		boolean LSU_concorre=L(XC+"005001"+"00000001")!=1;
		PrevidenzaComplementare pc = new PrevidenzaComplementare(d, doc, tabella, 27, redditoComplessivo, L("PL012"+colonna+"00000001"), BI("Casella Soggetto fiscalmente a carico di altri"), tabellaC, 1, 3, LSU_concorre, 5);
		pc.liquida();
	}
	/**
	 * Writes message flags for the column's tables whenever a checked field is set or exceeds its
	 * comparison value.
	 */
	private void liquidaPLscriviMessaggi(String colonna){
		float comodo=0;
		String tabellaA,tabellaB,tabellaC,tabellaD,tabellaE,tabellaF,tabellaG,tabellaPL,ca,uu,mod1,mod2,mioModello,miaRiga,tabellaRiga;
		int numMaxMod,indmod,indriga,rc;
		mod1="00000001";
		mod2="00000002";
		if (colonna.equals("001")){
			tabellaA="AD";
			tabellaB="BD";
			tabellaC="CD";
			tabellaD="DD";
			tabellaE="ED";
			tabellaF="FD";
			tabellaG="GD";
			tabellaPL="JE";
			uu="ND";
		} else {
			tabellaA="AC";
			tabellaB="BC";
			tabellaC="CC";
			tabellaD="DC";
			tabellaE="EC";
			tabellaF="FC";
			tabellaG="GC";
			tabellaPL="LE";
			uu="NC";
		}
		//inserire i messaggi nel testo della classe per mantenere tutto più ordinato
		//almeno le disposizioni relative al piano di risparmio
		comodo=F(tabellaPL+"001001"+mod1)+F(tabellaPL+"001002"+mod1)+F(tabellaPL+"002001"+mod1);
		if (comodo>0){
			inserisciCampo(uu+"E29"+"001"+mod1,(float)1);
		}
		//determina presenza casella 29 in presenza di voce 17 del primo modulo E
		if (F(tabellaE+"017001"+mod1)==29 &&
			F(tabellaPL+"017002"+mod1)>0  )
			inserisciCampo(uu+"E36"+"001"+mod1,(float)1);
		//lavoratori stranieri
		if (F(tabellaPL+"021001"+mod1) > 0)
			inserisciCampo(uu+"E40"+"001"+mod1,(float)1);
		//spese funebri colonna 4 quadro E
		if ((F("PL136001"+mod1)>0)){
			// Quarter rounded to nearest: 1003 gives 250.75, written as 251.
			comodo=(float)Math.round(F("PL136001"+mod1)/4f);
			inserisciCampo(uu+"E30"+"001"+mod1,comodo);
		}
		//E91
		ca=tabellaE+"004"+"000"+mod1;
		if ((F(ca)>0) ){
			comodo=(float)Math.round(F(tabellaE+"004"+"001"+mod1)/4f);
			inserisciCampo(uu+"E91"+"001"+mod1,comodo);
		}
		ca=tabellaE+"005"+"000"+mod1;
		if ((F(ca)>0) ){
			comodo=(float)Math.round(F(tabellaE+"005"+"001"+mod1)/4f);
			inserisciCampo(uu+"E92"+"001"+mod1,comodo);
		}
		ca=tabellaE+"006"+"000"+mod1;
		if ((F(ca)>0) ){
			comodo=(float)Math.round(F(tabellaE+"006"+"001"+mod1)/4f);
			inserisciCampo(uu+"E93"+"001"+mod1,comodo);
		}
		ca=tabellaE+"006"+"000"+mod2;
		if ((F(ca)>0) ){
			comodo=(float)Math.round(F(tabellaE+"006"+"001"+mod2)/4f);
			// This check reads module 2 and writes its message on module 2, unlike the others
			// here.
			inserisciCampo(uu+"E94"+"001"+mod2,comodo);
		}
		//quadro G
		//G01
		comodo=F(tabellaG+"001"+"001"+mod1)+F(tabellaG+"001"+"002"+mod1);
		if (F(tabellaG+"001"+"003"+mod1) > comodo)
			inserisciCampo(uu+"G01"+"001"+mod1,1f);
		//G91
		if (F(tabellaG+"007"+"002"+mod1) > F(tabellaG+"007"+"001"+mod1))
			inserisciCampo(uu+"G91"+"001"+mod1,1f);
		
		//G15
		comodo=F(tabellaG+"008"+"001"+mod1)+F(tabellaG+"008"+"002"+mod1);
		if (F(tabellaG+"008"+"003"+mod1) > comodo)
			inserisciCampo(uu+"G15"+"001"+mod1,1f);
		//provvedere a questi nel Quadro L
		//L06;L07
		if (colonna.equals("001")){
			if (F("PL151001"+mod1)>0 && F("FD006007"+mod1)>0)
				inserisciCampo(uu+"L06"+"001"+mod1,1f);
			if (F("PL151001"+mod1)==0&& F("FD006007"+mod1)>0)
				inserisciCampo(uu+"L07"+"001"+mod1,1f);
		}
		
		//inizio casistiche dei messaggi relativi al quadro B
		//i controlli relativi agli immobili assumono come possessore 100% ad uno solo comproprietari deve controllare subito
		rc=0;
			numMaxMod=dich.maxModuliDaQuadro(tabellaA);
			numMaxMod=dich.maxModuliDaQuadro(tabellaB);
			for (indmod=1; indmod<=numMaxMod;indmod++){
				mioModello=Util.formNum(8, indmod);
				for (indriga=1; indriga<=10; indriga++){
					miaRiga=Util.formNum(3, indriga);
					tabellaRiga=tabellaB+miaRiga;
					if (dich.esisteQuadroRigaModello(tabellaRiga+mioModello)){
						long utilizzo=L(tabellaRiga+"002"+mioModello);
						L(tabellaRiga+"005"+mioModello);
						long casiPart=L(tabellaRiga+"007"+mioModello);
						L(tabellaRiga+"008"+mioModello);
						long cedolareSecca=L(tabellaRiga+"002"+mioModello);	
						if (utilizzo==8)
							inserisciCampo(uu+"B03"+"001"+mod1,(float)1);
						if (casiPart==6)
							inserisciCampo(uu+"B04"+"001"+mod1,(float)1);
						if ((utilizzo==14 || utilizzo== 15) && cedolareSecca==0)
							inserisciCampo(uu+"B05"+"001"+mod1,(float)1);
					}
				}
			}
	}
	/**
	 * True as soon as one FM001 field of module 1 is filled; false only when all are zero or "0".
	 */
	private boolean esistonoCampiIntegrativi(){
		int [] campiNumerici = {131, 132, 133, 134, 135, 136, 137, 138, 140, 142, 143, 144, 145, 146, 147, 148, 149,
				                150, 151, 152, 153, 154, 155};
		int [] campiAlfaNumerici = {139,141};
		int i;
		String col="";
		for (i=0;i<campiNumerici.length; i++){
			col=Util.formNum(3, campiNumerici[i]);
			try {
				// Any exception while reading a numeric field counts as a filled field, so the
				// method answers true rather than failing.
				if (L("FM001"+col+"00000001") != 0){
					return true;
				}
			} catch (Exception e){
				return true;
			}
		}
		for (i=0;i<campiAlfaNumerici.length; i++){
			col=Util.formNum(3, campiAlfaNumerici[i]);
			// An alphanumeric field holding "0" counts as empty; any other string, including "",
			// counts as filled.
			if (!S("FM001"+col+"00000001").equals("0")){
				return true;
			}
		}
		//nessuna casella valorizzata
		return false;
	}
	
}
