package it.zallavo.entrate.sfe.modIRA20.sezioni;

import it.zallavo.entrate.dic.common.v5.DataTalvalix;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.CostantiIRAP;
import it.zallavo.entrate.sfe.modIRA20.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA20.DeduzioniMapping.Deduzioni;

import java.util.Iterator;

/**
 * Checks the deductions section of an IRAP quadro against the IS totals. The quadro, the summary
 * row and the two limits are fixed per instance; field codes for each deduction come from the
 * mapping.
 */
public class DeduzioniIrap extends Sezione  implements CostantiIRAP{

	protected DeduzioniMapping deduzioniMap;
	protected int rigaTotaleValoreDellaProduzione;
	protected long limiteDeduzioniEntro12Mesi;
	protected Long limiteDeduzioniOltre12Mesi;
	/**
	 * The constructor always overwrites this default with its own rc argument.
	 */
	protected int rc  =16;
	
	public DeduzioniIrap(int rc,DeduzioniMapping deduzioniMapping, Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rigaTotaleValoreDellaProduzione, long limiteDeduzioniEntro12Mesi, Long limiteDeduzioniOltre12Mesi) {
		// The last two arguments pass 0 as the first and last row; this section reads named
		// fields, not a row range.
		super(d, doc, quadroDaLiquidare,0,0);
		this.rc = rc;
		this.d=d;
		this.deduzioniMap=deduzioniMapping;
		this.rigaTotaleValoreDellaProduzione=rigaTotaleValoreDellaProduzione;
		this.limiteDeduzioniEntro12Mesi=limiteDeduzioniEntro12Mesi;
		this.limiteDeduzioniOltre12Mesi=limiteDeduzioniOltre12Mesi;
	}
	
	@Override
	protected void liquidaComponente() {
		
		// 4700: Le deduzioni art. 11 comma 1 lett. a) non possono essere maggiori del totale deducibile del quadro IS (IS001 col. 2 + IS002 col. 2 + IS003 col. 2 + IS004 col. 3).
		controllaDeduzioniArt11Comma1LetA(this.rc);

		// 4650: Le deduzioni art. 11 comma 4-bis non possono essere maggiori di IS005 col. 2.
		controllaDeduzioniLavoroDipendente(this.rc);
		
		// 4764: La deduzione del costo residuo per lavoro dipendente a tempo indeterminato non può essere maggiore di IS007 col. 3.
		controllaDeduzioneResiduoPers(this.rc);

		// 1027: ulteriore deduzione
		controllaUlterioreDeduzione(this.rc);

		// 4755: L'importo di rigo 60 col. 2 non può essere maggiore del rigo 6 col. 2.       
		controllaDeduzioneOccupaz(this.rc);
	}
	/**
	 * 1027: Il totale ulteriori deduzioni deve essere minore o uguale a ...
	 * @param rc
	 */
	protected void controllaUlterioreDeduzione(int rc) {

		// Both flags read the period start and end dates from B22 and B23. At most one of the two
		// can be true.
		boolean periodoImpostaMaggiore12Mesi = isPeriodoImpostaMaggioreDi12Mesi(S("B22"), S("B23"));
		boolean periodoImpostaUgualeA12Mesi = isPeriodoImpostaUgualeA12Mesi(S("B22"), S("B23"));
		
		
		
		//Riga ulteriore deduzioni
		String ulterioreDeduzione = this.deduzioniMap.getCodiceCampoDeduzione(Deduzioni.ulterioreDeduzione);
		// One unit of slack on the proportional checks only, so rounding in the double division
		// does not raise 1027. The plain limit checks get no slack.
		int tolleranza =1;
		//"Totale importo ulteriore deduzione GEIE / CONSIRZIO" del quadro IS
		double quotaGeieIS = this.D("IS04200200000001");
		//"Totale importo ulteriore deduzione" del quadro IS
		double totaleUlterioreDeduzioneIS = this.D("IS04200300000001");
		/**
		 * Limite per ulteriori deduzioni >= 12 mesi
		 */
		long limiteEntro=this.limiteDeduzioniEntro12Mesi;
		// Boxed Long. The comparisons with limiteOltre in the IC and IE branches unbox it, so a
		// null limit throws NullPointerException when the period exceeds 12 months.
		Long limiteOltre=this.limiteDeduzioniOltre12Mesi;
	
		/**
		 * Periodo non superiore a 12 mesi: l'ulteriore deduzione più il totale del quadro IS non può superare il limite
		 */
		if(!periodoImpostaMaggiore12Mesi && this.L(ulterioreDeduzione)+totaleUlterioreDeduzioneIS >limiteEntro){
			// The reported value is the remaining room, for example a limit of 1000 with 300
			// already in IS gives 700.
			this.DIA(rc, "1027", ulterioreDeduzione, this.S(ulterioreDeduzione),
					String.valueOf(limiteEntro-totaleUlterioreDeduzioneIS));
		}
		
		
		//CONTROLLI IP
		if(this.quadro.equals("IP")){
			//E.02.06:Base imponibile = (Totale valori della produzione - Totale componenti negativi - Deduzioni art. 11 comma 1 lett. a) INAIL - Deduzioni art. 11, comma 4-bis + Deduzione costo residuo per lavoro dipendente a tempo indeterminato)
			double a = this.L("IP06600100000001")-this.L("IP06700100000001")-this.L("IP06800100000001")
					-this.L("IP06900100000001")-this.L("IP07000100000001")-this.L("IP07100100000001")-this.L("IP07200100000001");
			/**
			 * AIL verifica che l'importo di rigo E.02.06.104 non sia maggiore di Totale importo ulteriore deduzione GEIE /CONSORZIO" rigo IS242 col. 2 * ( Base imponibile rigo PS06700 colonna 2/ quadro IS000600200000001)
			 */
			if(quotaGeieIS>0){
				
				// a/quotaGeieIS*totaleUlterioreDeduzioneIS scales the IS total by the base. For
				// example, a=5000, quota 10000 and total 2000 give 1000 as the cap. The guard
				// quotaGeieIS>0 above prevents division by zero.
				if( this.L(ulterioreDeduzione)>a/quotaGeieIS*totaleUlterioreDeduzioneIS +tolleranza){
					this.DIA(rc, "1027", ulterioreDeduzione, this.S(ulterioreDeduzione),
							String.valueOf(a/quotaGeieIS*totaleUlterioreDeduzioneIS));
				}
				
				
				//Per i periodi di imposta di 12 mesi
				if(periodoImpostaUgualeA12Mesi){
					/**
					 * AI.Il valore del rigo E.02.06.102 non può eccedere l'importo ricavato come segue:Totale importo ulteriore deduzione GEIE / CONSORZIO" rigo IS242 col. 2, moltiplicato per il rapporto tra "Totale E.02.06" (col. 2) e la somma di "Totale E.02.06" più "Totale importo ulteriore deduzione GEIE / CONSORZIO" (col. 2).Se il periodo d'imposta è di 12 mesi AI.Il valore del rigo E.02.06.102, colonna 2, non può eccedere |quota GEIE|*ab/(ab+ quota GEIE)| 
					 */
					if(this.L(ulterioreDeduzione)>limiteEntro*(a/(a+quotaGeieIS))+tolleranza){
						this.DIA(rc, "1027", ulterioreDeduzione, this.S(ulterioreDeduzione),
								String.valueOf(limiteEntro*(a/(a+quotaGeieIS))));	
					}
					
					/**
					 * AI. La differenza tra l? importo indicato nel rigo IS242 col. 2 (quota di deduzione spettante per geie/consorzio) e il valore del rigo E.02.06.102 non può essere minore di IS000600300000001. 
					 */

					if(totaleUlterioreDeduzioneIS>quotaGeieIS-this.L(ulterioreDeduzione)){
						this.DIA(rc, "1027", "IS04200300000001", this.S("IS04200300000001"),
								String.valueOf(quotaGeieIS-this.L(ulterioreDeduzione)));	
					}
				}
					

			}
		}
		
		
		
		//CONTROLLI IQ
		if(this.quadro.equals("IQ")){
			//E.02.06:Base imponibile = (Totale valori della produzione - Totale componenti negativi - Deduzioni art. 11 comma 1 lett. a) INAIL - Deduzioni art. 11, comma 4-bis + Deduzione costo residuo per lavoro dipendente a tempo indeterminato)
			double a = this.L("IQ06000100000001")-this.L("IQ06100100000001")-this.L("IQ06200100000001")
					-this.L("IQ06300100000001")-this.L("IQ06400100000001")-this.L("IQ06500100000001")-this.L("IQ06600100000001");
			/**
			 * AIL verifica che l'importo di rigo E.02.06.104 non sia maggiore di Totale importo ulteriore deduzione GEIE /CONSORZIO" rigo IS242 col. 2 * ( Base imponibile rigo PS06700 colonna 2/ quadro IS000600200000001)
			 */
			if(quotaGeieIS>0){
				
				if( this.L(ulterioreDeduzione)>a/quotaGeieIS*totaleUlterioreDeduzioneIS +tolleranza)
					this.DIA(rc, "1027", ulterioreDeduzione, this.S(ulterioreDeduzione),
							String.valueOf(a/quotaGeieIS*totaleUlterioreDeduzioneIS));
				
				
				//Per i periodi di imposta di 12 mesi
				if(periodoImpostaUgualeA12Mesi){
					/**
					 * AI.Il valore del rigo E.02.06.102 non può eccedere l'importo ricavato come segue:Totale importo ulteriore deduzione GEIE / CONSORZIO" rigo IS242 col. 2, moltiplicato per il rapporto tra "Totale E.02.06" (col. 2) e la somma di "Totale E.02.06" più "Totale importo ulteriore deduzione GEIE / CONSORZIO" (col. 2).Se il periodo d'imposta è di 12 mesi AI.Il valore del rigo E.02.06.102, colonna 2, non può eccedere |quota GEIE|*ab/(ab+ quota GEIE)| 
					 */
					if(this.L(ulterioreDeduzione)>limiteEntro*(a/(a+quotaGeieIS))+tolleranza)
						this.DIA(rc, "1027", ulterioreDeduzione, this.S(ulterioreDeduzione),
								String.valueOf(limiteEntro*(a/(a+quotaGeieIS))));	
					
					/**
					 * AI. La differenza tra l? importo indicato nel rigo IS242 col. 2 (quota di deduzione spettante per geie/consorzio) e il valore del rigo E.02.06.102 non può essere minore di IS000600300000001. 
					 */

					if(totaleUlterioreDeduzioneIS>quotaGeieIS-this.L(ulterioreDeduzione))
						this.DIA(rc, "1027", "IS04200300000001", this.S("IS04200300000001"),
								String.valueOf(quotaGeieIS-this.L(ulterioreDeduzione)));	
				}
			}
		}
			
	
		//CONTROLLI  IC
		if(this.quadro.equals("IC")){
			// Only IC and IE apply the over-12-months limit. IP and IQ have no check for that
			// case.
			if(periodoImpostaMaggiore12Mesi){
				if(this.L(ulterioreDeduzione)+totaleUlterioreDeduzioneIS >limiteOltre)
				this.DIA(rc, "1027", ulterioreDeduzione, this.S(ulterioreDeduzione),
						String.valueOf(limiteOltre));
			}
			
			//E.02.06:Base imponibile = (Totale valori della produzione - Totale componenti negativi - Deduzioni art. 11 comma 1 lett. a) INAIL - Deduzioni art. 11, comma 4-bis + Deduzione costo residuo per lavoro dipendente a tempo indeterminato)
			double a = this.L("IC06400100000001")-this.L("IC06500100000001")-this.L("IC06600100000001")
					-this.L("IC06700100000001")-this.L("IC06800100000001")-this.L("IC06900100000001")-this.L("IC07000100000001")
					-this.L("IC07100100000001")-this.L("IC07200100000001")-this.L("IC07300100000001")-this.L("IC07400100000001");
			/**
			 * AIL verifica che l'importo di rigo E.02.06.104 non sia maggiore di Totale importo ulteriore deduzione GEIE /CONSORZIO" rigo IS242 col. 2 * ( Base imponibile rigo PS06700 colonna 2/ quadro IS000600200000001)
			 */
			if(quotaGeieIS>0){
				
				if( this.L(ulterioreDeduzione)>a/quotaGeieIS*totaleUlterioreDeduzioneIS +tolleranza)
					this.DIA(rc, "1027", ulterioreDeduzione, this.S(ulterioreDeduzione),
							String.valueOf(a/quotaGeieIS*totaleUlterioreDeduzioneIS));
				
				
				//Per i periodi di imposta di 12 mesi
				if(periodoImpostaUgualeA12Mesi){
					/**
					 * AI.Il valore del rigo E.02.06.102 non può eccedere l'importo ricavato come segue:Totale importo ulteriore deduzione GEIE / CONSORZIO" rigo IS242 col. 2, moltiplicato per il rapporto tra "Totale E.02.06" (col. 2) e la somma di "Totale E.02.06" più "Totale importo ulteriore deduzione GEIE / CONSORZIO" (col. 2).Se il periodo d'imposta è di 12 mesi AI.Il valore del rigo E.02.06.102, colonna 2, non può eccedere |quota GEIE|*ab/(ab+ quota GEIE)| 
					 */
					if(this.L(ulterioreDeduzione)>limiteEntro*(a/(a+quotaGeieIS))+tolleranza)
						this.DIA(rc, "1027", ulterioreDeduzione, this.S(ulterioreDeduzione),
								String.valueOf(limiteEntro*(a/(a+quotaGeieIS))));	
					
					/**
					 * AI. La differenza tra l? importo indicato nel rigo IS242 col. 2 (quota di deduzione spettante per geie/consorzio) e il valore del rigo E.02.06.102 non può essere minore di IS000600300000001. 
					 */

					if(totaleUlterioreDeduzioneIS>quotaGeieIS-this.L(ulterioreDeduzione))
						this.DIA(rc, "1027", "IS04200300000001", this.S("IS04200300000001"),
								String.valueOf(quotaGeieIS-this.L(ulterioreDeduzione)));	
				}
			}
		}
		
		//CONTROLLI IE
		if(this.quadro.equals("IE")){
			if(periodoImpostaMaggiore12Mesi){
				if(this.L(ulterioreDeduzione)+totaleUlterioreDeduzioneIS >limiteOltre)
				this.DIA(rc, "1027", ulterioreDeduzione, this.S(ulterioreDeduzione),
						String.valueOf(limiteOltre));
			}
			
			//E.02.06:Base imponibile = (Totale valori della produzione - Totale componenti negativi - Deduzioni art. 11 comma 1 lett. a) INAIL - Deduzioni art. 11, comma 4-bis + Deduzione costo residuo per lavoro dipendente a tempo indeterminato)
			double a = this.L("IE05300100000001")-this.L("IE05400100000001")-this.L("IE05500100000001")
					-this.L("IE05600100000001")-this.L("IE05700100000001")-this.L("IE05800100000001")-this.L("IE05900100000001");
			/**
			 * AIL verifica che l'importo di rigo E.02.06.104 non sia maggiore di Totale importo ulteriore deduzione GEIE /CONSORZIO" rigo IS242 col. 2 * ( Base imponibile rigo PS06700 colonna 2/ quadro IS000600200000001)
			 */
			if(quotaGeieIS>0){
				
				if( this.L(ulterioreDeduzione)>a/quotaGeieIS*totaleUlterioreDeduzioneIS +tolleranza)
					this.DIA(rc, "1027", ulterioreDeduzione, this.S(ulterioreDeduzione),
							String.valueOf(a/quotaGeieIS*totaleUlterioreDeduzioneIS));
				
				
				//Per i periodi di imposta di 12 mesi
				if(periodoImpostaUgualeA12Mesi){
					/**
					 * AI.Il valore del rigo E.02.06.102 non può eccedere l'importo ricavato come segue:Totale importo ulteriore deduzione GEIE / CONSORZIO" rigo IS242 col. 2, moltiplicato per il rapporto tra "Totale E.02.06" (col. 2) e la somma di "Totale E.02.06" più "Totale importo ulteriore deduzione GEIE / CONSORZIO" (col. 2).Se il periodo d'imposta è di 12 mesi AI.Il valore del rigo E.02.06.102, colonna 2, non può eccedere |quota GEIE|*ab/(ab+ quota GEIE)| 
					 */
					if(this.L(ulterioreDeduzione)>limiteEntro*(a/(a+quotaGeieIS))+tolleranza)
						this.DIA(rc, "1027", ulterioreDeduzione, this.S(ulterioreDeduzione),
								String.valueOf(limiteEntro*(a/(a+quotaGeieIS))));	
					
					/**
					 * AI. La differenza tra l? importo indicato nel rigo IS242 col. 2 (quota di deduzione spettante per geie/consorzio) e il valore del rigo E.02.06.102 non può essere minore di IS000600300000001. 
					 */

					if(totaleUlterioreDeduzioneIS>quotaGeieIS-this.L(ulterioreDeduzione))
						this.DIA(rc, "1027", "IS04200300000001", this.S("IS04200300000001"),
								String.valueOf(quotaGeieIS-this.L(ulterioreDeduzione)));	
				}
			}
		}	
	}
	/**
	 * 4755: L'importo della deduzione per incremento dell'occupazione non può essere maggiore del rigo IS006 col. 2.         
	 * @param rc
	 */
	protected void controllaDeduzioneOccupaz(int rc) {
		
		// Riga deduzione per incremento dell'occupazione
		String codiceDeduzioneOccupaz = this.deduzioniMap.getCodiceCampoDeduzione(Deduzioni.deduzioneIncrementoOccupazionale);
		
		// Importo deduzione per incremento dell'occupazione
		long deduzioniOccupaz= this.L(codiceDeduzioneOccupaz);
		
		/**4755:L'importo della deduzione non può essere maggiore di IS006 col. 2 */
		if(deduzioniOccupaz > this.L("IS00600200000001")){
			this.DIA(rc, "4755", codiceDeduzioneOccupaz, this.S(codiceDeduzioneOccupaz),
					this.L("IS00600200000001"));
		}
	}
	/**
	 * 4764: L'importo di rigo E.02.10 col. 2 non può essere maggiore del rigo IS 007 colonna 3.         
	 * @param rc
	 */
	protected void controllaDeduzioneResiduoPers(int rc) {
		
		// Riga deduzione per costo residuo dipendenti a tempo indeterminato 
		String codiceDeduzioneResiduoPers = this.deduzioniMap.getCodiceCampoDeduzione(Deduzioni.deduzioneCostoResiduoLavoroDipendente);
		
		// Importo deduzione per costo residuo dipendenti a tempo indeterminato
		long deduzioniResiduoPers = this.L(codiceDeduzioneResiduoPers);

		/**4764:L'importo di rigo E.02.10 col. 2 non può essere maggiore di IS007 col. 3 */
		if(deduzioniResiduoPers > this.L("IS00700300000001")){
			this.DIA(rc, "4764", codiceDeduzioneResiduoPers, this.S(codiceDeduzioneResiduoPers),
					this.L("IS00700300000001"));
		}
	}
	/**
	 * 4650: L'importo di rigo E.02.02 col. 2 non può essere maggiore del rigo IS005 col. 2.       
	 * @param rc
	 */
	protected void controllaDeduzioniLavoroDipendente(int rc) {
		
		// Riga deduzioni art.11/4 bis
		String codiceAltreDeduzioniLavoroDip = this.deduzioniMap.getCodiceCampoDeduzione(Deduzioni.DeduzioniArt11Comma4Bis);
		
		// Importo deduzioni per lavoro dipendente
		long altreDeduzioniLavoroDip = this.L(codiceAltreDeduzioniLavoroDip);
		
		/**4650:L'importo di rigo E.02.02 col. 2 non può essere maggiore di IS005 col. 2  */
		if(altreDeduzioniLavoroDip > this.L("IS00500200000001")){
			this.DIA(rc, "4650", codiceAltreDeduzioniLavoroDip, this.S(codiceAltreDeduzioniLavoroDip),
					this.L("IS00500200000001"));
		}
	}
	/**
	 * 4700: Le deduzioni art. 11 comma 1 lett. a) non possono essere maggiori della somma dei totali deducibili (IS00100200000001+IS00200200000001+IS00300200000001+IS00400300000001).
	 * @param rc
	 */
	protected void controllaDeduzioniArt11Comma1LetA(int rc) {
		
		// Riga deduzione per contributi A-prea INAIL calcolati sul personale impiegato
		String codiceCampoDeduzioniArt11 = this.deduzioniMap.getCodiceCampoDeduzione(Deduzioni.deduzioniArt11comma1LetA);
		
		// Somma importi riga deduzione per contributi A-prea INAIL calcolati sul personale impiegato
		long totaleDeduzioniCalcolato = this.L(codiceCampoDeduzioniArt11);
		
		// Somma dei totali deducibili INAIL
		long totaleDeduzioniIS= this.evalTotaleDeduzioniIS();
		
		/**4700:		L'importo di E.02.01 non può essere maggiore del totale deducibile del quadro IS	*/
		if(totaleDeduzioniCalcolato > totaleDeduzioniIS){
			this.DIA(rc, "4700", codiceCampoDeduzioniArt11, 
					String.valueOf(totaleDeduzioniCalcolato),
					totaleDeduzioniIS);
		}
	}
	
	/**
	 * Sums column 2 of IS001 to IS003 with column 3 of IS004, the limit for rule 4700.
	 */
	protected long evalTotaleDeduzioniIS() {
		return	this.L("IS00100200000001")+ // Importi contributi A prea inail calcolati sul personale impiegato riga IS001 - colonna 2
				this.L("IS00200200000001")+ // Importi spese per frequenza di asili nido e contributi per baby sitting riga IS002 - colonna 2
				this.L("IS00300200000001")+ // Importi contribuiti previdenziali e assistenziali riga IS003 – colonna 2
				this.L("IS00400300000001");	 // Parte dei premi di assicurazione obbligatoria INAIL relativi ad aziende artigiane e del commercio riga IS004 – colonna 3		
	}
	/**
	 * Builds quadro + row (3 digits) + column 003 + module 00000001. For example, IP with row 5
	 * gives IP00500300000001.
	 */
	protected String getCodiceTotaleProduzioneItalia() {
		return this.quadro+Util.formNum(3,this.rigaTotaleValoreDellaProduzione)+Util.formNum(3,3)+"00000001";
	}
	
	/**
	 * Adds every deduction in the mapping, reading module 00000001 of each mapped field. With an
	 * empty mapping it returns 0.
	 */
	public long getTotaleDeduzioni(){
		long totaleDeduzioni=0;
		Iterator<Deduzioni> deduzioniAliases = deduzioniMap.righeDeduzione.keySet().iterator();
		while(deduzioniAliases.hasNext()){
			Deduzioni deduzione = deduzioniAliases.next();
			String codiceCampo = deduzioniMap.getCodiceCampoDeduzione(deduzione );
			totaleDeduzioni+=this.L(codiceCampo);
		}
		return totaleDeduzioni;
	}
	/**
	 * The same total as getTotaleDeduzioni, minus the ulteriore deduzione field.
	 */
	protected long getTotaleDeduzioniTranneUlteriori(){
		long totaleDeduzioni= this.getTotaleDeduzioni();
		totaleDeduzioni-=this.L(this.deduzioniMap.getCodiceCampoDeduzione(Deduzioni.ulterioreDeduzione));
		return totaleDeduzioni;
	}
	
	/**
	 * @return boolean true se il periodo di imposta è maggiore di 12 mesi 
	 * (Calcolo eseguito in base alla data di inizio e fine del periodo d'imposta)
	 */
	public boolean isPeriodoImpostaMaggioreDi12Mesi(String dataInizio,String dataFine){
		
		// The twelve months from the start date hold 29 February when they start by February of a
		// leap year or after February of the year before one: 1 March 2023 to 29 February 2024 has
		// 366 days.
		DataTalvalix inizio = new DataTalvalix(dataInizio);
		int giorniAnno = DataTalvalix.isBisestile(inizio.getMese() > 2 ? inizio.getAnno() + 1 : inizio.getAnno()) ? 366 : 365;
		
		//Calcolo il numero di giorni tra la data di inizio e di fine periodo di imposta
		boolean maggiore=Util.countDays(dataInizio, dataFine)>giorniAnno;
		
		// The result depends on whether Util.countDays counts the end date inclusively.
		return maggiore;
	}
	/**
	 * @return boolean true se il periodo di imposta è uguale di 12 mesi 
	 * (Calcolo eseguito in base alla data di inizio e fine del periodo d'imposta)
	 */
	public boolean isPeriodoImpostaUgualeA12Mesi(String dataInizio,String dataFine){

		// The same leap rule as isPeriodoImpostaMaggioreDi12Mesi, so the two methods agree on
		// which period is exactly 12 months.
		DataTalvalix inizio = new DataTalvalix(dataInizio);
		int giorniAnno = DataTalvalix.isBisestile(inizio.getMese() > 2 ? inizio.getAnno() + 1 : inizio.getAnno()) ? 366 : 365;
		
		//Calcolo il numero di giorni tra la data di inizio e di fine periodo di imposta
	
		return Util.countDays(dataInizio, dataFine)==giorniAnno;
	}
}
