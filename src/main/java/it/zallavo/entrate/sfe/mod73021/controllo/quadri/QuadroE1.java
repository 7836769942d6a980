package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.pf2021.CanoniLeasing;
import it.zallavo.entrate.sco.pf2020.PrevidenzaComplementare;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiQuadroE;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.AltreSpese;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.AltriOneri;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.OnereNonAbbattutoSezI;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.OnereNonAbbattutoSezII;

public class QuadroE1 extends ControlloQuadroE {
	/**
	 * Data inferiore  ------------------------------------------------------
	 */
	public final static String DATA_INF="01012014";
	
	/**
	 * Data superiore  ------------------------------------------------------
	*/
	public final static String DATA_SUP="31102018";

	public QuadroE1(Trace d, ContenutoDocumento doc, Soggetto soggetto) {
		super(d, doc, soggetto);
	}

	@Override
	protected void liquidaComponente() {
		liquidaESezI();
		liquidaESezII();

		int rcAppo=(d.getInf().ASSISTENZA)?4:d.getInf().CONFERMA;
		new ControlloCongrQuadroE1(d, doc, soggetto, rcAppo).liquida();
	}
	public void liquidaESezI() {
		String codice11=creaCodiceQuadroMod1(1, 1);
		String codice12=creaCodiceQuadroMod1(1, 2);
		String codice21=creaCodiceQuadroMod1(2, 1);
		// Combined amount of (1,1), (1,2) and (2,1). Together with (3,1) it decides whether a
		// nonzero (0,0) is worth confirming.
		long sommaE1_E2=L(codice11)+L(codice12)+L(codice21);
		
		long speseDisabili=L(creaCodiceQuadroMod1(3,1));
		long limite=15494;
		String codice=creaCodiceQuadroMod1(0,0);
		// For example, 10000 + 3000 + 2000 plus 0 in (3,1) gives 15000, which is within 15494. So
		// a nonzero (0,0) gets a CONFERMA 2961.
		if(L(codice)!=0 && sommaE1_E2+speseDisabili<=limite)
			DIA(d.getInf().CONFERMA,"2961",codice,"","");
		
		codice=codice21;
		long dichiarato=L(codice);
		limite=6197;
		if(dichiarato> limite)

			DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,String.valueOf(dichiarato),limite);
		
		codice=creaCodiceQuadroMod1(7, 1);
		dichiarato=L(codice);
		limite=4000;
		if(dichiarato> limite)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,String.valueOf(dichiarato),limite);
		
		// Per-code accumulators indexed directly by the onere code. importoOnere sums the amounts,
		// campoOnere keeps the last field code seen and contatore counts rows. Codes must lie in
		// 0–99, or an ArrayIndexOutOfBoundsException is thrown.
		long[] importoOnere= new long[100];
		int [] contatore=new int[100];
		String [] campoOnere= new String[100];
		
		for(int indmod=1; indmod<=doc.getMaxModulo(quadro); indmod++) {
			codice=creaCodiceQuadro(4,1,indmod);
			dichiarato=L(codice);
			// The unbraced nested if only reports 1016 when (4,1) is zero and (4,0) is positive.
			// The 18076 cap check below still runs for every module.
			if(dichiarato==0) 
			if(L(creaCodiceQuadro(4,0,indmod))>0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"","");
			
			limite=18076;
			if(dichiarato> limite)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,String.valueOf(dichiarato),limite);
			
			codice=creaCodiceQuadro(5,1,indmod);
			dichiarato=L(codice);
			if(dichiarato==0) 
				if(L(creaCodiceQuadro(5,0,indmod))>0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"","");
			
			String codiceSpeseRateizzate=creaCodiceQuadro(6,1,indmod);
			String codiceNRata=creaCodiceQuadro(6,0,indmod);
			long speseRateizzate=L(codiceSpeseRateizzate);
			long nRata=L(codiceNRata);
			// Rateized expenses are accepted only in modules 1 to 3. There each of (6,0) and (6,1)
			// requires the other, and a positive amount below 15366 is reported as 2859. In any
			// later module a positive amount gives 2982.
			if(indmod<=3) {
				if(nRata==0 && speseRateizzate>0 )
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codiceNRata,"","");
				if(speseRateizzate==0 && nRata>0 )
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codiceSpeseRateizzate,"","");
				limite=15366;
				if(speseRateizzate>0 && speseRateizzate<limite)
					DIA(d.getInf().BLOCCANTE_NO_BP,"2859",codiceSpeseRateizzate,String.valueOf(speseRateizzate),limite);
			}
			else
			if(speseRateizzate>0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"2982",codiceSpeseRateizzate,"","");
				
			for(int indriga=8; indriga<=10; indriga++) {
				String quadroRiga=quadro+Util.formNum(3,indriga);
				// Rows 8 to 10 are read only where datiContabili reports the row present in this
				// module. Column 1 holds the onere code and column 2 the amount.
				if(datiContabili.esisteQuadroRigaModulo(quadro, indriga, indmod)) {
					codice=creaCodiceQuadro(indriga, 2, indmod);
					int codice_onere=I(creaCodiceQuadro(indriga, 1, indmod));
					if(d.getInf().ASSISTENZA)
						((DatiQuadroE)datiContabili).addOnere(codice, codice_onere, OnereNonAbbattutoSezI.values());
					long importo=L(codice);
					
					if(codice_onere!=0 && importo==0)
						DIA(d.getInf().CONFERMA,"2946",codice,"","");
					
					if(codice_onere==0 && importo!=0)
						DIA(d.getInf().BLOCCANTE_NO_BP,"2947",creaCodiceQuadro(indriga, 1, indmod),"","");
					
					// These four codes are checked per row against their own limit and are never
					// accumulated. A repeated funeral, school, sport or nursery code therefore
					// never triggers the 2600 duplicate warning below.
					if(codice_onere==AltreSpese.SPESEFUNEBRI.getCodice()) {
						limite=AltreSpese.SPESEFUNEBRI.getLimite();
						if(importo>limite)
							DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,String.valueOf(importo),limite);
						
					} else if(codice_onere==AltreSpese.SPESEISTRUZIONE.getCodice()) {
						limite=AltreSpese.SPESEISTRUZIONE.getLimite();
						if(importo>limite)
							DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,String.valueOf(importo),limite);
						
					} else if(codice_onere==AltreSpese.SPESESPORTIVE.getCodice()) {
						limite=AltreSpese.SPESESPORTIVE.getLimite();
						if(importo>limite)
							DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,String.valueOf(importo),limite);
						
					} else if(codice_onere==AltreSpese.SPESEASILINIDO.getCodice()) {
						limite=AltreSpese.SPESEASILINIDO.getLimite();
						if(importo>limite)
							DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,String.valueOf(importo),limite);
					}
					else {
						// All other codes, including code 0 on a row with a nonzero amount, are
						// accumulated. They are checked only after all modules are read.
						importoOnere[codice_onere]+=importo;
						campoOnere[codice_onere]=codice;
						contatore[codice_onere]++;
					}
				}
			}
		}
		new CanoniLeasing(d, doc, quadro, 14, new DatiFrontespizio(doc).getDataNascita(soggetto)).liquida();
		
		// A code used on more than one row gets one WARNING_CONTROLLI 2600, reported on the last
		// field that carried it.
		for(int i=0; i<contatore.length; i++) {
			if(contatore[i]>1) { 
				DIA(d.getInf().WARNING_CONTROLLI,"2600",campoOnere[i],"","");
			}
		}
		long interessiMutui=L(creaCodiceQuadroMod1(7, 1));
		int codiceOnere=AltreSpese.INTERESSIMUTUIALTRI.getCodice();
		limite=AltreSpese.INTERESSIMUTUIALTRI.getLimite();
		
		// The mortgage-interest amount in (7,1) uses up the INTERESSIMUTUIALTRI cap. If (7,1)
		// reaches the cap, any accumulated amount for that code is reported against a limit of 0.
		// Otherwise only the remainder is allowed, so a cap of 2000 with 500 in (7,1) leaves 1500.
		if(interessiMutui>=limite) {
			if(importoOnere[codiceOnere]!=0) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"1027",campoOnere[codiceOnere],String.valueOf(importoOnere[codiceOnere]),0L);
			}
		} else {
			limite-= interessiMutui;
			controllaLimiteOnere(campoOnere, importoOnere, limite, codiceOnere);
		}
		
		limite=AltreSpese.INTERESSIMUTUIRECUPERO.getLimite();
		codiceOnere=AltreSpese.INTERESSIMUTUIRECUPERO.getCodice();
		controllaLimiteOnere(campoOnere, importoOnere, limite, codiceOnere);
		
		limite=AltreSpese.INTERESSIMUTUIABITAZ.getLimite();
		codiceOnere=AltreSpese.INTERESSIMUTUIABITAZ.getCodice();
		controllaLimiteOnere(campoOnere, importoOnere, limite, codiceOnere);
		
		// Outside assistance mode, the limits for the OnereNonAbbattutoSezI codes come from the
		// subject's PL prospect data.
		if(!d.getInf().ASSISTENZA)
		controllaCongruenzaOneriSezI(campoOnere, importoOnere, "PL");
		
		codiceOnere=AltreSpese.SPESEINTERMEDIAZIONE.getCodice();
		limite=AltreSpese.SPESEINTERMEDIAZIONE.getLimite();
		controllaLimiteOnere(campoOnere, importoOnere, limite, codiceOnere);

		codiceOnere=AltreSpese.SPESECANONI.getCodice();
		limite=AltreSpese.SPESECANONI.getLimite();
		controllaLimiteOnere(campoOnere, importoOnere, limite, codiceOnere);
		
		codiceOnere=AltreSpese.EROGAZIONICALAMITA.getCodice();
		limite=AltreSpese.EROGAZIONICALAMITA.getLimite();
		controllaLimiteOnere(campoOnere, importoOnere, limite, codiceOnere);
		int codiceCalamita=codiceOnere;
		long limiteCalamita=limite;
		
		codiceOnere=AltreSpese.EROGAZIONIASD.getCodice();
		limite=AltreSpese.EROGAZIONIASD.getLimite();
		controllaLimiteOnere(campoOnere, importoOnere, limite, codiceOnere);
		
		codiceOnere=AltreSpese.EROGAZIONIMUTUOSOCC.getCodice();
		limite=AltreSpese.EROGAZIONIMUTUOSOCC.getLimite();
		controllaLimiteOnere(campoOnere, importoOnere, limite, codiceOnere);
		
		codiceOnere=AltreSpese.SPESEVETERINARIE.getCodice();
		limite=AltreSpese.SPESEVETERINARIE.getLimite();
		controllaLimiteOnere(campoOnere, importoOnere, limite, codiceOnere);
		
		// PREMI ASSICURAZIONE
		codiceOnere=AltreSpese.PREMIASSICURAZIONI.getCodice();
		limite=AltreSpese.PREMIASSICURAZIONI.getLimite();
		controllaLimiteOnere(campoOnere, importoOnere, limite, codiceOnere);
		int codiceAssicurazioni=codiceOnere;
		long limiteAssicorazioni=limite;
		
		// PREMI DISABILI
		codiceOnere=AltreSpese.PREMIDISABILI.getCodice();
		limite=AltreSpese.PREMIDISABILI.getLimite();
		if(importoOnere[codiceAssicurazioni]==0)
			controllaLimiteOnere(campoOnere, importoOnere, limite, codiceOnere);
		else {
			// Disability premiums share their cap with ordinary insurance premiums. Insurance
			// counts only up to its own limit, so with an insurance limit of 500, 800 of insurance
			// plus 300 of disability premiums gives 800, which is compared with the disability
			// limit.
			long somma=Math.min(importoOnere[codiceAssicurazioni], limiteAssicorazioni)+importoOnere[codiceOnere];
			if( somma > limite )
				DIA(d.getInf().BLOCCANTE_NO_BP,"2962",campoOnere[codiceOnere],String.valueOf(somma),limite);
				
		}
		
		int codiceDisabili=codiceOnere;
		long limiteDisabili=limite;
		
		// PREMI NON AUTOSUFFICIENZA
		codiceOnere=AltreSpese.PREMINONAUTOSUFF.getCodice();
		limite=AltreSpese.PREMINONAUTOSUFF.getLimite();
		if(importoOnere[codiceAssicurazioni]+importoOnere[codiceDisabili]==0)
			controllaLimiteOnere(campoOnere, importoOnere, limite, codiceOnere);
		else {
			// Same scheme with a third level. Insurance and disability premiums, each capped at
			// its own limit, plus non-self-sufficiency premiums must stay within the
			// non-self-sufficiency limit.
			long somma=Math.min(importoOnere[codiceAssicurazioni], limiteAssicorazioni)+ Math.min(importoOnere[codiceDisabili], limiteDisabili)+importoOnere[codiceOnere];
			if( somma > limite )
				DIA(d.getInf().BLOCCANTE_NO_BP,"2963",campoOnere[codiceOnere],String.valueOf(somma),limite);
		}
		
		codiceOnere=AltreSpese.ABBONAMENTITRASPORTO.getCodice();
		limite=AltreSpese.ABBONAMENTITRASPORTO.getLimite();
		controllaLimiteOnere(campoOnere, importoOnere, limite, codiceOnere);
		
		codiceOnere=AltreSpese.EROGAZIONIONLUS.getCodice();
		limite=AltreSpese.EROGAZIONIONLUS.getLimite();
		
		if(importoOnere[codiceCalamita]==0) // non ha dichiarato erogazioni calamita
			controllaLimiteOnere(campoOnere, importoOnere, limite, codiceOnere);
		else {
			// Disaster donations, capped at their own limit, reduce the room left for ONLUS
			// donations. An excess here is reported only at CONFERMA level.
			long somma=Math.min(importoOnere[codiceCalamita], limiteCalamita)+importoOnere[codiceOnere];
			if( somma > limite )
				DIA(d.getInf().CONFERMA,"2224",campoOnere[codiceOnere],String.valueOf(somma),limite);
		}
		
		long limiteOnlus=limite;
		
		codiceOnere=AltreSpese.EROGAZIONIPARTITI.getCodice();
		limite=AltreSpese.EROGAZIONIPARTITI.getLimite();
		// For party donations the enum limit acts as a minimum. A nonzero total below it gives
		// 2859. Otherwise the total is checked against the ONLUS limit kept in limiteOnlus.
		if(importoOnere[codiceOnere]!=0 && importoOnere[codiceOnere]<limite) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"2859",campoOnere[codiceOnere],String.valueOf(importoOnere[codiceOnere]),limite);
		}
		else
			controllaLimiteOnere(campoOnere, importoOnere, limiteOnlus, codiceOnere);
		
		codiceOnere=AltreSpese.EROGAZIONIONLUSISCRITTE.getCodice();
		limite=AltreSpese.EROGAZIONIONLUSISCRITTE.getLimite();
		controllaLimiteOnere(campoOnere, importoOnere, limite, codiceOnere);
		
		codiceOnere=AltreSpese.EROGAZIONICOVID.getCodice();
		limite=AltreSpese.EROGAZIONICOVID.getLimite();
		controllaLimiteOnere(campoOnere, importoOnere, limite, codiceOnere);
		
		codiceOnere=AltreSpese.EROGAZIONIVOLONTARIATO.getCodice();
		limite=AltreSpese.EROGAZIONIVOLONTARIATO.getLimite();
		controllaLimiteOnere(campoOnere, importoOnere, limite, codiceOnere);		
	}

	public void liquidaESezII() {
		String codice="";
		// Column of this subject in the PL prospect, used to read the total income outside
		// assistance mode.
		String colonna=DatiProspettoSoggetto.getColonnaSoggetto(soggetto);
		codice=creaCodiceQuadroMod1(23,1);
		if(L(codice)>1549) 
			DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice),1549L);
		
		codice=creaCodiceQuadroMod1(24,1);
		if(L(codice)>13428) 
			DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice),13428L);
		
		long[] importoOnere= new long[30];
		String [] campoOnere= new String[30];
		int [] contatore=new int[30];
		String rigoAltriOneri=Util.formNum(3, 26);
		long totaleAcquistoCostruzione=0;
		// Unlike section I, every module's row 26 is read without a presence check.
		for(int indmod=1; indmod<=doc.getMaxModulo(quadro); indmod++) {
			codice=creaCodiceQuadro(22,1,indmod);
			// Columns 1 and 2 of row 22 require each other. A positive amount in one column with
			// the other field absent gives 2211 or 2612 on the absent field.
			if(L(creaCodiceQuadro(22,2,indmod))>0) 
				if(!doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP,"2211",codice,"","");
			
			codice=creaCodiceQuadro(22,2,indmod);
			if(L(creaCodiceQuadro(22,1,indmod))>0) 
				if(!doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP,"2612",codice,"","");
			
			int codice_onere=I(creaCodiceQuadro(26,1,indmod));
			String codiceImporto=creaCodiceQuadro(26,2,indmod);
			if(isAssistenza())
				((DatiQuadroE)datiContabili).addOnere(codiceImporto, codice_onere, OnereNonAbbattutoSezII.values());
			long importo=L(codiceImporto);
			
			// These two messages are reported on a row-and-module code built from quadro, row 26
			// and the module number, not on the amount field.
			if(codice_onere!=0 && importo==0)
				DIA(d.getInf().CONFERMA,"2946",quadro+rigoAltriOneri+"   "+indmod,"","");
			
			if(codice_onere==0 && importo!=0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"2947",quadro+rigoAltriOneri+"   "+indmod,"","");
			// Only codes 1–29 are accumulated, with code 0 and code 30 skipped. contatore is
			// shifted by one, so code 1 is counted at index 0. A code above 30 makes indice reach
			// 30 or more and throws ArrayIndexOutOfBoundsException.
			for(int i=1;i<importoOnere.length;i++)
				if(codice_onere==i) {
					importoOnere[i]+=importo;
			     	campoOnere[i]=creaCodiceQuadro(26,2,indmod);
				}
			int indice=codice_onere-1;
			if(indice>=0)
			contatore[indice]++;
			
			String codiceDataStipula=creaCodiceQuadro(32,1,indmod);
			String codiceSpesa=creaCodiceQuadro(32,2,indmod);
			
			// A stipula date present outside DATA_INF..DATA_SUP asks for confirmation. An expense
			// present without its date is blocking 1016 on the date field.
			if(doc.esisteCampo(codiceDataStipula)) {
				String dataStipula=S(codiceDataStipula);
				if(!Util.isData1compresatraData2eData3(dataStipula,DATA_INF,DATA_SUP))
					DIA(d.getInf().CONFERMA,"1867",codiceDataStipula,dataStipula,"");
			} 
			else if (doc.esisteCampo(codiceSpesa) ) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codiceDataStipula,"","");
			}
			
			long valoreSpesa=L(codiceSpesa);
			
			if(valoreSpesa>300000)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codiceSpesa,S(codiceSpesa),300000L);
			
			totaleAcquistoCostruzione+=valoreSpesa;
			
		}
		
		// The 300000 cap applies per module and to the total. Two modules of 200000 each pass
		// individually, but their 400000 total gives 2037.
		if(totaleAcquistoCostruzione>300000)
			DIA(d.getInf().BLOCCANTE_NO_BP,"2037",quadro+Util.formNum(3, 32),"","");
		
		// One 2848 per duplicated code, with no early exit. Two codes repeated across modules give
		// two warnings, both on quadro.
		for(int i=0; i<contatore.length; i++) {
			if(contatore[i]>1)
				DIA(d.getInf().WARNING_CONTROLLI,"2848",quadro,"","");
		}
		
		int codiceOnere=AltriOneri.CONTRIBUTISERVIZIOSANITARIO.getCodice();
		int limite=AltriOneri.CONTRIBUTISERVIZIOSANITARIO.getLimite();
		controllaLimiteOnere(campoOnere, importoOnere, limite, codiceOnere);
		int codiceContributi=codiceOnere;
		long limiteContributi=limite;
		codiceOnere=AltriOneri.CONTRIBUTIPENSIONATI.getCodice();
		limite=AltriOneri.CONTRIBUTIPENSIONATI.getLimite();
		// Pensioner contributions share the health-service contribution cap, with the
		// health-service amount counted only up to its own limit, like the premium chain in
		// section I.
		if(importoOnere[codiceContributi]==0)
			controllaLimiteOnere(campoOnere, importoOnere, limite, codiceOnere);
		else {
			long somma=Math.min(importoOnere[codiceContributi], limiteContributi)+importoOnere[codiceOnere];
			if( somma > limite )
				DIA(d.getInf().BLOCCANTE_NO_BP,"2964",campoOnere[codiceOnere],String.valueOf(somma),limiteContributi);
		}
		
		// Assistance mode checks rows 27, 28 and 30 against fixed caps at level 4. Otherwise the
		// section II congruence limits apply, and PrevidenzaComplementare handles row 27 using the
		// PL total income from row 11 of module 1 and the dependent-subject value from the front
		// page.
		if(isAssistenza()) {
			codice=creaCodiceQuadroMod1(27,2);
			long limite1=5165;
			if(L(codice)>limite1) 
				DIA(4,"1027",codice,S(codice),limite1);
			
			long limite2=7747;
			codice=creaCodiceQuadroMod1(28,2);
			if(L(codice)>limite2) 
				DIA(4,"1027",codice,S(codice),limite2);
			
			codice=creaCodiceQuadroMod1(30,2);
			if(L(codice)>limite1) 
				DIA(4,"1027",codice,S(codice),limite1);		
		}
		else {
		String idProspetto="PL";
		controllaCongruenzaOneriSezione(OnereNonAbbattutoSezII.values(), campoOnere, importoOnere, idProspetto);
		
		long redditoComplessivo=L(idProspetto+Util.formNum(3, 11)+colonna+Codice.creaModulo(1));
		
		int soggettoAcarico=new DatiFrontespizio(doc).getSoggACarico(soggetto);
		// PREVIDENZA COMPLEMENTARE
		PrevidenzaComplementare pc=new PrevidenzaComplementare(d, doc, quadro, 27, redditoComplessivo,soggettoAcarico);
		pc.liquida();
		}
	}
	
	/**
	 * Controllo di congruenza degli oneri sez I  ----------------
	 * @param campoOnere
	 * @param importoOnere
	 * @param prospetto
	 */
	private void controllaCongruenzaOneriSezI(String[] campoOnere,long[] importoOnere,String prospetto) {
		// recupera i dati del prospetto del soggetto
		DatiProspettoSoggetto datiProspetto = new DatiProspettoSoggetto(doc, soggetto, prospetto);
		
		// esegui i controlli
		for ( OnereNonAbbattutoSezI onere : OnereNonAbbattutoSezI.values() ) {
			int codiceOnere=onere.getCodiceOnere();
			switch (onere) {
			case INTERESSIMUTUIAGRARI: {
				long limite = onere.getLimite(datiProspetto);
				if(importoOnere[codiceOnere]>limite)
					DIA(d.getInf().CONFERMA, "1027", campoOnere[codiceOnere],String.valueOf(importoOnere[codiceOnere]),limite);
				break;
			}
			default:
				controllaLimiteOnere(campoOnere,importoOnere,onere.getLimite(datiProspetto),codiceOnere);
				break;
			}
		}
	}
}
