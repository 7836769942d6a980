package it.zallavo.entrate.sfe.mod730;
import it.zallavo.entrate.sco.common.v1.Assistenza;
import it.zallavo.entrate.sco.common.v1.Util;
import it.zallavo.entrate.sco.liquidatori.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiQuadroC;

public class Modello73014 extends ModelloLiquidazione implements Assistenza {

	ContenutoDocumento doc;
	DatiQuadroC datiQuadroC;

	/**
	 * Every check passes the current rc into d.DIA and takes back the result, so checks must keep
	 * the form rc = ...(rc, ...) or earlier outcomes are lost.
	 */
	private int liquidaPL_OperazioniConguaglio()
	{
		int rc = 0;

		int rcAppo = 16;

		long calcolato=0; //valore da utilizzare per verificare le componenti di compilazione del modello
		long dichiarato=0; //valore dichiarato
		
		long trattenuto=0;
		long rimborsato=0;
		
		
		long comodo=0; //variabile di comodo
		
		//la somma al netto delle ritenute, addizionali e acconti va effettuata separatamente
		//perche' i 2 saldi possono essere positivi o negativi
		
		long saldoContabileDichiarante = L("PL09100500000001") + L("PL09200500000001") + L("PL09300500000001")
				- L("PL09100700000001") - L("PL09200700000001") - L("PL09300700000001") - L("PL09400700000001") - L("PL09600700000001")
				- L("PL09700700000001") - L("PL09800700000001") + L("PL09900500000001") - L("PL09900700000001") - L("PL10000700000001")
				- L("PL10200700000001"); //PL101 non rientra nel saldo contabile
		
		long saldoContabileConiuge = L("PL11100500000001") + L("PL11200500000001") + L("PL11300500000001")
				- L("PL11100700000001") - L("PL11200700000001") - L("PL11300700000001") - L("PL11400700000001") - L("PL11600700000001")
				- L("PL11700700000001") - L("PL11800700000001") + L("PL11900500000001") - L("PL11900700000001") - L("PL12000700000001")
				- L("PL12200700000001"); //PL121 non rientra nel saldo contabile
		
		// A positive total is a credit and a negative one is an amount withheld. For example,
		// declarant +100 and spouse -30 give 70 refunded; declarant -50 and spouse +20 give -30,
		// so 30 is withheld.
		long saldoComplessivo  = saldoContabileDichiarante +  saldoContabileConiuge;
		
		// A total of exactly zero takes the else branch and leaves both rimborsato and trattenuto
		// at 0.
		if (saldoComplessivo>0)
			rimborsato=saldoComplessivo;
		else {
			rimborsato=0;
			trattenuto=Math.abs(saldoComplessivo);
		}
		
		boolean integrativa = BI(13)==1;
		
		//importi dei righi PL161 e PL163 (colonne 1 e 2)
		comodo = L("PL16100100000001") + L("PL16100200000001") + L("PL16300100000001") + L("PL16300200000001");

		boolean dipSenzaSost = BS(146).equals("A") && BI(147)==1 && BI(171)!=1 && ! dich.esisteQuadro("FM") && 
				(datiQuadroC.calcTotaleRedditiSezI("CD")>0 || datiQuadroC.calcTotaleRedditiSezII("CD")>0) && comodo==0;
		
		// Flag 146 = "A" and flag 147 = 1 must appear together; only one of them raises 2644.
		if ((BS(146).equals("A") && BI(147)==0) || (! BS(146).equals("A") && BI(147)==1))
		{
			rc=d.DIA(rc, 16, codFiscDichiarante, "2644", "XXX46", "", "");
		}
			
		if ((BS(146).equals("A") || BI(147)==1) && 
			(BI(171)==1 || comodo >0 || (datiQuadroC.calcTotaleRedditiSezI("CD")==0 && datiQuadroC.calcTotaleRedditiSezII("CD")==0) ||
			dich.esisteQuadro("FM") || !Util.isNonValorizzato(BS(63)) || !Util.isNonValorizzato(BS(64)) || !Util.isNonValorizzato(BS(65)) ||
			!Util.isNonValorizzato(BS(66))|| !Util.isNonValorizzato(BS(67)) || !Util.isNonValorizzato(BS(68)) || !Util.isNonValorizzato(BS(69)) || 
			!Util.isNonValorizzato(BS(70))|| !Util.isNonValorizzato(BS(71)) || !Util.isNonValorizzato(BS(72)) || !Util.isNonValorizzato(BS(73)) || 
			!Util.isNonValorizzato(BS(74))|| !Util.isNonValorizzato(BS(75)) || !Util.isNonValorizzato(BS(76)) || !Util.isNonValorizzato(BS(77)) || 
			!Util.isNonValorizzato(BS(77))))
		{
			rc=d.DIA(rc, 16, codFiscDichiarante, "2641", "XXX46", "", "");
		}		
		 
		comodo = 0; //variabile di comodo
		long DetrazioniFamiliari = 0;
		// The keys are built as PL + row + column + 00000001, like the literal keys. This relies
		// on formNum returning the row as three digits.
		for (int i=21;i<25;i++){
			String riga = Util.formNum(3, i);
			DetrazioniFamiliari+=L("PL" + riga + "001" + "00000001")+L("PL" + riga + "002" + "00000001");
		}
		// se i righi con le eccedenze di acconti sono valorizzati
		int [] righeEccedenze = {58 , 74 , 77 , 82};
		long eccedenze = 0;
		for (int i=0;i<righeEccedenze.length;i++){
			String riga = Util.formNum(3, righeEccedenze[i]);
			eccedenze+=L("PL" + riga + "001" + "00000001")+L("PL" + riga + "002" + "00000001");
		}
		// The threshold is strict: a refund of 4000 is not subject to control, 4001 is, and only
		// when PL021-PL024 or the advance-excess rows 58, 74, 77 and 82 hold an amount in column 1
		// or 2.
		boolean rimborsoSoggettoControllo = rimborsato>4000 && (DetrazioniFamiliari>0 || eccedenze>0);
		boolean rimborsoInferiore13 = rimborsato<13;
		String codice;
		
		// A float holds whole amounts exactly only up to 16,777,216; larger expected values are
		// rounded before they are compared with the declared amounts.
		float rigo_161_1 = 0;
		float rigo_161_2 = 0;
		float rigo_162_1 = 0;
		float rigo_162_2 = 0;
		float rigo_163_1 = 0;
		float rigo_164_1 = 0;
		float rigo_164_2 = 0;
		float rigo_178_1 = 0;
		float rigo_179_1 = 0;
		float rigo_179_2 = 0;

		if (integrativa){
			// In an integrativa return, any amount in PL161-PL164 raises 2631.
			if (L("PL16100100000001") + 
				L("PL16100200000001") + L("PL16200100000001") + L("PL16200200000001") + L("PL16300100000001") + L("PL16400100000001") +
				L("PL16400200000001") > 0) // la compilazione di una qualsiasi casella del rigo 16
				rc = d.DIA(rc, 16, codFiscDichiarante, "2631", "PL", "", "");
			
			comodo=0;
			for (int i=231;i<=245;i++){
				String rigaPL = Util.formNum(3,i);
				comodo+=L("PL"+rigaPL+"004"+"00000001");
			}
			//righi PL23 e PL24 non compilabili
			if (doc.esisteCampo("PL23200300000001") || doc.esisteCampo("PL23300300000001") || doc.esisteCampo("PL23600300000001")
					|| doc.esisteCampo("PL24100300000001") || doc.esisteCampo("PL24200300000001") || doc.esisteCampo("PL24300300000001")
					|| comodo>0)	
				rc = d.DIA(rc, 16, codFiscDichiarante, "2635", "PL", "", "");
			
			// With quadro FM, each PL171-PL177 value in columns 2, 4 and 5 is checked through
			// controllaRiporto. The third argument of each call is paired with that row and
			// column.
			if (dich.esisteQuadro("FM"))
			{
				//riporto dei righi PL171-PL177 dal quadro FM
				rc = controllaRiporto(171, 2, 131, rc);
				rc = controllaRiporto(171, 4, 132, rc);
				rc = controllaRiporto(171, 5, 133, rc);
				rc = controllaRiporto(172, 2, 135, rc);
				rc = controllaRiporto(172, 4, 137, rc);
				rc = controllaRiporto(172, 5, 138, rc);
				rc = controllaRiporto(173, 2, 140, rc);
				rc = controllaRiporto(173, 4, 142, rc);
				rc = controllaRiporto(173, 5, 143, rc);
				rc = controllaRiporto(174, 2, 144, rc);
				rc = controllaRiporto(174, 4, 145, rc);
				rc = controllaRiporto(174, 5, 146, rc);
				rc = controllaRiporto(175, 2, 147, rc);
				rc = controllaRiporto(175, 4, 148, rc);
				rc = controllaRiporto(175, 5, 149, rc);
				rc = controllaRiporto(176, 2, 150, rc);
				rc = controllaRiporto(176, 4, 151, rc);
				rc = controllaRiporto(176, 5, 152, rc);
				rc = controllaRiporto(177, 2, 153, rc);
				rc = controllaRiporto(177, 4, 154, rc);
				rc = controllaRiporto(177, 5, 155, rc);
			}
			else
			{
				rc = verificaCodiceRegioneAddizionalePL("PL17200100000001", "PL17200200000001", 'D', rc);
				rc = verificaCodiceRegioneAddizionalePL("PL17200300000001", "PL17200400000001", 'C', rc);
				rc = verificaCodiceComuneAddizionaleSaldoPL("PL17300100000001", "PL17300200000001", 'D', rc);
				rc = verificaCodiceComuneAddizionaleSaldoPL("PL17300300000001", "PL17300400000001", 'C', rc);
				//Righi PL171-PL177: colonna 5 = colonna 2 + colonna 4
				calcolato = L("PL17100200000001") + L("PL17100400000001");
				codice="PL17100500000001";
				dichiarato=L(codice);
				if (dichiarato != calcolato)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "codice", dichiarato, calcolato);
				
				calcolato = L("PL17200200000001") + L("PL17200400000001");
				codice="PL17200500000001";
				dichiarato=L(codice);
				if (dichiarato != calcolato)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "codice", dichiarato, calcolato);

				calcolato = L("PL17300200000001") + L("PL17300400000001");
				codice="PL17300500000001";
				dichiarato=L(codice);
				if (dichiarato != calcolato)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "codice", dichiarato, calcolato);

				calcolato = L("PL17400200000001") + L("PL17400400000001");
				codice="PL17400500000001";
				dichiarato=L(codice);
				if (dichiarato != calcolato)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "codice", dichiarato, calcolato);

				calcolato = L("PL17500200000001") + L("PL17500400000001");
				codice="PL17500500000001";
				dichiarato=L(codice);
				if (dichiarato != calcolato)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "codice", dichiarato, calcolato);

				calcolato = L("PL17600200000001") + L("PL17600400000001");
				codice="PL17600500000001";
				dichiarato=L(codice);
				if (dichiarato != calcolato)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "codice", dichiarato, calcolato);

				calcolato = L("PL17700200000001") + L("PL17700400000001");
				codice="PL17700500000001";
				dichiarato=L(codice);
				if (dichiarato != calcolato)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "codice", dichiarato, calcolato);
			}
			Long totaleRimborso = L("PL17100500000001")+L("PL17200500000001")+L("PL17300500000001")+L("PL17400500000001")+L("PL17500500000001")+L("PL17600500000001")+L("PL17700500000001");
			if (! dipSenzaSost){
				// When the refund is not subject to control, the PL171-PL177 total belongs in
				// PL178. When it is, PL179 gets flag 1 and the total in column 2.
				if (!rimborsoSoggettoControllo){
					rigo_178_1 = totaleRimborso;
					rigo_179_1 = 0;
					rigo_179_2 = 0;
				}
				else
				{
					rigo_178_1 = 0;
					rigo_179_1 = 1;
					rigo_179_2 = totaleRimborso;
				}
				//righi 191-198
				comodo=0;
				for (int i=191;i<=198;i++){
					String rigaPL = Util.formNum(3, i);
					comodo+=L("PL"+rigaPL+"005"+"00000001");
				}
				//righi 211-218
				for (int i=211;i<=218;i++){
					String rigaPL = Util.formNum(3, i);
					comodo+=L("PL"+rigaPL+"005"+"00000001");
				}
				// Outside dipSenzaSost, any amount in column 5 of rows 191-198 or 211-218 raises
				// 2638.
				if (comodo > 0) //Non consentita la compilazione dei prospetti dei righi da PL19 a PL22
				rc = d.DIA(rc, 16, codFiscDichiarante, "2638", "PL", "", "");
				
			}
			else
			{
				// With dipSenzaSost, PL178 column 5 must be empty and its expected value is always
				// 0.
				if (L("PL17800500000001")>0)
					rc = d.DIA(rc, 16, codFiscDichiarante, "2637", "PL", "", "");
				rigo_178_1 =0;
				if (rimborsoSoggettoControllo)
				{
					rigo_179_1 = 1;
					rigo_179_2 = totaleRimborso;
				}
				else{
					// The limit of 12 is inclusive. At 12, PL171-PL177 must match the F24 rows; at
					// 13, the total goes to PL179 column 2.
					if (totaleRimborso<=12)
					{
						rigo_179_2= 0;
						for (int i=1;i<=3;i++){
							//confronto dei righi PL171-PL173 con i righi PL191-PL193 e PL211-PL213
							String rigaPL = Util.formNum(3, 170+i);
							String rigaF24Dic = Util.formNum(3, 190+i);
							String rigaF24Con = Util.formNum(3, 210+i);
							//dichiarante
							if (L("PL"+rigaPL+"002"+"00000001") != L("PL"+rigaF24Dic+"005"+"00000001"))
								rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1017", rigaF24Dic, L("PL"+rigaF24Dic+"005"+"00000001"), L("PL"+rigaPL+"002"+"00000001"));
							//coniuge
							if (L("PL"+rigaPL+"004"+"00000001") != L("PL"+rigaF24Con+"005"+"00000001"))
								rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1017", rigaF24Con, L("PL"+rigaF24Con+"005"+"00000001"), L("PL"+rigaPL+"004"+"00000001"));
						}
						//confronto dei righi PL174-PL177 con i righi dei prospetti PL19 e PL21
						String rigaPLDic = "PL17400200000001";
	    				String rigaPLCon = "PL17400400000001";
	    				String rigaF24Dic = "PL19500500000001";
	    				String rigaF24Con = "PL21500500000001";

	    				if (L(rigaPLDic) != L(rigaF24Dic))
	   						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1017", rigaF24Dic, L(rigaF24Dic), L(rigaPLDic));
	    				if (L(rigaPLCon) != L(rigaF24Con))
	   						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1017", rigaF24Con, L(rigaF24Con), L(rigaPLCon));
		
	    				rigaPLDic = "PL17500200000001";
	    				rigaPLCon = "PL17500400000001";
	    				rigaF24Dic = "PL19600500000001";
	    				rigaF24Con = "PL21600500000001";

	    				if (L(rigaPLDic) != L(rigaF24Dic))
	   						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1017", rigaF24Dic, L(rigaF24Dic), L(rigaPLDic));
	    				if (L(rigaPLCon) != L(rigaF24Con))
	   						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1017", rigaF24Con, L(rigaF24Con), L(rigaPLCon));
		
	    				rigaPLDic = "PL17600200000001";
	    				rigaPLCon = "PL17600400000001";
	    				rigaF24Dic = "PL19400500000001";
	    				rigaF24Con = "PL21400500000001";

	    				if (L(rigaPLDic) != L(rigaF24Dic))
	   						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1017", rigaF24Dic, L(rigaF24Dic), L(rigaPLDic));
	    				if (L(rigaPLCon) != L(rigaF24Con))
	   						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1017", rigaF24Con, L(rigaF24Con), L(rigaPLCon));
		
	    				rigaPLDic = "PL17700200000001";
	    				rigaPLCon = "PL17700400000001";
	    				rigaF24Dic = "PL19700500000001";
	    				rigaF24Con = "PL21700500000001";
	    				

	    				if (L(rigaPLDic) != L(rigaF24Dic))
	   						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1017", rigaF24Dic, L(rigaF24Dic), L(rigaPLDic));
	    				if (L(rigaPLCon) != L(rigaF24Con))
	   						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1017", rigaF24Con, L(rigaF24Con), L(rigaPLCon));
					}
					else
						rigo_179_2 = totaleRimborso;
					
				}
			}
			if (L("PL17800500000001") != rigo_178_1)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL178001", L("PL17800100000001"), rigo_178_1);
			if (L("PL17900100000001") != rigo_179_1)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL179001", L("PL17900100000001"), rigo_179_1);
			if (L("PL17900500000001") != rigo_179_2)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL179002", L("PL17900200000001"), rigo_179_2);
		}

		else {
			//Rigo PL 17-22 non compilabili:
			comodo= L("PL17100200000001") + L("PL17100400000001") + L("PL17100500000001") + L("PL17200200000001") + L("PL17200400000001") +
					L("PL17200500000001") + L("PL17300200000001") + L("PL17300400000001") + L("PL17300500000001") + L("PL17400200000001") + 
					L("PL17400400000001") + L("PL17400500000001") + L("PL17500200000001") + L("PL17500400000001") + L("PL17500500000001") + 
					L("PL17600200000001") + L("PL17600400000001") + L("PL17600500000001") + L("PL17700200000001") + L("PL17700400000001") + 
					L("PL17700500000001") + L("PL17800500000001") + L("PL17900100000001") + L("PL17900500000001") +
					L("PL19500500000001") + L("PL19600500000001") + L("PL19700500000001") + L("PL21500500000001") + L("PL21600500000001") + 
					L("PL21700500000001") ;
			
			// The code fields count when present even if their amount is zero, so only leaving
			// them out entirely avoids 2633.
			if (doc.esisteCampo("PL17200100000001") || doc.esisteCampo("PL17200300000001") || doc.esisteCampo("PL17300100000001") || doc.esisteCampo("PL17300300000001") || comodo > 0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2633", "PL", "", "");
			if (! dipSenzaSost){
				// PL161 column 2 expects the column 7 sum of rows 95, 101, 115 and 121. Under
				// dipSenzaSost the same sum goes to PL162 column 2.
				rigo_161_2 = F("PL09500700000001") + F("PL10100700000001") + F("PL11500700000001") + F("PL12100700000001");
				// A zero balance counts as a credit. If that credit is not subject to control,
				// PL163 column 1 is expected to be 0.
				if (saldoComplessivo >= 0){
					if (rimborsoSoggettoControllo){
						rigo_164_1 =1;
						rigo_164_2 =saldoComplessivo;
					} else{
						rigo_163_1 =saldoComplessivo;
					}
						
				} else{
					rigo_161_1 =Math.abs(saldoComplessivo);
				}
				// verifica la compilazione dei righi PL23 e PL24
				comodo = L("PL16200100000001") + L("PL16200200000001") + L("PL19100500000001") + L("PL19200500000001") + L("PL19300500000001") + L("PL19400500000001")
						+ L("PL21100500000001") + L("PL21200500000001") + L("PL21300500000001") + L("PL21400500000001");
				for (int i=231;i<=245;i++){
					String rigaPL = Util.formNum(3,i);
					comodo+=L("PL"+rigaPL+"004"+"00000001");
				}
				if (doc.esisteCampo("PL23200300000001") || doc.esisteCampo("PL23300300000001") || doc.esisteCampo("PL23600300000001")
						|| doc.esisteCampo("PL24100300000001") || doc.esisteCampo("PL24200300000001") || doc.esisteCampo("PL24300300000001")
						|| comodo>0)	
					rc = d.DIA(rc, 16, codFiscDichiarante, "2634", "PL", "", "");
			} else{
				//Righi PL161, PL163 e PL178 colonna 5 non compilabili.
				if ((L("PL16100100000001")+L("PL16100200000001")+L("PL16300100000001")+L("PL16300200000001")+L("PL17800500000001"))>0)
					rc = d.DIA(rc, 16, codFiscDichiarante, "2636", "PL", "", "");

				rigo_162_2 = F("PL09500700000001") + F("PL10100700000001") + F("PL11500700000001") + F("PL12100700000001");
				
				//variabili di servizio
				long Rigo_191=0; long Rigo_194=0; long Rigo_192=0; long Rigo_193=0;
				long Rigo_211=0; long Rigo_214=0; long Rigo_212=0; long Rigo_213=0;
				long F24_Rigo_93=0; long F24_Rigo_97=0; long F24_Rigo_92=0; long F24_Rigo_91=0;
				long F24_Rigo_94=0;long F24_Rigo_96=0;long F24_Rigo_98=0; long F24_Rigo_99=0;
				long F24_Rigo_100=0; long F24_Rigo_102=0; long F24_Rigo_113=0; long F24_Rigo_117=0;
				long F24_Rigo_112=0; long F24_Rigo_111=0; long F24_Rigo_114=0; long F24_Rigo_116=0;
				long F24_Rigo_118=0; long F24_Rigo_119=0; long F24_Rigo_120=0; long F24_Rigo_122=0;
				long Rigo_231=0; long Rigo_232=0; long Rigo_233=0; long Rigo_234=0; long Rigo_235=0; long Rigo_236=0;
				long Rigo_237=0; long Rigo_238=0; long Rigo_239=0; long Rigo_240=0; long Rigo_241=0; long Rigo_242=0;
				long Rigo_243=0; long Rigo_244=0; long Rigo_245=0;
				
				String rigo_233_3=BS(30).trim(); //comune del dichiarante
				String rigo_242_3=BS(101).trim(); //comune del coniuge
				
				String rigo_236_3=getCodiceComuneAcconto('D'); //comune acconto del dichiarante
				String rigo_243_3=getCodiceComuneAcconto('C'); //comune acconto del coniuge
				
				String rigo_232_3=getCodiceRegioneAddizionale('D'); //regione dichiarante
				String rigo_241_3=getCodiceRegioneAddizionale('C'); //regione coniuge
								
				
				//CASO 1 - Credito 
				if (saldoComplessivo >= 0) {
					Rigo_244 = L("PL09500700000001")+L("PL11500700000001");
					Rigo_245 = L("PL10100700000001")+L("PL12100700000001");
					//CASO 1a importo a credito superiore a 12 euro
					//Compilazione del rigo 164
					if (saldoComplessivo > 12) {
						rigo_164_2 = saldoComplessivo;
						if (rimborsoSoggettoControllo)
							rigo_164_1 = 1;					
					
						// CASO 1a-1: rimborso non soggetto a controllo
						if (L("PL16400100000001") != 1) {
							rc = controllaCalcolato(rc, "PL24400400000001", Rigo_244);
							rc = controllaCalcolato(rc, "PL24500400000001", Rigo_245);
						}
						// CASO 1a-2: rimborso soggetto a controllo
						else {
							// The excess is clamped to zero. For example, 300 in PL162 column 2
							// against 500 in PL164 column 2 gives 0, and then PL244 + PL245 must
							// also be 0.
							comodo = L("PL16200200000001") - L("PL16400200000001"); 
							if (comodo < 0) {
								comodo = 0;
							}
							
							long f24Acconti = L("PL24400400000001")+L("PL24500400000001");
							//l'eccedenza del dichiarante deve coincidere con PL244 + PL245
							if (comodo != f24Acconti) 
								rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL244004", L("PL24400400000001"), comodo);
							
						}
					} else {
						// CASO 1b Importo a credito non superiore a 12 euro
						// Viene indicata la quota di credito attribuita a ciascun dichiarante
						long tot_Credito_Dichiarante = 0;
						long tot_Credito_Coniuge = 0;
						
						// Se un saldo e' negativo, il credito dell'altro soggetto viene ridotto al saldo complessivo
						if ((saldoContabileDichiarante >0 && saldoContabileConiuge>0) || (saldoContabileDichiarante == 0 && saldoContabileConiuge>0)  || (saldoContabileDichiarante >0 && saldoContabileConiuge==0))
							{
								tot_Credito_Dichiarante = saldoContabileDichiarante;
								tot_Credito_Coniuge = saldoContabileConiuge;
							}
							if ((saldoContabileDichiarante >0 && saldoContabileConiuge<0)) 								
								tot_Credito_Dichiarante = saldoComplessivo;
							if ((saldoContabileDichiarante <0 && saldoContabileConiuge>0))
								tot_Credito_Coniuge = saldoComplessivo;
								

						//Ripartizione sequenziale del credito rigo per rigo
						//righi 191-194
						long residuo = 0;
						
						// The credit is spread in the fixed order 91, 99, 92, 93 into rows 191,
						// 194, 192 and 193. For example, a credit of 10 with PL091 = 6 and PL099 =
						// 8 gives 191 = 6, 194 = 4 and 192 = 193 = 0.
						Rigo_191 = Math.min((L("PL09100500000001")),tot_Credito_Dichiarante);
						// Math.max keeps the remainder from going negative once a row has absorbed
						// the whole credit.
						residuo = Math.max((tot_Credito_Dichiarante-Rigo_191),0);
						Rigo_194 = Math.min((L("PL09900500000001")),residuo);
						residuo = Math.max((tot_Credito_Dichiarante-Rigo_191-Rigo_194),0);
						Rigo_192 = Math.min((L("PL09200500000001")),residuo);
						residuo = Math.max((tot_Credito_Dichiarante-Rigo_191-Rigo_194-Rigo_192),0);
						Rigo_193 = Math.min((L("PL09300500000001")),residuo);
						//righi 211-214
						Rigo_211 = Math.min((L("PL11100500000001")),tot_Credito_Coniuge);
						residuo = Math.max((tot_Credito_Coniuge-Rigo_211),0);
						Rigo_214 = Math.min((L("PL11900500000001")),residuo);
						residuo = Math.max((tot_Credito_Coniuge-Rigo_211-Rigo_214),0);
						Rigo_212 = Math.min((L("PL11200500000001")),residuo);
						residuo = Math.max((tot_Credito_Coniuge-Rigo_211-Rigo_214-Rigo_212),0);
						Rigo_213 = Math.min((L("PL11300500000001")),residuo);
						
						rc = controllaCalcolato(rc, "PL24400400000001", Rigo_244);
						rc = controllaCalcolato(rc, "PL24500400000001", Rigo_245);
					}	
				}	
				//CASO 2- Debito 
				else {// equivale a saldoComplessivo < 0
					Rigo_244 = L("PL09500700000001")+L("PL11500700000001");
					Rigo_245 = L("PL10100700000001")+L("PL12100700000001");
					
	    			long tot_F24_Max_Dichiarante = 0;
	    			long tot_F24_Max_Coniuge = 0;
	    			long tot_F24_Dichiarante = 0;
	    			long tot_F24_Coniuge = 0;
	    			
	    			//saldi calcolati con la colonna 3 al posto della colonna 5
	    			long saldoContabileDichiaranteF24 = L("PL09100300000001") + L("PL09200300000001") + L("PL09300300000001")
							- L("PL09100700000001") - L("PL09200700000001") - L("PL09300700000001") - L("PL09400700000001") - L("PL09600700000001")
							- L("PL09700700000001") - L("PL09800700000001") + L("PL09900300000001") - L("PL09900700000001") - L("PL10000700000001")
							- L("PL10200700000001");
	    			
					if (saldoContabileDichiaranteF24 < 0) {
						tot_F24_Max_Dichiarante = Math.abs(saldoContabileDichiaranteF24);
	    			}
	    			
	    			long saldoContabileConiugeF24 = L("PL11100300000001") + L("PL11200300000001") + L("PL11300300000001")
							- L("PL11100700000001") - L("PL11200700000001") - L("PL11300700000001") - L("PL11400700000001") - L("PL11600700000001")
							- L("PL11700700000001") - L("PL11800700000001") + L("PL11900300000001") - L("PL11900700000001") - L("PL12000700000001")
							- L("PL12200700000001");
	    			
					if (saldoContabileConiugeF24 < 0) 
						tot_F24_Max_Coniuge = Math.abs(saldoContabileConiugeF24);
					

					//totale a debito da versare con F24
					long saldoComplessivoF24  = saldoContabileDichiaranteF24 +  saldoContabileConiugeF24;
					if (saldoComplessivoF24 <0 ) {				
						rigo_162_1 = Math.abs(saldoComplessivoF24);
					}
					

					// When neither F24 balance is positive and at least one is negative, each
					// person pays their own debit.
					if ((saldoContabileDichiaranteF24<0 && saldoContabileConiugeF24<0) || (saldoContabileDichiaranteF24 == 0 && saldoContabileConiugeF24<0) ||
							(saldoContabileDichiaranteF24<0 && saldoContabileConiugeF24 == 0))
					{
						tot_F24_Dichiarante = tot_F24_Max_Dichiarante;
						tot_F24_Coniuge = tot_F24_Max_Coniuge;
					}
				
					// A debit is reduced by the other person's credit, with a floor of zero. For
					// example, 100 owed against a credit of 30 leaves 70; 20 owed against 30
					// leaves 0.
					if (saldoContabileDichiarante <0 && saldoContabileConiugeF24 >0) 			
						tot_F24_Dichiarante = Math.max(tot_F24_Max_Dichiarante - saldoContabileConiugeF24,0);
					
					if(saldoContabileDichiarante>0 && saldoContabileConiugeF24 <0) 
						tot_F24_Coniuge = Math.max(tot_F24_Max_Coniuge - saldoContabileDichiarante,0);
						
					long residuo = 0;
					//ripartizione del debito, righi 93-97-92-91-94-96-98-99-100-102
					F24_Rigo_93 = Math.min(L("PL09300700000001"),tot_F24_Dichiarante);
					residuo = Math.max((tot_F24_Dichiarante-F24_Rigo_93),0);
					F24_Rigo_97 = Math.min(L("PL09700700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_97),0);
					F24_Rigo_92 = Math.min(L("PL09200700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_92),0);
					F24_Rigo_91 = Math.min(L("PL09100700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_91),0);
					F24_Rigo_94 = Math.min(L("PL09400700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_94),0);
					F24_Rigo_96 = Math.min(L("PL09600700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_96),0);
					F24_Rigo_98 = Math.min(L("PL09800700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_98),0);
					F24_Rigo_99 = Math.min(L("PL09900700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_99),0);
					F24_Rigo_100 = Math.min(L("PL10000700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_100),0);
					F24_Rigo_102 = Math.min(L("PL10200700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_102),0);
				
					//righi 113-117-112-111-114-116-118-119-120-122
					residuo = 0;
					F24_Rigo_113 = Math.min(L("PL11300700000001"),tot_F24_Coniuge);
					residuo = Math.max((tot_F24_Coniuge-F24_Rigo_113),0);
					F24_Rigo_117 = Math.min(L("PL11700700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_117),0);
					F24_Rigo_112 = Math.min(L("PL11200700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_112),0);
					F24_Rigo_111 = Math.min(L("PL11100700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_111),0);
					F24_Rigo_114 = Math.min(L("PL11400700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_114),0);
					F24_Rigo_116 = Math.min(L("PL11600700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_116),0);
					F24_Rigo_118 = Math.min(L("PL11800700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_118),0);
					F24_Rigo_119 = Math.min(L("PL11900700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_119),0);
					F24_Rigo_120 = Math.min(L("PL12000700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_120),0);
					F24_Rigo_122 = Math.min(L("PL12200700000001"),residuo);
					residuo = Math.max((residuo-F24_Rigo_122),0);
					
					// Rows 231-240 hold the declarant's and spouse's shares of the same line added
					// together.
					Rigo_231 = F24_Rigo_91+F24_Rigo_111;
					Rigo_232 = F24_Rigo_92+F24_Rigo_112;
					Rigo_233 = F24_Rigo_93+F24_Rigo_113;
					Rigo_234 = F24_Rigo_94+F24_Rigo_114;
					Rigo_235 = F24_Rigo_96+F24_Rigo_116;
					Rigo_236 = F24_Rigo_97+F24_Rigo_117;
					Rigo_237 = F24_Rigo_98+F24_Rigo_118;
					Rigo_238 = F24_Rigo_99+F24_Rigo_119;
					Rigo_239 = F24_Rigo_100+F24_Rigo_120;
					Rigo_240 = F24_Rigo_102+F24_Rigo_122;
					
					Rigo_244 = L("PL09500700000001")+L("PL11500700000001");
					Rigo_245 = L("PL10100700000001")+L("PL12100700000001");
					
					// con coniuge e codici diversi gli importi vanno indicati separatamente
					if (BI(11)==1)
					{
						if (! rigo_233_3.equals(rigo_242_3))
						{
							Rigo_233 = F24_Rigo_93;
							Rigo_242 = F24_Rigo_113;
						}
												
						if (! rigo_236_3.equals(rigo_243_3))
						{
							Rigo_236 = F24_Rigo_97;
							Rigo_243 = F24_Rigo_117;
						}
							
						if (! rigo_232_3.equals(rigo_241_3)) 
						{
							Rigo_232 = F24_Rigo_92;
							Rigo_241 = F24_Rigo_112;
						}
					}
					
					rc = controllaCalcolato(rc, "PL24400400000001", Rigo_244);
					rc = controllaCalcolato(rc, "PL24500400000001", Rigo_245);
				} 
				
				// These rows are checked on both paths, so the rows the current case leaves at 0
				// must be empty. Rows 191-194 and 211-214 must be empty for a debit, and rows
				// 231-243 must be empty for a credit.
				rc = controllaCalcolato(rc,"PL19100500000001", Rigo_191);
				rc = controllaCalcolato(rc,"PL19200500000001", Rigo_192);
				rc = controllaCalcolato(rc,"PL19300500000001", Rigo_193);
				rc = controllaCalcolato(rc,"PL19400500000001", Rigo_194);
				rc = controllaCalcolato(rc,"PL21100500000001", Rigo_211);
				rc = controllaCalcolato(rc,"PL21200500000001", Rigo_212);
				rc = controllaCalcolato(rc,"PL21300500000001", Rigo_213);
				rc = controllaCalcolato(rc,"PL21400500000001", Rigo_214);
				rc = controllaCalcolato(rc,"PL23100400000001", Rigo_231);
				rc = controllaCalcolato(rc,"PL23200400000001", Rigo_232);
				rc = controllaCalcolato(rc,"PL23300400000001", Rigo_233);
				rc = controllaCalcolato(rc,"PL23400400000001", Rigo_234);
				rc = controllaCalcolato(rc,"PL23500400000001", Rigo_235);
				rc = controllaCalcolato(rc,"PL23600400000001", Rigo_236);
				rc = controllaCalcolato(rc,"PL23700400000001", Rigo_237);
				rc = controllaCalcolato(rc,"PL23800400000001", Rigo_238);
				rc = controllaCalcolato(rc,"PL23900400000001", Rigo_239);
				rc = controllaCalcolato(rc,"PL24000400000001", Rigo_240);
				rc = controllaCalcolato(rc,"PL24100400000001", Rigo_241);
				rc = controllaCalcolato(rc,"PL24200400000001", Rigo_242);
				rc = controllaCalcolato(rc,"PL24300400000001", Rigo_243);
				rc = controllaCampi(rc, new String[]{"PL23200300000001", "PL23200400000001"}, "2639");
				rc = controllaCampi(rc, new String[]{"PL23300300000001", "PL23300400000001"}, "2639");
				rc = controllaCampi(rc, new String[]{"PL23600300000001", "PL23600400000001"}, "2639");
				rc = controllaCampi(rc, new String[]{"PL24100300000001", "PL24100400000001"}, "2639");
				rc = controllaCampi(rc, new String[]{"PL24200300000001", "PL24200400000001"}, "2639");
				rc = controllaCampi(rc, new String[]{"PL24300300000001", "PL24300400000001"}, "2639");
				// The region code is compared as a number. A blank code becomes 0, and a
				// non-numeric code makes Integer.parseInt throw NumberFormatException.
				if ( L("PL23200400000001") > 0) rc = controllaCalcolato(rc, "PL23200300000001", rigo_232_3.trim().length() == 0 ? 0: Integer.parseInt(rigo_232_3), "2640");
				if ( L("PL23300400000001") > 0) rc = controllaCalcolato(rc, "PL23300300000001", rigo_233_3, "2640");
				if ( L("PL23600400000001") > 0) rc = controllaCalcolato(rc, "PL23600300000001", rigo_236_3, "2640");
				if (BI(11)==1)  //Se Presenza Coniuge
				{
					if ( L("PL24100400000001") > 0) rc = controllaCalcolato(rc, "PL24100300000001", rigo_241_3.trim().length() == 0 ? 0: Integer.parseInt(rigo_241_3), "2640");
					if ( L("PL24200400000001") > 0) rc = controllaCalcolato(rc, "PL24200300000001", rigo_242_3, "2640");
					if ( L("PL24300400000001") > 0) rc = controllaCalcolato(rc, "PL24300300000001", rigo_243_3, "2640");
				}
			}

			// Each expected value is compared with the declared one, and any difference raises
			// 1018.
			if (L("PL16100100000001") != rigo_161_1)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL161001", L("PL16100100000001"), rigo_161_1);
			if (L("PL16100200000001") != rigo_161_2)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL161002", L("PL16100200000001"), rigo_161_2);
			if (L("PL16200100000001") != rigo_162_1)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL162001", L("PL16200100000001"), rigo_162_1);
			if (L("PL16200200000001") != rigo_162_2)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL162002", L("PL16200200000001"), rigo_162_2);
			if (L("PL16300100000001") != rigo_163_1)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL163001", L("PL16300100000001"), rigo_163_1);
			if (L("PL16400100000001") != rigo_164_1)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL164001", L("PL16400100000001"), rigo_164_1);
			if (L("PL16400200000001") != rigo_164_2)
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL164002", L("PL16400200000001"), rigo_164_2);	
		}
			
		// The instalment count comes from FD006 column 7. It is set to 0 when PL161 and PL162 both
		// have nothing in column 1, and it is read back after insertion for check 1019.
		float Rate = L("FD00600700000001"); //rigo FD006 col 7
		if (L("PL16100100000001") == 0 && L("PL16200100000001") == 0) //nessun importo nella colonna 1 dei righi PL161 e PL162
			Rate = 0;
		inserisciCampo("PL16100000000001", Rate);
		if (L("PL16100000000001") != Rate) //Controllo il campo calcolato
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1019", "PL161000", L("PL16100000000001"), Rate);
		return rc;
	}

}
