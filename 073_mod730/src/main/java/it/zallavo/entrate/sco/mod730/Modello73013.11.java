package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2013.Assistenza;
import it.zallavo.entrate.sco.generale2013.Util;
import it.zallavo.entrate.sco.liquidatori2013.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.ModelloLiquidazione;
import it.zallavo.entrate.sco.mod7302013.SezioneAddizionaliRegionaleComunale;

public class Modello73013 extends ModelloLiquidazione implements Assistenza {
		ContenutoDocumento doc;
		
		/**
		 * The code is the three-digit row, the three-digit column and then 00000001, the same
		 * shape as literals such as PL05700100000001.
		 */
		private int controllaNonRideterminato(int rigo, int colonna) {
				int rc=0;
				long calcolato, dichiarato;
				String codice = 
						Util.formNum(3, rigo) +
						Util.formNum(3, colonna)+
						"00000001";			
				
				// The computed PL value is written under the PR code, then the PR value is read
				// back. A declared 0 is never reported.
				calcolato = L("PL" + codice);
				inserisciCampo("PR" + codice, calcolato);
				dichiarato =  L("PR" + codice);
				
				if (dichiarato != 0 && dichiarato != calcolato)
					// discordanza tra campo dichiarato e calcolato
					rc= d.DIA(rc,  codGravConferma, codFiscDichiarante, "1016", "PR" + codice, dichiarato, calcolato);
				
				return rc;
		}
		
		private int liquidaPL_Cedolare(int indice) {
				int rc=0;
				String colonna = Util.formNum(3, indice);
				String quadroF = indice==1? "FD" : "FC";
				float comodo=0;
				float ImponibileOrdinario=0, ImponibileAgevolato=0;
				// Index 1 reads column 01 and section FD; any other index reads column 02 and
				// section FC.
				ImponibileOrdinario = indice==1 ? F( "PL006A0100000001") : F("PL006A0200000001");
				ImponibileAgevolato = indice==1 ? F( "PL006B0100000001") : F("PL006B0200000001");
				
				// imposta dovuta
				String codice = "PL081" + colonna + "00000001";
				// Ordinary and reduced taxable amounts are taxed at 21% and 19%, each rounded on
				// its own: 10000 and 5000 give 2100 + 950 = 3050.
				comodo = Math.round(ImponibileOrdinario * 0.21) + Math.round(ImponibileAgevolato * 0.19);
				inserisciCampo(codice, comodo);
				// Only the tax due allows a difference of 1; the net tax and credit below must
				// match exactly.
				if (Math.abs(F(codice) - comodo) > 1) // tolleranza di 1
					// campo non coerente
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);

				// imposta netta
				codice = "PL082" + colonna + "00000001";
				comodo=F(quadroF + "003005"+ "00000001") - F(quadroF + "003006" + "00000001");
				inserisciCampo(codice, comodo);
				if (F(codice) !=comodo)
					// campo non coerente
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice),comodo);
				
				
				// credito
				codice = "PL083" + colonna + "00000001";
				comodo=F(quadroF + "001005"+ "00000001") + F(quadroF + "001006" + "00000001");
				inserisciCampo(codice, comodo);
				if (F(codice) != comodo)
					// campo non coerente
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
				// The result is the higher of the local code and the one held by d.
				return Math.max(rc, d.restituisciRC());
		}

		private int liquidaPL_Contributo(int indice) {
				int rc=0;
				// Index 1 uses section CD and row PL102; any other index uses CC and PL122.
				String PLcontributo = "", colonna = Util.formNum(3, indice), quadroC = indice==1? "CD" : "CC";
				float comodo=0,RedditoComplessivoLordo=0, BaseImponibileContributo=0, ContributoDovuto=0, ContributoDebito=0;
				
				if (indice==1) 		PLcontributo = "PL102"; 
				else 								PLcontributo = "PL122";
				
				// Gross income adds back the contribution already withheld, so the 300000
				// threshold is tested on the amount before that withholding.
				RedditoComplessivoLordo = 
						F("PL011" + colonna + "00000001") +						// red. compless. dich.
						F(quadroC + "015002" + "00000001");	// contributo complesivo
				// At or below 300000 every value stays 0, so PL084, PL085 and both PL102/122
				// fields are expected to be 0, while PL086 still reports CD/CC 015002.
				if (RedditoComplessivoLordo > 300000){
						// tetto superato
						if (F(quadroC + "015001" + "00000001") <= 300000)  // importo soggetto a decurtazione
								BaseImponibileContributo = RedditoComplessivoLordo - 300000; 
						else													// decurtazione gia nel rigo 015001
								BaseImponibileContributo = RedditoComplessivoLordo - F(quadroC + "015001" + "00000001");	
							// This clamp runs after either branch above, whatever the indentation
							// suggests.
							if (BaseImponibileContributo < 0)
								BaseImponibileContributo = 0;
						// Example: gross 320000 with 015001 at 0 gives a base of 20000, 3% of it
						// is 600, and with 450 already withheld the balance is 150.
						ContributoDovuto = Math.round((BaseImponibileContributo) * 0.03f); 
						ContributoDebito = ContributoDovuto - F(quadroC + "015002" + "00000001"); 
				} 
				
				// controllo campo e rigo PL084
				String codice = "PL084" +colonna + "00000001";
				comodo = BaseImponibileContributo;
				inserisciCampo(codice, comodo);
				if (F(codice) != comodo) 
						// PL084 campo non coerente				
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);

				// controllo campo rigo PL085
				codice = "PL085" + colonna + "00000001";
				comodo = ContributoDovuto;
				inserisciCampo(codice, comodo);
				if (F(codice) != comodo) {
						// PL085 campo non coerente						
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
				}

				// controllo campo rigo PL086
				codice = "PL086" + colonna+ "00000001";
				// Filled from the withheld contribution even when the threshold is not exceeded.
				comodo =F(quadroC + "015002" + "00000001"); 	// tutto il contributo
				inserisciCampo(codice, comodo);
				if (F(codice) != comodo) 
						//PL086 tutto contributo
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
				
				// controllo campo credito/debito
				float NonVersare = 0;
				float daTrattenere = 0;
				// A balance of 12 or less is not withheld and a negative balance becomes 0, so 10
				// gives 10 and 0, and 13 gives 0 and 13.
				if (ContributoDebito <= 12) {	// non versare
						NonVersare 		= ContributoDebito;
						daTrattenere=0;
						if (NonVersare < 0)		NonVersare=0;
				}
				else {													// trattenere
						NonVersare 		= 0;
						daTrattenere	= ContributoDebito;
				}
				
				// PL102/122/005/00000001
				codice = PLcontributo + "005" + "00000001";
				comodo = NonVersare;
				inserisciCampo(codice, comodo);
				if (F(codice) != comodo) 
						// non coerente
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
						
				// PL102/122/006/00000001
				codice = PLcontributo + "006" + "00000001";
				comodo = daTrattenere;
				inserisciCampo(codice, comodo);
				if (F(codice) != comodo) 
						// non coerente
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
				
				return Math.max(rc, d.restituisciRC());
		}

		/**
		 * Fills PL094/PL095 for the declarant and PL114/PL115 for the spouse, column 006, from
		 * liquidaAcconto730Sp. The return value does not include d.restituisciRC().
		 */
		private int liquidaPL_Acconti_730Sp() {
				int rc=0;
				long []comodo;
				String codice = "";
				
				// dichiarante - primo acconto cedolare
				codice= "PL094" + "006" + "00000001";
				comodo =  liquidaAcconto730Sp(0, 1);
				inserisciCampo(codice, comodo[0]);
				// The allowed gap comes back with the rate: 1 when an advance exists, 0 when none
				// was computed.
				if (Math.abs(F(codice)-comodo[0]) > comodo[1]) {
						// PL094 colonna 6 non coerente
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
				}

				// dichiarante - secondo acconto cedolare
				codice= "PL095" + "006" + "00000001";
				comodo =  liquidaAcconto730Sp(1, 1);
				inserisciCampo(codice, comodo[0]);
				if (Math.abs(F(codice)-comodo[0]) > comodo[1])	{				// tolleranza
						// PL095 colonna 6 non coerente
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);                                      
				}                                                                                                
				
				// coniuge - primo acconto cedolare
				codice= "PL114" + "006" + "00000001";
				comodo =  liquidaAcconto730Sp(0, 2);
				inserisciCampo(codice, comodo[0]);
				if (Math.abs(F(codice)-comodo[0]) > comodo[1]) {
						// PL114 colonna 6 non coerente
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
				}

				// coniuge - secondo acconto cedolare
				codice= "PL115" + "006" + "00000001";
				comodo =  liquidaAcconto730Sp(1, 2);
				inserisciCampo(codice, comodo[0]);
				if (Math.abs(F(codice)-comodo[0]) > comodo[1])	{				// tolleranza
						// PL115 colonna 6 non coerente
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
				}
				
				return rc;
		}

		/**
		 * Same rows as liquidaPL_Acconti_730Sp, but the rates come from liquidaAcconto, which
		 * splits 40/60 on the 99% amount.
		 */
		private int liquidaPL_Acconti() {
				int rc=0;
				String codice = "";
				long []comodo;
				
				// dichiarante - primo acconto
				codice= "PL094" + "006" + "00000001";
				comodo =  liquidaAcconto(0, 1);
				inserisciCampo(codice, comodo[0]);
				if (Math.abs(F(codice)-comodo[0]) > comodo[1]) {
						// PL094 colonna 6 non coerente
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
				}

				// dichiarante - secondo acconto
				codice= "PL095" + "006" + "00000001";
				comodo =  liquidaAcconto(1, 1);
				inserisciCampo(codice, comodo[0]);
				if (Math.abs(F(codice)-comodo[0]) > comodo[1])	{				// tolleranza
						// PL095 colonna 6 non coerente
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);                                      
				}                                                                                                
				
				// coniuge - primo acconto
				codice= "PL114" + "006" + "00000001";
				comodo =  liquidaAcconto(0, 2);
				inserisciCampo(codice, comodo[0]);
				if (Math.abs(F(codice)-comodo[0]) > comodo[1]) {
						// PL114 colonna 6 non coerente
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
				}

				// coniuge - secondo acconto
				codice= "PL115" + "006" + "00000001";
				comodo =  liquidaAcconto(1, 2);
				inserisciCampo(codice, comodo[0]);
				if (Math.abs(F(codice)-comodo[0]) > comodo[1])	{				// tolleranza
						// PL115 colonna 6 non coerente
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo[0]);
				}
				
				return rc;
		}

		/**
		 * 
		 * @param rata 0 prima rata
		 * 						 1 seconda rata
		 * @param tipo 1 dichiarante
		 * 						 2 coniuge
		 * @return importo della rata e tolleranza
		 */
		private long[] liquidaAcconto730Sp(int rata, int tipo) {
				float accontoTotDic=0, accontoTotCon=0, accontoTot=0, accontoTotDic_1=0, accontoTotCon_1=0;
				long primaRata=0, secondaRata=0;
				float accontoTot_1=0;
				// Rows are rates (0 first, 1 second) and columns are persons (0 declarant, 1
				// spouse). When neither difference is positive, everything stays 0.
				long []out[] = new long[2][2];
				// Tolerance starts at 1 and drops to 0 at the end if no advance was computed for
				// that person.
				int tolleranzaDic=1, tolleranzaCon=1;
				long rataPiuTolleranza[] = new long[2];
				// The PL difference is replaced by PR row 057 when any listed PR row of that
				// person is above 0. So a positive PR row with PR057 at 0 gives a difference of 0
				// and no advance.
				float diffDichiarante = F( "PL05700100000001");
				float diffConiuge = F( "PL05700200000001");
				// differenze
				//  acconto e' dichiarato solo se almeno un rigo e' maggiore di zero
				if (F("PR01100100000001") > 0 || F("PR03800100000001") > 0 || F("PR05200100000001") > 0 || 
						F("PR05300100000001") > 0 || F("PR05400100000001") > 0 || F("PR05500100000001") > 0 || 
						F("PR05600100000001") > 0 || F("PR05700100000001") > 0)
						diffDichiarante = F("PR05700100000001");
				if (F("PR01100200000001") > 0 || F("PR03800200000001") > 0 || F("PR05200200000001") > 0 || 
						F("PR05300200000001") > 0 || F("PR05400200000001") > 0 || F("PR05500200000001") > 0 || 
						F("PR05600200000001") > 0 || F("PR05700200000001") > 0)
						diffConiuge =F( "PR05700200000001");
				
				// Autoliquidazione sul singolo
				if (diffDichiarante > 0 && diffConiuge > 0) {
						accontoTotDic = accontoTotCon = accontoTotDic_1 = accontoTotCon_1 = 0;
						// Below 52 there is no advance. From 52 up, the advance is 99% of the
						// difference, while the _1 variable keeps the full difference.
						accontoTotDic = (diffDichiarante >= 52) ?  diffDichiarante * 0.99f : 0;
						accontoTotCon = (diffConiuge >= 52) ? diffConiuge * 0.99f :  0;
						accontoTotDic_1 = (diffDichiarante >= 52) ?  diffDichiarante : 0;
						accontoTotCon_1 = (diffConiuge >= 52) ? diffConiuge :  0;

						// condizioni particolari colonna 1
						    // differenza negativa
						if (F("FD00600100000001") == 1) {
								accontoTotDic = 0;
								accontoTotDic_1 = 0;
						}
						if (F("FC00600100000001") == 1) {
								accontoTotCon = 0;
								accontoTotCon_1 = 0;
						}
						    //argine acconto
						if (F("FD00600200000001") >= 51) {
								// The cap applies only when the limit is at least 51. A limit of
								// 40 is ignored; a limit of 300 caps 990 to 300.
								accontoTotDic = Math.min(accontoTotDic, F("FD00600200000001")); 
								accontoTotDic_1 = Math.min(accontoTotDic_1, F("FD00600200000001")); 
						}
						if (F("FC00600200000001") >= 51) {
								accontoTotCon = Math.min(accontoTotCon, F("FC00600200000001")); 
								accontoTotCon_1  = Math.min(accontoTotCon_1 , F("FC00600200000001")); 
						}
						

						// dichiarante
						if (accontoTotDic < 257.52f) 
								// unica rata
								{	out[0][0] = 0;		out[1][0] = Math.round(accontoTotDic_1);	}
						else {
								// Reached when the 99% amount is at least 257.52. Below that, the
								// first rate is 0 and the second is the full difference: a
								// difference of 200 gives 198, so the second rate is 200.
								primaRata = 0;
								secondaRata = 0;
								primaRata = Math.round( 0.40 * accontoTotDic);
								// The first rate uses the 99% amount and the second the full one,
								// so together they give 100%. A difference of 1000 gives 990, a
								// first rate of 396, and a second of 1000 − 396 = 604. The cast
								// truncates, so 1000.7 also gives 604.
								secondaRata = (long) accontoTotDic_1 - primaRata;
								
								out[0][0] = primaRata;
								out[1][0] = secondaRata;
								}

						// coniuge
						if (accontoTotCon < 257.52f) 
								// unica rata
								{	out[0][1] = 0;		out[1][1] = Math.round(accontoTotCon_1);	}
						else {
								primaRata = 0;
								secondaRata = 0;
								primaRata = Math.round( 0.40 * accontoTotCon);
								secondaRata = (long) accontoTotCon_1 - primaRata;
																
								out[0][1] = primaRata;
								out[1][1] = secondaRata;
								}
				}

				// Autoliquidazione cumulata
				if (
						// uno solo dei coniugi deve avere
						(diffDichiarante>0&& diffConiuge<=0) || (diffDichiarante<=0&&diffConiuge>0)
						) {
							// Exactly one difference is positive here. The sum lets a negative
							// partner reduce it: 500 and −100 give 400, so 396 and 400. Only one
							// inner branch runs, so accontoTot is capped once, by the positive
							// person's limits.
							float totRigoDifferenza=diffDichiarante+diffConiuge;
							accontoTot=accontoTot_1=0;
							accontoTot = (totRigoDifferenza >= 52) ?  totRigoDifferenza * 0.99f : 0;
							accontoTot_1 = (totRigoDifferenza >= 52) ? totRigoDifferenza : 0;
							
							// dichiarante deve avere
							if (diffDichiarante > 0) {
									// condizioni particolari
									    // differenza negativa
									if (F("FD00600100000001") == 1) {
											accontoTot = 0;
											accontoTot_1 = 0;
									}
									    //argine acconto
									if (F("FD00600200000001") >= 51) {
											accontoTot = Math.min(accontoTot, F("FD00600200000001")); 
											accontoTot_1 = Math.min(accontoTot_1, F("FD00600200000001")); 
									}
							
									if (accontoTot < 257.52f) 
											// unica rata
											{	out[0][0] = 0;		out[1][0] = Math.round(accontoTot_1);	}
									else {
											primaRata = 0;
											secondaRata = 0;
											primaRata = Math.round( 0.40 * accontoTot);
											secondaRata = (long) accontoTot_1 - primaRata;
											
											out[0][0] = primaRata;
											out[1][0] = secondaRata;
									}
							}

							// coniuge deve avere
							if (diffConiuge > 0) {
									// condizioni particolari
									    // differenza negativa
									if (F("FC00600100000001") == 1) {
											accontoTot = 0;
											accontoTot_1 = 0;
									}
									    //argine acconto
									if (F("FC00600200000001") >= 51) {
											accontoTot = Math.min(accontoTot, F("FC00600200000001")); 
											accontoTot_1 = Math.min(accontoTot_1, F("FC00600200000001")); 
									}
									if (accontoTot < 257.52f) 
											// unica rata
											{	out[0][1] = 0;		out[1][1] = Math.round(accontoTot_1);	}
									else {
											primaRata = 0;
											secondaRata = 0;
											primaRata = Math.round( 0.40 * accontoTot);
											secondaRata = (long) accontoTot_1 - primaRata;
											
											out[0][1] = primaRata;
											out[1][1] = secondaRata;
									}
							}
				}

				/*
				 * gestione tolleranza in assenza di acconto
				 */
				if (accontoTotDic == 0 && accontoTot==0) 			tolleranzaDic = 0;
				// In the combined case accontoTot is not 0, so the person with no advance also
				// keeps tolerance 1 while their rate is 0.
				if (accontoTotCon == 0 && accontoTot==0) 			tolleranzaCon = 0;

				// Rate must be 0 or 1 and tipo 1 or 2; other values throw
				// ArrayIndexOutOfBoundsException.
				rataPiuTolleranza[0] = out[rata][tipo-1];
				rataPiuTolleranza[1] = tipo==1 ? tolleranzaDic : tolleranzaCon;
								
				return rataPiuTolleranza;
		}

		private long[] liquidaAcconto(int rata, int tipo ) {
				float accontoTotDic=0, accontoTotCon=0, accontoTot=0;
				long []out[] = new long[2][2];
				int tolleranzaDic=1, tolleranzaCon=1;
				long rataPiuTolleranza[] = new long[2];
				float diffDichiarante = F( "PL05700100000001");
				float diffConiuge = F( "PL05700200000001");
				// differenze
				//  acconto e' dichiarato solo se almeno un rigo e' maggiore di zero
				if (F("PR01100100000001") > 0 || F("PR03800100000001") > 0 || F("PR05200100000001") > 0 || 
						F("PR05300100000001") > 0 || F("PR05400100000001") > 0 || F("PR05500100000001") > 0 || 
						F("PR05600100000001") > 0 || F("PR05700100000001") > 0)
						diffDichiarante = F("PR05700100000001");
				if (F("PR01100200000001") > 0 || F("PR03800200000001") > 0 || F("PR05200200000001") > 0 || 
						F("PR05300200000001") > 0 || F("PR05400200000001") > 0 || F("PR05500200000001") > 0 || 
						F("PR05600200000001") > 0 || F("PR05700200000001") > 0)
						diffConiuge =F( "PR05700200000001");
				
				// Autoliquidazione sul singolo
				if (diffDichiarante > 0 && diffConiuge > 0) {
						accontoTotDic = accontoTotCon =  0;
						// Both rates round the 99% amount: 990 gives 396 and 594, a total of 990.
						// A single rate is round(99%), so a difference of 200 gives 198.
						accontoTotDic = (diffDichiarante >= 52) ?  diffDichiarante * 0.99f : 0;
						accontoTotCon = (diffConiuge >= 52) ? diffConiuge * 0.99f :  0;
						// condizioni particolari
						    // differenza negativa
						if (F("FD00600100000001") == 1) 
								accontoTotDic = 0;
						if (F("FC00600100000001") == 1) 
								accontoTotCon = 0;
						    //argine acconto
						if (F("FD00600200000001") >= 51) 
								accontoTotDic = Math.min(accontoTotDic, F("FD00600200000001")); 
						if (F("FC00600200000001") >= 51) 
								accontoTotCon = Math.min(accontoTotCon, F("FC00600200000001")); 
						

						// dichiarante
						if (accontoTotDic < 257.52f) 
								// unica rata
								{	out[0][0] = 0;		out[1][0] = Math.round(accontoTotDic);	}
						else
								{	out[0][0] = Math.round( 0.40 * accontoTotDic);	out[1][0] = Math.round(0.60 * accontoTotDic);	}

						// coniuge
						if (accontoTotCon < 257.52f) 
								// unica rata
								{	out[0][1] =0;	out[1][1] = Math.round(accontoTotCon);	}
						else
								{	out[0][1] = Math.round( 0.40 * accontoTotCon);	out[1][1] = Math.round(0.60 * accontoTotCon);	}
				}

				// Autoliquidazione cumulata
				if (
						// uno solo dei coniugi deve avere
						(diffDichiarante>0&& diffConiuge<=0) || (diffDichiarante<=0&&diffConiuge>0)
						) {
							float totRigoDifferenza=diffDichiarante+diffConiuge;
							accontoTot=0;
							accontoTot = (totRigoDifferenza >= 52) ? totRigoDifferenza * 0.99f : 0;
							
							// dichiarante deve avere
							if (diffDichiarante > 0) {
									// condizioni particolari
									    // differenza negativa
									if (F("FD00600100000001") == 1) 
											accontoTot = 0;
									    //argine acconto
									if (F("FD00600200000001") >= 51) 
											accontoTot = Math.min(accontoTot, F("FD00600200000001")); 
							
									// Same 257.52 threshold and 40/60 split as the individual
									// case, applied to the combined amount.
									if (accontoTot < 257.52f) 
											// unica rata
											{	out[0][0] = 0;		out[1][0] = Math.round(accontoTot);	}
									else
											{	out[0][0] = Math.round( 0.40 * accontoTot);	out[1][0] = Math.round(0.60 * accontoTot);	}
							}

							// coniuge deve avere
							if (diffConiuge > 0) {
									// condizioni particolari
									    // differenza negativa
									if (F("FC00600100000001") == 1) 
											accontoTot = 0;
									    //argine acconto
									if (F("FC00600200000001") >= 51) 
											accontoTot = Math.min(accontoTot, F("FC00600200000001")); 
									if (accontoTot < 257.52f) 
											// unica rata
											{	out[0][1] = 0;		out[1][1] = Math.round(accontoTot);	}
									else
											{	out[0][1] = Math.round( 0.40 * accontoTot); out[1][1] = Math.round(0.60 * accontoTot);	}
							}
				}

				/*
				 * gestione tolleranza in assenza di acconto
				 */
				if (accontoTotDic == 0 && accontoTot==0) 			tolleranzaDic = 0;
				if (accontoTotCon == 0 && accontoTot==0) 			tolleranzaCon = 0;

				rataPiuTolleranza[0] = out[rata][tipo-1];
				rataPiuTolleranza[1] = tipo==1 ? tolleranzaDic : tolleranzaCon;
								
				return rataPiuTolleranza;
		}
		
		private int liquidaPL_CalcoloAddizionali(int indice) {
			// The regional and municipal surcharges are computed by the section object on the PL
			// rows from 71, for this index. The outcome is then read from d.
			SezioneAddizionaliRegionaleComunale sarc=new SezioneAddizionaliRegionaleComunale(d, doc, "PL", 71, indice);
			sarc.liquida();
			return d.restituisciRC();
	}
}
