package it.zallavo.entrate.sco.modIRI2012;

import it.zallavo.entrate.sco.generale2012.DicEditor;
import it.zallavo.entrate.sco.generale2013.DicModulo;
import it.zallavo.entrate.sco.generale2012.OrderedHashtable;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

public class QuadroRI extends Quadro {
	
	public QuadroRI(Trace d,ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d,doc,"RI",quadroDaLiquidare);
		}

		protected void liquidaComponente() {
			// Default for primo_modulo when module 1 is not the first of any period.
			String primo_modulo = "00000001";
			//Vediamo se impostata la casella correttiva
			boolean casellaCorrettivaNonImpostata = doc.esisteCampo("B12");
			
			long totale = 0;
			int xx;
			String codice;
			int ctr_modulo = 0;
			long[] 	totali = new long[3];
			
				
			OrderedHashtable<String, long[]>  moduli_da_liquidare = determinaModuliDaLiquidare();
			
			for (xx = 1; xx <= getNumMaxMod(); xx++) 
			{
				String m = Util.formNum(8,xx);
				
				//Controllo di avere data inizio e data fine periodo imposta
				controllaCampoObbligatorio("RI001001" +m);
				controllaCampoObbligatorio("RI001002" +m);
				
				 //Controllo che data inizio periodo imposta sia minore di data fine
				if (doc.dich.esisteCampo("RI001001" +m) && doc.dich.esisteCampo("RI001002" +m) )
				{
					if (!(isData1minoreData2(S("RI001001" +m),S("RI001002" +m))))				
							DIA(d.getInf().BLOCCANTE_NO_BP,"1361","RI001002" +m,"","");

				}
				
				 //Controllo che data fine periodo imposta sia minore di 31122012
				if (!Util.isData1MinoreData2(S("RI001002" +m),"31122012"))
				{				
								 DIA(d.getInf().BLOCCANTE_NO_BP,"6003","RI001002" +m, S("RI001002" +m),"");
				}
				
			 //Controllo se è compilata la Sezione II
				boolean esisteSezioneII =	(doc.dich.esisteQuadroRigaModello("RI","008",m) ||
											 doc.dich.esisteQuadroRigaModello("RI","009",m) ||	
											 doc.dich.esisteQuadroRigaModello("RI","010",m) ||	
											 doc.dich.esisteQuadroRigaModello("RI","011",m) ||	
											 doc.dich.esisteQuadroRigaModello("RI","012",m)) ;	

				//Il modulo è il primo del proprio periodo d'imposta se presente tra i moduli da liquidare
				totali = moduli_da_liquidare.get(m);
				if (totali != null)
				{
					// ctr_modulo counts position inside the current period: 1 for the first
					// module, incremented for each following one until the next first module
					// resets it.
					ctr_modulo = 1;
					// primo_modulo is used after the branch to test RI003003 and RI002002 on the
					// first module of the period rather than the current one.
					primo_modulo = m;

					
					//Controllo ESCLUSIVITA' - Quadro RI
					//Controllo che nel modulo non siano presenti solo i campi dell'elenco
					//Serve per la situazione dell'errore 5090 ma si può usare anche per la 5091
						String lista_campi[]={"RI001001","RI001002"};
						boolean esclusiva_tutti;
						// Error 5090 fires when the first module contains nothing beyond the two
						// period dates.
						esclusiva_tutti= verificaPresenzaEsclusivaDiTuttiICampi(m,lista_campi);
						if(esclusiva_tutti)
							 DIA(d.getInf().BLOCCANTE_NO_BP,"5090","RI001001" +m ,"");
						
						//Controllo se presente il campo RI001003
						codice = "RI001003" +m;
						if (doc.dich.esisteCampo(codice) )
						{
							//Controllo che sia minore o uguale al 02/03/2012
							if (!(Util.isData1minoreUgualeData2(S(codice),"02032012")))
								DIA(d.getInf().BLOCCANTE_NO_BP,"5094",codice ,S(codice));			
						}

					
	
					//Controllo se presente la casella correttiva nel quadro RI
					if (casellaCorrettivaNonImpostata)
					{
						if (doc.esisteCampo("RI001005" +m))
							//Indico che la casella correttiva è stata impostata
							casellaCorrettivaNonImpostata = false;
					}
					//CONTROLLO CHE LA CASELLA CORRETTIVA QUADRO RI SIA COMPILATA SOLO IN PRESENZA DELLA CASELLA DEL QUADRO B
					 codice = "RI001005" +m;
					 if (doc.dich.esisteCampo(codice) && (!doc.esisteCampo("B12")) )
								DIA(d.getInf().BLOCCANTE_NO_BP,"6014",codice ,"");
						
					 //CAMPO RI002001 NON COMPILATO IN PRESENZA DEL CAMPO DEL QUADRO B
					 // RIGA B9
					 controllaNonCompilazioneInPresenza("RI002001" +m,"B9","5065",d.getInf().CONFERMA);
					 //CAMPO RI002001 COMPILATO SOLO IN PRESENZA DEL CAMPO DEL QUADRO B  
					 //RIGA B19
					 if (doc.dich.esisteCampo("RI002001" +m) && (!doc.esisteCampo("B19"))) 
					 {	
					     DIA(d.getInf().BLOCCANTE_NO_BP,"5071", "RI002001" + m, "");
					 }		

					 //CAMPO RI002003 NON COMPILATO IN PRESENZA DELLA CASELLA DEL 
						//QUADRO B - RIGA B9 
					 controllaNonCompilazioneInPresenza("RI002003" +m,"B9","5014",d.getInf().BLOCCANTE_NO_BP);
					 //5060 - Campo RI002003 non compilato in presenza del campo RI002001		
					controllaNonCompilazioneInPresenza("RI002003" +m,"RI002001" +m,"5060",d.getInf().BLOCCANTE_NO_BP);

					
					//E' corretta l'impostazione degli importi dei vari campi del quadro RI ?
					
					//Calcolo contributo unificato = somma dei totali della Sezione II del periodo
					long calcolato = totali[1] + totali[2]	;			
					codice = "RI003001" + m;						
					// The computed value is inserted before the comparison; the check then
					// compares what L returns for the field against the sum.
					inserisciCampo(codice, calcolato);
					
					if (L(codice) != calcolato)
								DIA(d.getInf().CONFERMA,"5095",codice ,S(codice), calcolato);
					
					// With ASSISTENZA the 6013 error is attached to RI008001 instead of RI003001.
					if (d.getInf().ASSISTENZA)
						codice = "RI008001" +m;
					
					//Controllo se presente il contributo unificato 
					if (!(doc.dich.esisteCampo("RI003001" +m)) && ! (doc.dich.esisteCampo("RI002002" +m)) && 
					! (doc.dich.esisteCampo("RI005001" +m)) && ! doc.esisteCampo("B9"))
					DIA(d.getInf().BLOCCANTE_NO_BP,"6013",codice,"");

					
					//Calcolo contributo unificato dovuto! = Contributo unificato - credito utilizzato. 
					codice = "RI003003" + m;
					 // Dovuto is contributo minus credit, floored at zero, e.g. 180 - 200 gives 0
					 // rather than -20.
					 calcolato = L("RI003001" +m) - L("RI003002" +m); 
					 if (calcolato < 0) 
					 	calcolato = 0;
					 inserisciCampo(codice, calcolato);
					controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);	
					
					
					//Controllo presenza del campo contributo unificato dovuto 
					codice = "RI004001" +m;
					if (doc.dich.esisteCampo(codice))
						if (!(doc.dich.esisteCampo("RI003003" +m)) && !(doc.dich.esisteCampo("RI002002" +m))&& ! doc.esisteCampo("B9"))
						DIA(d.getInf().BLOCCANTE_NO_BP,"6015",codice ,S(codice));
					
					
					//CAMPO RI004002 NON COMPILATO IN PRESENZA DELLA CASELLA B9 QUADRO B
							//E COMPILATO SOLO IN PRESENZA DEL CONTRIBUTO UNIFICATO DOVUTO
					codice = "RI004002" +m;
					 controllaNonCompilazioneInPresenza("RI004002" +m,"B9","5065",d.getInf().CONFERMA);
						if (doc.dich.esisteCampo(codice))
							if (!(doc.dich.esisteCampo("RI003003" +m)) && ! (doc.dich.esisteCampo("RI002002" +m)))
						DIA(d.getInf().BLOCCANTE_NO_BP,"6015",codice ,S(codice));
					
										
								
					//CAMPO RI004003
							//NON COMPILATO IN COESISTENZA DI SOGGETTO REGIME AGEVOLATO
							//RIGA B9 O B13 QUADRO B
					codice = "RI004003" +m;
					if (doc.dich.esisteCampo(codice))
						if ((doc.esisteCampo("B9")) || (doc.esisteCampo("B13") ))						
					    DIA(d.getInf().BLOCCANTE_NO_BP,"5066", codice, S(codice));


					//Controllo presenza del contributo unificato dovuto 
					if (doc.dich.esisteCampo(codice))
						if (!(doc.dich.esisteCampo("RI003003" +m)) && ! (doc.dich.esisteCampo("RI002002" +m)))
						DIA(d.getInf().BLOCCANTE_NO_BP,"6015",codice ,S(codice));
					
				}
				else 
				{
					
					ctr_modulo += 1;
					
					// Every non-first module may hold only the dates, RI002002, the RI005 fields
					// and the Sezione II rows; anything else raises 5091.
					verificaCampiAmmissibili(xx,ctr_modulo);

					
					//Controllo che sia presente come minimo RI005006,
					//altrimenti sicuramente non è corretto
					codice = "RI005006" + m;
					if ( (!doc.esisteCampo("RI002002"  +m)) && (!doc.esisteCampo("RI005006"  +m)) && !(esisteSezioneII))
					DIA(d.getInf().BLOCCANTE_NO_BP,"5093",codice ,"");


					//Controllo della presenza del campo solo in presenza del campo RI005002

					codice = "RI005003" +m;
					if (doc.esisteCampo(codice) && !doc.esisteCampo("RI005002"  +m))
						{
		    			DIA(d.getInf().BLOCCANTE_NO_BP,"6006",codice ,"");
						}
					
					codice = "RI005004" +m;					
					if (doc.esisteCampo(codice) && !doc.esisteCampo("RI005002"  +m) )
						{
						DIA(d.getInf().BLOCCANTE_NO_BP,"6006",codice ,"");
				
						}
					
					codice = "RI005006" +m;					
					if (doc.esisteCampo(codice) && !doc.esisteCampo("RI005002"  +m))
						{
							DIA(d.getInf().BLOCCANTE_NO_BP,"6006",codice ,"");
						}				
					


				}  // fine else modulo
							
					// The checks from here on apply to every module, whether or not it is the
					// first of its period.
					controllaNonCompilazioneInPresenza("RI002002" +m,"B9","5014",d.getInf().BLOCCANTE_NO_BP);								
				    codice = "RI005002" +m;
					
					// RI005002 is read as a number: any non-zero value clashes with B9, 1 clashes
					// with B19 and 2 with B13.
					if ((L(codice) != 0) && (doc.esisteCampo("B9")))
						DIA(d.getInf().BLOCCANTE_NO_BP,"5014",codice ,S(codice));
					if ((L(codice) == 1) && (doc.esisteCampo("B19")))
						DIA(d.getInf().BLOCCANTE_NO_BP,"6004",codice ,S(codice));
					if ((L(codice) == 2) && (doc.esisteCampo("B13")))
						DIA(d.getInf().BLOCCANTE_NO_BP,"6005",codice ,S(codice));
					
					//CAMPI RI005003 E RI005004 NON COMPILATI INSIEME
					codice = "RI005003" +m;
					// This call sets codice again; the following 6016 and 6009 errors are reported
					// on RI005006.
					controllaNonCompilazioneInPresenza(codice,"RI005004" +m,"5028",d.getInf().BLOCCANTE_NO_BP);
					 //CAMPO RI005006 OBBLIGATORIO IN PRESENZA DI UNO DEI CAMPI RI005003, RI005004, RI005005
						codice = "RI005006" +m;
					//Controllo con oppure logico
					if ((doc.esisteCampo("RI005003" +m)) ||
					(doc.esisteCampo("RI005004" +m)) ||
					(doc.esisteCampo("RI005005" +m)))
					if (!(doc.esisteCampo("RI005006" +m) ))
						DIA(d.getInf().BLOCCANTE_NO_BP,"6016",codice ,S(codice));


					//Campo RI005006 non inferiore al campo RI005005
					if  ((L("RI005005" +m) > 0) && (L("RI005006" +m) < L("RI005005" +m)))
						DIA(d.getInf().BLOCCANTE_NO_BP,"6009",codice ,S(codice));

					
					//RIGA B9
					codice = "RI005006" +m;
				// RI003003 and RI002002 are looked up on the period's first module, while RI005001
				// is read from the current module.
				if ((doc.esisteCampo(codice))&& 
						(!doc.esisteCampo("RI003003" + primo_modulo))  && 
						(!doc.esisteCampo("RI002002"  + primo_modulo)) && 
						(!doc.esisteCampo("RI005001"  +m)) && 
						(!doc.esisteCampo("B9")))
						DIA(d.getInf().BLOCCANTE_NO_BP,"6017",codice ,S(codice));
    		

					//Controllo quando non sono compilati i campi RI005006, RI006003 e RI007003
					
					if (!doc.esisteCampo(codice) && 
							(!doc.esisteCampo("RI006003" +m)) && 
							(!doc.esisteCampo("RI007003" +m))) 
						{
						//Righe RI002 e RI004 assenti nel primo modulo del periodo
						if ((!(doc.dich.esisteQuadroRigaModello("RI","002",m)) && 
							 !(doc.dich.esisteQuadroRigaModello("RI","004",m)) ) && (ctr_modulo == 1))
						DIA(d.getInf().BLOCCANTE_NO_BP,"6007",codice ,"");
						
						// RI005001 or RI005002 without any of RI005006, RI006003 or RI007003
						// raises 6008 in any module, while 6007 fires only in the first module of
						// a period.
						if ((doc.esisteCampo("RI005001" +m) || 
							 (doc.esisteCampo("RI005002" +m))))
						DIA(d.getInf().BLOCCANTE_NO_BP,"6008",codice ,"");
						}

					
					//RIGA B19 
					controllaNonCompilazioneInPresenza("RI006001" +m,"B19","5072",d.getInf().BLOCCANTE_NO_BP);
					controllaNonCompilazioneInPresenza("RI006002" +m,"B19","5072",d.getInf().BLOCCANTE_NO_BP);
					controllaNonCompilazioneInPresenza("RI006003" +m,"B19","5072",d.getInf().BLOCCANTE_NO_BP);


					 //CAMPI INCOMPATIBILI  
					 controllaNonCompilazioneInPresenza("RI006001" +m,"RI006002" +m,"5028",d.getInf().BLOCCANTE_NO_BP);
						
					 //Contributo unificato utilizzato	
					 codice = "RI006003" +m;
					 if ((doc.esisteCampo("RI006001" +m) || doc.esisteCampo("RI006002" +m)))
						if (L("RI006003" +m) == 0L)
						 DIA(d.getInf().BLOCCANTE_NO_BP,"6010",codice ,S(codice));			
					 if (doc.dich.esisteCampo(codice) && 
								 (!doc.esisteCampo("RI003003" +m))  && 
								 (!doc.esisteCampo("RI002002"  +m)) &&
								 (!doc.esisteCampo("RI005001"  +m))) 
									DIA(d.getInf().BLOCCANTE_NO_BP,"6018",codice ,S(codice));
							
							
					//RIGA B19
					controllaNonCompilazioneInPresenza("RI007001" +m,"B19","5072",d.getInf().BLOCCANTE_NO_BP);
					controllaNonCompilazioneInPresenza("RI007002" +m,"B19","5072",d.getInf().BLOCCANTE_NO_BP);
					controllaNonCompilazioneInPresenza("RI007003" +m,"B19","5072",d.getInf().BLOCCANTE_NO_BP);

					 //CAMPI INCOMPATIBILI  
					 controllaNonCompilazioneInPresenza("RI007001" +m,"RI007002" +m,"5028",d.getInf().BLOCCANTE_NO_BP);

					 codice = "RI007003" +m;
					 if ((doc.esisteCampo("RI007001" +m) || doc.esisteCampo("RI007002" +m)))
						if (L("RI007003" +m) == 0L)
						 DIA(d.getInf().BLOCCANTE_NO_BP,"6010",codice ,S(codice));			
					 if (doc.dich.esisteCampo(codice) && 
								 (!doc.esisteCampo("RI003003" +m))  && 
								 (!doc.esisteCampo("RI002002"  +m)) &&
								 (!doc.esisteCampo("RI005001"  +m))) 
									DIA(d.getInf().BLOCCANTE_NO_BP,"6018",codice ,S(codice));

					 // The overall total adds these three fields from every module, first or not,
					 // and is written to TT00100100000001 after the loop.
					 totale += L("RI005006" +m) + L("RI006003" +m) + L("RI007003" +m);

					//6019 - Sezione II non ammessa in presenza del campo B9
					if (esisteSezioneII && doc.esisteCampo("B9"))	
						 DIA(d.getInf().BLOCCANTE_NO_BP,"6019", "RI008001"  +m ,"" );
			}
			
			//Controllo di avere compilato la casella RI00100500000001 relativa a dichiarazione correttiva
			int rcAppo = 16;
			if (d.getInf().ASSISTENZA) rcAppo = 4;

			if (casellaCorrettivaNonImpostata) DIA(rcAppo,"6001","RI00100500000001","","");

			//Contributo unificato Totale
			inserisciCampo("TT00100100000001", totale);
		
	}

		private void verificaCampiAmmissibili(int xx, int ctr_modulo) {
			String m;
			//Controllo ESCLUSIVITA' - Quadro RI
			//Controllo che nel modulo siano presenti solo i campi dell'elenco
			
			//Genero moduli in formato stringa
			m = Util.formNum(8,xx);
			String lista_campi[]={"RI001001","RI001002","RI002002","RI005001","RI005002",
												"RI005003","RI005004","RI005005","RI005006","RI008001",
												"RI008002","RI008003","RI008004","RI008005","RI009001",
												"RI009002","RI009003","RI009004","RI009005","RI010001",
												"RI010002","RI010003","RI010004","RI010005","RI011001",
												"RI011002","RI011003","RI011004","RI011005","RI012001",
												"RI012002","RI012003","RI012004","RI012005"};
							
			boolean esclusiva = verificaPresenzaEsclusivaDiTuttiICampi(m, lista_campi);
			//Se nel modulo sono presenti campi non ammessi segnalo errore
			if (!esclusiva) 
				DIA(d.getInf().BLOCCANTE_NO_BP,"5091","RI001001" +m , "");
			
		
		}
		
		/**
		 * Raises the error on codiceCampo only when both fields are present; either one alone is
		 * accepted.
		 */
		private void controllaNonCompilazioneInPresenza(String codiceCampo, String codiceCampoInPresenza, String coderr, int gravitaErrore) {
			//Errore se il campo è compilato in presenza del campo codiceCampoInPresenza
			if((doc.esisteCampo(codiceCampoInPresenza)) && 	(doc.esisteCampo(codiceCampo)))
					DIA(gravitaErrore,coderr, codiceCampo , "");
					
		}
	
		private boolean isData1minoreData2(String data1, String data2) {
			int data1Int = 0;
			int data2Int = 0;
			//La data è nella forma ggmmaaaa
			if (data1.length() == 8) {
				// Dates arrive as ggmmaaaa and are rearranged to aaaammgg so that integer order
				// matches calendar order, e.g. "15032012" becomes 20120315. A string whose length
				// is not 8 stays 0, so an empty first date counts as earlier than any valid second
				// date.
				data1Int = Integer.parseInt(data1.substring(4,8) + data1.substring(2,4) + data1.substring(0,2));
			}
			if (data2.length() == 8) {
				data2Int = Integer.parseInt(data2.substring(4,8) + data2.substring(2,4) + data2.substring(0,2));
			}
			
			//data1 < data2
			if (data1Int < data2Int) return true;
			
			// Equal dates return false: a period whose start equals its end fails the 1361 check.
			return false;
		}

		private boolean verificaPresenzaEsclusivaDiTuttiICampi(String modulo,
				String[] campiEsclusivi) {
			
			String codice;
			//Determino se esistono altri campi diversi da quelli esclusivi
			//Lista dai campi esclusivi
			List<String> listaCampiEsclusivi = new Vector<String>();
			for (int i = 0; i < campiEsclusivi.length; i++) {
				listaCampiEsclusivi.add(campiEsclusivi[i] + modulo );
			}
			
			//Considero il sottoalbero del modulo in questione
			DicModulo dicModulo = DicEditor.extractDicModuloFrom(doc.dich, quadro, modulo);
			
			//Controllo che tutti i campi del modulo siano tra quelli esclusivi
			Enumeration<String> enumCampoModulo = dicModulo.subKeys();
			
			while (enumCampoModulo.hasMoreElements()) {
				// Sub-keys of the module are bare field codes; rebuilding quadro + key + module
				// makes them comparable with the full codes in the allowed list.
				codice = new StringBuffer(quadro).append(enumCampoModulo.nextElement()).append(modulo).toString();
				// Returns false at the first field outside the list; an empty module yields true.
				if (listaCampiEsclusivi.indexOf(codice) == -1) return false;
			}
			
			return true;
		}
		
		/**
 		 * Funzione che genera una struttura dati contenente i periodi di imposta da liquidare
		 * La struttura dati è cosi composta
		 * K: numero del primo modulo del periodo V: [0]=numero modulo, [1] e [2]=totali della Sezione II
		 * 
		 */
		private OrderedHashtable<String, long[]> determinaModuliDaLiquidare() {
			String nMod;
			String nRiga;
			String chiave;
			int rr;
			OrderedHashtable<String, long [] >  periodi_imposta = new OrderedHashtable();
			long [] 	totali;
			long [] 	appoggio;
			
			int xx;
			OrderedHashtable<String, String >  periodi_imposta_versamenti = new OrderedHashtable();
			String key;
			String periodo;
			
			for (xx = 1; xx <= getNumMaxMod(); xx++) 
			{
				//Ho liquidato la sezione II per il determinato modulo		 
				 totali = liquidaSezioneII(xx);
				
				nMod = Util.formNum(8,xx);
				if (doc.esisteCampo("RI001001" +nMod))
				{
					//Creo dinamicamente la chiave di accesso con data inizio e fine
					chiave = S("RI001001" +nMod) + 	S("RI001002" +nMod) ;
					
					appoggio = periodi_imposta.get(chiave);
					//Se è il primo modulo del periodo d'imposta lo creo, altrimenti sommo i totali
					if (appoggio == null) 
					{
						appoggio = new long[3];
						// Slot 0 keeps the number of the first module found for the period;
						// modules are scanned in ascending order, so this is the lowest one.
						appoggio[0] = xx;
						appoggio[1] = totali[1];
						appoggio[2] = totali[2];
					} 
					else 
					{
						appoggio[1] = appoggio[1] + totali[1];
						appoggio[2] = appoggio[2] + totali[2];				
					}
					periodi_imposta.put(chiave, appoggio);
					
					///Controllo di non avere delle doppie sezioni II 
					//per le righe "008"-"012"
					for (rr=8; rr<=12; rr++)
					{
							nRiga = Util.formNum(3,rr);
							 if  (doc.dich.esisteQuadroRigaModello("RI", nRiga, nMod))
							 {
								 	//Chiave: periodo d'imposta e campi 001-003 della riga
									 key = S("RI001001" +nMod) + 	S("RI001002" +nMod) + 	
									 S("RI" + nRiga + "001" +nMod) + 	S("RI" + nRiga + "002" +nMod) + 	
									 S("RI" + nRiga + "003" +nMod);
									 periodo = periodi_imposta_versamenti.get(key);
									 if (periodo != null)
											DIA(d.getInf().BLOCCANTE_NO_BP,"6011","RI" + nRiga + "001" +nMod, "");
									 else
									 {
										 periodi_imposta_versamenti.put(key, key);
									 }						 			 
							 }				 
					}
				}//if df esiste
			}//fine for moduli
			
		
			//Indicizzo i periodi d'imposta per numero del primo modulo
			OrderedHashtable<String, long [] >  moduli_da_liquidare = new OrderedHashtable();
				Enumeration<String> lista = periodi_imposta.keys();
				while (lista.hasMoreElements()) 
				{
					 key = lista.nextElement();
					 appoggio = periodi_imposta.get(key);
					 // Re-keys each period by its first module number formatted to 8 digits,
					 // matching the m strings built in liquidaComponente, so lookup there finds
					 // only the first module of each period.
					 String chiave_valore = Util.formNum(8, appoggio[0]);					
					 moduli_da_liquidare.put(chiave_valore, appoggio);
				}
						
				return moduli_da_liquidare;
			
		}
		
		
		/**
		 * Liquida la Sezione II del modulo
		 * @param m, il nr del modulo
		 * @return Gli importi del campo 004 sommati all'indice indicato dal campo 001 della riga  
		 */
	
		private long[] liquidaSezioneII(int m) {
			
			// Slot 0 is never written here; only slots 1 and 2 carry totals back to the caller.
			long[] comodo = new long[3];
			int r;
			String codice,riga,modulo;
			modulo = Util.formNum(8,m);
			
			for (r=8; r<=12; r++)
			{
				riga = Util.formNum(3,r);
				//Controllo se la sezione esiste
				if (doc.dich.esisteQuadroRigaModello("RI", riga,modulo ))
				{					
					//Campi della riga obbligatori
					codice = "RI" + riga + "001" +modulo;
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice ,"");

					codice = "RI" + riga + "002" +modulo;
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice ,"");			
					
					codice = "RI" + riga + "003" +modulo;
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice ,"");			
					
					codice = "RI" + riga + "004" +modulo;
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice ,"");		
					
					codice = "RI" + riga + "005" +modulo;
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice ,"");		

					// 6020 - Importo campo 005 minore di importo campo 004
					if (L(codice) < L("RI" + riga + "004" + modulo))
						DIA(d.getInf().BLOCCANTE_NO_BP,"6020",codice, "");					
					
					//Controllo che la data del campo 002 non sia successiva a quella del campo 003
					codice = "RI" + riga + "003" +modulo;
					if (doc.esisteCampo("RI" + riga + "002" +modulo) &&
						doc.esisteCampo(codice))
					{
						if (! (Util.isData1minoreUgualeData2(S("RI" + riga + "002" +modulo),S(codice))))
							DIA(d.getInf().BLOCCANTE_NO_BP,"1361",codice ,S(codice));	
					}
					
					
					//Controllo che la data del campo 003 non sia successiva alla fine del periodo imposta
					if ( doc.esisteCampo("RI001002" + modulo) && doc.esisteCampo(codice) )
						{
						// Field 003 may equal the end of the period; only a strictly later date
						// raises 5098.
						if (isData1minoreData2(S("RI001002" + modulo),S(codice)))
							DIA(d.getInf().BLOCCANTE_NO_BP,"5098",codice ,S(codice));
						}
					
					//Se il campo 001 vale 1 la data del campo 003 deve precedere 
					//la data di inizio periodo imposta
					if ( doc.esisteCampo("RI001001" + modulo) && doc.esisteCampo(codice) )
					{
						// When field 001 is 1, field 003 must be strictly earlier than the period
						// start, otherwise 5097.
						if (L("RI" + riga + "001" +modulo) == 1)
						{
							if (!isData1minoreData2(S(codice),S("RI001001" + modulo)))
								DIA(d.getInf().BLOCCANTE_NO_BP,"5097",codice ,S(codice));
						}						
					}
					
					//Il campo 001 indica in quale totale sommare l'importo del campo 004
					int tipo = I("RI" + riga + "001" +modulo);
					//Non posso far partire l'indice 0 perciò lo correggo
					if (tipo == 0) tipo = 1;
					// The type field picks which of the two Sezione II totals receives the amount
					// of field 004; the caller sums slots 1 and 2 into RI003001.
					comodo[tipo] = comodo[tipo] + L("RI" + riga + "004" +modulo);
					}//if	
			}
			
			
			return comodo;
		}			


		
}
