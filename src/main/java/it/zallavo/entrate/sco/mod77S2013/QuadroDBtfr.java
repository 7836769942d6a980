/*
 * Checks the TFR rows of quadro DB for one module of the declaration and builds a return code from
 * the diagnostics raised. The constructor passes the shared context (declaration, records,
 * severity codes, trace d, dependant code, options) to Quadri77S and keeps the sostPNF flag.
 * liquidaComponente walks each row up to the module's highest row, sorts the row's columns into
 * groups by presence, and reports groups that may not be filled together and fields that disagree.
 * It hands section-level checks to the SezioneDBtfr classes and merges their codes with
 * Util.aggRc. Every d.DIA call takes the running rc and returns the new value, so rc must be
 * threaded through each call in order.
 */
package it.zallavo.entrate.sco.mod77S2013;

import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S13;
import it.zallavo.entrate.sco.resources.RecordParser;

//SCO - DB01 - TFR

public class QuadroDBtfr extends Quadri77S {
	
	//Dichiarazione di sostituzione
	private boolean sostPNF=false;
		
	//costruttore------------------------------------------------------------------------------------------------------------------------ 
	public QuadroDBtfr(String codFiscDichiarante,int codGravDatiIncoerenti ,Dichiarazione dich, RecordParser recordA, RecordParser recordB, int codGravConferma,Trace d,boolean assistenza,boolean controlli,int codErrore,String cfDip,int numMaxRighi,boolean sostPNF){
		// All context goes to Quadri77S unchanged; only sostPNF is kept here, and it only decides
		// whether 6276 and 6277 are raised.
		super(codFiscDichiarante, codGravDatiIncoerenti,dich,recordA,recordB,codGravConferma,d,assistenza,controlli,codErrore,cfDip,numMaxRighi);
		this.sostPNF=sostPNF;
	}

	//Metodo liquidaComponente---------------------------------------------------------------------------------------------------------------------			
	public int liquidaComponente(String modulo){
		// These flags live outside the row loop. The group flags are reassigned on every row, and
		// isRiscatto, isTitoloGHL, isDataMin1974 and isDataNoMin2012 are reassigned inside the
		// main block before they are read, so no value carries over from one row to the next.
		boolean isIndennita=false,isAltre=false,isPrestazioni31_12_2000=false,isPrestazioni1_1_2001_al_31_12_2006=false,isRiscatto=false;
		boolean isTitoloGHL=false;
		String dataInizio="",dataFine="";
		boolean isDataMin1974=false;
		boolean isDataNoMin2012=false;
		
		int rc=0;
		String quadro="DB";
		String riga="";
		// This local row limit for the given module shadows the constructor's numMaxRighi, and it
		// is the value passed on to every section object built below.
		int numMaxRighi=((Dichiarazione77S13)dich).maxRigaDaQuadroModulo(quadro,modulo);
		// Sets the shared dependant code from field DA001001 of this module before the loop, so
		// every diagnostic and every section of the module carries it.
		this.cfDip=S("DA001001"+modulo);
		//ciclo per il numero di righe del quadro DB------------------------------------------------------------------------------------------
		for(int indriga=1;indriga<=numMaxRighi;indriga++){ //ciclo componenti
			// Keys are built as quadro + three-character row + column + module, matching literals
			// such as "DB001601".
			riga=Util.formNum(3,indriga);
			//Campi per verificare esistenza tfr
			String[] cols={"401","402","403","404","405","406","407","408"};
			boolean isTfr=dich.esisteAlmenoUnCampo(quadro,riga,cols,modulo);
			//Campi per verificare esistenza rapporto di lavoro
			cols=new String[]{"414","415","416","417","418","419"};
			boolean isRappLavoro=dich.esisteAlmenoUnCampo(quadro,riga,cols,modulo);
			//Campi per verificare esistenza indennita corrisposte 
			cols=new String[]{"A20","B20","A21","B21","A22","B22","423","424","425","426","427","428","429"};
			isIndennita=dich.esisteAlmenoUnCampo(quadro,riga,cols,modulo);
			//Campi per verificare esistenza altre erogazioni
			cols=new String[]{"430","431","432","433","434"};
			isAltre=dich.esisteAlmenoUnCampo(quadro,riga,cols,modulo);
			//Campi per verificare esistenza del TFR al 31.12.2000
			cols=new String[]{"A35","B35","A36","B36","A37","B37","438","439","440","441","442","443","444","445","446","447","448","449","450","451","452","453"};
			boolean isTfrAl31_12_2000=dich.esisteAlmenoUnCampo(quadro,riga,cols,modulo);
			//Campi per verificare esistenza del TFR dal 1.1.2001				
			cols=new String[]{"A54","B54","A55","B55","A56","B56","457","458","459","460","461","462","463","464","465","466","467","468","469","470"};
			boolean isTfrDal1_1_2001=dich.esisteAlmenoUnCampo(quadro,riga,cols,modulo);	
			//Campi per verificare esistenza del prestazioni al/al 31.12.2000
			cols=new String[]{"471","A72","B72","473","474","475","476","477","478","479"};
			isPrestazioni31_12_2000=dich.esisteAlmenoUnCampo(quadro,riga,cols,modulo);	
			//Campi per verificare esistenza del prestazioni al/al 1.1.2001 al/al 31.12.06
			cols=new String[]{"A80","B80","481","482","483","484","485","486"};
			isPrestazioni1_1_2001_al_31_12_2006=dich.esisteAlmenoUnCampo(quadro,riga,cols,modulo);			
			//Campi per verificare esistenza del resto dei campi
			cols=new String[]{"487","488","489","490","491","492","A93","B93","A94","B94","495","496","497","498","499","500","501","502","503","504","505","506","507"};
			boolean isResto=dich.esisteAlmenoUnCampo(quadro,riga,cols,modulo);
			
			boolean isTfrAll=false;
			// isTfrAll leaves out the 401–408 group. A row that has only those fields plus 509 is
			// therefore not caught by 6194 at the end, yet it still counts for isTfrCompleto.
			isTfrAll=isIndennita||isAltre||isPrestazioni1_1_2001_al_31_12_2006||isPrestazioni31_12_2000||isRappLavoro||isTfrAl31_12_2000||isTfrDal1_1_2001||isResto;
			boolean isTfrCompleto=isTfrAll||isTfr;
			
			//Verifica campi-------------------------------------------------------------------------------------------------------------------------
			//se indennita+altre e tfr al 31.12.2000 o tfr dal 1.1.2001 o prestazioni
			if((isIndennita||isAltre)&&(isTfrAl31_12_2000||isTfrDal1_1_2001||isPrestazioni31_12_2000||isPrestazioni1_1_2001_al_31_12_2006)) 				
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6014",quadro+riga+"   "+modulo,"","","",cfDip);
			//se tfr al 31.12.2000 o tfr dal 1.1.2001+indennita+altre+prestazioni
			if((isTfrAl31_12_2000||isTfrDal1_1_2001)&&(isIndennita||isAltre||isPrestazioni31_12_2000||isPrestazioni1_1_2001_al_31_12_2006)) 				
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6151",quadro+riga+"   "+modulo,"","","",cfDip);
			//se prestazioni+indennita+altre+tfr al 31.12.2000 o tfr dal 1.1.2001
			if((isPrestazioni31_12_2000||isPrestazioni1_1_2001_al_31_12_2006)&&(isIndennita||isAltre||isTfrAl31_12_2000||isTfrDal1_1_2001)) 				
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6015",quadro+riga+"   "+modulo,"","","",cfDip);
			
			
			//controllo di TFR extrastatale
			boolean opStra=false;
			// These lists repeat the period-up-to-31/12/2000 and period-from-1/1/2001 groups
			// without 444 and 463. Both lists go to esistenzaTuttiCampi with false, alongside the
			// checks on 419 and on 444/463/500.
			String[] colsTfr2000OpStr={"A35","B35","A36","B36","A37","B37","438","439","440","441","442","443","445","446","447","448","449","450","451","452","453"};
			String[] colsTfr2001OpStr={"A54","B54","A55","B55","A56","B56","457","458","459","460","461","462","464","465","466","467","468","469","470"};
			
			// opStra needs all four conditions. When it is true, the row skips the whole main
			// block below, and only the checks after that block apply to it.
			if(dich.esisteCampo(quadro,riga,"419",modulo) && dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"444","463","500"},modulo) && 
				dich.esistenzaTuttiCampi(quadro, riga, colsTfr2000OpStr, modulo, false)&& dich.esistenzaTuttiCampi(quadro, riga, colsTfr2001OpStr, modulo, false)){
				opStra=true;
			}
			
			//controllo se presenti campi del TFR
			if(isTfrCompleto && !dich.esisteCampo(quadro,riga,"509",modulo) && !opStra){
				//Verifica presenza di annotazioni riferite ai dati relativi al riscatto
				isRiscatto=isAnnotazionePresente("BE",indriga,indriga,modulo)||isAnnotazionePresente("BF",indriga,indriga,modulo);
				//se almeno un campo del TFR è presente--------------------------------------------------------------------------------------------------
			
				if(isTfrCompleto&&(!isRiscatto && (D(quadro+riga+"439"+modulo)!=D(quadro+riga+"446"+modulo) || D(quadro+riga+"458"+modulo)!=D(quadro+riga+"465"+modulo)))){
					//verifica
					if(!dich.esisteCampo(quadro, riga, "401", modulo))
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6278",quadro+riga+"401"+modulo,S(quadro+riga+"401"+modulo),"","",cfDip);
				}
				//verifiche
				if(!dich.esisteCampo(quadro, riga, "402", modulo)&&(dich.esisteCampo(quadro, riga, "428", modulo)||
						dich.esisteCampo(quadro, riga, "432", modulo)||dich.esisteCampo(quadro, riga, "444", modulo)||
						dich.esisteCampo(quadro, riga, "451", modulo)||dich.esisteCampo(quadro, riga, "463", modulo)||
						dich.esisteCampo(quadro, riga, "468", modulo)||(dich.esisteCampo(quadro, riga, "475", modulo)&&!isAnnotazionePresente("BE",indriga,indriga,modulo))||
						dich.esisteCampo(quadro, riga, "483", modulo)||dich.esisteCampo(quadro, riga, "490", modulo)))
					rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6323",quadro+riga+"402"+modulo,S(quadro+riga+"402"+modulo),"","",cfDip);
				// 403 and 404 each need 401, and each absent case is reported on its own field
				// with the same code 6068.
				if(dich.esisteCampo(quadro, riga, "403", modulo) && !dich.esisteCampo(quadro, riga, "401", modulo))
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6068",quadro+riga+"403"+modulo,S(quadro+riga+"403"+modulo),"","",cfDip);
				if(dich.esisteCampo(quadro, riga, "404", modulo) && !dich.esisteCampo(quadro, riga, "401", modulo))
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6068",quadro+riga+"404"+modulo,S(quadro+riga+"404"+modulo),"","",cfDip);
				// For 405 to exceed 404 raises 6321; fields that are absent are compared through
				// whatever D returns for them.
				if(D(quadro+riga+"405"+modulo)>D(quadro+riga+"404"+modulo))
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6321",quadro+riga+"405"+modulo,S(quadro+riga+"405"+modulo),"","",cfDip);
				//verifiche
				if(dich.esisteCampo(quadro, riga, "406", modulo) && !dich.esisteCampo(quadro, riga, "402", modulo))
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6051",quadro+riga+"406"+modulo,S(quadro+riga+"406"+modulo),"","",cfDip);
				// Same pattern as 405/404: 407 may not exceed 406.
				if(D(quadro+riga+"407"+modulo)>D(quadro+riga+"406"+modulo))
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6386",quadro+riga+"407"+modulo,S(quadro+riga+"407"+modulo),"","",cfDip);
				//verifiche
				if(dich.esisteCampo(quadro, riga, "408", modulo) && !dich.esisteCampo(quadro, riga, "401", modulo) && !dich.esisteCampo(quadro, riga, "402", modulo))
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6043",quadro+riga+"408"+modulo,S(quadro+riga+"408"+modulo),"","",cfDip);
				//verifiche
				String dataMax="01012013";
				// Dates are ggmmaaaa strings, as isDateCongruenti below assumes. dataMax and
				// dataMax1 give two thresholds for the start date.
				String dataMax1= "18122012";
				dataInizio=S(quadro+riga+"414"+modulo);
				
				//dichiarante escluso dal controllo di presenza delle date del rapporto
				if(!codFiscDichiarante.equals("80078750587")){
					// One fixed dichiarante code is exempt from the need for start date 414 and
					// end date 415; for everyone else each missing date gives its own 6348.
					if(!dich.esisteCampo(quadro, riga, "414", modulo))
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6348",quadro+riga+"414"+modulo,S(quadro+riga+"414"+modulo),"","",cfDip);
					if(!dich.esisteCampo(quadro, riga, "415", modulo))
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6348",quadro+riga+"415"+modulo,S(quadro+riga+"415"+modulo),"","",cfDip);
				}
				
				// The later threshold is tested first, so only one of the two codes fires. A start
				// of 05012013 gives 6192 at codGravDatiIncoerenti, and 20122012 gives 6193 at
				// codGravConferma.
				if(dich.esisteCampo(quadro, riga, "414", modulo)){
					//Controlli 6192 e 6193
					if(Util.isData1minoreUgualeData2( dataMax , dataInizio)) //A
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6192",quadro+riga+"414"+modulo,dataInizio,"","",cfDip);
					else if(Util.isData1minoreUgualeData2( dataMax1 , dataInizio)) //B
						rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6193",quadro+riga+"414"+modulo,dataInizio,"","",cfDip);
				}
					// dataFine is read whether or not 414 is present; it is used by the 415 check
					// and later by 418, the 1974 test and isDateCongruenti.
					dataFine=S(quadro+riga+"415"+modulo);
					
				// With 415 present, an end date before the start gives 6203. Otherwise an end date
				// on or after 01012013 gives 6192, here at confirmation severity.
				if(dich.esisteCampo(quadro, riga, "415", modulo))
					if(!Util.isData1minoreUgualeData2( dataInizio , dataFine ))
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6203",quadro+riga+"415"+modulo,dataFine,"","",cfDip);
					//Controllo 6192
					else if(Util.isData1minoreUgualeData2( dataMax , dataFine))
						rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6192",quadro+riga+"415"+modulo,dataFine,"","",cfDip);
				//verifiche
				double quotaEcc=0;
				// The amount in 416 may not exceed the TFR amount in 439 (6178).
				double tfrMaturato=D(quadro+riga+"439"+modulo);
				
				quotaEcc=D(quadro+riga+"416"+modulo);
				if(quotaEcc>tfrMaturato)
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6178",quadro+riga+"416"+modulo,S(quadro+riga+"416"+modulo),"","",cfDip);
				//verifica
				String data2001="31122000";
				// An end date on or before 31122000 together with 418 asks for confirmation with
				// 6064.
				if(dich.esisteCampo(quadro, riga, "418", modulo) && Util.isData1minoreUgualeData2( dataFine , data2001 ))
					rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6064",quadro+riga+"418"+modulo,S(quadro+riga+"418"+modulo),"","",cfDip);				
				// 419 is matched against BS(2) after trimming.
				if(dich.esisteCampo(quadro, riga, "419", modulo)&&(S(quadro+riga+"419"+modulo).equals(BS(2).trim())))
					rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6080",quadro+riga+"419"+modulo,S(quadro+riga+"419"+modulo),"","",cfDip);
				
				
				String data74 = "01011974";
				// True only when 415 exists and ends on or before 01011974; this uses the
				// single-key form of esisteCampo.
				isDataMin1974 = dich.esisteCampo(quadro+riga+"415"+modulo)	&& Util.isData1minoreUgualeData2(dataFine,data74); 
				
				String dataMin = "01012012";
				// True when the start date falls on or after 01012012. The flag is passed to each
				// section object.
				isDataNoMin2012=Util.isData1minoreUgualeData2( dataMin , dataInizio);
				
				// Only titles G, H and L in column 467 set isTitoloGHL. It is passed to the two
				// TFR-period sections and to the summary section.
				String titolo=S(quadro+riga+"467"+modulo);
				if(titolo.equals("G") || titolo.equals("H") || titolo.equals("L"))
					isTitoloGHL=true;
				else
					isTitoloGHL=false;
				// A relationship that ended by 01011974 may not fill any of these groups, and each
				// filled group gets its own code.
				if(isDataMin1974){	
					if(isIndennita)
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6016",quadro+riga+"   "+modulo,"","","",cfDip);
					if(isAltre)
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6031",quadro+riga+"   "+modulo,"","","",cfDip);
					if(isTfrAl31_12_2000)
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6030",quadro+riga+"   "+modulo,"","","",cfDip);
					if(isTfrDal1_1_2001)
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6079",quadro+riga+"   "+modulo,"","","",cfDip);
					if(isPrestazioni31_12_2000)
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6026",quadro+riga+"   "+modulo,"","","",cfDip);
					if(isPrestazioni1_1_2001_al_31_12_2006)
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6035",quadro+riga+"   "+modulo,"","","",cfDip);
				}
				// The second inner if is not nested under the first. Both run whenever sostPNF is
				// false.
				if(!sostPNF){
		        if(isIndennita||isAltre)
		            rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6276",quadro+riga+"   "+modulo,"","","",cfDip);
		            if(isPrestazioni31_12_2000||isPrestazioni1_1_2001_al_31_12_2006)
		                rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6277",quadro+riga+"   "+modulo,"","","",cfDip);
		        }
				// Each group found on the row gets its own section object. Its return code is
				// merged into rc through Util.aggRc rather than overwritten.
				if(isIndennita||isAltre){
					SezioneDBtfrIndennita tfrIndennita= new SezioneDBtfrIndennita(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore, cfDip, numMaxRighi,isIndennita,isAltre,isDataNoMin2012); 
					rc=Util.aggRc(rc,tfrIndennita.liquidaComponente(modulo, riga));
				}
				if(isTfrAl31_12_2000){					
					// The up-to-31/12/2000 section also receives isTitoloGHL.
					SezioneDBtfrAl31122000 tfrAl31122000= new SezioneDBtfrAl31122000(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore, cfDip, numMaxRighi,isTitoloGHL,isDataNoMin2012); 
					rc=Util.aggRc(rc,tfrAl31122000.liquidaComponente(modulo, riga) );
				}
				if(isTfrDal1_1_2001){
					// The from-1/1/2001 section gets the same flags as the up-to-31/12/2000
					// section.
					SezioneDBtfrDal112001 tfrDal112001=new SezioneDBtfrDal112001 (codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore, cfDip, numMaxRighi,isTitoloGHL, isDataNoMin2012);
					rc=Util.aggRc(rc,tfrDal112001.liquidaComponente(modulo, riga) );
				}
				
				if (isPrestazioni31_12_2000){
					// This benefits section receives only the 2012 start-date flag beyond the
					// shared context.
					SezioneDBtfrPrestAl31122000 tFRPrestAl31122000 = new SezioneDBtfrPrestAl31122000(codFiscDichiarante,codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d,assistenza, controlli, codErrore, cfDip, numMaxRighi,isDataNoMin2012);
					rc = Util.aggRc(rc, tFRPrestAl31122000.liquidaComponente(modulo, riga));
				}
				
				if(isPrestazioni1_1_2001_al_31_12_2006)
				{
					// This section is told whether the up-to-31/12/2000 benefits group is also
					// filled on the row.
					SezioneDBtfrPrestDal112001al31122006 tfrPrestDal112001al31122006 =new SezioneDBtfrPrestDal112001al31122006(codFiscDichiarante,codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d,assistenza, controlli, codErrore, cfDip, numMaxRighi,isDataNoMin2012,isPrestazioni31_12_2000);
					rc = Util.aggRc(rc, tfrPrestDal112001al31122006.liquidaComponente(modulo, riga));
				}
				
				//verifiche------------------------------------------------------------------------------------------------------------------
				boolean retribMedia=dich.esisteCampo(quadro,riga,"487",modulo);
				boolean aliquota=dich.esisteCampo(quadro,riga,"488",modulo);
				// Needs 415 and an end date on or before 01101985, through
				// isDateCongruenti(dataFine, "01101985"). For example, 15061980 makes 19800615 ≤
				// 19851001, which is true; 02011990 is false, so 487 or 488 then raises 6094.
				boolean dataCongruente=dich.esisteCampo(quadro,riga,"415",modulo) && isDateCongruenti( dataFine, "01101985" );
				
				if(retribMedia && !dataCongruente)
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6094",quadro+riga+"487"+modulo,S(quadro+riga+"487"+modulo),"","",cfDip);
				if(aliquota && !dataCongruente)
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6094",quadro+riga+"488"+modulo,S(quadro+riga+"488"+modulo),"","",cfDip);
				// 6095 fires when exactly one of 487 and 488 is present.
				if((retribMedia && !aliquota) || (aliquota && !retribMedia)) 
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6095",quadro+riga+"487"+modulo,S(quadro+riga+"487"+modulo),"","",cfDip);
				
				// Fields 489/490 are allowed only when the relationship ended by 01011974;
				// otherwise 6089 is raised under the 494 key.
				if(!isDataMin1974&&(dich.esisteCampo(quadro,riga,"489",modulo)||dich.esisteCampo(quadro,riga,"490",modulo)))
					rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6089",quadro+riga+"494"+modulo,"","","",cfDip);
				
				// When 489 is present, 490 must be present (6097) and must not be below 489
				// (6096).
				if(dich.esisteCampo(quadro,riga,"489",modulo)){
					//verifiche
					if(!dich.esisteCampo(quadro,riga,"490",modulo))
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6097",quadro+riga+"490"+modulo,S(quadro+riga+"490"+modulo),"","",cfDip);
					else if (D(quadro+riga+"490"+modulo)<D(quadro+riga+"489"+modulo))
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6096",quadro+riga+"490"+modulo,S(quadro+riga+"490"+modulo),"","",cfDip);
				}
				
				// The summary section runs for every row that reaches the main block, whatever
				// groups are filled.
				SezioneDBtfrRiepilogativi tfrRiepilogativi=new SezioneDBtfrRiepilogativi(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore, cfDip, numMaxRighi, isTitoloGHL); 
				rc=Util.aggRc(rc,tfrRiepilogativi.liquidaComponente(modulo, riga));		
		
			}
			//verifiche centralizzate------------------------------------------------------------------------------------------------------------------	
			//totale contributi esclusi
			if(dich.esisteCampo(quadro,riga,"508",modulo) && (dich.esisteCampo(quadro,riga,"509",modulo)||dich.esisteCampo(quadro,riga,"510",modulo) ))
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6329",quadro+riga+"508"+modulo,S(quadro+riga+"508"+modulo),"","",cfDip);
			// Field 478 equal to "2" requires 508.
			if(!dich.esisteCampo(quadro,riga,"508",modulo) && S(quadro+riga+"478"+modulo).equals("2") )
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6214",quadro+riga+"508"+modulo,S(quadro+riga+"508"+modulo),"","",cfDip);
			//importo altri contributi non dovuti
			if(dich.esisteCampo(quadro,riga,"509",modulo) && isTfrAll )
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6194",quadro+riga+"509"+modulo,S(quadro+riga+"509"+modulo),"","",cfDip);
			//codice altri contributi non dovuti
			if(dich.esisteCampo(quadro,riga,"509",modulo) && !dich.esisteCampo(quadro,riga,"510",modulo) )
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6117",quadro+riga+"510"+modulo,S(quadro+riga+"510"+modulo),"","",cfDip);
			
			// This condition reads only the module's DA001011 field and the AA annotation over
			// rows 1 to numMaxRighi, not the current row. The diagnostic is keyed on DB001601.
			if(!dich.esisteCampo("DA001011"+modulo)&& isAnnotazionePresente("AA",1,numMaxRighi,modulo))
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6523","DB001601"+modulo,"","","",cfDip);
			
		}
		// Holds everything accumulated over all rows of the module, through d.DIA and Util.aggRc.
		return rc;
	}
	//-------------------------------------------------------------------------------------------------------------------------------

	//utilità: true se data2 (ggmmaaaa) non precede data1 (ggmmaaaa)
	private boolean isDateCongruenti(String data1, String data2){
		// Each date is rearranged into aaaammgg and read as an integer, so ordering by number
		// matches ordering by date. For example, 01101985 becomes 19851001.
		int dataInizio=0,dataFine=0;
		// A string that is not eight characters long counts as 0. An eight-character string that
		// is not all digits makes Integer.parseInt throw NumberFormatException, which leaves this
		// method uncaught.
		if(data1.length()==8)
			dataInizio=Integer.parseInt(data1.substring(4,8)+data1.substring(2,4)+data1.substring(0,2));
		if(data2.length()==8)
			dataFine=Integer.parseInt(data2.substring(4,8)+data2.substring(2,4)+data2.substring(0,2));
		// Returns true when data2 is on or after data1, equal dates included.
		if(dataFine>=dataInizio)
			return true;
		return false;
	}
	
	
}
