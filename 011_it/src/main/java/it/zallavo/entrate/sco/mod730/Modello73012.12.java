package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.mod7302012.SezioneAddizionaliRegionaleComunale;

public class Modello73012 extends ModelloLiquidazione implements Assistenza {

	ContenutoDocumento doc;

	/** **********************************************************************
	 * Calcola il contributo del 3% sulla parte del reddito complessivo lordo
	 * eccedente 300000 e la sua ripartizione tra importo da non versare e
	 * importo da trattenere.
	 * 
	 * @param i
	 *            colonna del quadro PL (1 o 2)
	 * @return rc
	 *********************************************************************** */
	private int liquidaPL_Contributo(int i) {

		int rc = 0;
		String PLcontributo="";
		String colonna = Util.formNum(3, i);
		// Column 1 reads the CD fields. Any other column reads the CC fields.
		String quadroC = (i == 1) ? "CD" : "CC";
		float comodo = 0;
		float RedditoComplessivoLordo = 0;
		float BaseImponibileContributo = 0;
		float ContributoDovuto = 0;
		float ContributoDebito = 0;
		if (i == 1) {
			PLcontributo = "PL102";
		} else {
			PLcontributo = "PL122";
		}
		RedditoComplessivoLordo = F("PL011"
				+ colonna + "00000001") + F(quadroC
						+ "015002" + "00000001");

		// The contribution applies only to the part above 300000, or above the CX015001 amount if
		// that is higher. For example, 350000 with 320000 gives a base of 30000 and a contribution
		// of 900.
		if (RedditoComplessivoLordo > 300000) {

			if (F(quadroC + "015001" + "00000001") <= 300000) {

				BaseImponibileContributo = RedditoComplessivoLordo - 300000;

			} else {
				BaseImponibileContributo = RedditoComplessivoLordo
						- F(quadroC + "015001" + "00000001");
			}

			// The contribution is rounded to a whole amount before the withheld amount is
			// subtracted.
			ContributoDovuto = Math.round(BaseImponibileContributo * 0.03f);

			// The CX015002 amount is subtracted from the contribution due. Line 39 also adds that
			// same amount into the gross income.
			ContributoDebito = ContributoDovuto
					- F(quadroC + "015002" + "00000001");

		}
		String codice = "PL083" + colonna + "00000001";
		comodo = BaseImponibileContributo;
		inserisciCampo(codice , comodo);		
		// The check uses exact float equality, so any difference from the computed value is
		// reported. rc builds up across all the fields.
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice,
					F(codice), comodo);
		}
		codice = "PL084" + colonna + "00000001";
		comodo = ContributoDovuto;
		inserisciCampo(codice , comodo);	
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice,
					F(codice), comodo);
		}
		codice =  "PL085" + colonna + "00000001";
		comodo= F(quadroC + "015002" + "00000001");
		inserisciCampo(codice, comodo);	
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice,
					F(codice), comodo);
		}

		float NonVersare = 0;
		float daTrattenere = 0;

		// A debit of 12 or less, including a negative one, goes to the amount not to be paid. Any
		// larger debit is withheld in full.
		if (ContributoDebito <= 12) {
			NonVersare = ContributoDebito;
			daTrattenere = 0;
		} else {
			NonVersare = 0;
			daTrattenere = ContributoDebito;
		}

		codice = PLcontributo + "005" + "00000001";
		inserisciCampo(codice , NonVersare);	
		if (F(codice) != NonVersare) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice,
					F(codice), NonVersare);
		}

		codice = PLcontributo + "006" + "00000001";
		inserisciCampo(codice, daTrattenere);	
		if (F(codice) != daTrattenere) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice,
					F(codice), daTrattenere);
		}

		return Math.max(rc,d.restituisciRC());
	}

	// **************************************************
	// PLQuadro_Acconti
	// **************************************************

	/** **********************************************************************
	 * Aiuta a calcolare il totale degli acconti del quadro PL.
	 * 
	 * @return rc
	 *********************************************************************** */
	private int liquidaPL_Acconti() {
		int rc = 0;
		// ACCONTO DEL DICHIARANTE ...

		// ... PRIMA RATA
		String codice= "PL09400600000001";
		long comodo[]=liquidaAcconto(0,1);		
		inserisciCampo(codice, comodo[0]);	
		// A difference of up to comodo[1], which is 0 or 1, is accepted without a report.
		if(Math.abs(F(codice) - comodo[0])>comodo[1]) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice,F(codice), comodo[0]);
		}

		// .... SECONDA RATA
		codice= "PL09500600000001";
		comodo=liquidaAcconto(1,1);	
		inserisciCampo(codice, comodo[0]);		
		if(Math.abs(F(codice) - comodo[0])>comodo[1]) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice,F(codice), comodo[0]);
		}

		// ACCONTO DEL CONIUGE ...

		// .... PRIMA RATA
		codice= "PL11400600000001";
		comodo=liquidaAcconto(0,2);	
		inserisciCampo(codice, comodo[0]);			
		if(Math.abs(F(codice) - comodo[0])>comodo[1]){
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice,F(codice), comodo[0]);
		}

		// .... SECONDA RATA
		codice= "PL11500600000001";
		comodo=liquidaAcconto(1,2);	
		inserisciCampo(codice, comodo[0]);	
		if(Math.abs(F(codice) - comodo[0])>comodo[1]){
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice,F(codice), comodo[0]);
		}

		return rc;
	}

	/** **********************************************************************
	 * Calcola una rata d'acconto con la tolleranza ammessa nel confronto.
	 * 
	 * @param rata
	 *            0 prima rata, 1 seconda rata
	 * @param tipo
	 *            1 dichiarante, 2 coniuge
	 * @return importo della rata e tolleranza
	 *********************************************************************** */
	private long[] liquidaAcconto(int rata,int tipo) {
		float accontoTotDic = 0;
		float accontoTotCon = 0;
		float accontoTot = 0;
		// The array is indexed as out[rata][tipo-1]. Any rata outside 0..1 or tipo outside 1..2
		// throws at line 288.
		long out[][]=new long[][]{
				new long[2],   // prima rata
				new long[2]    // seconda rata
		};
		int tolleranzaDic=1;
		int tolleranzaCon=1;
		long rataPiuTolleranza[]=new long[2];
		float diffDichiarante = F("PL05700100000001");
		float diffConiuge = F("PL05700200000001");
		// The base for the instalments starts as the difference itself. Line 6 can lower it.
		float minoreAccontoDich = F("PL05700100000001");
		float minoreAccontoCon = F("PL05700200000001");
		
		if (diffDichiarante > 0 && diffConiuge > 0) {
			// The total advance is 96% of the difference, and it is zero when the difference is
			// below 52. For example, a difference of 1000 gives 960.
			accontoTotDic = (diffDichiarante >= 52) ? diffDichiarante * 0.96f : 0;
			accontoTotCon = (diffConiuge >= 52) ? diffConiuge * 0.96f : 0;
			// Nessun acconto se indicato nella prima colonna del rigo 6
			if (F("FD00600100000001") == 1) {
				accontoTotDic = 0;
			}
			if (F("FC00600100000001") == 1) {
				accontoTotCon = 0;
			}
			// An amount of 51 or more in column 2 of line 6 caps the advance.
			if (F("FD00600200000001") >= 51) {
				accontoTotDic = Math.min(accontoTotDic, F("FD00600200000001"));
				// Le rate si calcolano sul minore tra la differenza e l'importo indicato
				if (diffDichiarante <= F("FD00600200000001")) {
					minoreAccontoDich = diffDichiarante;
				} else {
					// Multiplying by 1.0416666 undoes the 96%. For example, 960 becomes about
					// 1000, which gives instalments of 396 and 564.
					minoreAccontoDich = F("FD00600200000001") * 1.0416666f; 
				}
			}
			if (F("FC00600200000001") >= 51) {
				accontoTotCon = Math.min(accontoTotCon, F("FC00600200000001"));
				// Le rate si calcolano sul minore tra la differenza e l'importo indicato
				if (diffConiuge <= F("FC00600200000001")) {
					minoreAccontoCon = diffConiuge;
				} else {
					minoreAccontoCon = F("FC00600200000001") * 1.0416666f; 
				}
			}
			// Below 257.52 the whole advance falls in the second instalment. Otherwise 0.396 and
			// 0.564 of the base add up to the 96% total.
			if (accontoTotDic < 257.52f) {
				out[0][0]=0;
				out[1][0]=Math.round(accontoTotDic);
			} else {
				out[0][0]=Math.round(0.396*minoreAccontoDich);
				out[1][0]=Math.round(0.564*minoreAccontoDich);
			}		
			if (accontoTotCon < 257.52f) {
				out[0][1]=0;
				out[1][1]=Math.round(accontoTotCon);
			} else {
				out[0][1]=Math.round(0.396*minoreAccontoCon);
				out[1][1]=Math.round(0.564*minoreAccontoCon);
			}
			
			// Solo uno dei due ha una differenza positiva
		} else if ((diffDichiarante > 0 && diffConiuge <= 0) || (diffDichiarante <= 0 && diffConiuge > 0)) {							
				// Exactly one of the two differences is positive here, so their sum is taken as
				// the base for that person alone. accontoTotDic and accontoTotCon stay 0 on this
				// path.
				float totRigoDifferenza = diffDichiarante + diffConiuge;
				float minoreAcconto = totRigoDifferenza;
				accontoTot = (totRigoDifferenza >= 52) ? totRigoDifferenza * 0.96f : 0;
				if (diffDichiarante > 0) {
					// Nessun acconto se indicato nella prima colonna del rigo 6
					if (F("FD00600100000001") == 1) {
						accontoTot = 0;
					}
					if (F("FD00600200000001") >= 51) {
						accontoTot = Math.min(accontoTot, F("FD00600200000001"));
						// Le rate si calcolano sul minore tra la differenza e l'importo indicato
						if (totRigoDifferenza <= F("FD00600200000001")) {
							minoreAcconto = totRigoDifferenza;
						} else {
							minoreAcconto = F("FD00600200000001") * 1.0416666f; 
						}
					}
					if (accontoTot < 257.52f) {
						out[0][0]=0;
						out[1][0]=Math.round(accontoTot);
					} else {
						out[0][0]=Math.round(0.396*minoreAcconto);
						out[1][0]=Math.round(0.564*minoreAcconto);					
					}
				}		
				if (diffConiuge > 0) {
					// Nessun acconto se indicato nella prima colonna del rigo 6
					if (F("FC00600100000001") == 1) {
						accontoTot = 0;
					}
					if (F("FC00600200000001") >= 51) {
						accontoTot = Math.min(accontoTot, F("FC00600200000001"));
						// Le rate si calcolano sul minore tra la differenza e l'importo indicato
						if (totRigoDifferenza <= F("FC00600200000001")) {
							minoreAcconto = totRigoDifferenza;
						} else {
							minoreAcconto = F("FC00600200000001") * 1.0416666f; 
						}
					}
					if (accontoTot < 257.52f) {
						out[0][1]=0;
						out[1][1]=Math.round(accontoTot);
					} else {
						out[0][1]=Math.round(0.396*minoreAcconto);
						out[1][1]=Math.round(0.564*minoreAcconto);					
					}
				}			
		}
		// When no advance is computed the tolerance is 0, so the stored value must match exactly.
		// When neither difference is positive, both instalments are 0.
		if ( accontoTotDic==0 && accontoTot==0) {
			tolleranzaDic=0;
		}
		if ( accontoTotCon==0 && accontoTot==0) {
			tolleranzaCon=0;
		}
		rataPiuTolleranza[0]=out[rata][tipo-1];
		rataPiuTolleranza[1]=(tipo == 1)? tolleranzaDic:tolleranzaCon;
		return rataPiuTolleranza;
	}



	// **************************************************
	//   RICALCOLO ADDIZIONALI
	// **************************************************

	/** **********************************************************************
	 * Ricalcola le addizionali regionali e comunali
	 * 
	 * @param i colonna del quadro PL
	 *********************************************************************** */
	private void liquidaPL_CalcoloAddizionali(int i) {
		SezioneAddizionaliRegionaleComunale sarc=new SezioneAddizionaliRegionaleComunale(d, doc,"PL",71, i);
		sarc.liquida();
	}

}
